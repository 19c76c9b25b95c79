/*
 * Checks single rules of the game against its state fields after starting it through Driver. The
 * rules covered are the checksummed blocks of the save text, the key codes PlayKey reads per
 * controller, volume levels and channel rotation in PlaySFX and PlayTune, score tables, what Hit
 * does to cells, grid shifts, menus and the render scale. Several tests write grid cells or m_plr
 * fields directly and then take one Host.step. They rely on the layout given by the cell helper.
 */
package com.RenveRex.SnakePlain;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.jupiter.api.Test;

// The rules the game rests on: save blocks, input codes, sound, scores, the grid, menus, rendering.
class RulesTest{
	/**
	 * Adds one to one field so its block's stored sum no longer matches. The -1 limit keeps
	 * trailing empty fields, so join rebuilds text with the same field count.
	 */
	private static String corrupt(String t_saved,int t_field){
		String[] t_f=t_saved.split("\\|",-1);
		t_f[t_field]=String.valueOf(Integer.parseInt(t_f[t_field])+1);
		return String.join("|",t_f);
	}
	@Test
	void aBadChecksumResetsOnlyItsOwnBlock(){
		c_MyApp t_app=Driver.menu();
		t_app.m_Set[6]=2;
		t_app.m_Badge[35]=true;
		t_app.m_High[0]=10;
		t_app.m_High[10]=20;
		t_app.m_High[20]=30;
		t_app.p_Save();
		String t_good=bb_app.g_LoadState();
		//Fields: 25 settings and their sum (25), 8 badge words and their sum (34), then 21 a table
		c_MyApp t_l=Driver.start(corrupt(t_good,25),0);
		assertEquals(0,t_l.m_Set[6]);
		assertEquals(1,t_l.m_Set[5]);
		assertTrue(t_l.m_Badge[35]);
		assertEquals(20,t_l.m_High[10]);
		// Field 34 closes the badge block, so only the badges are lost.
		t_l=Driver.start(corrupt(t_good,34),0);
		assertEquals(2,t_l.m_Set[6]);
		assertFalse(t_l.m_Badge[35]);
		assertEquals(20,t_l.m_High[10]);
		// Tables start at field 35 with 21 fields each, so field 76 is the last of the second
		// table (35+21+20). That table holds High[10] onward, and only it clears.
		t_l=Driver.start(corrupt(t_good,76),0);
		assertEquals(10,t_l.m_High[0]);
		assertEquals(0,t_l.m_High[10]);
		assertEquals(30,t_l.m_High[20]);
		assertTrue(t_l.m_Badge[35]);
	}
	@Test
	void playKeyReadsCodesWithICadeOffAndOnAndForControllerMinusOne(){
		c_MyApp t_app=Driver.menu();
		try{
			// Holding W reads 1 for controller 0 and for -1 with the iCade off. Once the iCade is
			// on, letters read 0 and Up is needed, and for -1 m_but values pass straight through.
			bb_input.keyPressed(VK_W);
			assertEquals(1,t_app.p_PlayKey(0,1,0));
			assertEquals(1,t_app.p_PlayKey(0,1,-1));
			assertEquals(4,t_app.p_PlayKeyAll(0,1));
			bb_.g_iCadeControls=1;
			assertEquals(0,t_app.p_PlayKey(0,1,0),"letters belong to the iCade");
			assertEquals(0,t_app.p_PlayKey(0,1,-1));
			bb_input.keyPressed(VK_UP);
			assertEquals(1,t_app.p_PlayKey(0,1,0));
			assertEquals(1,t_app.p_PlayKey(0,1,-1));
			t_app.m_but[13]=2;
			assertEquals(2,t_app.p_PlayKey(13,1,-1));
			bb_.g_iCadeControls=0;
			bb_input.keyPressed(VK_ESCAPE);
			// Held Escape reads as code 98 for controller 0 but not for -1, and as 99 for -1; code
			// 7 is not held.
			assertEquals(1,t_app.p_PlayKey(98,1,0));
			assertEquals(0,t_app.p_PlayKey(98,1,-1));
			assertEquals(1,t_app.p_PlayKey(99,1,-1));
			assertEquals(0,t_app.p_PlayKey(7,1,0));
		}finally{
			bb_.g_iCadeControls=0;
			bb_input.keyReleased(VK_W);
			bb_input.keyReleased(VK_UP);
			bb_input.keyReleased(VK_ESCAPE);
		}
	}
	@Test
	void playSfxScalesVolumeBySettingSixAndRotatesTwentyFourChannels(){
		c_MyApp t_app=Driver.menu();
		// Level 1 turns the 0.8 asked for into 0.6, while rate and pan pass through; level 2 turns
		// 1.0 into 0.4.
		t_app.m_Set[6]=1;
		t_app.p_PlaySFX(1,1.2f,0.8f,0.3f);
		int t_ch=t_app.m_chan[t_app.m_LChan];
		assertSame(t_app.m_sfx[1],bb_audio.g_chanSound[t_ch]);
		assertEquals(0.6f,bb_audio.g_chanVolume[t_ch],1e-6f);
		assertEquals(1.2f,bb_audio.g_chanRate[t_ch]);
		assertEquals(0.3f,bb_audio.g_chanPan[t_ch]);
		t_app.m_Set[6]=2;
		t_app.p_PlaySFX(1,1.0f,1.0f,0.0f);
		assertEquals(0.4f,bb_audio.g_chanVolume[t_app.m_chan[t_app.m_LChan]],1e-6f);
		// Each call moves m_LChan on by one modulo 24, so 24 calls bring it back to where it
		// started.
		int t_first=t_app.m_LChan;
		for(int t_i=1;t_i<=24;t_i++){
			t_app.p_PlaySFX(1,1.0f,1.0f,0.0f);
			assertEquals((t_first+t_i)%24,t_app.m_LChan);
		}
		// Level 3, Set[5] 0 and the unloaded sound 50 each play nothing, leaving m_LChan at
		// t_first.
		t_app.m_Set[6]=3;
		t_app.p_PlaySFX(1,1.0f,1.0f,0.0f);
		t_app.m_Set[6]=0;
		t_app.m_Set[5]=0;
		t_app.p_PlaySFX(1,1.0f,1.0f,0.0f);
		t_app.m_Set[5]=1;
		t_app.p_PlaySFX(50,1.0f,1.0f,0.0f);
		assertEquals(t_first,t_app.m_LChan,"off, sound disabled or not loaded: nothing plays");
	}
	@Test
	void playTuneReplaysTheLastOnMinusOneAndSetsVolumeBySettingSeven(){
		c_MyApp t_app=Driver.menu();
		// Music level 2 gives 0.4 and level 3 gives 0. "-1" replays m_LastTune, so the path is
		// rebuilt after being blanked. With Set[5] at 2 nothing starts, but the name is still
		// kept.
		t_app.m_Set[7]=2;
		t_app.p_PlayTune("hitech",1);
		assertEquals("sfx/hitech.ogg",bb_audio.g_musicPath);
		assertEquals(bb_audio.PLAYING,bb_audio.g_musicState);
		assertEquals(0.4f,bb_audio.g_musicVolume);
		t_app.p_StopTune();
		bb_audio.g_musicPath="";
		t_app.m_Set[7]=3;
		t_app.p_PlayTune("-1",1);
		assertEquals("sfx/hitech.ogg",bb_audio.g_musicPath);
		assertEquals(0.0f,bb_audio.g_musicVolume);
		t_app.p_StopTune();
		t_app.m_Set[5]=2;
		t_app.p_PlayTune("other",0);
		assertEquals(bb_audio.STOPPED,bb_audio.g_musicState);
		assertEquals("other",t_app.m_LastTune);
	}
	@Test
	void loadMenuInsertsTheScoreInPlaceAndEveryScoreAtTheTopOfTheRecentList(){
		// Score 200 against 300,200,100 goes third and pushes 100 to slot 13. The recent list puts
		// 200 at 40 and moves 7 to 41.
		c_MyApp t_app=Driver.menu();
		t_app.m_High[10]=300;
		t_app.m_High[11]=200;
		t_app.m_High[12]=100;
		t_app.m_High[40]=7;
		t_app.m_Score=200;
		t_app.p_LoadMenu();
		assertArrayEquals(new int[]{300,200,200,100,0},java.util.Arrays.copyOfRange(t_app.m_High,10,15));
		assertEquals(200,t_app.m_High[40]);
		assertEquals(7,t_app.m_High[41]);
		// With the table full at 1000 down to 991, 5 falls off the end and 991 stays in slot 19,
		// yet 5 still heads the recent list.
		for(int t_n=0;t_n<=9;t_n++){
			t_app.m_High[10+t_n]=1000-t_n;
		}
		t_app.m_Score=5;
		t_app.p_LoadMenu();
		assertEquals(991,t_app.m_High[19]);
		assertEquals(5,t_app.m_High[40]);
		assertEquals(200,t_app.m_High[41]);
	}
	@Test
	void ordinalsPaddingAndThePlaceAScoreReaches(){
		c_MyApp t_app=Driver.menu();
		// p_Nth covers 1 to 30; 31 gives an empty string.
		assertEquals("1st 2nd 3rd 11th 21st 22nd 23rd 30th",String.join(" ",t_app.p_Nth(1),t_app.p_Nth(2),t_app.p_Nth(3),t_app.p_Nth(11),t_app.p_Nth(21),t_app.p_Nth(22),t_app.p_Nth(23),t_app.p_Nth(30)));
		assertEquals("",t_app.p_Nth(31));
		// p_rstr keeps the last n digits and pads on the left, so 1234 to three digits is 234.
		assertEquals("007",t_app.p_rstr(7,3,"0"));
		assertEquals("234",t_app.p_rstr(1234,3,"0"));
		assertEquals("00000042",t_app.p_rstr(42,8,"0"));
		// The table is 500, 490 ... 410. 495 beats all but 500, so it is second and m_n holds 2.
		// Equalling 500 gives first with a mark, and 5 places nowhere, leaving m_n 0.
		for(int t_n=0;t_n<=9;t_n++){
			t_app.m_High[10+t_n]=500-t_n*10;
		}
		t_app.m_Score=495;
		assertEquals("2nd",t_app.p_MyNth());
		assertEquals(2,t_app.m_n);
		t_app.m_Score=500;
		assertEquals("1st!",t_app.p_MyNth());
		t_app.m_Score=5;
		assertEquals("",t_app.p_MyNth());
		assertEquals(0,t_app.m_n);
	}
	/**
	 * Ten floats per cell and 512 cells per row whatever the grid size, so (3,2) starts at
	 * (2*512+3)*10 = 10270.
	 */
	private static int cell(c_MyApp t_app,int t_x,int t_y){
		return (t_y*512+t_x)*10;
	}
	@Test
	void hitPicksUpItemsAndDiesOnReadyWallsAndOldCells(){
		c_MyApp t_app=Driver.game();
		// Item 3 in field 1: Hit clears it, sets plr[9] to 12 and adds 12 to the score. It also
		// places walls, counted as cells with field 0 at 1 and field 2 at 6400.
		t_app.m_grid[cell(t_app,5,5)+1]=3.0f;
		t_app.p_Hit(5,5,0);
		assertEquals(0.0f,t_app.m_grid[cell(t_app,5,5)+1]);
		assertEquals(12.0f,t_app.m_plr[9]);
		assertEquals(12,t_app.m_Score);
		int t_bar=0;
		for(int t_x=0;t_x<=t_app.m_gw;t_x++){
			for(int t_y=0;t_y<=t_app.m_gh;t_y++){
				if(t_app.m_grid[cell(t_app,t_x,t_y)]==1.0f && t_app.m_grid[cell(t_app,t_x,t_y)+2]==6400.0f){
					t_bar++;
				}
			}
		}
		assertTrue(t_bar>=5 && t_bar<=9,"a bar of 5 to 9 walls: "+t_bar);
		// Clears rows 0 to gh across all 512 columns before the next case.
		java.util.Arrays.fill(t_app.m_grid,0,cell(t_app,0,t_app.m_gh+1),0.0f);
		for(int t_x=25;t_x<=34;t_x++){
			for(int t_y=26;t_y<=29;t_y++){
				t_app.m_grid[cell(t_app,t_x,t_y)]=1.0f;
			}
		}
		// Item 4 amid a 10 by 4 block of walls adds 65 and clears some of the 40 walls; plr[50] is
		// left odd.
		t_app.m_grid[cell(t_app,30,30)+1]=4.0f;
		t_app.p_Hit(30,30,0);
		assertEquals(12+13*5,t_app.m_Score);
		int t_left=0;
		for(int t_x=25;t_x<=34;t_x++){
			for(int t_y=26;t_y<=29;t_y++){
				t_left+=(int)t_app.m_grid[cell(t_app,t_x,t_y)];
			}
		}
		assertTrue(t_left<40,"walls blown away");
		assertEquals(1,(int)t_app.m_plr[50]%2);
		//A wall still counting down, a checked neighbour, and a young type-2 cell do not kill
		t_app.m_grid[cell(t_app,40,40)]=1.0f;
		t_app.m_grid[cell(t_app,40,40)+5]=3.0f;
		t_app.p_Hit(40,40,0);
		t_app.m_grid[cell(t_app,40,40)+5]=0.0f;
		t_app.p_Hit(40,40,1);
		// A type-2 cell with field 2 at 4 is survived, at 5 it kills.
		t_app.m_grid[cell(t_app,50,10)]=2.0f;
		t_app.m_grid[cell(t_app,50,10)+2]=4.0f;
		t_app.p_Hit(50,10,0);
		assertEquals(0,t_app.m_EndofGame);
		t_app.m_grid[cell(t_app,50,10)+2]=5.0f;
		t_app.p_Hit(50,10,0);
		assertEquals(1,t_app.m_EndofGame);
		t_app.m_EndofGame=0;
		//Positions wrap: -40 is column 40
		t_app.p_Hit(-40,40,0);
		assertEquals(1,t_app.m_EndofGame);
	}
	/**
	 * Loads plr 25, 26, 27 and 7 so the next step shifts the grid once in direction t_dir, then
	 * takes that step.
	 */
	private static void shift(c_MyApp t_app,float t_dir){
		t_app.m_plr[25]=t_dir;
		t_app.m_plr[26]=50.0f;
		t_app.m_plr[27]=-1.0f;
		t_app.m_plr[7]=2.0f;
		Host.step();
	}
	@Test
	void rowsAndColumnsShiftWithWrapAndTheSnakeWrapsAtTheEdges(){
		c_MyApp t_app=Driver.game();
		int t_gw=t_app.m_gw;
		int t_gh=t_app.m_gh;
		//Four items far off keep new ones from being placed; slot 9 holds nothing the game reads
		for(int t_x=10;t_x<=13;t_x++){
			t_app.m_grid[cell(t_app,t_x,40)+1]=3.0f;
		}
		t_app.m_grid[cell(t_app,5,0)+9]=7.0f;
		t_app.m_grid[cell(t_app,0,3)+9]=8.0f;
		// Directions 1 to 4 move everything up, left, down, then right. (5,0) wraps to row gh and
		// back, (0,2) wraps to column gw and back, so both markers end where they began.
		shift(t_app,1.0f);
		assertEquals(7.0f,t_app.m_grid[cell(t_app,5,t_gh)+9]);
		assertEquals(8.0f,t_app.m_grid[cell(t_app,0,2)+9]);
		shift(t_app,2.0f);
		assertEquals(7.0f,t_app.m_grid[cell(t_app,4,t_gh)+9]);
		assertEquals(8.0f,t_app.m_grid[cell(t_app,t_gw,2)+9]);
		shift(t_app,3.0f);
		assertEquals(7.0f,t_app.m_grid[cell(t_app,4,0)+9]);
		assertEquals(8.0f,t_app.m_grid[cell(t_app,t_gw,3)+9]);
		shift(t_app,4.0f);
		assertEquals(7.0f,t_app.m_grid[cell(t_app,5,0)+9]);
		assertEquals(8.0f,t_app.m_grid[cell(t_app,0,3)+9]);
		// A head at column gw comes out at 1 after a step; with plr[5] and plr[6] at 1, a head on
		// row 0 comes out at gh-1.
		t_app.m_plr[1]=(float)t_gw;
		t_app.m_plr[2]=0.0f;
		t_app.m_plr[7]=0.0f;
		Host.step();
		assertEquals(1.0f,t_app.m_plr[1]);
		t_app.m_plr[5]=1.0f;
		t_app.m_plr[6]=1.0f;
		t_app.m_plr[7]=0.0f;
		Host.step();
		assertEquals((float)(t_gh-1),t_app.m_plr[2]);
	}
	@Test
	void aTailSegmentOnAMarkedCellCutsTheTailThere(){
		c_MyApp t_app=Driver.game();
		for(int t_x=10;t_x<=13;t_x++){
			t_app.m_grid[cell(t_app,t_x,40)+1]=3.0f;
		}
		//Steps come on frames 1, 5, 9 ... so after frame 45 the next frame does not move
		Driver.frames(45);
		// tail[5] and tail[505] are the column and row of one tail segment. Marking that cell
		// makes the next step cut the tail there: plr[9] 4, sound 4, and the game goes on.
		int t_i=cell(t_app,t_app.m_tail[5],t_app.m_tail[505]);
		t_app.m_grid[t_i]=1.0f;
		t_app.m_grid[t_i+2]=100.0f;
		Host.step();
		assertEquals(4.0f,t_app.m_plr[9]);
		assertSame(t_app.m_sfx[4],bb_audio.g_chanSound[t_app.m_chan[t_app.m_LChan]]);
		assertEquals(0,t_app.m_EndofGame);
	}
	@Test
	void optionLevelsWrapFromOffToLoudAndTheCogRowCloses(){
		c_MyApp t_app=Driver.options();
		// From level 3 one Enter wraps to 0, and music level 0 is full volume 1.0.
		t_app.m_Set[6]=3;
		t_app.m_Set[7]=3;
		Driver.key(VK_DOWN);
		Driver.key(VK_ENTER);
		assertEquals(0,t_app.m_Set[6]);
		Driver.key(VK_DOWN);
		Driver.key(VK_ENTER);
		assertEquals(0,t_app.m_Set[7]);
		assertEquals(1.0f,bb_audio.g_musicVolume);
		// An out-of-range 9 written directly is brought back to 0 by the next update.
		t_app.m_Set[6]=9;
		Host.step();
		assertEquals(0,t_app.m_Set[6]);
		// Two Ups from the music row reach row 0, whose Enter closes the panel.
		Driver.key(VK_UP);
		Driver.key(VK_UP);
		assertEquals(0,t_app.m_OptionsSelect);
		Driver.key(VK_ENTER);
		assertEquals(0,t_app.m_OptionsOn);
	}
	@Test
	void pauseMenuRowsMoveByKeysAndOpenOptionsOrResume(){
		c_MyApp t_app=Driver.game();
		Driver.frames(1);
		// A click near the top left corner pauses the game.
		Driver.click(16.0f,16.0f);
		assertEquals(1,t_app.m_Paused);
		// Row 1 of the pause menu opens options; closing them leaves the game paused.
		Driver.key(VK_DOWN);
		assertEquals(1,t_app.m_PausedMenu);
		Driver.key(VK_ENTER);
		assertEquals(1,t_app.m_OptionsOn);
		Driver.frames(30);
		Driver.key(VK_ESCAPE);
		assertEquals(0,t_app.m_OptionsOn);
		assertEquals(1,t_app.m_Paused);
		Driver.frames(31);
		// Ups stop at -1, the top row. Down to 0 and Enter resume play without ending the game.
		Driver.key(VK_UP);
		Driver.key(VK_UP);
		assertEquals(-1,t_app.m_PausedMenu);
		Driver.key(VK_DOWN);
		assertEquals(0,t_app.m_PausedMenu);
		Driver.key(VK_ENTER);
		Driver.frames(20);
		assertEquals(0,t_app.m_Paused);
		assertEquals(0,t_app.m_EndofGame);
	}
	private static void render(int t_w,int t_h){
		bb_app.g_width=t_w;
		bb_app.g_height=t_h;
		Host.render();
	}
	@Test
	void renderScalesBothAxesByTheLargerRatio(){
		c_MyApp t_app=Driver.menu();
		try{
			// 1024/720 is about 1.42, more than 1280/1280, so both scales take it and the game
			// area becomes 1280/1.42 = 900 by 720.
			render(1280,1024);
			assertEquals(1024.0f/720.0f,t_app.m_scaleX,1e-5f);
			assertEquals(t_app.m_scaleX,t_app.m_scaleY);
			assertEquals(900.0f,bb_.g_jscrw,0.01f);
			assertEquals(720.0f,bb_.g_jscrh,0.01f);
			// 1600/1280 = 1.25 beats 720/720, so the game height is 720/1.25 = 576.
			render(1600,720);
			assertEquals(1.25f,t_app.m_scaleY);
			assertEquals(576.0f,bb_.g_jscrh,0.01f);
			// In portrait the scale is 1280/1080, giving a game height of 1080, and m_Orientation
			// stays 0.
			render(720,1280);
			assertEquals(1280.0f/1080.0f,t_app.m_scaleX,1e-5f);
			assertEquals(1080.0f,bb_.g_jscrh,0.01f);
			assertEquals(0,t_app.m_Orientation);
		}finally{
			// Restores the design size for later tests.
			render(1280,720);
		}
	}
	@Test
	void theRenderedFrameShowsQueuedRectanglesOvalsAndTriangles(){
		c_MyApp t_app=Driver.menu();
		// These calls queue sprite records that the next render draws into Host.g_buffer.
		// (400,316) lies inside the green oval and (400,325) outside it.
		t_app.p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		t_app.p_SetCol(255.0f,0.0f,0.0f,1.0f);
		t_app.p_Rect(100.0f,100.0f,50.0f,50.0f);
		t_app.p_SetCol(0.0f,255.0f,0.0f,1.0f);
		t_app.p_Oval(400.0f,300.0f,20.0f,20.0f);
		t_app.p_SetCol(0.0f,0.0f,255.0f,1.0f);
		t_app.p_Tri(600.0f,100.0f,650.0f,200.0f,700.0f,100.0f);
		Host.render();
		assertEquals(0xff0000,Driver.pixel(125,125));
		assertEquals(0x000000,Driver.pixel(95,125));
		assertEquals(0x00ff00,Driver.pixel(400,316));
		assertEquals(0x000000,Driver.pixel(400,325));
		assertEquals(0x0000ff,Driver.pixel(650,120));
	}
	@Test
	void aMouseDragSteersLikeAStick(){
		c_MyApp t_app=Driver.game();
		Driver.frames(1);
		try{
			// A press alone gives no steering. Dragging 100 up reads as ControlY -1 and turns the
			// snake up.
			bb_input.mouseMoved(600.0f,400.0f);
			bb_input.mouseButton(true);
			Host.step();
			assertEquals(0.0f,t_app.m_ControlY);
			bb_input.mouseMoved(600.0f,300.0f);
			Driver.frames(2);
			assertEquals(-1.0f,t_app.m_ControlY);
			assertEquals(1.0f,t_app.m_plr[6]);
		}finally{
			bb_input.mouseButton(false);
		}
	}
	@Test
	void anUnansweredHousecallFailsQuietly() throws Exception{
		// Binding and closing a loopback socket gives a port nothing listens on, so the proxied
		// housecall fails. The game still sets m_GotURL with empty data and leaves g_J_On_Able at
		// 0.
		int t_port;
		try(ServerSocket t_closed=new ServerSocket(0,1,InetAddress.getLoopbackAddress())){
			t_port=t_closed.getLocalPort();
		}
		try{
			c_MyApp t_app=Driver.housecall(t_port);
			Host.step();
			assertEquals(1,t_app.m_GotURL);
			assertEquals("",t_app.m_URLData);
			assertEquals(0,bb_.g_J_On_Able);
		}finally{
			Driver.endHousecall();
		}
	}
}
