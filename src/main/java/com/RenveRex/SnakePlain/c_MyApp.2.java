package com.RenveRex.SnakePlain;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

	/**
	 * 1 turns iCade keyboard input on, 0 turns it off and clears m_but 0 to 18. Other values do
	 * nothing.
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
	 * Writes 203 values, each followed by '|': 25 settings and their checksum, 8 badge words and
	 * their sum, then 8 groups of 20 high-score values, each group with its own checksum. Any
	 * reader must keep this order.
	 */
	public final int p_Save() {
		String t_out="";
		int t_sum=0;
		for( int t_fn=0;t_fn<=24;t_fn=t_fn+1 ) {
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			// Each setting is weighted by its index, so Set[0] never changes the sum. With
			// Set[1]=2 and Set[3]=1 the checksum is 2*1+1*3=5.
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
				// Badge 31 of a word sets the sign bit, so a word can be written as a negative
				// number.
				t_fv+=(m_Badge[t_fw*32+t_fb] ? 1 : 0)<<t_fb;
				t_fb=t_fb+1;
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
			t_fw=t_fw+1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		int t_fg=0;
		while(t_fg<=7){
			int t_fh=0;
			while(t_fh<=9){
				// Each step writes High[g*10+h] and then High[g*10+h+30].
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh+30]));
				t_buf.p_Push7("|");
				// For g=0 and h=0 this adds High[0]*4 plus High[30]*3.
				t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				t_fh=t_fh+1;
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			// Each group's checksum covers only that group.
			t_sum=0;
			t_fg=t_fg+1;
		}
		String t_result=t_buf.p_Join("");
		t_out=t_out+t_result;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public final int p_OnSuspend() {
		p_iCade(0);
		// Modes below 10 are unpaused. Modes 10 and up are left paused, with PausedIn at half the
		// screen height.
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
		// The update rate drops to 5 while suspended, and the state is saved last, after the pause
		// fields are set.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume() {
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
		// Restores the 60 rate and clears iCade state again on return.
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
	 * A controller below 0 reads as a centred stick.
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
	 * Codes: 0 up, 3 left, 5 right, 8 down, 10 to 15 buttons, 98 and 99 back. Any other code, or
	 * an iCadeControls value other than 0 or 1, gives 0.
	 */
	public final int p_PlayKey( int t_fn,int t_fAllowStick,int t_fController ) {
		int t_f=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_9=t_fn;
				if(t_9==0){
					// Stick directions need the flag set and a deflection past 0.4 either way, so
					// smaller deflections are ignored.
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
														// Code 98 is only checked with iCade off and a
														// controller of 0 or more; otherwise it always gives
														// 0.
														if(t_9==98){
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
																	// On Ouya, 99 also accepts joystick button 7, which
																	// 98 does not.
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
			// In iCade mode the letter keys are not checked, only arrows, space, enter, ctrl,
			// shift and the delete and escape keys.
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
		// Controller -1 reads only the keyboard and m_but, with no joystick or stick input.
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
																	// Returns m_but[19] as stored, not forced to 1.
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
												// Buttons 13 to 15 have no key in iCade mode, so
												// m_but is returned as stored.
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
	 * Sums the answer over controllers 0 to 3, so it counts controllers rather than giving a flag:
	 * a keyboard key or on-screen button alone is seen on all four calls and yields 4. Controller
	 * -1 is never asked.
	 */
	public final int p_PlayKeyAll( int t_fn,int t_fAllowStick ) {
		int t_fout=0;
		for( int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1 ) {
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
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
	 * Each clear also resets the clip to the full screen and restores default draw state.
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
		// Each call moves a channel 1/8 of the way to its target. From 0 toward 80 it gives 10,
		// then 17.5.
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		// An alpha of exactly -123 means fully opaque. Any other value is clamped to 0..1.
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		float f = t_fa;
		if(t_fa>1.0f){
			f=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,f);
		return 0;
	}
	/**
	 * Y copies X unless a Y above -3717 is given.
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
	int m_GameMode=0;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_sprtup=0;
	int m_a=0;
	float m_bgraim=0.0f;
	float m_bggaim=0.0f;
	float m_bgbaim=0.0f;
	float m_bgr=0.0f;
	float m_bgg=0.0f;
	float m_bgb=0.0f;
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
}
