package com.RenveRex.SnakePlain;

// The game's module globals and its start.
class bb_{
	//Design screen size; every layout is worked out for it
	public static float g_rawscrw=1280.0f;
	public static float g_rawscrh=720.0f;
	//Screen size in game units, recomputed by p_OnRender
	public static float g_jscrw=1280.0f;
	public static float g_jscrh=720.0f;
	public static float g_overscan=0.0f;
	//Build options
	public static int g_isOuya=0;
	public static int g_iCadeControls=0;
	public static int g_OnScreenControls=0;
	public static int g_AccelerometerControls=0;
	public static int g_HasMusicStream=1;
	public static int g_UseHDImages=0;
	public static int g_DebugMode=0;
	public static int g_FadeOutStyle=2;
	//Online housecall: allowed, and answered
	public static int g_J_On_Allow=1;
	public static int g_J_On_Able=0;
	public static int g_GameNum=1;
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
