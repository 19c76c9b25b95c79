/*
 * Drives the whole game end to end through Driver, which restarts it from bbMain and OnCreate with
 * a fresh temporary save each time. Each test then checks the state fields, the sound and music
 * globals, the saved text or the rendered pixels that its frames leave behind. Build options,
 * window size, rate and input all live in static fields shared by every test. So a test that
 * changes one, such as g_isOuya, g_OnScreenControls or the window size, puts it back in a finally
 * block, and the next test starts from the defaults.
 */
package com.RenveRex.SnakePlain;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.util.List;
import org.junit.jupiter.api.Test;

// One test for each thing the game does, each started as the program starts.
class GameTest{
	@Test
	void startRunsTheLoaderThenShowsTheMenu(){
		// Right after OnCreate and the one render Driver.start does, the loader is at stage 1; the
		// frame counts below are counted from there.
		c_MyApp t_app=Driver.start();
		assertEquals(1,t_app.m_J_Loader);
		// Fourteen updates still leave the loader running. Two more clear m_J_Loader and switch to
		// game mode 1, the menu, and the game width stays 1280 because the window is exactly the
		// design size.
		Driver.frames(14);
		assertTrue(t_app.m_J_Loader>0,"still loading after 14 stages");
		assertTrue(t_app.m_img[1]!=null && t_app.m_sfx[5]!=null,"the last stages loaded gfx and sfx 5");
		Driver.frames(2);
		assertEquals(0,t_app.m_J_Loader);
		assertEquals(1,t_app.m_GameMode);
		assertEquals(1280.0f,bb_.g_jscrw);
	}
	@Test
	void menuMovesByKeysOpensRowsByTapAndBackQuits(){
		c_MyApp t_app=Driver.menu();
		Driver.key(VK_DOWN);
		assertEquals(1,t_app.m_MenuSelect);
		// m_chan[m_LChan] is the channel the latest PlaySFX used, so this shows that moving the
		// selection played sound 99.
		assertSame(t_app.m_sfx[99],bb_audio.g_chanSound[t_app.m_chan[t_app.m_LChan]]);
		Driver.frames(20);
		// After 20 frames the list has scrolled up by one 32 unit row; the tolerance of one unit
		// allows for the scroll not having quite arrived.
		assertEquals(-32.0f,t_app.m_MenuScroll,1.0f);
		//Rows sit 32 apart with the selected one on the centre line: Badges is one below
		Driver.click(640.0f,392.0f);
		assertEquals(2,t_app.m_MenuSelect);
		assertEquals(1,t_app.m_BadgesOn);
		// Escape closes the open panel first; only an Escape with no panel open ends the program.
		Driver.key(VK_ESCAPE);
		assertEquals(0,t_app.m_BadgesOn);
		// The key is held rather than tapped so the step expected to throw sees it; the release
		// sits in finally so the key is not left down for the next test.
		bb_input.keyPressed(VK_ESCAPE);
		try{
			// An Ended with an empty message is what Host.guard treats as a normal exit with
			// status 0.
			assertEquals("",assertThrows(bb_std_lang.Ended.class,Host::step).getMessage());
		}finally{
			bb_input.keyReleased(VK_ESCAPE);
		}
	}
	@Test
	void enterOnTheMenuStartsAGameWhereTheSnakeMovesAndSteers(){
		// Driver.game returns before the first game frame, so the starting cell can be read before
		// any movement.
		c_MyApp t_app=Driver.game();
		assertEquals(10,t_app.m_GameMode);
		assertEquals(80,t_app.m_gw);
		assertEquals(45,t_app.m_gh);
		// The snake starts at (20,22); the first frame steps it to column 21, and the next step
		// comes four frames later.
		assertEquals(20.0f,t_app.m_plr[1]);
		assertEquals(22.0f,t_app.m_plr[2]);
		Driver.frames(1);
		assertEquals(21.0f,t_app.m_plr[1]);
		Driver.frames(4);
		assertEquals(22.0f,t_app.m_plr[1]);
		// Up is held for eight frames, longer than the four between steps, so the turn is taken; 1
		// in plr[6] is the value Driver.crash waits for after Up.
		bb_input.keyPressed(VK_UP);
		Driver.frames(8);
		bb_input.keyReleased(VK_UP);
		assertEquals(1.0f,t_app.m_plr[6]);
		Driver.frames(4);
		assertTrue(t_app.m_plr[2]<22.0f);
	}
	@Test
	void escapePausesTheGameAndTheQuitRowEndsIt(){
		c_MyApp t_app=Driver.game();
		Driver.frames(3);
		Driver.key(VK_ESCAPE);
		assertEquals(1,t_app.m_Paused);
		float t_x=t_app.m_plr[1];
		// While paused, 20 frames leave the head's column where it was.
		Driver.frames(20);
		assertEquals(t_x,t_app.m_plr[1]);
		// Up from the resume row reaches row -1; Enter there unpauses and ends the game with
		// m_EndReason -1.
		Driver.key(VK_UP);
		assertEquals(-1,t_app.m_PausedMenu);
		Driver.key(VK_ENTER);
		assertEquals(0,t_app.m_Paused);
		assertEquals(1,t_app.m_EndofGame);
		assertEquals(-1,t_app.m_EndReason);
	}
	@Test
	void crashingIntoTheTailFadesOutThenPutsTheScoreInTheTables(){
		c_MyApp t_app=Driver.game();
		// With 300 and 100 as the top two entries of the table at High[10], a score of 120 belongs
		// second.
		t_app.m_High[10]=300;
		t_app.m_High[11]=100;
		t_app.m_Score=120;
		Driver.crash();
		assertEquals(1,t_app.m_EndofGame);
		Driver.frames(30);
		//The fade's yellow bar crosses the left edge at 45% of the height, over the fan
		assertTrue((Driver.pixel(4,324)>>8&255)>60,"yellow bar shown");
		assertFalse(Driver.records(-3714.0f).isEmpty(),"fan of triangles queued");
		assertEquals("2nd",t_app.p_MyNth());
		// Seventy more frames finish the fade and return to the menu. There the score is inserted
		// into the table, put at the head of the recent list at High[40], and saved.
		Driver.frames(70);
		assertEquals(1,t_app.m_GameMode);
		assertArrayEquals(new int[]{300,120,100},new int[]{t_app.m_High[10],t_app.m_High[11],t_app.m_High[12]});
		assertEquals(120,t_app.m_High[40]);
		// The saved text is pipe-separated, so |120| finds the score as a whole field.
		assertTrue(bb_app.g_LoadState().contains("|120|"));
	}
	@Test
	void optionsFromTheMenuCycleTheLevelsAndEscapeClosesAndSaves(){
		c_MyApp t_app=Driver.options();
		assertEquals(1,t_app.m_OptionsOn);
		Driver.key(VK_DOWN);
		Driver.key(VK_ENTER);
		assertEquals(1,t_app.m_Set[6]);
		Driver.key(VK_DOWN);
		Driver.key(VK_ENTER);
		assertEquals(1,t_app.m_Set[7]);
		// Music level 1 gives volume 0.7.
		assertEquals(0.7f,bb_audio.g_musicVolume);
		Driver.key(VK_ESCAPE);
		assertEquals(0,t_app.m_OptionsOn);
		// Closing the panel writes the save at once; its leading settings fields now show levels 6
		// and 7 at 1.
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|1|1|1|"));
	}
	@Test
	void settingsBadgesAndScoresSurviveARestart(){
		c_MyApp t_app=Driver.menu();
		t_app.m_Set[6]=2;
		t_app.m_Badge[40]=true;
		t_app.m_High[10]=777;
		t_app.m_High[40]=55;
		// p_Save writes the temporary state file and g_LoadState reads it back. Driver.start
		// writes that text into a new file for the second run, a full round trip through the save
		// format.
		t_app.p_Save();
		c_MyApp t_next=Driver.start(bb_app.g_LoadState(),0);
		// A different c_MyApp shows the values came from the load and not from the old object.
		assertNotSame(t_app,t_next);
		assertEquals(2,t_next.m_Set[6]);
		assertTrue(t_next.m_Badge[40]);
		assertEquals(777,t_next.m_High[10]);
		assertEquals(55,t_next.m_High[40]);
	}
	@Test
	void minimisingPausesTheGameSlowsTheHostAndSaves(){
		c_MyApp t_app=Driver.game();
		Driver.frames(2);
		// Called directly, as Host's windowIconified listener does: the rate drops to 5 updates
		// and the state is written.
		t_app.p_OnSuspend();
		assertEquals(1,t_app.m_Paused);
		assertEquals(5,bb_app.g_rate);
		assertFalse(bb_app.g_LoadState().isEmpty());
		Driver.frames(3);
		// Resuming brings the rate back to 60, but the game stays paused until the player resumes
		// it.
		t_app.p_OnResume();
		assertEquals(60,bb_app.g_rate);
		Driver.frames(3);
		assertEquals(1,t_app.m_Paused);
	}
	@Test
	void gameMusicPausesWithTheGameAndStopsAtDeath(){
		c_MyApp t_app=Driver.game();
		// A new game plays sfx/hitech.ogg. Escape pauses the music with the game, and a second
		// Escape plus 20 frames resumes both.
		assertEquals("sfx/hitech.ogg",bb_audio.g_musicPath);
		assertEquals(bb_audio.PLAYING,bb_audio.g_musicState);
		Driver.key(VK_ESCAPE);
		assertEquals(bb_audio.PAUSED,bb_audio.g_musicState);
		Driver.key(VK_ESCAPE);
		Driver.frames(20);
		assertEquals(0,t_app.m_Paused);
		assertEquals(bb_audio.PLAYING,bb_audio.g_musicState);
		// Dying stops the music and plays sound 2 on the latest channel.
		Driver.crash();
		assertEquals(bb_audio.STOPPED,bb_audio.g_musicState);
		assertSame(t_app.m_sfx[2],bb_audio.g_chanSound[t_app.m_chan[t_app.m_LChan]]);
	}
	@Test
	void housecallAnswerArrivesOnTheGameThreadAndTheMenuShowsIt() throws Exception{
		// Driver.housecall points the HTTP proxy properties at this server's port and waits until
		// the answer is in bb_asyncevent.g_finished.
		HttpServer t_server=HousecallServer.start(0);
		try{
			c_MyApp t_app=Driver.housecall(t_server.getAddress().getPort());
			// The finished answer is only handed to the app by the game thread's next update, so
			// m_GotURL turns 1 only after Host.step.
			assertEquals(0,t_app.m_GotURL,"not delivered before the game thread updates");
			Host.step();
			assertEquals(1,t_app.m_GotURL);
			assertEquals(1,bb_.g_J_On_Able);
			assertTrue(t_app.m_URLData.contains("game "+bb_.g_GameNum),t_app.m_URLData);
			Driver.frames(20);
			// Counts image 90 records with the online flag on, then clears the flag; one frame
			// with fewer records shows the footer depends on it.
			int t_glyphs=Driver.records(90.0f).size();
			bb_.g_J_On_Able=0;
			Driver.frames(1);
			assertTrue(Driver.records(90.0f).size()<t_glyphs,"footer text drawn");
		}finally{
			// Clears the proxy properties and the online flags so they do not leak into later
			// tests.
			Driver.endHousecall();
			t_server.stop(0);
		}
	}
	@Test
	void f1TogglesDebugF2ScreenshotModeAndTheCloseButtonEnds(){
		c_MyApp t_app=Driver.game();
		try{
			Driver.key(VK_F1);
			assertEquals(1,bb_.g_DebugMode);
			Driver.key(VK_F2);
			assertEquals(1,t_app.m_ScreenshotMode);
			assertTrue(Driver.records(97.0f).isEmpty(),"no pause icon in screenshot mode");
			Driver.key(VK_F1);
			assertEquals(0,bb_.g_DebugMode);
			// closeWindow is what Host's windowClosing calls.
			bb_input.closeWindow();
			assertEquals("",assertThrows(bb_std_lang.Ended.class,Host::step).getMessage());
		}finally{
			// g_DebugMode is static, so it is reset here even when an assertion fails.
			bb_.g_DebugMode=0;
			bb_input.clearHits();
		}
	}
	@Test
	void theBadgePanelShowsEarnedBadgesBrightAndPicksByKeys(){
		c_MyApp t_app=Driver.menu();
		// Badge 1 is earned; two Downs and Enter open the badge panel.
		t_app.m_Badge[1]=true;
		Driver.key(VK_DOWN);
		Driver.key(VK_DOWN);
		Driver.key(VK_ENTER);
		assertEquals(1,t_app.m_BadgesOn);
		Driver.frames(10);
		// Image 80 is queued once per badge, 64 in all. Field 7 is 0.25 for badge 0, not earned,
		// and 1.0 for badge 1.
		List<float[]> t_icons=Driver.records(80.0f);
		assertEquals(64,t_icons.size());
		assertEquals(0.25f,t_icons.get(0)[7]);
		assertEquals(1.0f,t_icons.get(1)[7]);
		Driver.key(VK_RIGHT);
		assertEquals(1,t_app.m_BadgeSel);
		Driver.key(VK_LEFT);
		// Left returns the selection to badge 0, and Enter then closes the panel.
		assertEquals("Test Badge",t_app.p_BadgeName(t_app.m_BadgeSel));
		Driver.key(VK_ENTER);
		assertEquals(0,t_app.m_BadgesOn);
	}
	@Test
	void aResizeReloadsTheImagesAndScalesTheDesignToTheWindow(){
		c_MyApp t_app=Driver.menu();
		try{
			// 1920x1080 is 1.5 times the design on both axes, so the scale is 1.5 and the game
			// width stays 1280; the size change restarts the loader.
			bb_app.g_width=1920;
			bb_app.g_height=1080;
			Driver.frames(1);
			assertTrue(t_app.m_J_Loader>0,"images reload");
			assertEquals(1.5f,t_app.m_scaleX);
			assertEquals(1280.0f,bb_.g_jscrw);
			Driver.frames(20);
			assertEquals(0,t_app.m_J_Loader);
			//The selected Play row's rectangle, design (480,350)-(800,370), now at 1.5 times
			int t_rgb=Driver.pixel(960,540);
			// (960,540) is the rectangle's centre (640,360) times 1.5. Low byte blue above 150 and
			// top byte red below 30 mean the row's colour is there.
			assertTrue((t_rgb&255)>150 && (t_rgb>>16)<30,Integer.toHexString(t_rgb));
		}finally{
			bb_app.g_width=1280;
			bb_app.g_height=720;
		}
	}
	@Test
	void ouyaBuildKeepsAnOverscanMarginAndAsksBeforeQuitting(){
		// The Ouya build starts with a 64 unit margin. Escape on the menu goes to mode 4, and
		// Enter there returns to the menu.
		bb_.g_isOuya=1;
		try{
			c_MyApp t_app=Driver.menu();
			assertEquals(64.0f,bb_.g_overscan);
			Driver.key(VK_ESCAPE);
			assertEquals(4,t_app.m_GameMode);
			Driver.key(VK_ENTER);
			assertEquals(1,t_app.m_GameMode);
			Driver.key(VK_DOWN);
			Driver.key(VK_ENTER);
			Driver.frames(30);
			// In the options panel, O sets setting 14 to 80, and g_overscan follows it.
			Driver.key(VK_O);
			assertEquals(80,t_app.m_Set[14]);
			assertEquals(80.0f,bb_.g_overscan);
			Driver.key(VK_ESCAPE);
			// Thirty-one frames let the panel close before the next Escape reaches the menu and
			// asks again; K then ends the program.
			Driver.frames(31);
			Driver.key(VK_ESCAPE);
			assertEquals(4,t_app.m_GameMode);
			bb_input.keyPressed(VK_K);
			assertThrows(bb_std_lang.Ended.class,Host::step);
		}finally{
			bb_input.keyReleased(VK_K);
			bb_.g_isOuya=0;
			bb_.g_overscan=0.0f;
		}
	}
	@Test
	void onScreenPadSteersByTouchAndMovesWhilePaused(){
		// With on-screen controls, holding the pad's up button turns the snake up, plr[6] reading
		// 1.
		bb_.g_OnScreenControls=1;
		try{
			c_MyApp t_app=Driver.game();
			Driver.frames(1);
			//The pad's centre is 64 in from the left and bottom; its up button 32 above that
			bb_input.mouseMoved(64.0f,624.0f);
			bb_input.mouseButton(true);
			Driver.frames(8);
			bb_input.mouseButton(false);
			assertEquals(1.0f,t_app.m_plr[6]);
			Driver.key(VK_ESCAPE);
			// While paused, a drag from the pad's centre (64,656) to (100,630) moves the pad.
			// Settings 10 and 11 become 100 and 90, that is 720-630, from the left and bottom.
			bb_input.mouseMoved(64.0f,656.0f);
			bb_input.mouseButton(true);
			Host.step();
			bb_input.mouseMoved(100.0f,630.0f);
			Host.step();
			bb_input.mouseButton(false);
			assertEquals(100,t_app.m_Set[10]);
			assertEquals(90,t_app.m_Set[11]);
		}finally{
			bb_input.mouseButton(false);
			bb_.g_OnScreenControls=0;
		}
	}
	@Test
	void accelerometerBuildCalibratesWithItsButton(){
		bb_.g_AccelerometerControls=1;
		try{
			c_MyApp t_app=Driver.game();
			// With a tilt level of 0.5 the indicator sits at x 14. The button 24 in from the left
			// and bottom resets the level to 0, and the indicator returns to 24.
			t_app.m_J_AX_Level=0.5f;
			Driver.frames(30);
			assertEquals(14.0f,indicatorX(),0.1f);
			Driver.click(24.0f,696.0f);
			assertEquals(0.0f,t_app.m_J_AX_Level);
			Driver.frames(30);
			assertEquals(24.0f,indicatorX(),0.1f);
		}finally{
			bb_.g_AccelerometerControls=0;
		}
	}
	/**
	 * Field 1 of the first -3716 record whose field 4 is 4. NaN when there is none, so a missing
	 * indicator fails the comparison instead of matching.
	 */
	private static float indicatorX(){
		for(float[] t_r:Driver.records(-3716.0f)){
			if(t_r[4]==4.0f){
				return t_r[1];
			}
		}
		return Float.NaN;
	}
	@Test
	void iCadeLettersPressAndReleaseButtons(){
		c_MyApp t_app=Driver.game();
		try{
			// With iCade letters on, w holds button 0 at 2 and steers up, e releases it, and h
			// holds button 10. Suspending clears button 10 and turns the iCade off.
			t_app.p_iCade(1);
			bb_input.charTyped('w');
			Driver.frames(8);
			assertEquals(2,t_app.m_but[0]);
			assertEquals(1.0f,t_app.m_plr[6]);
			bb_input.charTyped('e');
			Host.step();
			assertEquals(0,t_app.m_but[0]);
			bb_input.charTyped('h');
			Host.step();
			assertEquals(2,t_app.m_but[10]);
			t_app.p_OnSuspend();
			assertEquals(0,t_app.m_but[10]);
			assertEquals(0,bb_.g_iCadeControls);
		}finally{
			// Turned off again so the static flag is not left on.
			t_app.p_iCade(0);
		}
	}
}
