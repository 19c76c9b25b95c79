/*
 * Runs a snake game with its menus, options, pause screen and staged asset loader as one
 * application object, driven through OnCreate, OnUpdate, OnRender, OnSuspend and OnResume. Drawing
 * is deferred: p_DrawImg, p_Rect, p_Oval, p_Line, p_Tri and p_Text only append 15-float records to
 * m_sprt using the current pen (scale, rotation, colour, alpha), and p_OnRender later replays them
 * scaled to the device with the overscan margin added. p_OnUpdate reads mouse, touch, key and pad
 * input into shared fields, then dispatches on m_GameMode (1 menu, 2 record the finished score, 4
 * quit prompt, 5 reload, 10 playing, 11 start a game), while a positive m_J_Loader runs one
 * loading stage per update instead. Settings, badges and high scores live in int arrays that
 * p_Save writes as a pipe-separated string with checksums and p_Load reads back. The many
 * one-letter fields are scratch values shared by many methods.
 */
package com.RenveRex.SnakePlain;

	class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
		int m_TotalWords=0;
		int m_wlb=0;
		/**
		 * Chooses how p_Text draws button glyphs: when 1 they blink for 200 ms of every 500, when
		 * 0 their glyph index moves up by 16. OnCreate and every OnUpdate set it to 1 when
		 * g_isOuya is 1, and p_InGame keeps the pause icon faint unless it is 2.
		 */
		int m_KeyPadMouse=0;
		int m_J_Fullscreen=0;
		int m_FirstLoad_Jingle=0;
		/**
		 * Index of the highlighted main-menu row, 0 Play, 1 Options, 2 Badges; p_Menu keeps it in
		 * 0..2 and scrolls the rows 32 units per step of it.
		 */
		int m_MenuSelect=0;
		float m_MenuScrollAim=0.0f;
		//URL page loaded
		String m_URLData="N/A";
		/**
		 * The pending housecall request; p_OnHttpRequestComplete acts only on the request object
		 * stored here, so a newer p_GetURL call makes any earlier reply be ignored.
		 */
		c_HttpRequest m_get_req=null;
		/**
		 * Set to 0 by p_GetURL and to 1 when the matching reply arrives.
		 */
		int m_GotURL=0;
		/**
		 * Selects what p_OnUpdate runs: 1 menu, 2 store the finished score then back to the menu,
		 * 4 quit prompt, 5 reload assets, 10 playing, 11 set up a new game. Values of 10 and up
		 * count as in game for suspend, resume and the direction of p_GameOver's fade.
		 */
		int m_GameMode=0;
		//Device Width/Height
		int m_J_WW=0;
		/**
		 * Last seen device size; p_OnRender compares it every frame and restarts the loader when
		 * it changes.
		 */
		int m_J_WH=0;
		/**
		 * Accelerometer readings taken as level; p_OnUpdate measures tilt relative to them and the
		 * calibrate icon resets them.
		 */
		float m_J_AX_Level=0.0f;
		float m_J_AY_Level=0.0f;
		//Background Colours
		float m_J_CLS_R=0.0f;
		/**
		 * Clear colour and alpha that p_OnRender fills the whole device with before replaying the
		 * sprite buffer; p_CLS2D sets them.
		 */
		float m_J_CLS_G=0.0f;
		float m_J_CLS_B=0.0f;
		float m_J_CLS_A=0.0f;
		//Hires Images
		int m_J_Retina=0;
		/**
		 * m_J_Retina is the image density, 1, 2 or 4, and this is its reciprocal. Images are
		 * loaded at m_J_Retina times their nominal size and drawn at m_J_RetinaD times the
		 * requested scale, so they appear at nominal size in virtual units: a 32-unit icon at
		 * density 2 is a 64-pixel image drawn at scale 0.5.
		 */
		float m_J_RetinaD=0.0f;
		//Image Data
		c_Image[] m_img=new c_Image[100];
		/**
		 * Three ints per image slot: width, height and frame count, with width and height already
		 * multiplied by m_J_Retina. For the font slot they hold the unscaled glyph advance and
		 * line height instead, which p_Text uses for spacing. Slot 97's data starts at index 291.
		 */
		int[] m_imgd=new int[300];
		//Default Font
		int m_J_Font=0;
		/**
		 * Asset loader stage: 0 means loading is done and p_OnUpdate runs the game modes; any
		 * positive value makes p_OnUpdate call p_Loader, which loads that stage and moves on to
		 * the next.
		 */
		int m_J_Loader=0;
		/**
		 * Chooses the block of ten high scores used by the menu, the score display and p_LoadMenu:
		 * index (m_GameType-1)*10, with the matching last-score history 30 entries later. OnCreate
		 * sets 2, so indices 10..19 and 40..49.
		 */
		int m_GameType=0;
		/**
		 * Menu slide offset; each negative step pushes the rows 20 units left and p_Menu counts it
		 * up by one per frame to 0. p_InGame sets it to -32 every frame, so the rows slide in
		 * after a game.
		 */
		int m_MenuIn=0;
		int m_ToSprites=0;
		/**
		 * 1 while the pause overlay is up; p_OnUpdate then skips p_Game and pauses the music.
		 */
		int m_Paused=0;
		/**
		 * Direction the pause overlay moves, 1 in and -1 out; m_PausedIn is its position, from -64
		 * hidden to half the virtual screen height fully shown.
		 */
		int m_PausedMove=0;
		int m_PausedIn=0;
		int m_n=0;
		/**
		 * Up to 13 badge toasts that p_ShowBadges animates: m_BadgeGet holds the badge number and
		 * m_BadgeTick a frame counter that is 0 while the slot is idle.
		 */
		int[] m_BadgeGet=new int[15];
		int[] m_BadgeTick=new int[15];
		/**
		 * Earned badges, one flag per badge number; p_Save packs them 32 to a saved word, p_Load
		 * unpacks them, and the menu panel shows the first 64.
		 */
		boolean[] m_Badge=new boolean[256];
		/**
		 * Virtual button states shared by every input source. The on-screen pad writes 1, which
		 * survives into the next update until the clear loop near the end of p_OnUpdate;
		 * g_iCadeControls letters write 2 for held and 0 for released; slot 19 holds this update's
		 * back hit. p_PlayKey treats any non-zero value as pressed.
		 */
		int[] m_but=new int[20];
		//Settings
		int[] m_Set=new int[25];
		//High scores
		int[] m_High=new int[150];
		/**
		 * Audio channel number for each slot that p_PlaySFX rotates through; OnCreate fills it
		 * with 0..32 so slot n plays on channel n.
		 */
		int[] m_chan=new int[33];
		//fps
		int m_lmsr=0;
		/**
		 * Render rate: m_fpsr comes from the last frame's gap and m_fpsra is a running average
		 * giving the newest value a weight of one tenth; the debug line prints m_fpsra.
		 */
		int m_fpsr=0;
		int m_fpsra=0;
		//Screen Output Scale
		float m_scaleX=.0f;
		/**
		 * Device pixels per virtual unit, made equal on both axes by p_OnRender; p_OnUpdate
		 * divides pointer positions by them to get virtual coordinates.
		 */
		float m_scaleY=.0f;
		int m_r=0;
		//Screen Orientation
		int m_Orientation=0;
		//Sprite Buffer
		int m_sprtup=0;
		/**
		 * Deferred draw list, 15 floats per record: 0 kind or image slot, 1 and 2 position, 3
		 * rotation, 4 and 5 scale for images or size for shapes, 6 frame, 7 alpha, 10 to 12
		 * colour, 13 blend. A triangle instead keeps its three corners in 1 to 6. p_CLS2D empties
		 * it by setting m_sprtup to 0.
		 */
		float[] m_sprt=new float[150000];
		int m_a=0;
		int m_BankLoader=0;
		c_DataBuffer m_BankFile=null;
		int m_BankLoaded=0;
		int m_e=0;
		int[] m_WordBank=new int[5];
		int m_wlbyte=0;
		/**
		 * Toggled by a key hit in p_OnUpdate; when 1 the score display and the in-game pause icon
		 * are not drawn.
		 */
		int m_ScreenshotMode=0;
		/**
		 * 1 while a tune started by p_PlayTune is playing; p_OnUpdate pauses and resumes the music
		 * from this and m_Paused.
		 */
		int m_J_MusicPlaying=0;
		int m_lmsu=0;
		int m_fpsu=0;
		int m_fpsua=0;
		//Mouse Pos
		int m_mx=0;
		/**
		 * Pointer position of the previous update; when a press begins it is set to the current
		 * position, so the first frame of a drag shows no movement.
		 */
		int m_mwx=0;
		int m_my=0;
		int m_mwy=0;
		int m_md=0;
		/**
		 * 1 while the mouse button or any touch is down this update, and forced to 0 when g_isOuya
		 * is 1; p_Button and the virtual stick require it.
		 */
		int m_mdAll=0;
		int m_mdAll2=0;
		/**
		 * Up to ten touch points in virtual coordinates; m_td flags which are down and the
		 * positions are -3717 when not. They are filled only when g_isOuya is 0, and the hit-test
		 * helpers scan them.
		 */
		int[] m_td=new int[10];
		int[] m_tx=new int[10];
		int[] m_ty=new int[10];
		/**
		 * Pointer latch: set to 1 when a press has been acted on, cleared by p_OnUpdate only when
		 * no pointer is down, so one press triggers one action.
		 */
		int m_mdis=0;
		int m_mdel=0;
		/**
		 * Key latch with the same purpose: set after a key acts, cleared by p_OnUpdate only in an
		 * update where none of the logical keys 0, 3, 5, 8, 10 to 17 and 99 is held.
		 */
		int m_kdis=0;
		int m_CreditsOn=0;
		int m_OptionsOn=0;
		int m_BadgesOn=0;
		/**
		 * Target background colour; p_DoBG eases m_bgr, m_bgg and m_bgb toward it by one eighth of
		 * the gap per call.
		 */
		float m_bgraim=.0f;
		float m_bggaim=.0f;
		float m_bgbaim=.0f;
		float m_bgr=.0f;
		float m_bgg=.0f;
		float m_bgb=.0f;
		float m_J_ClipA=0.0f;
		float m_J_ClipB=0.0f;
		float m_J_ClipC=0.0f;
		float m_J_ClipD=0.0f;
		/**
		 * Pen state copied into every record the draw helpers queue: scale, rotation in degrees,
		 * colour on a 0..255 scale, alpha and blend. p_ResetDraw restores the defaults.
		 */
		float m_J_Scale_X=0.0f;
		float m_J_Scale_Y=0.0f;
		float m_J_Rot=0.0f;
		float m_J_R=0.0f;
		float m_J_G=0.0f;
		float m_J_B=0.0f;
		float m_J_A=0.0f;
		int m_J_Blend=0;
		/**
		 * Horizontal slide of the badge panel; p_OnUpdate eases it toward jscrw-140 while the
		 * panel is open and back to 0 when it closes.
		 */
		float m_BadgesIn=.0f;
		float m_BarWide=0.0f;
		int m_MenuTap=0;
		float m_dx=0.0f;
		int m_CogOpt=1;
		c_Sound[] m_sfx=new c_Sound[100];
		/**
		 * Last channel slot p_PlaySFX used; it advances by one per sound and wraps at 24.
		 */
		int m_LChan=0;
		int m_g=0;
		int m_t=0;
		int m_s=0;
		int m_l=0;
		int m_m=0;
		float m_MenuAccel=0.0f;
		float m_MenuScroll=0.0f;
		int m_y=0;
		int m_x=0;
		/**
		 * Spin angle for the cog drawings in the pause menu and options panel, advanced 0.2 per
		 * frame.
		 */
		float m_CogSpin=0.0f;
		/**
		 * Anchor of the virtual stick in virtual units, -1 while no pointer is down;
		 * p_AnalogueControl sets it where a press starts.
		 */
		int m_mcx=0;
		int m_mcy=0;
		int m_d=0;
		int m_u=0;
		float m_cx=0.0f;
		float m_cy=0.0f;
		float m_dy=0.0f;
		int m_q=0;
		/**
		 * Snake state by index: 1 and 2 head cell, 5 current and 6 queued direction (1 up, 2
		 * right, 3 down, 4 left), 7 frames until the next step and 8 its reset value, 9 tail
		 * length, 25 to 29 the grid-scroll event, 50 the tile frame base, 55 to 59 the drifting
		 * background images.
		 */
		float[] m_plr=new float[512];
		int m_BadgeSel=0;
		float m_credscrA=0.0f;
		int m_credscrB=0;
		int m_Score=0;
		/**
		 * Angle in degrees of the loading spinner, advanced 3 per p_WaitStart call.
		 */
		int m_wr=0;
		/**
		 * Camera offset, eased toward m_aimx and m_aimy by one eighth per frame in p_Game;
		 * particles are drawn relative to it.
		 */
		float m_scrx=.0f;
		float m_aimx=.0f;
		float m_scry=.0f;
		float m_aimy=.0f;
		/**
		 * Steering on each axis in -1..1, rebuilt every frame by p_AnalogueControl; m_ControlX2
		 * and m_ControlY2 are the direction-key ramps, which persist between frames.
		 */
		float m_ControlX=0.0f;
		float m_ControlY=0.0f;
		float m_ControlY2=0.0f;
		float m_ControlX2=0.0f;
		/**
		 * Set to 1 when the snake dies or the player quits; it freezes stepping in p_Game and
		 * makes p_OnUpdate run p_GameOver.
		 */
		int m_EndofGame=0;
		/**
		 * Grid width in 16-unit cells, taken from the virtual screen in p_LoadGame; like m_gh,
		 * loops run from 0 to it inclusive.
		 */
		int m_gw=0;
		int m_f=0;
		/**
		 * Playfield, ten floats per cell at index (y*512+x)*10: slot 0 block type (1 a temporary
		 * wall), slot 1 pickup type (3 or 4), slot 2 frames left before a wall fades, slot 5 a
		 * short grace count after a pickup during which a type 1 wall there does not end the game.
		 * Rows are 512 cells apart whatever m_gw is, so m_gw must stay below 512.
		 */
		float[] m_grid=new float[5000000];
		int m_gh=0;
		int m_c=0;
		int m_i=0;
		/**
		 * Highest particle slot in use; particle loops run from 0 to it inclusive, so 250 means
		 * 251 slots of ten floats in m_Part.
		 */
		int m_MostParticles=250;
		/**
		 * Particles, ten floats each: 0 type (0 free), 1 and 2 position, 3 and 4 velocity, 5
		 * angle, 6 spin, 7 life used as alpha, 8 ink number, 9 image frame or, for type 99, the
		 * number shown. Type 3 keeps a floor height in slot 5 instead of an angle.
		 */
		float[] m_Part=new float[5100];
		int m_w=0;
		int m_h=0;
		int m_b=0;
		/**
		 * Tail segment positions and directions in three blocks of 500; entries past the tail
		 * length hold -10 or -100 so they never match a real cell.
		 */
		int[] m_tail=new int[3000];
		/**
		 * Score as shown on screen, eased toward m_Score by p_ScoreDisplay.
		 */
		int m_ShowScore=0;
		/**
		 * Highlighted pause row: -1 quit the game, 0 resume, 1 options.
		 */
		int m_PausedMenu=0;
		int m_o=0;
		float m_PauseRot=0.0f;
		float m_PauseRotB=0.0f;
		/**
		 * Speed in degrees per frame of the small circle in the pause trail, kept in 0..128 by the
		 * left and right keys; m_PauseWave is that circle's radius, kept in 0..t_fd by up and
		 * down.
		 */
		float m_PausePulse=25.0f;
		float m_PauseRotC=0.0f;
		float m_PauseWave=25.0f;
		/**
		 * Pause trail points as x,y pairs: 101 segments joining 102 points, with the head at
		 * indices 202 and 203.
		 */
		float[] m_PauseBit=new float[512];
		/**
		 * -1 when the player quit from the pause menu, which makes p_GameOver show Quit Game
		 * instead of GAME OVER.
		 */
		int m_EndReason=0;
		/**
		 * Name of the last tune p_PlayTune started, reused when it is asked for "-1".
		 */
		String m_LastTune="";
		float[] m_obj=new float[5100];
		/**
		 * Highest star slot p_ResetStars fills, inclusive.
		 */
		int m_MostStars=100;
		float[] m_Star=new float[5100];
		/**
		 * Game-over fade counter: p_GameOver counts it up by 1 per frame in game and down by 2 in
		 * the menu.
		 */
		int m_Ending=0;
		/**
		 * Options panel slide, from 0 hidden to 30 fully shown, one step per update.
		 */
		int m_OptionsIn=0;
		/**
		 * The options panel's own key and pointer latches; p_OptionBox sets m_kdis and m_mdis
		 * every frame to keep input from the screen beneath, so it cannot use those itself.
		 */
		int m_Okdis=0;
		int m_Omdis=0;
		/**
		 * Highlighted options row: 0 back, then sound, music and, with g_isOuya and not paused,
		 * quit.
		 */
		int m_OptionsSelect=0;
		int m_ToTileNum=0;
		/**
		 * On-screen pad centre in virtual units and its scale; p_OnUpdate derives them from
		 * settings 10, 11 and 12 every update.
		 */
		int m_DPadX=0;
		int m_DPadY=0;
		float m_DPadZ=0.0f;
		/**
		 * Tilt relative to the calibrated level, and the smoothed copies with the U suffix that
		 * the tilt marker is drawn from.
		 */
		float m_J_AX=0.0f;
		float m_J_AY=0.0f;
		float m_J_AXU=0.0f;
		float m_J_AYU=0.0f;
		
	/**
	 * Runs the base class initialiser and returns this so creation can be chained.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Starts an asynchronous GET of t_URL with t_Data appended after a ? as the query string; the
	 * reply arrives later through p_OnHttpRequestComplete, which sets m_GotURL and m_URLData.
	 */
	public final int p_GetURL(String t_URL,String t_Data){
		// Reset first so the menu does not show an older reply while this request is pending.
		m_URLData="N/A";
		m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	/**
	 * Loads an image into slot t_fi with the density suffix chosen by m_J_Retina and records its
	 * scaled size in m_imgd. Example: with m_J_Retina 2, "menu" at 256x256 loads menu-hd.png as
	 * 512x512 and stores 512, 512 and the frame count.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph sheet of 16x16 cells into slot t_fi and makes it the current font.
	 * Unlike p_LoadImg, m_imgd gets the unscaled advance t_fw and line height t_fh, which p_Text
	 * multiplies by the pen scale, while the cell size passed to the loader is density scaled.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Chooses the image density from the device size and restarts the loader. Either side above
	 * 630 pixels gives 2 and above 1230 gives 4, so 800x480 gets 2 and 1920x1080 gets 4;
	 * g_UseHDImages 0 forces 1. The logo and font load at once so the loading screen can draw
	 * them, and m_J_Loader 1 makes the next update begin the staged load.
	 */
	public final int p_Reload(){
		//Menu Loading Images:Colour Data
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		//Retina
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		//Menu Loading Images:Logo
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		//Load Font
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		//Menu Loading Images:Loader
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Restores settings, badges and high scores from the saved state string. Fields are separated
	 * by |: 25 settings and a checksum, 8 badge words and a checksum, then for each of 3 game
	 * types ten pairs of best and last score and a checksum. Each section is read only if enough
	 * fields remain, and a checksum mismatch resets only that section. A field that is not an
	 * integer makes Integer.parseInt throw NumberFormatException.
	 */
	public final int p_Load(){
		int t_fc=0;
		int t_fn=0;
		int t_fv=0;
		int t_fw=0;
		int t_fb=0;
		int t_fg=0;
		int t_fh=0;
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		//Read Settings
		if(bb_std_lang.length(t_bits)>24){
			for(t_fn=0;t_fn<=24;t_fn=t_fn+1){
				m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				// The settings checksum weights each value by its index: the defaults, all 0
				// except setting 5 at 1, give 5.
				t_sum+=m_Set[t_fn]*t_fn;
			}
			// t_fc is the read cursor; each section advances it past its values and its checksum.
			t_fc+=25;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				for(t_fn=0;t_fn<=24;t_fn=t_fn+1){
					m_Set[t_fn]=0;
				}
				// On a bad checksum the settings return to the defaults OnCreate uses: all 0
				// except setting 5 at 1.
				m_Set[5]=1;
			}
		}
		//A few post-load checks
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			//Minimum Overscan
			m_Set[14]=64;
		}
		// Setting 14 is the overscan margin in virtual units; it is applied only when g_isOuya is
		// 1 and is otherwise forced to 1 with no margin.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		//Read Badges
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			for(t_fw=0;t_fw<=7;t_fw=t_fw+1){
				// Bit t_fb of word t_fw is badge t_fw*32+t_fb: a word of 5 (binary 101) at t_fw 0
				// sets badges 0 and 2.
				t_fv=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				for(t_fb=0;t_fb<=31;t_fb=t_fb+1){
					m_Badge[t_fw*32+t_fb]=(t_fv>>t_fb & 1)!=0;
				}
				// The badge checksum is the plain sum of the eight words.
				t_sum+=t_fv;
			}
			t_fc+=8;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Badge Checksum Invalid");
				for(t_fb=0;t_fb<=255;t_fb=t_fb+1){
					m_Badge[t_fb]=false;
				}
			}
		}
		//Read High Scores
		for(t_fg=0;t_fg<=2;t_fg=t_fg+1){
			// A group needs 21 more fields, ten best and last pairs plus a checksum; index
			// t_fg*10+t_fh holds the best list and +30 the last-score history.
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
					m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					// Best scores are weighted by place+4 and last scores by group+place+3: in
					// group 0, a best of 100 and a last of 50 at place 0 add 400 and 150.
					t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
					m_High[t_fg*10+t_fh+30]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				}
				t_fc+=20;
				t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				// A mismatch clears only this game type's lists and the loop moves on to the next
				// group.
				if(t_sum!=t_fv){
					for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
						m_High[t_fg*10+t_fh]=0;
						m_High[t_fg*10+t_fh+30]=0;
					}
				}
			}
		}
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		// Startup order matters: p_Reload picks the density and queues the loader, then the badge,
		// button, setting and score arrays get defaults, and only then does p_Load overwrite them
		// from saved state, so a short or damaged section keeps its defaults.
		m_TotalWords=0;
		m_wlb=0;
		// g_isOuya builds start with a 64-unit margin and keypad-style button glyphs; p_Load later
		// replaces the margin from setting 14.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		//Menu Variables
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_MenuSelect=0;
		m_MenuScrollAim=(float)(-(m_MenuSelect*32));
		//Get Online Info
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://updates.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		m_GameMode=1;
		// The game runs at 60 updates per second; p_OnSuspend drops this to 5 and p_OnResume
		// restores it.
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		// The menu rows start 32 steps to the left and the pause overlay starts hidden.
		m_MenuIn=-32;
		m_ToSprites=50;
		//Paused Game
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		//Blank Badges
		for(m_n=0;m_n<=14;m_n=m_n+1){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
		}
		for(m_n=0;m_n<=127;m_n=m_n+1){
			m_Badge[m_n]=false;
		}
		for(m_n=0;m_n<=18;m_n=m_n+1){
			m_but[m_n]=0;
		}
		//Default Settings
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		m_Set[5]=1;
		//Blank HighScores
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		// Identity channel map for p_PlaySFX.
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		//Calculate FPS
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=(int)((float)1000/(bb_app.g_Millisecs()-m_lmsr));
		}
		m_fpsra=(int)(((float)(m_fpsra)*9+m_fpsr)/10);
		m_lmsr=bb_app.g_Millisecs();
		//Colour Background Clear
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Paint the clear colour over the whole device with a pixel of slack on each side.
		bb_graphics.g_DrawRect(-1,-1,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		//Reset Back to Defaults
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		//check for screen resize
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		// Portrait screens use a virtual size 1.5 times the raw one, so content is drawn smaller.
		float t_multi=1.0f;
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		// Scale per axis from the raw virtual size to the device less the overscan margin on both
		// sides; the t_r scales ignore the margin and set the virtual screen size.
		m_scaleX=(float)(bb_app.g_DeviceWidth()-bb_.g_overscan*2)/(bb_.g_rawscrw*t_multi);
		m_scaleY=(float)(bb_app.g_DeviceHeight()-bb_.g_overscan*2)/(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		m_r=1;
		// The larger of the two scales is used on both axes; the later comparisons decide whenever
		// they differ. The virtual screen keeps the raw size on that axis and shrinks on the
		// other: raw 640x360 on a 1280x800 device without margin gives 2 and 2.22, both become
		// 2.22, and jscrw, jscrh become 576 and 360.
		if(bb_math.g_Abs2(m_scaleY-1)<bb_math.g_Abs2(m_scaleX-1)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		// Orientation 1 is landscape and 0 portrait, judged from the virtual size.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical margin: the horizontal margin scaled by the device aspect, so 64 on a 1920x1080
		// device gives 36.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth());
		//Draw the sprite buffer, 15 values per entry, scaled to the screen
		int t_fn=0;
		// Each record is 15 floats and m_sprtup counts floats, so only whole records are drawn, at
		// most 10000. Field 0 selects the shape or image index, 7 is alpha and 10 to 12 are colour.
		if(m_sprtup>0){
			// t_end is the start of the last whole record.
			int t_end=m_sprtup-15;
			for(t_fn=0;t_fn<=t_end;t_fn=t_fn+15){
				bb_graphics.g_SetAlpha(m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(m_sprt[t_fn+10],m_sprt[t_fn+11],m_sprt[t_fn+12]);
				float t_5=m_sprt[t_fn];
				// Kinds -3717 to -3714 are the shapes written by p_Rect, p_Oval, p_Line and p_Tri;
				// any other value is an image slot. Positions are scaled and offset by the
				// margins, sizes only scaled.
				if(t_5==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
				}else{
					if(t_5==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
					}else{
						if(t_5==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+5]*m_scaleY+t_o2);
						}else{
							if(t_5==-3714.0f){
								// The triangle's corners come from fields 1 to 6 as three x,y
								// pairs.
								bb_graphics.g_DrawPoly(new float []{m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+4]*m_scaleY+t_o2,m_sprt[t_fn+5]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+6]*m_scaleY+t_o2});
							}else{
								// Other negative kinds and empty slots draw nothing; image scale
								// is multiplied by m_J_RetinaD so a density-2 image appears at its
								// nominal size.
								if(m_sprt[t_fn]>-1 && m_img[(int)m_sprt[t_fn]]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)m_sprt[t_fn]],m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3],m_sprt[t_fn+4]*m_scaleX*m_J_RetinaD,m_sprt[t_fn+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[t_fn+6]);
								}
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * The main menu, run every frame in mode 1: rows Play, Options and Badges, the high-score
	 * table of m_GameType, the badge panel while m_BadgesIn is above 0, and the housecall answer.
	 */
	public final int p_Menu(){
		int t_go=0;
		// p_DoBG empties the sprite buffer through p_CLS2D, so it must come before anything this
		// frame draws.
		p_DoBG(0,40,90,-123.0f);
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_DrawImg(98,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.2f,0.0f);
		//Rows slide in after a game, and scroll so the selected row stays on the centre line
		if(m_MenuIn<0){
			m_MenuIn+=1;
		}
		// Each frame the scroll moves a quarter of the way to its aim: going from row 0 to row 1
		// it runs 0, -8, -14, -18.5 toward -32.
		m_MenuScrollAim=(float)(-(m_MenuSelect*32));
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/4.0f;
		// With m_MenuIn at -32 the rows start 640 units left of centre and arrive after 32 frames.
		m_x=(int)(bb_.g_jscrw*0.5f+(float)(m_MenuIn)*20.0f);
		for(m_n=0;m_n<=2;m_n=m_n+1){
			m_y=(int)(bb_.g_jscrh*0.5f+(float)(m_n*32)+m_MenuScroll);
			p_ResetDraw();
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_MenuSelect==m_n){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			// p_Touch queues the row's backing rectangle and hit tests it with a small margin;
			// rows ignore taps while the badge panel is open.
			m_a=p_Touch((float)(m_x-160),(float)(m_y-10),320.0f,20.0f);
			if(m_a==1 && m_mdis==0 && m_BadgesOn==0){
				m_MenuSelect=m_n;
				m_mdis=1;
				t_go=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(m_n==0){
				p_Text((float)(m_x),(float)(m_y),"Play",1.0f,1.0f,0);
			}
			if(m_n==1){
				p_Text((float)(m_x),(float)(m_y),"Options",1.0f,1.0f,0);
			}
			if(m_n==2){
				p_Text((float)(m_x),(float)(m_y),"Badges",1.0f,1.0f,0);
			}
		}
		// Key navigation stops while either panel is open, and m_kdis makes one press move one
		// row. Codes 0 and 8 are the up and down directions p_AnalogueControl also uses, and 10
		// confirms.
		if(m_kdis==0 && m_BadgesOn==0 && m_OptionsOn==0){
			if(p_PlayKeyAll(0,1)!=0 && m_MenuSelect>0){
				m_MenuSelect-=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_MenuSelect<2){
				m_MenuSelect+=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(p_PlayKeyAll(10,1)!=0){
				m_kdis=1;
				t_go=1;
			}
			//Back with no panel open quits, or asks first on Ouya
			if(p_PlayKeyAll(99,1)!=0 && m_mdis==0){
				m_kdis=1;
				m_mdis=1;
				if(bb_.g_isOuya==1){
					m_GameMode=4;
				}else{
					bb_std_lang.error("");
				}
			}
		}
		// A tap or confirm acts on the highlighted row; Play switches to mode 11, which sets up a
		// game on the next update.
		if(t_go==1){
			p_PlaySFX(98,1.0f,1.0f,0.0f);
			if(m_MenuSelect==0){
				m_GameMode=11;
			}
			if(m_MenuSelect==1){
				m_OptionsOn=1;
				m_OptionsSelect=0;
			}
			if(m_MenuSelect==2){
				m_BadgesOn=1;
			}
		}
		//High scores of this game type, then the last score
		p_ResetDraw();
		p_SetCol(255.0f,255.0f,100.0f,1.0f);
		m_x=(int)(bb_.g_jscrw*0.82f);
		m_y=(int)(bb_.g_jscrh*0.35f);
		p_Text((float)(m_x),(float)(m_y-28),"Highscores",1.0f,1.0f,0);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		for(m_n=0;m_n<=9;m_n=m_n+1){
			// p_rstr pads each score to eight digits and p_Nth supplies the place text.
			p_Text((float)(m_x),(float)(m_y+m_n*20),p_Nth(m_n+1)+" "+p_rstr(m_High[(m_GameType-1)*10+m_n],8,"0"),1.0f,1.0f,0);
		}
		p_SetCol(100.0f,255.0f,100.0f,1.0f);
		// Index +30 is the newest entry of the last-score history that p_LoadMenu keeps.
		p_Text((float)(m_x),(float)(m_y+228),"Last "+p_rstr(m_High[(m_GameType-1)*10+30],8,"0"),1.0f,1.0f,0);
		//Badge panel, 16 icons to a row; earned ones bright
		if(m_BadgesIn>0.0f){
			// The panel's left edge settles at 70 units once m_BadgesIn reaches jscrw-140: on a
			// 1280-unit screen, 1280-1140-70.
			m_x=(int)(bb_.g_jscrw-m_BadgesIn-70.0f);
			p_ResetDraw();
			p_SetCol(0.0f,0.0f,80.0f,0.9f);
			p_Rect((float)(m_x),32.0f,bb_.g_jscrw-140.0f,bb_.g_jscrh-64.0f);
			// Badges 0 to 63 are shown sixteen to a row, 68 units apart, rows from y 100; the
			// index is also the icon's frame in image slot 80.
			for(m_n=0;m_n<=63;m_n=m_n+1){
				m_dx=(float)(m_x+60+(m_n%16)*68);
				m_dy=(float)(100+(m_n/16)*68);
				if(m_n==m_BadgeSel){
					p_SetCol(0.0f,180.0f,255.0f,0.5f);
					p_Rect(m_dx-36.0f,m_dy-36.0f,72.0f,72.0f);
				}
				p_SetCol(255.0f,255.0f,255.0f,0.25f);
				if(m_Badge[m_n]){
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				p_DrawImg(80,m_dx,m_dy,(float)(m_n));
				// Selection also needs m_BadgesOn, so the icons ignore taps while the closed panel
				// slides out.
				if(p_MouseIn_Centered(m_dx,m_dy,64.0f,64.0f)!=0 && m_mdis==0 && m_BadgesOn==1){
					m_BadgeSel=m_n;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
			if(m_kdis==0 && m_BadgesOn==1){
				// Codes 3 and 5 step the selection one badge left or right, stopping at 0 and 63.
				if(p_PlayKeyAll(3,1)!=0 && m_BadgeSel>0){
					m_BadgeSel-=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				if(p_PlayKeyAll(5,1)!=0 && m_BadgeSel<63){
					m_BadgeSel+=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x+40),400.0f,p_BadgeName(m_BadgeSel),0.0f,1.0f,0);
			p_SetSize(1.0f,-3717.0f);
			p_Text((float)(m_x+40),432.0f,p_BadgeDetail(m_BadgeSel),0.0f,1.0f,0);
			//The back row closes the panel
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
			m_a=p_Touch((float)(m_x+40),bb_.g_jscrh-100.0f,200.0f,24.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x+56),bb_.g_jscrh-88.0f,"<[BACK]",0.0f,1.0f,0);
			// The back row or confirm closes the panel; both latches are set so the same press is
			// not read again by the menu rows on the next frame.
			if(m_BadgesOn==1 && ((m_a==1 && m_mdis==0) || (p_PlayKeyAll(10,1)!=0 && m_kdis==0))){
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
			}
		}
		//The housecall's answer
		if(bb_.g_J_On_Able==1){
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-16.0f,m_URLData,1.0f,1.0f,0);
		}
		p_ResetDraw();
		return 0;
	}

	/**
	 * Switches letter-coded pad input on (1) or off (0). Turning it on enables keyboard text input
	 * and reads characters until none remain, so letters queued earlier are not taken as button
	 * events; turning it off clears virtual buttons 0 to 18 so none stays held.
	 */
	public final int p_iCade( int t_fn ) {
		if( t_fn == 1 ) {
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drain any characters still waiting in the keyboard buffer
			do {
				m_a=bb_input.g_GetChar();
			} while(!(m_a == 0));
		}
		if( t_fn == 0 ) {
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			for( int t_fr=0;t_fr<=18;t_fr=t_fr+1 ) {
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	/**
	 * Writes settings, badges and high scores as the | separated string that p_Load reads, each
	 * section followed by the same checksum p_Load recomputes, then stores it with g_SaveState.
	 */
	public final int p_Save() {
		String t_out="";
		int t_sum=0;
		for( int t_fn=0;t_fn<=24;t_fn=t_fn+1 ) {
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			// Same weighting as p_Load: value times index.
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		int t_fv=0;
		t_sum=0;
		int t_fw=0;
		// Pack the badges 32 to a word
		while(t_fw<=7){
			t_fv=0;
			int t_fb=0;
			while(t_fb<=31){
				// Each flag sets bit t_fb; badge 31 of a word sets the sign bit, which p_Load's
				// shift and mask still read back as that badge.
				t_fv+=(m_Badge[t_fw*32+t_fb] ? 1 : 0)<<t_fb;
				t_fb=t_fb+1;
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
			t_fw=t_fw+1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// The score section is built on a StringStack and joined once at the end.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		int t_fg=0;
		while(t_fg<=7){
			int t_fh=0;
			while(t_fh<=9){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh+30]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				t_fh=t_fh+1;
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			// Each group's checksum follows its twenty values and is then restarted from 0.
			t_sum=0;
			t_fg=t_fg+1;
		}
		t_out=t_out+t_buf.p_Join("");
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public final int p_OnSuspend() {
		// On suspend the letter-coded pad input is switched off, an in-game session is put into
		// the pause overlay at its fully shown position so it comes back paused, updates slow to 5
		// per second, and everything is saved.
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}else{
			if(m_GameMode>9){
				m_Paused=1;
				m_PausedMove=1;
				m_PausedIn=(int)(bb_.g_jscrh/2.0f);
			}
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume() {
		// Resume applies the same pause rule as suspend and restores 60 updates per second.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}else{
			if(m_GameMode>9){
				m_Paused=1;
				m_PausedMove=1;
				m_PausedIn=(int)(bb_.g_jscrh/2.0f);
			}
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_BankLoad() {
		return 0;
	}
	public final int p_FullscreenFlip() {
		return 0;
	}
	/**
	 * Stick readings for a pad; a pad index of -1 means no pad and gives 0, as in p_StickX below.
	 */
	public final float p_StickY( int t_fStick,int t_fController ) {
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}else{
			return 0.0f;
		}
	}
	public final float p_StickX( int t_fStick,int t_fController ) {
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}else{
			return 0.0f;
		}
	}
	/**
	 * Returns 1 when any source mapped to logical button t_fn is active. For a pad index of 0 or
	 * more it checks keys, that pad's buttons, the left stick past 0.4 when t_fAllowStick is 1,
	 * and m_but; with g_iCadeControls 1 the letter keys and the stick are left out. Index -1
	 * checks only keys and m_but. Codes 0, 3, 5 and 8 are directions, 10 to 15 the other buttons,
	 * and 98 and 99 share the back-style key set.
	 */
	public final int p_PlayKey( int t_fn,int t_fAllowStick,int t_fController ) {
		int t_f=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_9=t_fn;
				if(t_9==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || m_but[0]!=0){
						t_f=1;
					}
				}else{
					if(t_9==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || m_but[3]!=0){
							t_f=1;
						}
					}else{
						if(t_9==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || m_but[5]!=0){
								t_f=1;
							}
						}else{
							if(t_9==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || m_but[8]!=0){
									t_f=1;
								}
							}else{
								if(t_9==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_f=1;
									}
								}else{
									if(t_9==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_f=1;
										}
									}else{
										if(t_9==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_f=1;
											}
										}else{
											if(t_9==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_f=1;
												}
											}else{
												if(t_9==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_f=1;
													}
												}else{
													if(t_9==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_f=1;
														}
													}else{
														if(t_9==98){
															// With g_isOuya 1 the back codes answer only to one
															// key, m_but[19] and pad button 6, plus button 7 for
															// code 99.
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_f=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		t_f=1;
																	}
																}
															}
														}else{
															if(t_9==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		t_f=1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																			t_f=1;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_10=t_fn;
				if(t_10==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						t_f=1;
					}
				}else{
					if(t_10==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							t_f=1;
						}
					}else{
						if(t_10==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								t_f=1;
							}
						}else{
							if(t_10==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									t_f=1;
								}
							}else{
								if(t_10==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_f=1;
									}
								}else{
									if(t_10==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_f=1;
										}
									}else{
										if(t_10==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_f=1;
											}
										}else{
											if(t_10==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_f=1;
												}
											}else{
												if(t_10==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_f=1;
													}
												}else{
													if(t_10==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_f=1;
														}
													}else{
														if(t_10==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_f=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_11=t_fn;
				if(t_11==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						t_f=1;
					}
				}else{
					if(t_11==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							t_f=1;
						}
					}else{
						if(t_11==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								t_f=1;
							}
						}else{
							if(t_11==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									t_f=1;
								}
							}else{
								if(t_11==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_f=1;
									}
								}else{
									if(t_11==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_f=1;
										}
									}else{
										if(t_11==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_f=1;
											}
										}else{
											if(t_11==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													t_f=1;
												}
											}else{
												if(t_11==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														t_f=1;
													}
												}else{
													if(t_11==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															t_f=1;
														}
													}else{
														if(t_11==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_f=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	// Here the result is the raw m_but[19] value, this
																	// update's back-hit count, rather than 1; callers
																	// only compare it with 0.
																	t_f=m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_12=t_fn;
				if(t_12==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_f=1;
					}
				}else{
					if(t_12==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							t_f=1;
						}
					}else{
						if(t_12==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								t_f=1;
							}
						}else{
							if(t_12==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									t_f=1;
								}
							}else{
								if(t_12==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_f=1;
									}
								}else{
									if(t_12==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_f=1;
										}
									}else{
										if(t_12==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_f=1;
											}
										}else{
											if(t_12==13){
												// These return m_but directly, which is 2 for a held
												// letter-coded button.
												t_f=m_but[13];
											}else{
												if(t_12==14){
													t_f=m_but[14];
												}else{
													if(t_12==15){
														t_f=m_but[15];
													}else{
														if(t_12==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_f=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_f;
	}
	/**
	 * Sums p_PlayKey over pads 0 to 3, so it is non-zero if any pad, key or virtual button maps to
	 * t_fn. Keys are checked on every pass, so one held key adds 4; callers only compare with 0.
	 */
	public final int p_PlayKeyAll( int t_fn,int t_fAllowStick ) {
		int t_fout=0;
		for( int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1 ) {
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores the pen: scale 1, no rotation, white, opaque, blend 1.
	 */
	public final int p_ResetDraw() {
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a new frame: sets the clip to the virtual screen, sets the clear colour unless t_fr
	 * is -3717 or below, resets the pen and discards every queued record. Anything queued earlier
	 * in the same update is lost, so the mode's background call has to come first.
	 */
	public final int p_CLS2D( float t_fr,float t_fg,float t_fb,float t_fa ) {
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// A red of -3717 or less keeps the current clear colour
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Eases the background colour toward the targets by one eighth per call and starts the frame
	 * with it through p_CLS2D; from 0 toward 155 a channel goes 19.4, 36.3, 51.2. Alpha -123 means
	 * 1, and other values are clamped to 0..1.
	 */
	public final int p_DoBG( int t_fr,int t_fg,int t_fb,float t_fa ) {
		// -123 or less leaves that channel's target unchanged
		if(t_fr>-123){
			m_bgraim=(float)(t_fr);
		}
		if(t_fg>-123){
			m_bggaim=(float)(t_fg);
		}
		if(t_fb>-123){
			m_bgbaim=(float)(t_fb);
		}
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}
	/**
	 * Sets both scales to t_fx, then the vertical one to t_fy unless t_fy is -3717 or below, so
	 * p_SetSize(2, -3717) means uniform 2.
	 */
	public final int p_SetSize( float t_fx,float t_fy ) {
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_Alpha( float t_fa ) {
		m_J_A=t_fa;
		return 0;
	}

	/**
	 * Queues image slot t_fi at (t_fx, t_fy) with frame t_ff and the current pen; nothing is drawn
	 * until p_OnRender replays the buffer.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff)
	{
		int t_o=0;
		// Once m_sprtup passes 149985 further draws are silently dropped; at 15 floats per record
		// that allows 10000 records, enough for a 1280x720 grid with walls, tail and text.
		if(m_sprtup<=149985){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return t_o;
	}
	/**
	 * Sets the pen colour; alpha changes only when t_fa is above -3717, so p_SetCol(r, g, b,
	 * -3717) keeps the current alpha.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa)
	{
		int t_o=0;
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return t_o;
	}
	/**
	 * Queues a filled rectangle with its top-left at (t_fx, t_fy); fields 4 and 5 hold width and
	 * height, which p_OnRender scales but does not offset.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_o=0;
		if(m_sprtup<=149985){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return t_o;
	}
	/**
	 * Returns 1 if any touch that is down lies strictly inside the box with top-left (t_fx, t_fy);
	 * only the touch arrays are checked, not the mouse fields.
	 */
	public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy && m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
					t_fo=1;
				}
			}
			t_fn=t_fn+1;
		}
		return t_fo;
	}
	/**
	 * Plays sound slot t_fs when setting 5 is 1 or 2 and the slot is loaded. Setting 6 scales the
	 * volume, 0 full, 1 three quarters, 2 0.4, 3 silent, so a request at 0.5 plays at 0.2 with
	 * setting 6 at 2. Each sound takes the next of 24 channel slots, stopping what was on it, so
	 * at most 24 sounds overlap and the oldest is cut.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan)
	{
		if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
			float t_volmult=1.0f;
			//Set[6] picks the sfx volume: 1 and 2 reduce it, 3 mutes sfx
			if(m_Set[6]==1){
				t_volmult=0.75f;
			}else if(m_Set[6]==2){
				t_volmult=0.4f;
			}else if(m_Set[6]==3){
				return 0;
			}
			//cycle through the channels
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol*t_volmult);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	/**
	 * Like p_MouseIn but the box is centred on (t_fx, t_fy): a 64x64 box at 100,100 accepts
	 * touches strictly between 68 and 132 on each axis.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
					t_fo=1;
				}
			}
			t_fn=t_fn+1;
		}
		return t_fo;
	}
	/**
	 * Right-aligns t_fn in t_fd characters padded with t_ftxt: it builds t_fd+1 copies of the pad,
	 * appends the number and keeps the last t_fd characters. (123, 8, "0") gives 00000123, and a
	 * number longer than t_fd loses leading digits, 123456789 giving 23456789.
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt)
	{
		String t_fout=t_ftxt;
		int t_fm=1;
		while(t_fm<=t_fd){
			t_fout=t_fout+t_ftxt;
			t_fm=t_fm+1;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	/**
	 * Queues a string as one font glyph per character with the current pen. t_fc sets horizontal
	 * alignment (0 start at t_fx, 1 centred, 2 ending at t_fx) and t_fcy vertical (1 leaves y, 0
	 * moves down half a line, 2 up half a line), both turned with m_J_Rot. t_plusfont picks an
	 * image slot after the font. A literal backslash followed by n starts a new line, and the
	 * character with code 172 followed by a letter draws a button glyph.
	 */
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont)
	{
		float t_fw=0.0f;
		int t_fv=0;
		int t_fwt=0;
		int t_fl=0;
		float t_fly=.0f;
		float t_fsx=.0f;
		float t_fsy=.0f;
		int t_fn=0;
		// The added space moves the first glyph one advance right; the measuring loop below stops
		// one character early, so it still counts as many advances as the caller's text has
		// characters.
		t_ftxt=" "+t_ftxt;
		t_fwt=0;
		t_fn=0;
		while(t_fn<=t_ftxt.length()-2){
			// The glyph index is the character code minus 32; a few glyphs get advances adjusted
			// by -3 to +2 units before scaling.
			t_fv=(int)t_ftxt.charAt(t_fn)-32;
			t_fw=0.0f;
			// An index of 140 (code 172) skips the following letter and counts 2 extra units.
			if((t_fv)==(140)){
				t_fn=t_fn+1;
				t_fw=2.0f;
			}
			if((t_fv)==(77) || (t_fv)==(87)){
				t_fw=2.0f;
			}
			if((t_fv)==(45) || (t_fv)==(55)){
				t_fw=1.0f;
			}
			if((t_fv)==(70) || (t_fv)==(73) || (t_fv)==(76)){
				t_fw=-3.0f;
			}
			if((t_fv)==(83) || (t_fv)==(74) || (t_fv)==(75) || (t_fv)==(82) || (t_fv)==(84) || (t_fv)==(78) || (t_fv)==(90)){
				t_fw=-1.0f;
			}
			// The running width is truncated to a whole number after every glyph.
			t_fwt=(int)(t_fwt+(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			t_fn=t_fn+1;
		}
		
		t_fly=t_fcy-1.0f;
		// With no rotation these terms reduce to x -= width*t_fc/2 and y += line*(1-t_fcy)/2,
		// where line is the font height times the vertical scale.
		t_fx+=(float)(Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R))*t_fwt*(t_fc/2.0f);
		t_fy-=(float)(Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R))*t_fwt*(t_fc/2.0f);
		t_fx+=(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fly/2.0f);
		t_fy-=(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fly/2.0f);
		//remember where the text starts, for line breaks
		t_fsx=t_fx;
		t_fsy=t_fy;
		t_fn=0;
		while(t_fn<=t_ftxt.length()-1){
			t_fv=(int)t_ftxt.charAt(t_fn)-32;
			t_fw=0.0f;
			// An escape takes the next character's raw code and maps the letters used to button
			// glyphs 96 to 108; with m_KeyPadMouse 1 several switch to 104, 109 or 110 for 200 ms
			// of every 500 so the button blinks, and with 0 the glyph moves 16 frames on. Example:
			// ¬K draws glyph 97, or 113 when m_KeyPadMouse is 0.
			if((t_fv)==(140) && t_fn<t_ftxt.length()-1){
				t_fn=t_fn+1;
				t_fw=4.0f;
				t_fv=(int)t_ftxt.charAt(t_fn);
				if((t_fv)==(74)){
					t_fv=96;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if((t_fv)==(75)){
					t_fv=97;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if((t_fv)==(76)){
					t_fv=98;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if((t_fv)==(73)){
					t_fv=99;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if((t_fv)==(85)){
					t_fv=100;
					t_fw=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=110;
					}
				}else if((t_fv)==(79)){
					t_fv=101;
					t_fw=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=110;
					}
				}else if((t_fv)==(81)){
					t_fv=102;
				}else if((t_fv)==(69)){
					t_fv=103;
				}else if((t_fv)==(70)){
					t_fv=104;
				}else if((t_fv)==(87)){
					t_fv=105;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if((t_fv)==(83)){
					t_fv=106;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if((t_fv)==(65)){
					t_fv=107;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if((t_fv)==(68)){
					t_fv=108;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}
				if(m_KeyPadMouse==0){
					t_fv+=16;
				}
			}
			if((t_fv)==(77) || (t_fv)==(87)){
				t_fw=2.0f;
			}
			if((t_fv)==(45) || (t_fv)==(55)){
				t_fw=1.0f;
			}
			if((t_fv)==(70) || (t_fv)==(73) || (t_fv)==(76)){
				t_fw=-3.0f;
			}
			if((t_fv)==(83) || (t_fv)==(74) || (t_fv)==(75) || (t_fv)==(82) || (t_fv)==(84) || (t_fv)==(78) || (t_fv)==(90)){
				t_fw=-1.0f;
			}
			// A line break moves to line t_fl below the start point and one advance in, matching
			// the leading space of the first line; t_fv -32 keeps the backslash and n from being
			// drawn or advancing the pen.
			if(t_ftxt.startsWith("\\n",t_fn)){
				t_fn=t_fn+1;
				t_fv=-32;
				t_fl=t_fl+1;
				t_fx=t_fsx+(float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)+(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				t_fy=t_fsy-(float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3+1]+t_fw)*(m_J_Scale_Y)*t_fl)-(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			}
			// Only indices 1 to 127 are drawn; a space (0) still advances the pen.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont,t_fx,t_fy,(float)(t_fv));
			}
			if(t_fv>-32){
				t_fx+=(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				t_fy-=(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			}
			t_fn=t_fn+1;
		}
		return 0;
	}
	/**
	 * Stores the angle negated, so later records turn the opposite way to the value given.
	 */
	public final int p_SetRot(float t_fr)
	{
		int t_o=0;
		m_J_Rot=-t_fr;
		return t_o;
	}
	/**
	 * Circle test centred on (t_fx, t_fy) whose radius reaches the corners of a t_fw by t_fh box:
	 * for 64x64 the squared radius is 32*32+32*32 = 2048, about 45 units.
	 */
	public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		int t_fn=0;
		float t_fda=.0f;
		t_fda=t_fw/2.0f;
		t_fda=t_fda*t_fda;
		t_fw=t_fh/2.0f;
		t_fda+=t_fw*t_fw;
		t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0){
				if((m_tx[t_fn]-t_fx)*(m_tx[t_fn]-t_fx)+(m_ty[t_fn]-t_fy)*(m_ty[t_fn]-t_fy)<=t_fda){
					t_fo=1;
				}
			}
			t_fn=t_fn+1;
		}
		return t_fo;
	}
	/**
	 * Sets the pen colour from palette entry t_fn (1 red through 9 white, anything else grey)
	 * multiplied by t_fd and clamped to 0..255; entry 4 at 1 gives 25.5, 255, 25.5. Alpha is left
	 * unchanged.
	 */
	public final int p_Ink(int t_fn,float t_fd)
	{
		int t_o=0;
		float t_fr=.0f;
		float t_fg=.0f;
		float t_fb=.0f;
		if((t_fn)==(1)){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.1f;
		}else if((t_fn)==(2)){
			t_fr=1.0f;
			t_fg=0.5f;
			t_fb=0.1f;
		}else if((t_fn)==(3)){
			t_fr=1.0f;
			t_fg=1.0f;
			t_fb=0.1f;
		}else if((t_fn)==(4)){
			t_fr=0.1f;
			t_fg=1.0f;
			t_fb=0.1f;
		}else if((t_fn)==(5)){
			t_fr=0.1f;
			t_fg=1.0f;
			t_fb=1.0f;
		}else if((t_fn)==(6)){
			t_fr=0.1f;
			t_fg=0.1f;
			t_fb=1.0f;
		}else if((t_fn)==(7)){
			t_fr=0.5f;
			t_fg=0.1f;
			t_fb=1.0f;
		}else if((t_fn)==(8)){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.5f;
		}else if((t_fn)==(9)){
			t_fr=1.0f;
			t_fg=1.0f;
			t_fb=1.0f;
		}else{
			t_fr=0.3f;
			t_fg=0.3f;
			t_fb=0.3f;
		}
		t_fr=t_fr*t_fd*255.0f;
		t_fg=t_fg*t_fd*255.0f;
		t_fb=t_fb*t_fd*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return t_o;
	}
	/**
	 * Queues an ellipse; p_OnRender passes fields 4 and 5 to DrawEllipse as its two sizes, scaled,
	 * at the offset position.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_o=0;
		if(m_sprtup<=149985){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return t_o;
	}
	/**
	 * Returns name and detail joined by |, which p_BadgeName and p_BadgeDetail split apart; only
	 * badge 0 has its own text and every other number gets the same placeholder pair.
	 */
	public final String p_BadgeID(int t_fn)
	{
		int t_id=0;
		String t_name="";
		String t_detail="";
		t_id=t_fn;
		if((t_id)==(0)){
			t_name="Test Badge";
			t_detail="This is a Test Badge which has no purpose.";
		}else{
			t_name="Odd Badge";
			t_detail="This badge hasn't been defined!";
		}
		return t_name+"|"+t_detail;
	}
	public final String p_BadgeName(int t_fn)
	{
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn)
	{
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}

    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
    /**
     * Records a finished game's score for game type m_GameType, then saves. The score goes into
     * the first place it beats strictly, lower places shifting down and the tenth dropping off, so
     * a tie ranks below the existing score: 500, 300, 100 with a new 300 becomes 500, 300, 300,
     * 100. The last-score history at +30 always shifts and takes the score at its front.
     */
    public final int p_LoadMenu(){
        this.m_g=this.m_GameType-1;
        this.m_g*=10;
        this.m_u=-1;
        for(this.m_n=0;this.m_n<=9;this.m_n+=1){
            if(this.m_Score>this.m_High[this.m_g+this.m_n] && this.m_u==-1){
                this.m_u=this.m_n;
            }
        }
        if(this.m_u>-1){
            for(this.m_n=9;this.m_n>=this.m_u+1;this.m_n+=-1){
                this.m_High[this.m_g+this.m_n]=this.m_High[this.m_g+this.m_n-1];
            }
            this.m_High[this.m_g+this.m_u]=this.m_Score;
        }
        this.p_GC_PostScore(this.m_GameType,this.m_High[this.m_g]);
        this.p_GC_Badges();
        this.m_g+=30;
        for(this.m_n=9;this.m_n>=1;this.m_n+=-1){
            this.m_High[this.m_g+this.m_n]=this.m_High[this.m_g+this.m_n-1];
        }
        this.m_High[this.m_g]=this.m_Score;
        this.p_Save();
        return 0;
    }
    /**
     * Quit prompt for mode 4: confirm (code 10) returns to the menu, while codes 11, 12 or back
     * end the app through the same error call the menu's back uses. It reacts only once m_mdis and
     * m_kdis are clear, so the back press that opened it must be released first.
     */
    public final int p_OuyaQuit(){
        p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
        p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
        p_Rect(32.0f,32.0f,bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f);
        p_SetCol(255.0f,0.0f,0.0f,0.4f);
        p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,3.0f,3.0f);
        p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,2.0f,2.0f);
        p_Oval(bb_.g_jscrw-49.0f,bb_.g_jscrh-17.0f,1.0f,1.0f);
        p_SetSize(3.0f,-3717.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717.0f);
        m_x=64;
        m_y=(int)(bb_.g_jscrh*0.3f);
        p_SetSize(3.0f,-3717.0f);
        p_Text((float)m_x,(float)m_y,"Unexpected Quit",0.0f,1.0f,0);
        m_y+=36;
        p_SetSize(2.0f,-3717.0f);
        p_Text((float)m_x,(float)m_y,"The player is trying to quit",0.0f,1.0f,0);
        m_y+=20;
        p_Text((float)m_x,(float)m_y,"without using the lovely",0.0f,1.0f,0);
        m_y+=20;
        p_Text((float)m_x,(float)m_y,"quit button on the Menu.",0.0f,1.0f,0);
        m_y+=28;
        m_y+=18;
        p_Text((float)m_x,(float)m_y,"What should I do?",0.0f,1.0f,0);
        m_y+=20;
        m_y+=18;
        p_Text((float)m_x,(float)m_y,"Hit \u00acK to Quit",0.0f,1.0f,0);
        m_y+=20;
        p_Text((float)m_x,(float)m_y,"or \u00acJ to Ignore",0.0f,1.0f,0);
        m_y+=20;
        if(m_mdis==0 && m_kdis==0){
            if(p_PlayKeyAll(10,1)!=0){
                m_GameMode=1;
                m_kdis=1;
                m_mdis=1;
            }
            if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
                bb_std_lang.error("");
            }
        }
        return 0;
    }
    /**
     * Draws the loading screen: the logo on black with, when t_fn is 1, three arcs of eleven dots
     * fading in alpha and turning 3 degrees per call, 120 degrees apart, at 45%, 40% and 35% of
     * the shorter screen side. Called with 0 (mode 5) it draws one frame, returns to the menu and
     * restarts the loader through p_Reload.
     */
    public final int p_WaitStart(int t_fn){
        p_DoBG(0,0,0,-123.0f);
        m_u=(int)(bb_.g_jscrw);
        if(bb_.g_jscrh<bb_.g_jscrw){
            m_u=(int)(bb_.g_jscrh);
        }
        m_wr+=3;
        if(t_fn==1){
            for(m_n=0;m_n<=10;m_n+=1){
                p_SetCol(0.0f,125.0f,255.0f,(float)(m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+m_n*4)*bb_std_lang.D2R)*(float)m_u*0.45f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+m_n*4)*bb_std_lang.D2R)*(float)m_u*0.45f,16.0f,16.0f);
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717.0f);
        p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
        p_ResetDraw();
        if(t_fn==1){
            for(m_n=0;m_n<=10;m_n+=1){
                p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+120+m_n*4)*bb_std_lang.D2R)*(float)m_u*0.4f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+120+m_n*4)*bb_std_lang.D2R)*(float)m_u*0.4f,12.0f,12.0f);
            }
            for(m_n=0;m_n<=10;m_n+=1){
                p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+240+m_n*4)*bb_std_lang.D2R)*(float)m_u*0.35f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+240+m_n*4)*bb_std_lang.D2R)*(float)m_u*0.35f,8.0f,8.0f);
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(1.0f,-3717.0f);
        p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
        if(t_fn==0){
            m_mdis=1;
            m_GameMode=1;
            this.p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
    /**
     * Builds m_ControlX and m_ControlY in -1..1 from three sources, later ones overriding earlier:
     * a virtual stick from the pointer, the left stick of pad 0 past 0.2, and the direction keys
     * as ramps.
     */
    public final int p_AnalogueControl(){
        m_ControlX=0.0f;
        m_ControlY=0.0f;
        if(m_mdAll==0){
            m_mcx=-1;
        }
        if(m_mdAll>0){
            // The stick reads the pointer's offset from the anchor over 72 units, so 36 units
            // right gives 0.5; readings under 0.1 on both axes count as 0. A pointer more than 64
            // units from the anchor drags it 4 units per frame.
            if(m_mcx>-1){
                m_ControlX=(m_mx-m_mcx)/72.0f;
                m_ControlY=(m_my-m_mcy)/72.0f;
                if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
                    m_ControlX=0.0f;
                    m_ControlY=0.0f;
                }
                if(m_mx<m_mcx-64){
                    m_mcx+=-4;
                }
                if(m_mx>m_mcx+64){
                    m_mcx+=4;
                }
                if(m_my<m_mcy-64){
                    m_mcy+=-4;
                }
                if(m_my>m_mcy+64){
                    m_mcy+=4;
                }
            }
            // A new press puts the anchor under the pointer, so its first frame reads 0.
            if(m_mcx<0){
                m_mcx=m_mx;
                m_mcy=m_my;
            }
            p_SetCol(0.0f,100.0f,250.0f,0.25f);
            p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
            p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
        }
        if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
            m_ControlX=p_StickX(0,0);
            m_ControlY=p_StickY(0,0);
        }
        // Held direction keys ramp by 0.15 per frame and fall back by 0.2 when released: holding
        // right gives 0.15, 0.3 and so on, reaching 1 on the seventh frame. p_PlayKey is asked for
        // pad 0 with the stick off so the stick does not count twice.
        if(p_PlayKey(0,0,0)!=0){
            m_ControlY2+=-0.15f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
            m_ControlY2+=0.2f;
            if(m_ControlY2>0.0f){
                m_ControlY2=0.0f;
            }
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(8,0,0)!=0){
            m_ControlY2+=0.15f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
            m_ControlY2+=-0.2f;
            if(m_ControlY2<0.0f){
                m_ControlY2=0.0f;
            }
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(3,0,0)!=0){
            m_ControlX2+=-0.15f;
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
            m_ControlX2+=0.2f;
            if(m_ControlX2>0.0f){
                m_ControlX2=0.0f;
            }
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(5,0,0)!=0){
            m_ControlX2+=0.15f;
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
            m_ControlX2+=-0.2f;
            if(m_ControlX2<0.0f){
                m_ControlX2=0.0f;
            }
            m_ControlX=m_ControlX2;
        }
        // Results and ramps are both clamped to -1..1.
        if(m_ControlX<-1.0f){
            m_ControlX=-1.0f;
        }
        if(m_ControlX>1.0f){
            m_ControlX=1.0f;
        }
        if(m_ControlY<-1.0f){
            m_ControlY=-1.0f;
        }
        if(m_ControlY>1.0f){
            m_ControlY=1.0f;
        }
        if(m_ControlX2<-1.0f){
            m_ControlX2=-1.0f;
        }
        if(m_ControlX2>1.0f){
            m_ControlX2=1.0f;
        }
        if(m_ControlY2<-1.0f){
            m_ControlY2=-1.0f;
        }
        if(m_ControlY2>1.0f){
            m_ControlY2=1.0f;
        }
        // In debug mode a marker near the bottom-right corner shows the current steering.
        if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f)&& bb_.g_DebugMode==1){
            p_SetCol(0.0f,180.0f,250.0f,0.5f);
            p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
            p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * The upper bound t_fb+0.99 floors to t_fb, so p_Rand(1, 9) gives whole numbers 1 to 9.
     */
    public final int p_Rand(float t_fa,float t_fb){
        return (int)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb));
    }
    /**
     * Returns the m_Part base index of the highest free slot (type 0), or -1 when all are busy;
     * the loop never stops early, so later slots are reused first.
     */
    public final int p_FreeParticle(){
        int t_fc=-1;
        for(int t_fn=0;t_fn<=m_MostParticles;t_fn+=1){
            if((m_Part[t_fn*10])==0){
                t_fc=t_fn*10;
            }
        }
        return t_fc;
    }
    /**
     * Fills a free particle slot if one exists, otherwise the particle is dropped; life is stored
     * as t_flife+1 in slot 7.
     */
    public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
        int t_ff=this.p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_fType);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=t_fgx;
            m_Part[t_ff+4]=t_fgy;
            m_Part[t_ff+5]=p_Rand(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
            m_Part[t_ff+7]=(float)(t_flife+1);
            m_Part[t_ff+8]=(float)(t_fparam2);
            m_Part[t_ff+9]=(float)(t_fparam);
        }
        return 0;
    }
    /**
     * Adds t_fScore and floats the amount up as a type 99 number particle with ink 3; life 0 gives
     * alpha 1 fading 0.01 per frame, so the number shows for about 100 frames.
     */
    public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
        m_Score+=t_fScore;
        this.p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
        return 0;
    }
    /**
     * Launches a particle at t_fpower units per frame in direction t_fdirection degrees, where 0
     * is up and 90 right. A type 3 particle gets a floor a random 16 units around its start height
     * in slot 5, which p_DoParticles bounces it off.
     */
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        // -3717 stands for an omitted argument
        if(t_fdirection==-3717.0f){
            t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        }
        if(t_fpower==-3717.0f){
            t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
        }
        int t_ff=this.p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_ftype);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            if(t_ftype==3){
                m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
                m_Part[t_ff+6]=0.0f;
            }
            // Life 0.7 to 1.3, used as alpha; the frame in slot 9 is random 0..255.
            m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
            m_Part[t_ff+8]=(float)(t_fink);
            m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
        }
        return 0;
    }
    public final int p_StopTune(){
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }
    /**
     * Resolves the cell (t_fx, t_fy) after wrapping it into the grid. A type 3 pickup grows the
     * tail by 2, scores the new length and drops a straight wall of 5 to 9 cells more than 4 cells
     * from the head on both axes; a type 4 pickup grows it by 1, scores five times the length,
     * changes the tile set and knocks out walls nearby. With t_JustGem 0 a solid cell also ends
     * the game.
     */
    public final int p_Hit(int t_fx,int t_fy,int t_JustGem){
        // wrap the cell position around the grid edges
        t_fx=t_fx%m_gw;
        if(t_fx<0){
            t_fx=t_fx+m_gw;
        }
        t_fy=t_fy%m_gh;
        if(t_fy<0){
            t_fy=t_fy+m_gh;
        }
        int t_fi=(t_fy*512+t_fx)*10;
        if((m_grid[t_fi+1])==3.0f){
            m_grid[t_fi+1]=0.0f;
            m_grid[t_fi]=0.0f;
            // Slot 5 gives the eaten cell 16 frames of grace in which a type 1 wall there does not
            // end the game.
            m_grid[t_fi+5]=16.0f;
            m_plr[9]+=2.0f;
            this.p_Gimme((int)(m_plr[9]),t_fx*16,t_fy*16);
            p_PlaySFX(1,1.0f,1.0f,0.0f);
            // Redraw until the size is a horizontal bar (5 to 9 by 1) or a vertical one.
            do{
                m_w=p_Rand(1.0f,9.0f);
                m_h=p_Rand(1.0f,9.0f);
            }while(!((m_w>4 && m_h==1) || (m_w==1 && m_h>4)));
            do{
                m_x=p_Rand(1.0f,(float)(m_gw));
                m_y=p_Rand(1.0f,(float)(m_gh));
            }while(!(bb_math.g_Abs2((float)(m_x)-m_plr[1])>4.0f && bb_math.g_Abs2((float)(m_y)-m_plr[2])>4.0f));
            for(m_a=m_x;m_a<=m_x+(m_w-1);m_a+=1){
                for(m_b=m_y;m_b<=m_y+(m_h-1);m_b+=1){
                    t_fx=m_a%m_gw;
                    if(t_fx<0){
                        t_fx=t_fx+m_gw;
                    }
                    t_fy=m_b%m_gh;
                    if(t_fy<0){
                        t_fy=t_fy+m_gh;
                    }
                    // Wall cells wrap like the head and last 6400 frames before p_Game fades them
                    // out.
                    m_grid[(t_fy*512+t_fx)*10]=1.0f;
                    m_grid[(t_fy*512+t_fx)*10+2]=6400.0f;
                }
            }
        }
        if((m_grid[t_fi+1])==4.0f){
            m_grid[t_fi+1]=0.0f;
            m_grid[t_fi]=0.0f;
            m_grid[t_fi+5]=16.0f;
            m_plr[9]+=1.0f;
            this.p_Gimme((int)(m_plr[9]*5.0f),t_fx*16,t_fy*16);
            p_PlaySFX(3,1.0f,1.0f,0.0f);
            // New tile-set base: an odd value 5 to 23, from 0..9 doubled plus 5.
            m_plr[50]=p_Rand(0.0f,9.0f)*2+5;
            // Each solid cell in the 25x25 square around the pickup has a 3 in 4 chance of being
            // cleared, with nine particles thrown from it.
            for(m_a=t_fx-12;m_a<=t_fx+12;m_a+=1){
                for(m_b=t_fy-12;m_b<=t_fy+12;m_b+=1){
                    m_x=m_a%m_gw;
                    if(m_x<0){
                        m_x=m_gw+m_x;
                    }
                    m_y=m_b%m_gh;
                    if(m_y<0){
                        m_y=m_gh+m_y;
                    }
                    if((m_grid[(m_y*512+m_x)*10])>0.0f){
                        if(bb_random.g_Rnd2(0.0f,4.0f)<3.0f){
                            m_grid[(m_y*512+m_x)*10]=0.0f;
                            for(m_e=0;m_e<=8;m_e+=1){
                                this.p_ThrowParticle((float)(m_a*16),(float)(m_b*16),2,p_Rand(3.0f,5.0f),bb_random.g_Rnd2(0.0f,360.0f),bb_random.g_Rnd2(4.0f,6.0f));
                            }
                        }
                    }
                }
            }
        }
        if(t_JustGem==0){
            // A type 1 wall ends the game only after its grace count has run out, and a type 2
            // block only while slot 2 is above 4; the m_EndofGame test keeps the sound from
            // playing twice.
            if((m_grid[t_fi])==1.0f && (m_grid[t_fi+5])==0.0f && m_EndofGame==0){
                m_EndofGame=1;
                p_PlaySFX(2,1.0f,1.0f,0.0f);
                this.p_StopTune();
            }
            if((m_grid[t_fi])==2.0f && (m_grid[t_fi+2])>4.0f && m_EndofGame==0){
                m_EndofGame=1;
                p_PlaySFX(2,1.0f,1.0f,0.0f);
                this.p_StopTune();
            }
        }
        return 0;
    }
    /**
     * Queues tile frame t_bit at a grid cell; on row or column 0 or the last one it queues a
     * second copy one grid width or height away, so a piece at the wrap point shows on both edges.
     */
    public final int p_DrawBit(int t_gx,int t_gy,int t_bit){
        m_dx=(float)(t_gx)*16.0f;
        m_dy=(float)(t_gy)*16.0f;
        p_DrawImg(1,m_dx,m_dy,(float)(t_bit));
        if(t_gx==0 || t_gy==0 || t_gx==m_gw || t_gy==m_gh){
            if(t_gx==0){
                m_dx+=(float)(m_gw)*16.0f;
            }
            if(t_gx==m_gw){
                m_dx-=(float)(m_gw)*16.0f;
            }
            if(t_gy==0){
                m_dy+=(float)m_gh*16.0f;
            }
            if(t_gy==m_gh){
                m_dy-=(float)m_gh*16.0f;
            }
            p_DrawImg(1,m_dx,m_dy,(float)(t_bit));
        }
        return 0;
    }

// Particle updating and drawing, the ordinal text for places, and the score and
// high-score display.
	public final int p_DoParticles(float t_fz)
	{
		// Moves, draws and ages every live particle at scale t_fz; draw positions are relative to
		// the camera.
		int t_apart=0;
		int t_ID2=0;
		p_ResetDraw();
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				// Rotation comes from the particle's angle, except number particles, which stay
				// upright.
				m_J_Rot=m_Part[t_ID2+5];
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				// Type 2 falls with 0.2 gravity and keeps 95% of its sideways speed per frame;
				// type 3 keeps 98% and is kicked up at 1 to 3 units per frame whenever it passes
				// below its floor.
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				m_J_A=m_Part[t_ID2+7];
				if(m_Part[t_ID2+7]>1.0f){
					m_J_A=1.0f;
				}
				m_J_Scale_X=t_fz;
				m_J_Scale_Y=t_fz;
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1.0f);
				// Types 1 to 9 draw frame slot 9 of the particle sheet, type 16 a 16x16 square
				// snapped to the cell grid, and type 99 its number.
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)(m_Part[t_ID2+8]),1.0f);
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f,0);
				}
				// Life falls 0.01 per frame, type 4 only 0.003 and type 16 both amounts; once
				// below 0 the slot is freed.
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003f;
				}
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Ordinal text for 1 to 30, empty for anything else.
	 */
	public final String p_Nth(int t_fn)
	{
		int t_4=0;
		String t_fout="";
		t_4=t_fn;
		if(t_4==1){
			t_fout="1st";
		}else{
			if(t_4==2){
				t_fout="2nd";
			}else{
				if(t_4==3){
					t_fout="3rd";
				}else{
					if(t_4==4){
						t_fout="4th";
					}else{
						if(t_4==5){
							t_fout="5th";
						}else{
							if(t_4==6){
								t_fout="6th";
							}else{
								if(t_4==7){
									t_fout="7th";
								}else{
									if(t_4==8){
										t_fout="8th";
									}else{
										if(t_4==9){
											t_fout="9th";
										}else{
											if(t_4==10){
												t_fout="10th";
											}else{
												if(t_4==11){
													t_fout="11th";
												}else{
													if(t_4==12){
														t_fout="12th";
													}else{
														if(t_4==13){
															t_fout="13th";
														}else{
															if(t_4==14){
																t_fout="14th";
															}else{
																if(t_4==15){
																	t_fout="15th";
																}else{
																	if(t_4==16){
																		t_fout="16th";
																	}else{
																		if(t_4==17){
																			t_fout="17th";
																		}else{
																			if(t_4==18){
																				t_fout="18th";
																			}else{
																				if(t_4==19){
																					t_fout="19th";
																				}else{
																					if(t_4==20){
																						t_fout="20th";
																					}else{
																						if(t_4==21){
																							t_fout="21st";
																						}else{
																							if(t_4==22){
																								t_fout="22nd";
																							}else{
																								if(t_4==23){
																									t_fout="23rd";
																								}else{
																									if(t_4==24){
																										t_fout="24th";
																									}else{
																										if(t_4==25){
																											t_fout="25th";
																										}else{
																											if(t_4==26){
																												t_fout="26th";
																											}else{
																												if(t_4==27){
																													t_fout="27th";
																												}else{
																													if(t_4==28){
																														t_fout="28th";
																													}else{
																														if(t_4==29){
																															t_fout="29th";
																														}else{
																															if(t_4==30){
																																t_fout="30th";
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Eases the shown score toward the real one and draws it with the next high-score target and
	 * the row of icons counted by m_plr[99].
	 */
	public final int p_ScoreDisplay()
	{
		// Integer easing moves a sixth of the gap, so a gap of 100 steps 16; gaps under 6 snap
		// because the step would be 0.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode!=1){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,0.8f);
			// Find the high-score place the current score has reached
			m_a=10;
			m_b=m_High[(m_GameType-1)*10+9];
			m_m=9;
			// Scanning from place 9 down, the last match wins, giving the highest place whose
			// score is beaten or empty; the display names the place just above it and the score
			// needed. With bests 900, 500, 200 a score of 300 shows 2nd 00000500; if nothing is
			// beaten it shows 11th and the tenth score.
			while(m_m>=1){
				if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
					m_a=m_m-1;
					m_b=m_High[(m_GameType-1)*10+(m_m-1)];
				}
				m_m-=1;
			}
			p_SetSize(1.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,10.0f,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f,0);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_x=(int)(bb_.g_jscrw/2.0f+64.0f);
			p_SetSize(0.75f,-3717.0f);
			m_n=1;
			while(m_n<=m_plr[99]){
				m_x+=16;
				p_DrawImg(97,m_x,24.0f,11.0f);
				m_n+=1;
			}
			p_ResetDraw();
		}
		return 0;
	}

	/**
	 * One frame of play: background, steering, the occasional grid scroll, tiles, walls and
	 * pickups, pickup spawning, stepping and turning the snake, the tail with its collisions, then
	 * particles and the score. The snake moves one cell whenever m_plr[7] drops below 0, which
	 * with a period of 3 is every fourth frame.
	 */
	public final int p_Game(){
		// Purple background; this call also empties the sprite buffer for the frame.
		p_DoBG(155,0,155,-123.0f);
		m_dx=(m_scrx-m_aimx)/8.0f;m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=m_dx;m_scry-=m_dy;
		p_AnalogueControl();
		p_SetSize(4.0f,-3717.0f);
		// Two large images drift: each turns by its spin every frame, and about once a second on
		// average the spin changes by up to 0.08, kept within 0.15 degrees per frame either way.
		m_plr[55]=m_plr[55]+m_plr[56];
		if(bb_random.g_Rnd2(0.0f,60.0f)<1.0f){m_plr[56]=m_plr[56]+bb_random.g_Rnd2(-0.08f,0.08f);if(m_plr[56]<-0.15f){m_plr[56]=-0.15f;}if(m_plr[56]>0.15f){m_plr[56]=0.15f;}}
		p_SetRot(m_plr[55]);
		p_Alpha(0.75f);
		p_DrawImg(99,bb_.g_jscrw/2.0f-128.0f,bb_.g_jscrh/2.0f-64.0f,0.0f);
		m_plr[58]=m_plr[58]+m_plr[59];
		if(bb_random.g_Rnd2(0.0f,60.0f)<1.0f){m_plr[59]=m_plr[59]+bb_random.g_Rnd2(-0.08f,0.08f);if(m_plr[59]<-0.15f){m_plr[59]=-0.15f;}if(m_plr[59]>0.15f){m_plr[59]=0.15f;}}
		p_SetRot(m_plr[58]);
		p_DrawImg(99,bb_.g_jscrw/2.0f+128.0f,bb_.g_jscrh/2.0f+64.0f,0.0f);
		p_ResetDraw();
		// Scroll event: between events m_plr[29] counts down, and once below -90 each frame has a
		// 1 in 60 chance to start one with 120 frames on m_plr[26] and a random direction 1 to 4
		// in m_plr[25]. The first 60 frames are the flashing warning at the end of this method.
		if(m_plr[26]<1.0f){
			m_plr[26]=0.0f;m_plr[25]=0.0f;m_plr[29]=m_plr[29]-1.0f;
			if(m_plr[29]<-90.0f && bb_random.g_Rnd2(0.0f,60.0f)<1.0f){m_plr[29]=p_Rand(0.0f,60.0f);m_plr[26]=120.0f;m_plr[25]=p_Rand(1.0f,4.0f);}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		// m_plr[27] spaces scroll steps and counts down only while the game is running.
		if(m_EndofGame==0){m_plr[27]=m_plr[27]-1.0f;}
		// Scroll the whole grid one cell in the direction held in m_plr[25], wrapping around
		if(m_plr[25]>0.0f && m_plr[27]<0.0f && m_plr[7]==2.0f && m_plr[26]<60.0f){
			m_plr[27]=8.0f;
			m_plr[26]=m_plr[26]-1.0f;
			if(m_plr[26]<1.0f){m_plr[25]=0.0f;m_plr[26]=0.0f;}
			// Direction 1 moves every column up a cell: the top cell is saved in the ten floats at
			// index 100000, each cell copies the one below, and the saved cell goes to the bottom
			// row. Directions 2, 3 and 4 do the same leftward, downward and rightward.
			if(m_plr[25]==1.0f){
				for(m_x=0;m_x<=m_gw;m_x=m_x+1){
					m_y=0;
					m_f=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[100000+m_n]=m_grid[m_f+m_n];
					}
					for(m_y=0;m_y<=m_gh;m_y=m_y+1){
						m_f=((m_y+1)*512+m_x)*10;
						m_t=(m_y*512+m_x)*10;
						for(m_n=0;m_n<=9;m_n=m_n+1){
							m_grid[m_t+m_n]=m_grid[m_f+m_n];
						}
					}
					m_y=m_gh;
					m_t=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[m_t+m_n]=m_grid[100000+m_n];
					}
				}
			}
			if(m_plr[25]==2.0f){
				for(m_y=0;m_y<=m_gh;m_y=m_y+1){
					m_x=0;
					m_f=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[100000+m_n]=m_grid[m_f+m_n];
					}
					for(m_x=0;m_x<=m_gw;m_x=m_x+1){
						m_f=(m_y*512+m_x+1)*10;
						m_t=(m_y*512+m_x)*10;
						for(m_n=0;m_n<=9;m_n=m_n+1){
							m_grid[m_t+m_n]=m_grid[m_f+m_n];
						}
					}
					m_x=m_gw;
					m_t=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[m_t+m_n]=m_grid[100000+m_n];
					}
				}
			}
			if(m_plr[25]==3.0f){
				for(m_x=0;m_x<=m_gw;m_x=m_x+1){
					m_y=m_gh;
					m_f=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[100000+m_n]=m_grid[m_f+m_n];
					}
					for(m_y=m_gh;m_y>=1;m_y=m_y-1){
						m_f=((m_y-1)*512+m_x)*10;
						m_t=(m_y*512+m_x)*10;
						for(m_n=0;m_n<=9;m_n=m_n+1){
							m_grid[m_t+m_n]=m_grid[m_f+m_n];
						}
					}
					m_y=0;
					m_t=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[m_t+m_n]=m_grid[100000+m_n];
					}
				}
			}
			if(m_plr[25]==4.0f){
				for(m_y=0;m_y<=m_gh;m_y=m_y+1){
					m_x=m_gw;
					m_f=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[100000+m_n]=m_grid[m_f+m_n];
					}
					for(m_x=m_gw;m_x>=1;m_x=m_x-1){
						m_f=(m_y*512+m_x-1)*10;
						m_t=(m_y*512+m_x)*10;
						for(m_n=0;m_n<=9;m_n=m_n+1){
							m_grid[m_t+m_n]=m_grid[m_f+m_n];
						}
					}
					m_x=0;
					m_t=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						m_grid[m_t+m_n]=m_grid[100000+m_n];
					}
				}
			}
		}
		// Tile pass: each cell gets a floor tile from the current set, then its block on top; a
		// fading wall turns translucent in its last 30 frames (29 left gives alpha 0.87) and
		// clears at 0, and the grace count in slot 5 runs down.
		p_SetSize(1.95f,-3717.0f);
		m_c=0;
		for(m_x=0;m_x<=m_gw;m_x=m_x+1){
			for(m_y=0;m_y<=m_gh;m_y=m_y+1){
				m_dx=(float)(m_x)*16.0f;m_dy=(float)(m_y)*16.0f;
				m_i=(m_y*512+m_x)*10;
				m_J_A=1.0f;
				p_DrawImg(1,m_dx,m_dy,m_plr[50]);
				if(m_grid[m_i+2]>0.0f){
					if(m_grid[m_i+2]<30.0f){m_J_A=m_grid[m_i+2]*0.03f;}
					m_grid[m_i+2]=m_grid[m_i+2]-1.0f;
					if(m_grid[m_i+2]<1.0f){m_grid[m_i+2]=0.0f;m_grid[m_i]=0.0f;}
				}
				if(m_grid[m_i]>0.0f){p_DrawImg(1,m_dx,m_dy,m_plr[50]+m_grid[m_i]);}
				if(m_grid[m_i+5]>0.0f){m_grid[m_i+5]=m_grid[m_i+5]-1.0f;}
			}
		}
		// Pickup pass, drawn larger: the frame is the pickup type minus 1, and m_c counts pickups
		// for the spawner.
		p_SetSize(3.0f,-3717.0f);
		for(m_x=0;m_x<=m_gw;m_x=m_x+1){
			for(m_y=0;m_y<=m_gh;m_y=m_y+1){
				m_i=(m_y*512+m_x)*10;
				if(m_grid[m_i+1]>0.0f){
					if(m_grid[m_i+1]==3.0f || m_grid[m_i+1]==4.0f){m_c=m_c+1;}
					m_dx=(float)(m_x)*16.0f;m_dy=(float)(m_y)*16.0f;
					p_DrawImg(1,m_dx,m_dy,m_grid[m_i+1]-1.0f);
				}
			}
		}
		// With fewer than 4 pickups, each frame has a 1 in 5 chance to place one at a random inner
		// cell that is not within 6 cells of the head on both axes; it is type 4 one time in five
		// and type 3 otherwise.
		if(m_c<4){
			m_x=p_Rand(1.0f,m_gw-1);m_y=p_Rand(1.0f,m_gh-1);
			m_d=1;
			if(bb_math.g_Abs2(m_x-m_plr[1])<6.0f && bb_math.g_Abs2(m_y-m_plr[2])<6.0f){m_d=0;}
			if(bb_random.g_Rnd2(0.0f,10.0f)<8.0f){m_d=0;}
			m_t=p_Rand(0.0f,4.0f);
			if(m_t<4){m_t=3;}
			if(m_d==1){m_grid[(m_y*512+m_x)*10+1]=(float)(m_t);}
		}
		// The head cell is checked every frame, not only on steps, so anything that reaches it,
		// such as a scrolled wall, is caught straight away.
		m_x=(int)(m_plr[1] % (float)(m_gw));
		m_y=(int)(m_plr[2] % (float)(m_gh));
		p_Hit(m_x,m_y,0);
		m_plr[7]=m_plr[7]-1.0f;
		// After the end the countdown is pinned at 1 so the snake never steps again.
		if(m_EndofGame==1){m_plr[7]=1.0f;}
		if(m_plr[7]<0.0f){
			// Step: move the head one cell in its direction and wrap it; positions may equal m_gw
			// or m_gh, matching the inclusive drawing loops.
			m_plr[7]=m_plr[8];
			if(m_plr[5]==1.0f){m_plr[2]=m_plr[2]-1.0f;}
			if(m_plr[5]==2.0f){m_plr[1]=m_plr[1]+1.0f;}
			if(m_plr[5]==3.0f){m_plr[2]=m_plr[2]+1.0f;}
			if(m_plr[5]==4.0f){m_plr[1]=m_plr[1]-1.0f;}
			if(m_plr[1]<0.0f){m_plr[1]=m_plr[1]+(float)(m_gw);}
			if(m_plr[2]<0.0f){m_plr[2]=m_plr[2]+(float)(m_gh);}
			if(m_plr[1]>(float)(m_gw)){m_plr[1]=m_plr[1]-(float)(m_gw);}
			if(m_plr[2]>(float)(m_gh)){m_plr[2]=m_plr[2]-(float)(m_gh);}
			m_x=(int)(m_plr[1] % (float)(m_gw));
			m_y=(int)(m_plr[2] % (float)(m_gh));
			// The new head cell is checked fully and its four neighbours for pickups only, so a
			// pickup beside the path is still collected.
			p_Hit(m_x,m_y,0);
			p_Hit(m_x-1,m_y,1);
			p_Hit(m_x+1,m_y,1);
			p_Hit(m_x,m_y-1,1);
			p_Hit(m_x,m_y+1,1);
			// Entries past the tail length are set to -10 before the shift so stale positions
			// cannot collide, and the length is capped at 499.
			for(m_t=(int)(m_plr[9]);m_t<=499;m_t=m_t+1){
				m_tail[m_t]=-10;
			}
			if(m_plr[9]>499.0f){m_plr[9]=499.0f;}
			// Shift the tail one step; x at 0..499, y at 500..999, direction at 1000..1499
			for(m_t=(int)(m_plr[9]);m_t>=1;m_t=m_t-1){
				m_tail[m_t]=m_tail[m_t-1];
				m_tail[m_t+500]=m_tail[m_t+500-1];
				m_tail[m_t+1000]=m_tail[m_t+1000-1];
				// Moving onto a cell the tail occupies ends the game; the check runs on the
				// shifted positions before the new head is stored.
				if((float)(m_tail[m_t])==m_plr[1] && (float)(m_tail[m_t+500])==m_plr[2] && m_EndofGame==0){
					m_EndofGame=1;
					p_PlaySFX(2,1.0f,1.0f,0.0f);
					p_StopTune();
				}
			}
			m_tail[0]=(int)(m_plr[1]);
			m_tail[500]=(int)(m_plr[2]);
			// The queued turn takes effect now; the tail stores 4 for a rightward step and 2 for a
			// leftward one.
			m_plr[5]=m_plr[6];
			m_tail[1000]=(int)(m_plr[5]);
			if(m_plr[5]==2.0f){m_tail[1000]=4;}
			if(m_plr[5]==4.0f){m_tail[1000]=2;}
		}
		// A turn is queued past 0.6 on an axis and never onto the axis already travelled, so the
		// snake cannot reverse; when several apply in one frame the last check, up, wins.
		if(m_ControlX>0.6f && m_plr[5]!=4.0f && m_plr[5]!=2.0f){m_plr[6]=2.0f;}
		if(m_ControlY>0.6f && m_plr[5]!=1.0f && m_plr[5]!=3.0f){m_plr[6]=3.0f;}
		if(m_ControlX<-0.6f && m_plr[5]!=2.0f && m_plr[5]!=4.0f){m_plr[6]=4.0f;}
		if(m_ControlY<-0.6f && m_plr[5]!=3.0f && m_plr[5]!=1.0f){m_plr[6]=1.0f;}
		p_SetSize(2.0f,2.0f);
		p_SetRot((m_plr[5]-1.0f)*90.0f);
		p_DrawBit((int)(m_plr[1]),(int)(m_plr[2]),1);
		m_q=0;
		// Tail pieces are drawn from the end toward the head. A piece on a solid cell cuts the
		// tail there, and because later iterations are nearer the head, the cut nearest the head
		// sets the length.
		for(m_t=(int)(m_plr[9]);m_t>=1;m_t=m_t-1){
			m_J_Rot=(float)(m_tail[m_t+1000]-1)*90.0f;
			p_DrawBit(m_tail[m_t],m_tail[m_t+500],0);
			m_x=m_tail[m_t];m_y=m_tail[m_t+500];
			if(m_x>-1 && m_x<m_gw+1 && m_y>-1 && m_y<m_gh+1){
				if(m_EndofGame==0){
					m_i=(m_y*512+m_x)*10;
					if(m_grid[m_i]>0.0f){
						m_plr[9]=(float)(m_t-1);m_q=1;
					}
				}
			}
		}
		if(m_q==1){p_PlaySFX(4,1.0f,1.0f,0.0f);}
		// Warning phase: m_plr[26] counts from 120 down to 61 with a beep about every 20 frames
		// and a red bar flashing at the edge where cells will enter; at 60 it jumps to 40, the
		// number of scroll steps.
		if(m_plr[26]>59.0f && m_EndofGame==0){
			m_plr[26]=m_plr[26]-1.0f;
			if(m_plr[26]==60.0f){m_plr[26]=40.0f;}
			if(m_plr[26] % 20.0f==0.0f){p_PlaySFX(5,1.0f,1.0f,0.0f);}
			m_d=0;
			if(m_plr[26] % 40.0f<20.0f){m_d=1;}
			p_SetCol(255.0f,100.0f,100.0f,0.5f);
			if(m_d==1){p_SetCol(180.0f,0.0f,0.0f,0.5f);}
			if(m_plr[25]==1.0f){p_Rect(-128.0f,bb_.g_jscrh-32.0f,bb_.g_jscrw+256.0f,160.0f);}
			if(m_plr[25]==3.0f){p_Rect(-128.0f,-128.0f,bb_.g_jscrw+256.0f,160.0f);}
			if(m_plr[25]==4.0f){p_Rect(-128.0f,-128.0f,160.0f,bb_.g_jscrh+256.0f);}
			if(m_plr[25]==2.0f){p_Rect(bb_.g_jscrw-32.0f,-128.0f,160.0f,bb_.g_jscrh+256.0f);}
		}
		p_DoParticles(1.0f);
		p_ScoreDisplay();
		return 0;
	}
	/**
	 * Queues an image and returns 1 when any touch lies inside its drawn box while a pointer is
	 * down. The box is the m_imgd size times m_J_RetinaD and the pen scale, centred on the draw
	 * point: a 32-unit icon from a density-2 sheet at scale 2 spans 64 units.
	 */
	public final int p_Button(int imageIndex,float drawX,float drawY,int frameOffset){
		p_DrawImg(imageIndex,drawX,drawY,(float)(frameOffset));
		m_o=0;
		for(int touchIndex=0;touchIndex<=9;touchIndex=touchIndex+1){
			if(m_tx[touchIndex]>drawX-((float)(m_imgd[imageIndex*3])*m_J_RetinaD)*m_J_Scale_X*0.5f && m_tx[touchIndex]<(float)(m_imgd[imageIndex*3])*m_J_RetinaD*m_J_Scale_X*0.5f+drawX){
				if(m_ty[touchIndex]>drawY-((float)(m_imgd[imageIndex*3+1])*m_J_RetinaD)*m_J_Scale_Y*0.5f && m_ty[touchIndex]<(float)(m_imgd[imageIndex*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+drawY){
					if(m_mdAll>0){m_o=1;}
				}
			}
		}
		return m_o;
	}
	/**
	 * Queues a line from (t_fx1, t_fy1) to (t_fx2, t_fy2); p_OnRender scales and offsets both
	 * ends.
	 */
	public final int p_Line(float t_fx1,float t_fy1,float t_fx2,float t_fy2){
		// Each entry takes 15 floats. The limit 149985 (150000-15) keeps the last write inside the
		// array.
		if(m_sprtup<=149985){
			m_sprt[m_sprtup]=-3715.0f;m_sprt[m_sprtup+1]=t_fx1;m_sprt[m_sprtup+2]=t_fy1;m_sprt[m_sprtup+6]=0.0f;m_sprt[m_sprtup+4]=t_fx2;m_sprt[m_sprtup+5]=t_fy2;m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;m_sprt[m_sprtup+10]=m_J_R;m_sprt[m_sprtup+11]=m_J_G;m_sprt[m_sprtup+12]=m_J_B;m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}

    /**
     * Draws the pause overlay over the previous background and handles its three rows (quit,
     * resume, options), the trail decoration and, on g_isOuya, an overscan slider. Every control
     * is placed relative to m_PausedIn, so the controls slide with the overlay.
     */
    public final int p_PauseMenu() {
        // All -123 keeps the background targets, so only the easing continues.
        this.p_DoBG(-123, -123, -123, -123.0f);
        this.p_ResetDraw();
        // Darkness follows the slide: m_PausedIn 360 on a 720-unit-high screen gives alpha 0.625.
        this.p_SetCol(0.0f, 0.0f, 0.0f, bb_math.g_Abs(this.m_PausedIn) / (bb_.g_jscrh * 0.8f));
        this.p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
        // The overlay moves 24 units per frame; m_Paused clears once it is back past -32, which
        // resumes play.
        if (this.m_PausedMove == 1 && this.m_PausedIn < bb_.g_jscrh / 2.0f) {
            this.m_PausedIn += 24;
        }
        if (this.m_PausedMove == -1 && this.m_PausedIn > -64) {
            this.m_PausedIn -= 24;
        }
        if (this.m_PausedMove == -1 && this.m_PausedIn < -32) {
            this.m_Paused = 0;
        }
        this.p_ResetDraw();
        float t_fx = (bb_.g_jscrw / 2.0f) + 96.0f;
        float t_fy = bb_.g_jscrh / 2.0f;
        // t_fd is the trail's orbit radius, 45% of the smaller of the screen height and the width
        // less 96.
        float t_fd = bb_.g_jscrh * 0.45f;
        if ((bb_.g_jscrw - 96.0f) * 0.45f < t_fd) {
            t_fd = (bb_.g_jscrw - 96.0f) * 0.45f;
        }
        this.m_PauseRot = (this.m_PauseRot + 1.0f) % 360.0f;
        this.m_PauseRotB = (this.m_PauseRotB + this.m_PausePulse) % 360.0f;
        this.m_PauseRotC = (this.m_PauseRotC + 1.5f) % 360.0f;
        // The trail head is a point on a circle of radius t_fd minus the wave, plus a small circle
        // of radius wave turning at m_PausePulse degrees per frame; up and down change the wave,
        // left and right the speed, and both are printed in the corner.
        t_fx = t_fx + (float) Math.sin(this.m_PauseRot * bb_std_lang.D2R) * (t_fd - this.m_PauseWave);
        t_fy = t_fy - (float) Math.cos(this.m_PauseRot * bb_std_lang.D2R) * (t_fd - this.m_PauseWave);
        t_fx = t_fx + (float) Math.sin(this.m_PauseRotB * bb_std_lang.D2R) * this.m_PauseWave;
        t_fy = t_fy - (float) Math.cos(this.m_PauseRotB * bb_std_lang.D2R) * this.m_PauseWave;
        if (this.p_PlayKeyAll(0, 1) != 0) {
            this.m_PauseWave -= 1.0f;
        }
        if (this.p_PlayKeyAll(8, 1) != 0) {
            this.m_PauseWave += 1.0f;
        }
        if (this.m_PauseWave < 0.0f) {
            this.m_PauseWave = 0.0f;
        }
        if (this.m_PauseWave > t_fd) {
            this.m_PauseWave = t_fd;
        }
        if (this.p_PlayKeyAll(3, 1) != 0) {
            this.m_PausePulse -= 0.25f;
        }
        if (this.p_PlayKeyAll(5, 1) != 0) {
            this.m_PausePulse += 0.25f;
        }
        if (this.m_PausePulse < 0.0f) {
            this.m_PausePulse = 0.0f;
        }
        if (this.m_PausePulse > 128.0f) {
            this.m_PausePulse = 128.0f;
        }
        this.p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        this.p_Text(bb_.g_jscrw - 8.0f, bb_.g_jscrh - 8.0f, String.valueOf((int) this.m_PauseWave) + ":" + String.valueOf((int) this.m_PausePulse), 2.0f, 2.0f, 0);
        // The trail's head follows the current point; each segment shifts one slot down per frame
        this.m_PauseBit[202] = t_fx;
        this.m_PauseBit[203] = t_fy;
        this.m_n = 0;
        while (this.m_n <= 100) {
            // Each segment's colour is its index plus or minus a rotating multiple of it, clamped
            // to 0..255. Drawing segment n and then copying point n+1 into n shifts the whole
            // trail one slot per frame.
            this.m_r = (int) (this.m_n + (float) Math.sin((this.m_PauseRotC + this.m_n * 2) * bb_std_lang.D2R) * this.m_n);
            if (this.m_r < 0) {
                this.m_r = 0;
            }
            if (this.m_r > 255) {
                this.m_r = 255;
            }
            this.m_g = (int) (this.m_n + (float) Math.cos((this.m_PauseRotC + this.m_n * 2) * bb_std_lang.D2R) * this.m_n);
            if (this.m_g < 0) {
                this.m_g = 0;
            }
            if (this.m_g > 255) {
                this.m_g = 255;
            }
            this.m_b = (int) (this.m_n - (float) Math.cos((this.m_PauseRotC + this.m_n * 2) * bb_std_lang.D2R) * this.m_n);
            if (this.m_b < 0) {
                this.m_b = 0;
            }
            if (this.m_b > 255) {
                this.m_b = 255;
            }
            this.p_SetCol(this.m_r, this.m_g, this.m_b, 1.0f);
            this.p_Line(this.m_PauseBit[this.m_n * 2], this.m_PauseBit[(this.m_n * 2) + 1], this.m_PauseBit[(this.m_n * 2) + 2], this.m_PauseBit[(this.m_n * 2) + 2 + 1]);
            this.p_Line(this.m_PauseBit[this.m_n * 2] - 0.5f, this.m_PauseBit[(this.m_n * 2) + 1] - 0.5f, this.m_PauseBit[(this.m_n * 2) + 2] - 0.5f, this.m_PauseBit[(this.m_n * 2) + 2 + 1] - 0.5f);
            this.m_PauseBit[this.m_n * 2] = this.m_PauseBit[(this.m_n * 2) + 2];
            this.m_PauseBit[(this.m_n * 2) + 1] = this.m_PauseBit[(this.m_n * 2) + 2 + 1];
            this.m_n++;
        }
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.p_SetSize(4.0f, -3717.0f);
        this.p_Text((bb_.g_jscrw / 2.0f) + 96.0f, bb_.g_jscrh / 2.0f, "PAUSED", 1.0f, 1.0f, 0);
        this.p_ResetDraw();
        if (bb_.g_isOuya == 1) {
            this.p_ResetDraw();
            this.p_SetSize(2.0f, -3717.0f);
            this.p_Text(bb_.g_jscrw / 2.0f, this.m_PausedIn - 150, "\u00acU <      Overscan      > \u00acO", 1.0f, 1.0f, 0);
            this.p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            this.p_SetSize(1.0f, -3717.0f);
            this.p_Rect((bb_.g_jscrw / 2.0f) - 128.0f, this.m_PausedIn - 154, 256.0f, 9.0f);
            this.p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            // The marker moves 2.67 units per margin unit, so 96 reaches the end of the 256-unit
            // bar.
            this.p_Rect(((bb_.g_jscrw / 2.0f) - 132.0f) + (this.m_Set[14] * 2.67f), this.m_PausedIn - 158, 8.0f, 16.0f);
            if (this.p_MouseIn_Centered(bb_.g_jscrw / 2.0f, this.m_PausedIn - 158, 256.0f, 16.0f) != 0 && this.m_mdis == 0) {
                this.m_mdis = 1;
                this.p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                // A tap toggles: both tests read the old margin, so 64 becomes 1 and 1 becomes 1
                // then 96.
                if (bb_.g_overscan > 1.0f) {
                    this.m_Set[14] = 1;
                }
                if (bb_.g_overscan < 32.0f) {
                    this.m_Set[14] = 96;
                }
            }
            // Keys 14 and 15 step the margin by 16, clamped to 1..96, and it takes effect at once
            // through g_overscan.
            if (this.p_PlayKeyAll(14, 1) != 0 && this.m_kdis == 0 && this.m_Set[14] > 0) {
                this.m_Set[14] -= 16;
                this.m_kdis = 1;
            }
            if (this.p_PlayKeyAll(15, 1) != 0 && this.m_kdis == 0 && this.m_Set[14] < 96) {
                this.m_Set[14] += 16;
                this.m_kdis = 1;
            }
            if (this.m_Set[14] < 1) {
                this.m_Set[14] = 1;
            }
            if (this.m_Set[14] > 96) {
                this.m_Set[14] = 96;
            }
            bb_.g_overscan = (float)this.m_Set[14];
        }
        // t_py is how far the overlay is from fully shown; the buttons sit at x 64 minus t_py, so
        // they slide in from the left.
        float t_py = (bb_.g_jscrh / 2.0f) - this.m_PausedIn;
        this.p_SetSize(2.0f, -3717.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_x = (int) (64.0f - t_py);
        this.m_y = 196;
        // Resume button: m_PausedMove -1 slides the overlay out, and m_Paused clears once it has
        // gone.
        if (this.p_Button(97, this.m_x, this.m_y, 3) != 0 && this.m_mdis == 0) {
            this.m_Paused = 1;
            this.m_PausedMove = -1;
            this.m_mdis = 1;
            this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if (this.m_PausedMenu == 0) {
            this.p_SetSize(2.5f, -3717.0f);
            this.p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            this.p_DrawImg(97, this.m_x, this.m_y, 6.0f);
            if (this.p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
                this.m_Paused = 1;
                this.m_PausedMove = -1;
                this.m_kdis = 1;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(0, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = -1;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(8, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = 1;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 1.2f, 0.5f, 0.0f);
            }
        }
        this.p_SetSize(2.0f, -3717.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_x = (int) (64.0f - t_py);
        this.m_y = 96;
        // Quit button: ends the game at once with m_EndReason -1 and hides the overlay, so
        // p_GameOver takes over on the next update.
        if (this.p_Button(97, this.m_x, this.m_y, 1) != 0 && this.m_mdis == 0) {
            this.m_Paused = 0;
            this.m_PausedMove = -1;
            this.m_PausedIn = -64;
            this.m_EndofGame = 1;
            this.m_EndReason = -1;
            this.m_mdis = 1;
            this.p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
        }
        if (this.m_PausedMenu == -1) {
            this.p_SetSize(2.5f, -3717.0f);
            this.p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            this.p_DrawImg(97, this.m_x, this.m_y, 6.0f);
            if (this.p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
                this.m_Paused = 0;
                this.m_PausedMove = -1;
                this.m_PausedIn = -64;
                this.m_EndofGame = 1;
                this.m_EndReason = -1;
                this.m_mdis = 1;
                this.m_kdis = 1;
                this.p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(8, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = 0;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        this.p_SetSize(1.0f, -3717.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_x = (int) (64.0f - t_py);
        this.m_y = 296;
        if (this.m_OptionsOn == 0) {
            this.m_CogSpin += 0.2f;
        }
        this.p_SetRot(0.0f - (this.m_CogSpin * 0.66f));
        this.p_DrawImg(95, this.m_x, this.m_y, 8.0f);
        this.p_SetRot(this.m_CogSpin * 0.33f);
        this.p_DrawImg(95, this.m_x, this.m_y, 9.0f);
        if (this.p_Button(95, this.m_x, this.m_y, 10) != 0 && this.m_mdis == 0) {
            this.m_OptionsOn = 1;
            this.m_mdis = 1;
            this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (this.m_PausedMenu == 1) {
            this.p_SetSize(2.5f, -3717.0f);
            this.p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            this.p_DrawImg(97, this.m_x, this.m_y, 6.0f);
            if (this.p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
                this.m_OptionsOn = 1;
                this.m_kdis = 1;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(0, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = 0;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        // Back resumes as well.
        if (this.p_PlayKeyAll(99, 1) != 0 && this.m_kdis == 0) {
            this.m_kdis = 1;
            this.m_Paused = 1;
            this.m_PausedMove = -1;
            this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        return 0;
    }

    /**
     * In-game overlay: opens the pause menu on back, on code 13 when g_isOuya, or on a tap of the
     * faint icon at the top-left, and draws the pause menu while paused. It runs after p_Game, so
     * its drawing lies on top.
     */
    public final int p_InGame() {
        this.p_ResetDraw();
        this.m_MenuIn = -32;
        if (this.p_PlayKeyAll(99, 1) != 0 || (this.p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1)) {
            if (this.m_Paused == 0 && this.m_kdis == 0) {
                this.m_kdis = 1;
                this.m_Paused = 1;
                this.m_PausedMove = 1;
                this.m_PausedMenu = 0;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
        }
        if (this.m_ScreenshotMode == 0) {
            if (this.m_KeyPadMouse != 2) {
                this.p_Alpha(0.2f);
            }
            if (this.p_Button(97, 16.0f, 16.0f, 0) != 0 && this.m_Paused == 0) {
                this.m_Paused = 1;
                this.m_PausedMove = 1;
                this.m_mdis = 1;
                this.m_PausedMenu = 0;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            this.p_Alpha(1.0f);
        }
        if (this.m_Paused == 1) {
            this.p_PauseMenu();
        }
        return 0;
    }


    /**
     * Starts sfx/NAME.ogg as music when g_HasMusicStream is set and setting 5 is 1 or 3; "-1"
     * repeats the last tune and an empty name does nothing. Setting 7 picks the volume: 0 full, 1
     * 0.7, 2 0.4, 3 silent.
     */
    public final int p_PlayTune(String t_fname, int t_floop) {
        if (bb_.g_HasMusicStream != 0) {
            if (t_fname.compareTo("-1") == 0 && this.m_LastTune.compareTo("") != 0) {
                t_fname = this.m_LastTune;
            }
            if (t_fname.compareTo("") != 0) {
                // The name is remembered and any playing tune stopped even when setting 5 keeps
                // music off.
                this.m_LastTune = t_fname;
                t_fname = "sfx/" + t_fname;
                t_fname = t_fname + ".ogg";
                if (this.m_J_MusicPlaying != 0) {
                    bb_audio.g_StopMusic();
                    this.m_J_MusicPlaying = 0;
                }
                if (this.m_J_MusicPlaying == 0 && (this.m_Set[5] == 1 || this.m_Set[5] == 3)) {
                    bb_audio.g_PlayMusic(t_fname, t_floop);
                    this.m_J_MusicPlaying = 1;
                    if (this.m_Set[7] == 0) {
                        bb_audio.g_SetMusicVolume(1.0f);
                    }
                    if (this.m_Set[7] == 1) {
                        bb_audio.g_SetMusicVolume(0.7f);
                    }
                    if (this.m_Set[7] == 2) {
                        bb_audio.g_SetMusicVolume(0.4f);
                    }
                    if (this.m_Set[7] == 3) {
                        bb_audio.g_SetMusicVolume(0.0f);
                    }
                }
            }
        }
        return 0;
    }

    public final int p_ResetObj() {
        for (int t_fn = 0; t_fn <= 5099; t_fn++) {
            this.m_obj[t_fn] = 0.0f;
        }
        return 0;
    }

    /**
     * Clears all five million grid floats, not only the area in use, on every new game.
     */
    public final int p_ResetGrid() {
        for (int t_fn = 0; t_fn <= 4999999; t_fn++) {
            this.m_grid[t_fn] = 0.0f;
        }
        return 0;
    }

    /**
     * Seeds the shared generator and throws away 21 values.
     */
    public final int p_SeedRnd(int t_fseed) {
        bb_random.g_Seed = t_fseed;
        // Special seed value: seed from the clock instead
        if (t_fseed == -37171650) {
            bb_random.g_Seed = bb_app.g_Millisecs();
        }
        // Discard the first few values after seeding
        for (int t_fn = 0; t_fn <= 20; t_fn++) {
            bb_random.g_Rnd2(0.0f, 10.0f);
        }
        return 0;
    }

    /**
     * Seeds from the clock, then scatters m_MostStars+1 stars over the screen plus 8 units of
     * slack; a new count is accepted only from 1 to 499.
     */
    public final int p_ResetStars(int t_newfigure) {
        this.p_SeedRnd(bb_app.g_Millisecs());
        if (t_newfigure > 0 && t_newfigure < 500) {
            this.m_MostStars = t_newfigure;
        }
        for (int t_astar = 0; t_astar <= this.m_MostStars; t_astar++) {
            this.m_Star[t_astar * 10] = this.p_Rand(0.0f, 255.0f);
            this.m_Star[(t_astar * 10) + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
            this.m_Star[(t_astar * 10) + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
            this.m_Star[(t_astar * 10) + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
            this.m_Star[(t_astar * 10) + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            this.m_Star[(t_astar * 10) + 6] = bb_random.g_Rnd2(-0.5f, 0.5f);
        }
        return 0;
    }

    /**
     * Only slot 0 of each particle is cleared, which is enough because a zero type marks the slot
     * free.
     */
    public final int p_ResetParticles(int t_newfigure) {
        if (t_newfigure > 0 && t_newfigure < 500) {
            this.m_MostParticles = t_newfigure;
        }
        for (int t_apart = 0; t_apart <= this.m_MostParticles; t_apart++) {
            this.m_Part[t_apart * 10] = 0.0f;
        }
        return 0;
    }

    public final int p_ResetPlayers() {
        for (int t_fn = 0; t_fn <= 499; t_fn++) {
            this.m_plr[t_fn] = 0.0f;
        }
        return 0;
    }

    /**
     * Clears every per-game array and state for a new game; saved scores and settings are not
     * touched.
     */
    public final int p_FlushGame() {
        this.p_ResetObj();
        this.p_ResetGrid();
        this.p_ResetStars(100);
        this.p_ResetParticles(250);
        this.p_ResetPlayers();
        this.m_Paused = 0;
        this.m_Score = 0;
        this.m_EndofGame = 0;
        this.m_Ending = 0;
        this.m_EndReason = 0;
        this.m_scrx = 0.0f;
        this.m_scry = 0.0f;
        this.m_aimx = 0.0f;
        this.m_aimy = 0.0f;
        return 0;
    }

    /**
     * Sets up a new game and switches to mode 10. The grid is the virtual screen in 16-unit cells;
     * the head starts a quarter across and halfway down heading right, with 10 tail pieces and a
     * step every fourth frame. On a 1280x720 virtual screen that is 80 by 45 cells with the head
     * at 20, 22.
     */
    public final int p_LoadGame() {
        this.m_GameMode = 10;
        this.p_PlayTune("hitech", 1);
        this.p_FlushGame();
        this.m_gw = (int) (bb_.g_jscrw / 16.0f);
        this.m_gh = (int) (bb_.g_jscrh / 16.0f);
        this.m_plr[1] = (float) Math.floor(this.m_gw * 0.25f);
        // m_gh/2 is integer division, so 45 gives 22 before the floor.
        this.m_plr[2] = (float) Math.floor(this.m_gh / 2);
        this.m_plr[5] = 2.0f;
        this.m_plr[6] = 2.0f;
        this.m_plr[8] = 3.0f;
        this.m_plr[9] = 10.0f;
        this.m_plr[50] = 5.0f;
        this.m_m = 0;
        while (this.m_m <= 499) {
            // -100 marks unused tail entries, off the grid.
            this.m_tail[this.m_m] = -100;
            this.m_m++;
        }
        this.m_plr[55] = bb_random.g_Rnd2(0.0f, 360.0f);
        this.m_plr[56] = bb_random.g_Rnd2(-0.15f, 0.15f);
        this.m_plr[58] = bb_random.g_Rnd2(0.0f, 360.0f);
        this.m_plr[59] = bb_random.g_Rnd2(-0.15f, 0.15f);
        this.m_plr[57] = this.p_Rand(0.0f, 3.0f);
        this.m_x = 0;
        while (this.m_x <= this.m_gw) {
            this.m_y = 0;
            while (this.m_y <= this.m_gh) {
                this.m_n = 0;
                while (this.m_n <= 9) {
                    this.m_grid[(((this.m_y * 512) + this.m_x) * 10) + this.m_n] = 0.0f;
                    this.m_n++;
                }
                this.m_y++;
            }
            this.m_x++;
        }
        return 0;
    }

	// Queues a triangle in the sprite buffer
	public final int p_Tri(float fx1,float fy1,float fx2,float fy2,float fx3,float fy3) {
		// Each record takes 15 floats, so 149985 is the last start that still fits in 150000. A full
		// buffer drops the triangle silently.
		if(m_sprtup>149985) {
			return 0;
		}
		m_sprt[m_sprtup]= -3714.0F;
		// If corner 2 is not the rightmost in x, corners 1 and 3 trade places in the record;
		// corner 2 always stays in fields 3 and 4.
		int t_keepOrder=1;
		if(fx1 > fx2 || fx3 > fx2) {
			t_keepOrder=0;
		}
		if(t_keepOrder==1) {
			m_sprt[m_sprtup+1]=fx1;
			m_sprt[m_sprtup+2]=fy1;
			m_sprt[m_sprtup+3]=fx2;
			m_sprt[m_sprtup+4]=fy2;
			m_sprt[m_sprtup+5]=fx3;
			m_sprt[m_sprtup+6]=fy3;
		}
		if(t_keepOrder==0) {
			m_sprt[m_sprtup+5]=fx1;
			m_sprt[m_sprtup+6]=fy1;
			m_sprt[m_sprtup+3]=fx2;
			m_sprt[m_sprtup+4]=fy2;
			m_sprt[m_sprtup+1]=fx3;
			m_sprt[m_sprtup+2]=fy3;
		}
		m_sprt[m_sprtup+7]=m_J_A;
		m_sprt[m_sprtup+10]=m_J_R;
		m_sprt[m_sprtup+11]=m_J_G;
		m_sprt[m_sprtup+12]=m_J_B;
		m_sprt[m_sprtup+13]=m_J_Blend;
		m_sprtup+=15;
		return 0;
	}
	
	/**
	 * Returns the place text for m_Score in the current game type's top ten, the first place whose
	 * score it equals or beats, or "" if none, and leaves that place (1 to 10, or 0) in m_n for
	 * p_GameOver. An empty table holds zeros, so any score ranks 1st.
	 */
	public final String p_MyNth() {
		String fout = "";
		m_n=0;
		m_m=0;
		while(m_m <= 9){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n = m_m + 1;
			}
			m_m++;
		}
		int rank = m_n;
		if(rank==1){
			fout = "1st!";
		}else if(rank==2){
			fout = "2nd";
		}else if(rank==3){
			fout = "3rd";
		}else if(rank==4){
			fout = "4th";
		}else if(rank==5){
			fout = "5th";
		}else if(rank==6){
			fout = "6th";
		}else if(rank==7){
			fout = "7th";
		}else if(rank==8){
			fout = "8th";
		}else if(rank==9){
			fout = "9th";
		}else if(rank==10){
			fout = "10th";
		}
		return fout;
	}
	
	/**
	 * Game-over screen, run by p_OnUpdate in modes 1 and 2 and in mode 10 once the game has ended.
	 * In game m_Ending rises by 1 per frame and at 90 the mode becomes 2, which records the score;
	 * the menu then counts m_Ending down by 2 from 75, so the screen fades out over about 38
	 * frames.
	 */
	public final int p_GameOver() {
		if(m_Ending>0) {
			m_plr[21]=240.0F;
			m_kdis=1;
			m_mdis=1;
			// Darkness is m_Ending/40, capped at 0.7 from frame 28.
			float t_fa = m_Ending / 40.0F;
			if(t_fa > 0.7F) {
				t_fa=0.7F;
			}
			// Fade style 2 draws a fan of 10-degree wedges 800 units long from the bottom centre,
			// turning with the clock, with alternate wedges lighter. In game the wedges up to
			// index m_Ending/2-12 are drawn, so the fan opens over 48 frames; in the menu the
			// lower bound rises and it closes.
			if(bb_.g_FadeOutStyle==1) {
				p_SetCol( 0, 0, 0, t_fa);
				p_Rect(-(bb_.g_overscan +1.0F), -(bb_.g_overscan +1.0F),bb_.g_jscrw +(bb_.g_overscan +1.0F)*2.0F,bb_.g_jscrh +(bb_.g_overscan +1.0F)*2.0F);
			} else if(bb_.g_FadeOutStyle==2) {
				p_SetCol( 0, 0, 0, t_fa);
				int cpx= (int)(bb_.g_jscrw /2.0F);
				int cpy= (int)(bb_.g_jscrh + bb_.g_overscan);
				m_t =-12;
				m_b =12;
				if(m_GameMode >9) {
					m_b=m_Ending /2-12;
					if(m_b >12) {
						m_b =12;
					}
				}
				if(m_GameMode <10) {
					m_t=12-m_Ending /4;
					if(m_t< -12) {
						m_t=-12;
					}
				}
				for(int cn=m_t; cn<=m_b; cn = cn + 1){
					m_t = bb_app.g_Millisecs()/60%20;
					int cpxs = (int)(cpx +(float)Math.sin((cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int cpys = (int)(cpy -(float)Math.cos((cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int cpxe = (int)(cpx +(float)Math.sin(((cn +1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					int cpye = (int)(cpy -(float)Math.cos(((cn +1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					m_J_A =t_fa;
					if(cn%2==0) {
						m_J_A =t_fa*t_fa;
					}
					p_Tri( cpx, cpy, cpxs, cpys, cpxe,cpye);
				}
			} else {
				p_SetCol( 0, 0, 0, t_fa);
				p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
			}
			// The two banners slide in 12 units per frame up to 45% of the screen height.
			m_y=m_Ending*12;
			if(m_y >bb_.g_jscrh *0.45F) {
				m_y =(int)(bb_.g_jscrh *0.45F);
			}
			p_ResetDraw();
			p_SetCol( 255, 255, 0, 0.5F);
			p_Rect(-1, bb_.g_jscrh *0.45F-8, m_y *2, 16);
			p_SetCol( 255, 128, 0, 0.5F);
			p_Rect( bb_.g_jscrw-(m_y *2), bb_.g_jscrh *0.55F-8, m_y *2+1, 16);
			p_ResetDraw();
			p_SetSize( 4, -3717);
			p_SetCol( 255, 180, 180, 1);
			if(m_EndReason==-1) {
				p_Text( 0.35F *bb_.g_jscrw, m_y,"Quit" ,1,1,0);
				p_Text( 0.65F *bb_.g_jscrw, bb_.g_jscrh-m_y,"Game" ,1,1,0);
			} else {
				p_Text( 0.35F *bb_.g_jscrw, m_y,"GAME" ,1,1,0);
				p_Text( 0.65F *bb_.g_jscrw, bb_.g_jscrh-m_y,"OVER" ,1,1,0);
			}
			p_MyNth();
			// Do we have a highscore?
			if(m_n>0) {
				p_SetSize( 1, -3717);
				p_SetCol( 0, 125, 255, 0.5F);
				p_Rect(bb_.g_jscrw *0.35F,bb_.g_jscrh-(m_y/1.5F)-16,bb_.g_jscrw*0.3F,32);
				p_SetSize( 2, -3717);
				p_SetCol( 100, 255, 100, 1);
				// The text breaks with a literal backslash n; p_MyNth is called again only for its
				// text.
				p_Text( 0.5F *bb_.g_jscrw, bb_.g_jscrh-(m_y/1.5F), "New Highscore\\n           "+ p_MyNth() ,0.5F,2,0);
			}
		}
		// Entering mode 2 sets m_Ending to 75, so the fade out starts part way.
		if(m_GameMode==10) {
			m_Ending =m_Ending +1;
			if(m_Ending==90) {
				m_GameMode =2;
				m_Ending =75;
				if(bb_.g_HasMusicStream==1) {
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10) {
			m_Ending=m_Ending -2;
			if(m_Ending<0) {
				m_Ending=0;
			}
		}
		return 0;
	}
	
	/**
	 * Queues the box with the current pen and returns 1 if any touch lies within it, with 6 units
	 * of slack on the left and top and 12 beyond the right and bottom edges.
	 */
	public final int p_Touch(float fx, float fy, float fw, float fh) {
		p_Rect(fx,fy,fw,fh);
		int fo = 0;
		for(int fn = 0; fn <= 9; fn = fn + 1){
			if(m_td[fn]!=0) {
				if(m_tx[fn]>fx-6 && m_ty[fn]>fy-6) {
					if(m_tx[fn]<fx+fw+12 && m_ty[fn]<fy+fh+12) {
						fo=1;
					}
				}
			}
		}
		return fo;
	}

	//	6 - Sound
	//	7 - Music
	//	14 - Overscan

	public final int p_OptionBox(){
		p_ResetDraw();
		// On g_isOuya, small L-shaped marks are drawn in the four corners of the virtual screen.
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		// Holding both global latches every frame keeps the screen beneath from reacting; while
		// the panel is still sliding its own latches stay set as well.
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel and its rows sit (30 - m_OptionsIn)*24 units lower while sliding, 720 when
		// hidden.
		p_Rect(50.0f,(30-m_OptionsIn)*24+0,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin=m_CogSpin+0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		// Back: the cog or the back key closes the panel and saves the settings.
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
		// Overscan slider, only on Ouya
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(0.6f*(float)(bb_.g_jscrw),(float)(m_y),"¬U <      Overscan      > ¬O",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(0.6f*(float)(bb_.g_jscrw)-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(0.6f*(float)(bb_.g_jscrw)-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*(float)(bb_.g_jscrw),(float)(m_y-8),256.0f,16.0f)!=0 && m_Omdis==0){
				m_Omdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// Sound volume option
		m_o=1;
		// Setting 5 is set to 1 whenever the panel draws, which lets p_PlaySFX and p_PlayTune
		// play.
		m_Set[5]=1;
		m_x=100;
		m_y=(30-m_OptionsIn)*24+130;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		// The highlighted row also reacts to any of buttons 10 to 15.
		if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
			m_a=1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(m_Set[6]==3){
			p_Text((float)(m_x),(float)(m_y),"Sound : [OFF  -  -  -]",0.0f,0.0f,0);
		}
		if(m_Set[6]==2){
			p_Text((float)(m_x),(float)(m_y),"Sound : [- Quiet -  -]",0.0f,0.0f,0);
		}
		if(m_Set[6]==1){
			p_Text((float)(m_x),(float)(m_y),"Sound : [-  - Normal-]",0.0f,0.0f,0);
		}
		if(m_Set[6]==0){
			p_Text((float)(m_x),(float)(m_y),"Sound : [-  -  - Loud]",0.0f,0.0f,0);
		}
		// Out-of-range values reset to 0 (loud); a press cycles 0, 1, 2, 3, matching p_PlaySFX's
		// multipliers 1, 0.75, 0.4 and mute.
		if(m_Set[6]<0 || m_Set[6]>3){
			m_Set[6]=0;
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			m_Set[6]=(m_Set[6]+1)%4;
			m_Okdis=1;
         	m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// Music volume option
		if(bb_.g_HasMusicStream==1){
			m_o=2;
			m_Set[5]=1;
			m_x=100;
			m_y=m_y+40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(m_Set[7]==3){
				p_Text((float)(m_x),(float)(m_y),"Music : [OFF  -  -  -]",0.0f,0.0f,0);
			}
			if(m_Set[7]==2){
				p_Text((float)(m_x),(float)(m_y),"Music : [- Quiet -  -]",0.0f,0.0f,0);
			}
			if(m_Set[7]==1){
				p_Text((float)(m_x),(float)(m_y),"Music : [-  - Normal-]",0.0f,0.0f,0);
			}
			if(m_Set[7]==0){
				p_Text((float)(m_x),(float)(m_y),"Music : [-  -  - Loud]",0.0f,0.0f,0);
			}
			if(m_Set[7]<0 || m_Set[7]>3){
				m_Set[7]=0;
			}
			// The new music volume is applied at once as well as by the next p_PlayTune.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_Set[7]=(m_Set[7]+1)%4;
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				if(m_Set[7]==0){
					bb_audio.g_SetMusicVolume(1.0f);
				}
				if(m_Set[7]==1){
					bb_audio.g_SetMusicVolume(0.7f);
				}
				if(m_Set[7]==2){
					bb_audio.g_SetMusicVolume(0.4f);
				}
				if(m_Set[7]==3){
					bb_audio.g_SetMusicVolume(0.0f);
				}
			}
		}
		// Quit option, only on Ouya when not paused
		if(m_Paused==0 && bb_.g_isOuya==1){
			// m_o counts the rows shown, so it bounds the down key below.
			m_o=m_o+1;
			m_x=(int)((float)(bb_.g_jscrw)-264.0f);
			m_y=m_y+40;
			if(m_Orientation==0){
				m_y=m_y+40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				// Quits through the same error call as the menu's back key.
				bb_std_lang.error("");
			}
		}
		// Keyboard / pad navigation
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
			m_OptionsSelect=m_OptionsSelect-1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect=m_OptionsSelect+1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The panel latches clear on pointer release and when none of the listed keys is held.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads sfx/NNN.wav with the number padded to three digits: 1 loads 001, 98 loads 098, 150
	 * loads 150.
	 */
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Creates a blank one-frame image of the given size in slot t_fi; the size is not density
	 * scaled.
	 */
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	// Loads one group of assets per call; m_J_Loader steps through the stages
	public final int p_Loader(){
		// Each stage recomputes the density exactly as p_Reload does.
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		// Stages 1 to 14 each load one group; the call after stage 14 sets m_J_Loader to 0, which
		// hands p_OnUpdate back to the game modes. The counter moves on only while it is above 0,
		// and stage 4 plays the jingle only the first time.
		if(m_J_Loader==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else if(m_J_Loader==2){
			p_LoadImg(95,"common/Buttons",64,64,16,1);
			p_LoadSFX(1);
		}else if(m_J_Loader==3){
			p_LoadImg(94,"common/dpad",32,32,16,1);
			p_LoadSFX(98);
		}else if(m_J_Loader==4){
			p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			if(m_FirstLoad_Jingle==0){
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_FirstLoad_Jingle=1;
			}
		}else if(m_J_Loader==5){
			p_LoadFont(90,"fonts/shadow_editundo",7,10);
			p_LoadSFX(99);
		}else if(m_J_Loader==6){
			p_LoadImg(99,"menu",256,256,4,1);
			p_LoadImg(98,"logo",256,128,1,1);
			p_LoadSFX(95);
		}else if(m_J_Loader==7){
			p_LoadImg(80,"BadgesA",64,64,64,1);
			p_LoadImg(96,"parts",8,8,256,1);
		}else if(m_J_Loader==8){
			p_LoadImg(85,"common/circle",256,256,4,1);
			p_LoadImg(86,"common/light",32,32,4,1);
		}else if(m_J_Loader==9){
			p_LoadImg(1,"gfx",12,12,25,1);
		}else if(m_J_Loader==10){
			p_LoadSFX(1);
		}else if(m_J_Loader==11){
			p_LoadSFX(2);
		}else if(m_J_Loader==12){
			p_LoadSFX(3);
		}else if(m_J_Loader==13){
			p_LoadSFX(4);
		}else if(m_J_Loader==14){
			p_LoadSFX(5);
		}else{
			m_J_Loader=0;
			p_BankLoad();
		}
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		// The loading screen is drawn at every stage.
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button but tests only the first touch point.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		return m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*this.m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*this.m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*this.m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_fy && m_mdAll>0?1:0;
	}
	/**
	 * Slides badge toasts in from the left and out again. A slot whose tick is above 0 advances
	 * one per frame: x is -160+tick*16 up to 0, so it is fully in after 10 frames, heads back out
	 * after tick 230 and is cleared after 240. Slots stack upward from the bottom 34 units apart,
	 * and the icon is drawn only for badges 0 to 63.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while(m_b<=12){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-(m_b+1)*34+16.0f,(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b=m_b+1;
		}
		return 0;
	}

	public c_MyApp()
	{
		m_KeyPadMouse=0;
		m_URLData="N/A";
		m_get_req=null;
		m_GotURL=0;
		m_GameMode=0;
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		m_J_Loader=0;
		m_Paused=0;
		m_fpsra=0;
		m_scaleX=0.0f;
		m_scaleY=0.0f;
		m_sprtup=0;
		m_a=0;
		m_BankLoader=0;
		m_e=0;
		m_ScreenshotMode=0;
		m_J_MusicPlaying=0;
		m_lmsu=0;
		m_fpsu=0;
		m_fpsua=0;
		m_mx=0;
		m_mwx=0;
		m_my=0;
		m_mwy=0;
		m_md=0;
		m_mdAll=0;
		m_mdAll2=0;
		m_mdis=0;
		m_mdel=0;
		m_kdis=0;
		m_CreditsOn=0;
		m_OptionsOn=0;
		m_BadgesOn=0;
		m_BadgesIn=0.0f;
		m_d=0;
		m_EndofGame=0;
		m_f=0;
		m_OptionsIn=0;
		m_DPadX=0;
		m_DPadY=0;
		m_DPadZ=0.0f;
		m_J_AX=0.0f;
		m_J_AY=0.0f;
		m_J_AXU=0.0f;
		m_J_AYU=0.0f;
	}
	@Override
	public final int p_OnUpdate()
	{
		// Each update reads input, runs the current mode, then draws the overlays: on-screen pad,
		// tilt marker, debug line and badge toasts. The mode runs first because its background
		// call empties the sprite buffer, so overlays queued after it stay on top.
		if(m_BankLoader==1){
			p_BankLoad();
		}
		// m_but[19] carries this update's back hit from a key or, on g_isOuya, pad button 14.
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=((bb_input.g_JoyHit(14,0)>0)?1:0);
		}
		// Three key hits toggle debug mode, toggle screenshot mode and flip full screen; a fourth
		// exits at once.
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		// Pending asynchronous events, including the housecall reply, are delivered here.
		bb_asyncevent.g_UpdateAsyncEvents();
		// Music follows the pause state on every update.
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)((1000.0f/(float)(bb_app.g_Millisecs()-m_lmsu)));
		}
		m_fpsua=(int)((float)(m_fpsua*9+m_fpsu)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		// Pointer positions are mapped back to virtual units, the reverse of p_OnRender: remove
		// the margin, then divide by the scale. With scale 2 and no margin a mouse x of 400
		// becomes 200.
		float t_o2=bb_.g_overscan*(float)((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		m_mx=(int)((float)(bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((float)(bb_input.g_MouseY()-t_o2)/m_scaleY);
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		// Touches are rebuilt from scratch each update, and any touch also counts as a pointer
		// press.
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
			if(bb_input.g_TouchDown(t_fn)!=0 && bb_.g_isOuya==0){
				m_td[t_fn]=1;
				m_tx[t_fn]=(int)((float)(bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
				m_ty[t_fn]=(int)((float)(bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// Release clears the pointer latch; m_mdel counts down one per update.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// On g_isOuya pointer input is ignored and button glyphs use the keypad style.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Back in the menu closes the credits or badge panel; the options panel handles back
		// itself.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1){
			if(m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		// Mode dispatch, skipped while the loader runs. Mode 2 records the finished score with
		// p_LoadMenu, plays the jingle and draws the menu in the same update.
		if(m_J_Loader==0){
			int t_13=m_GameMode;
			if(t_13==1){
				p_Menu();
			}else{
				if(t_13==2){
					p_LoadMenu();
					p_PlaySFX(96,1.0f,1.0f,0.0f);
					m_GameMode=1;
					p_Menu();
				}else{
					if(t_13==4){
						p_OuyaQuit();
					}else{
						if(t_13==5){
							p_WaitStart(0);
						}else{
							if(t_13==10){
								if(m_Paused==0){
									p_Game();
								}
								p_InGame();
							}else{
								if(t_13==11){
									p_LoadGame();
								}
							}
						}
					}
				}
			}
			// && binds before ||, so p_GameOver runs always in modes 1 and 2 and in mode 10 only
			// after the game has ended.
			if(m_GameMode==1 || m_GameMode==2 || m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			// The options panel draws while open and while sliding shut; it moves one of 30 steps
			// per update.
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			// The badge panel eases an eighth of the way per update and snaps when within 8 units.
			if(m_BadgesOn==0 && m_BadgesIn>0.0f){
				m_BadgesIn-=(m_BadgesIn-0.0f)/8.0f;
				if(m_BadgesIn<8.0f){
					m_BadgesIn=0.0f;
				}
			}
			float t_fw=bb_.g_jscrw-140.0f;
			if(m_BadgesOn==1 && m_BadgesIn<t_fw){
				m_BadgesIn-=(m_BadgesIn-t_fw)/8.0f;
				if(bb_math.g_Abs2(m_BadgesIn-t_fw)<8.0f){
					m_BadgesIn=t_fw;
				}
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter when a button is pressed and another when it is released
			do{
				// Press letters write 2 into the mapped m_but slot and release letters write 0, so
				// a held button stays at 2 and survives the clear loop below; reading stops when
				// no character is left.
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_14=String.valueOf((char)(m_a));
					if(t_14.compareTo("W")==0 || t_14.compareTo("w")==0){
						m_but[0]=2;
					}else{
						if(t_14.compareTo("E")==0 || t_14.compareTo("e")==0){
							m_but[0]=0;
						}else{
							if(t_14.compareTo("X")==0 || t_14.compareTo("x")==0){
								m_but[8]=2;
							}else{
								if(t_14.compareTo("Z")==0 || t_14.compareTo("z")==0){
									m_but[8]=0;
								}else{
									if(t_14.compareTo("A")==0 || t_14.compareTo("a")==0){
										m_but[3]=2;
									}else{
										if(t_14.compareTo("Q")==0 || t_14.compareTo("q")==0){
											m_but[3]=0;
										}else{
											if(t_14.compareTo("D")==0 || t_14.compareTo("d")==0){
												m_but[5]=2;
											}else{
												if(t_14.compareTo("C")==0 || t_14.compareTo("c")==0){
													m_but[5]=0;
												}else{
													if(t_14.compareTo("Y")==0 || t_14.compareTo("y")==0){
														m_but[13]=2;
													}else{
														if(t_14.compareTo("T")==0 || t_14.compareTo("t")==0){
															m_but[13]=0;
														}else{
															if(t_14.compareTo("U")==0 || t_14.compareTo("u")==0){
																m_but[14]=2;
															}else{
																if(t_14.compareTo("F")==0 || t_14.compareTo("f")==0){
																	m_but[14]=0;
																}else{
																	if(t_14.compareTo("I")==0 || t_14.compareTo("i")==0){
																		m_but[15]=2;
																	}else{
																		if(t_14.compareTo("M")==0 || t_14.compareTo("m")==0){
																			m_but[15]=0;
																		}else{
																			if(t_14.compareTo("O")==0 || t_14.compareTo("o")==0){
																				m_but[16]=2;
																			}else{
																				if(t_14.compareTo("G")==0 || t_14.compareTo("g")==0){
																					m_but[16]=0;
																				}else{
																					if(t_14.compareTo("H")==0 || t_14.compareTo("h")==0){
																						m_but[10]=2;
																					}else{
																						if(t_14.compareTo("R")==0 || t_14.compareTo("r")==0){
																							m_but[10]=0;
																						}else{
																							if(t_14.compareTo("J")==0 || t_14.compareTo("j")==0){
																								m_but[11]=2;
																							}else{
																								if(t_14.compareTo("N")==0 || t_14.compareTo("n")==0){
																									m_but[11]=0;
																								}else{
																									if(t_14.compareTo("K")==0 || t_14.compareTo("k")==0){
																										m_but[12]=2;
																									}else{
																										if(t_14.compareTo("P")==0 || t_14.compareTo("p")==0){
																											m_but[12]=0;
																										}else{
																											if(t_14.compareTo("L")==0 || t_14.compareTo("l")==0){
																												m_but[17]=2;
																											}else{
																												if(t_14.compareTo("V")==0 || t_14.compareTo("v")==0){
																													m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}while(!(m_a==0));
		}
		// Values of 1 come from the on-screen pad and last until this point of the next update.
		for(int t_fen=0;t_fen<=18;t_fen=t_fen+1){
			if(m_but[t_fen]==1){
				m_but[t_fen]=0;
			}
		}
		// On-screen pad in the game modes: settings 10 and 11 keep it at least 32 units inside the
		// screen edges, and setting 12, held to 8..25, is its scale in tenths.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if((float)m_Set[10]>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if((float)m_Set[11]>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-(float)m_Set[11]);
			m_DPadZ=(float)(m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			// The four arrows sit 32 scaled units from the centre and press directions only while
			// not paused.
			if(p_Button(94,(float)(m_DPadX)-32.0f*m_DPadZ,(float)(m_DPadY),4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)(m_DPadX)+32.0f*m_DPadZ,(float)(m_DPadY),6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			// While paused the pad can be moved: one finger on its centre sets its position, and
			// with two fingers each 16 units of change in their horizontal spread changes the
			// scale by a tenth, spreading them making it larger.
			if(m_Paused>0){
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)m_ty[0]);
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=(int)((float)(m_d)/16.0f);
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			// The two action buttons mirror the pad on the right side of the screen at 1.5 times
			// its scale.
			p_SetSize(m_DPadZ*1.5f,-3717.0f);
			if(p_Button(94,(bb_.g_jscrw-((float)(m_DPadX)-24.0f*m_DPadZ)),(float)(m_DPadY)-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,(bb_.g_jscrw-((float)(m_DPadX)+24.0f*m_DPadZ)),(float)(m_DPadY)+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		// Tilt is read relative to the calibrated level and smoothed by a quarter of the gap per
		// update, snapping within 0.005; the icon at the bottom-left recalibrates to the current
		// tilt.
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		// The debug line shows the render rate, the scales and the number of queued records
		// (m_sprtup/15), placed higher when the tilt marker is on screen.
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
		}
		p_ShowBadges();
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		// Only the latest request counts; a non-empty reply sets g_J_On_Able so p_Menu shows it.
		if(t_req==this.m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			this.m_GotURL=1;
			this.m_URLData=t_req.p_ResponseText();
			if(this.m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
	}
}
