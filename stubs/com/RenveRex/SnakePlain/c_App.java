package com.RenveRex.SnakePlain;

// Stand-in for the engine's App class. Creating one registers it with the host, which calls
// p_OnCreate once, then p_OnUpdate and p_OnRender every frame, and p_OnSuspend/p_OnResume.
class c_App{
	public c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
