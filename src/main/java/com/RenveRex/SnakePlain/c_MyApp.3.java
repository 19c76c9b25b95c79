package com.RenveRex.SnakePlain;

/**
 * Drawing calls here only queue 15-float records into m_sprt at m_sprtup, and touch tests read the
 * ten slots of m_td, m_tx and m_ty.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse;
	int[] m_imgd = new int[300];
	int m_J_Font;
	int[] m_Set = new int[25];
	int[] m_chan = new int[33];
	int m_sprtup;
	float[] m_sprt = new float[37500];
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	c_Sound[] m_sfx = new c_Sound[100];
	int m_LChan;
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff)
	{
		int t_o=0;
		// Once m_sprtup reaches 37485 further draws are silently dropped; at 15 floats per record
		// that allows 2499 records.
		if(m_sprtup<37485){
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
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa)
	{
		int t_o=0;
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		// Passing -3717 or less as alpha changes only the colour and keeps the current alpha.
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return t_o;
	}
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_o=0;
		if(m_sprtup<37485){
			// A negative marker sits in slot 0 where p_DrawImg stores an image index, and p_Oval
			// uses a different one; slots 4 and 5 hold width and height instead of scale.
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
	public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0){
				// Strict comparisons, so a touch exactly on an edge does not count; any one active
				// touch inside is enough.
				if(m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy && m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
					t_fo=1;
				}
			}
			t_fn=t_fn+1;
		}
		return t_fo;
	}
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
			// Stopping first lets the oldest reused channel be cut off instead of overlapping.
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol*t_volmult);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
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
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt)
	{
		String t_fout=t_ftxt;
		int t_fm=1;
		while(t_fm<=t_fd){
			t_fout=t_fout+t_ftxt;
			t_fm=t_fm+1;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		// Pads t_fn to t_fd characters, e.g. (7,3,"0") builds "00007" and keeps "007"; longer
		// numbers lose leading digits, so (1234,3,"0") gives "234".
		return bb_std_lang.slice(t_fout,-t_fd);
	}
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
		// The leading space makes the first glyph start one advance in, which the line-break
		// position below matches.
		t_ftxt=" "+t_ftxt;
		t_fwt=0;
		t_fn=0;
		while(t_fn<=t_ftxt.length()-2){
			t_fv=(int)t_ftxt.charAt(t_fn)-32;
			t_fw=0.0f;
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
			// Each glyph advances by the font width plus a per-character adjustment, times the X
			// scale.
			t_fwt=(int)(t_fwt+(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			t_fn=t_fn+1;
		}
		
		t_fly=t_fcy-1.0f;
		// t_fc aligns horizontally: with no rotation, 1 shifts left by half the width (centred)
		// and 2 by the full width.
		t_fx+=(float)(Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R))*t_fwt*(t_fc/2.0f);
		t_fy-=(float)(Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R))*t_fwt*(t_fc/2.0f);
		// Vertical shift is font height times (t_fcy-1)/2, so 1 leaves t_fy unchanged.
		t_fx+=(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fly/2.0f);
		t_fy-=(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fly/2.0f);
		//remember where the text starts, for line breaks
		t_fsx=t_fx;
		t_fsy=t_fy;
		t_fn=0;
		while(t_fn<=t_ftxt.length()-1){
			t_fv=(int)t_ftxt.charAt(t_fn)-32;
			t_fw=0.0f;
			// Starts a two-character escape; the next raw character code (not minus 32) picks an
			// icon glyph.
			if((t_fv)==(140)){
				t_fn=t_fn+1;
				t_fw=4.0f;
				t_fv=(int)t_ftxt.charAt(t_fn);
				if((t_fv)==(74)){
					t_fv=96;
					// While m_KeyPadMouse is 1, icons swap to an alternate glyph for 200 ms of
					// every 500 ms.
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
					// With m_KeyPadMouse 0 the icon glyph index moves up by 16.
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
			// A line break is a literal backslash followed by n, not a newline character.
			if(t_ftxt.charAt(t_fn)=='\\' && t_ftxt.charAt(t_fn+1)=='n'){
				t_fn=t_fn+1;
				// -32 skips both drawing and the advance for the break itself.
				t_fv=-32;
				t_fl=t_fl+1;
				t_fx=t_fsx+(float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)+(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				t_fy=t_fsy-(float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3+1]+t_fw)*(m_J_Scale_Y)*t_fl);
			}
			// Spaces (0) are not drawn but still advance.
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
	public final int p_SetRot(float t_fr)
	{
		int t_o=0;
		// The angle is stored negated.
		m_J_Rot=-t_fr;
		return t_o;
	}
	public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		int t_fn=0;
		float t_fda=.0f;
		t_fda=t_fw/2.0f;
		t_fda=t_fda*t_fda;
		t_fw=t_fh/2.0f;
		// Radius squared is half the diagonal squared, e.g. w=6, h=8 gives 9+16=25, radius 5; the
		// edge counts.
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
		// t_fd scales brightness, e.g. index 2 at 0.5 gives 127.5, 63.75, 12.75; results are
		// clamped to 0..255 and alpha is untouched.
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
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_o=0;
		if(m_sprtup<37485){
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
		// Callers split on "|", so names and details must not contain it.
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
}
