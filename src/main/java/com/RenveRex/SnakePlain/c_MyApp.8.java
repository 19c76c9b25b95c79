package com.RenveRex.SnakePlain;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode = 0;
	int m_GameType = 0;
	int m_n = 0;
	
	// HIGHSCORE
	int[] m_High = new int[150];
	int m_sprtup = 0;
	float[] m_sprt = new float[37500];
	
	// TOUCH
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_kdis = 0;
	
	float m_J_R = 0;
	float m_J_G = 0;
	float m_J_B = 0;
	float m_J_A = 0;
	int m_J_Blend = 0;
	int m_t = 0;
	int m_m = 0;
	int m_y = 0;
	float[] m_plr = new float[512];
	int m_Score = 0;
	int m_b = 0;
	int m_EndReason = 0;
	int m_Ending = 0;
	
	// Queues a triangle in the sprite buffer, with the points ordered by x
	public final int p_Tri(float fx1,float fy1,float fx2,float fy2,float fx3,float fy3) {
		// Each record takes 15 floats, so 37485 is the last start that still fits in 37500. A full
		// buffer drops the triangle silently.
		if(m_sprtup>=37485) {
			return 0;
		}
		m_sprt[m_sprtup]= -3714.0F;
		int convex=1;
		if(fx1 > fx2 || fx3 > fx2) {
			convex=0;
		}
		if(convex==1) {
			m_sprt[m_sprtup+1]=fx1;
			m_sprt[m_sprtup+2]=fy1;
			m_sprt[m_sprtup+3]=fx2;
			m_sprt[m_sprtup+4]=fy2;
			m_sprt[m_sprtup+5]=fx3;
			m_sprt[m_sprtup+6]=fy3;
		}
		// If either outer point lies right of the second, the first and third points swap slots.
		// The second point always stays in the middle slot.
		if(convex==0) {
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
		// Slots 8, 9 and 14 are left unwritten here.
		m_sprtup+=15;
		return 0;
	}
	
	// PROC: p_MyNth
	public final String p_MyNth() {
		String fout = "";
		m_n=0;
		m_m=0;
		while(m_m <= 9){
			// Each game type has 10 scores starting at (m_GameType-1)*10, so with 150 entries
			// m_GameType must be 1 to 15. Only the first matching slot counts, so a tie takes the
			// higher place.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n = m_m + 1;
			}
			m_m++;
		}
		// Sets m_n as a side effect, which p_GameOver reads. Returns "" when the score ranks
		// nowhere.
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
	
	// PROC: p_GameOver
	public final int p_GameOver() {
		if(m_Ending>0) {
			m_plr[21]=240.0F;
			m_kdis=1;
			m_mdis=1;
			// Alpha grows with m_Ending and is capped at 0.7, reached at m_Ending 28.
			float floaty = m_Ending / 40.0F;
			if(floaty > 0.7F) {
				floaty=0.7F;
			}
			int fadeStyle = bb_.g_FadeOutStyle;
			if(fadeStyle==1) {
				p_SetCol( 0, 0, 0, floaty);
				p_Rect(-(bb_.g_overscan +1.0F), -(bb_.g_overscan +1.0F),bb_.g_jscrw +(bb_.g_overscan +1.0F)*2.0F,bb_.g_jscrh +(bb_.g_overscan +1.0F)*2.0F);
			} else if(fadeStyle==2) {
				p_SetCol( 0, 0, 0, floaty);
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
					// m_t only set the loop start. From here it is reused as a time-based angle
					// offset that makes the fan rotate.
					m_t = bb_app.g_Millisecs()/60%20;
					int cpxs = (int)(cpx +(float)Math.sin((cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int cpys = (int)(cpy -(float)Math.cos((cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int cpxe = (int)(cpx +(float)Math.sin(((cn +1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					int cpye = (int)(cpy -(float)Math.cos(((cn +1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					m_J_A =floaty;
					// Every other segment gets the squared alpha, e.g. 0.7 becomes 0.49.
					int hjm = bb_math.g_Abs( cn%2);
					if(hjm== 0) {
						m_J_A =floaty*floaty;
					}
					p_Tri( cpx, cpy, cpxs, cpys, cpxe,cpye);
				}
			} else {
				p_SetCol( 0, 0, 0, floaty);
				p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
			}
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
				p_Text( 0.5F *bb_.g_jscrw, bb_.g_jscrh-(m_y/1.5F), "New Highscore\\n           "+ p_MyNth() ,0.5F,2,0);
			}
		}
		if(m_GameMode==10) {
			m_Ending =m_Ending +1;
			// Mode 10 counts up to 90, then switches to mode 2 with m_Ending at 75. Below mode 10
			// it then counts down by 2 and stops at 0.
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
	
	// PROC: p_Touch
	public final int p_Touch(float fx, float fy, float fw, float fh) {
		p_Rect(fx,fy,fw,fh);
		int fo = 0;
		for(int fn = 0; fn <= 9; fn = fn + 1){
			if(m_td[fn]!=0) {
				// The hit area reaches 6 pixels before the rectangle but 12 pixels past its far
				// edges.
				if(m_tx[fn]>fx-6 && m_ty[fn]>fy-6) {
					if(m_tx[fn]<fx+fw+12 && m_ty[fn]<fy+fh+12) {
						fo=1;
					}
				}
			}
		}
		return fo;
	}
}
