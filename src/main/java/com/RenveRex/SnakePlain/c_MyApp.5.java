package com.RenveRex.SnakePlain;

// Particle updating and drawing, the ordinal text for places, and the score and
// high-score display.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameType = 0;
	int m_n = 0;
	int[] m_High = new int[150];
	int m_a = 0;
	int m_ScreenshotMode = 0;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_m = 0;
	int m_x = 0;
	float[] m_plr = new float[512];
	int m_Score = 0;
	float m_scrx = 0.0f;
	float m_scry = 0.0f;
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];
	int m_b = 0;
	int m_ShowScore = 0;
	/**
	 * Each particle uses 10 floats: [0] type (0 means free), [1],[2] world position, [3],[4]
	 * velocity, [5] rotation with [6] added each frame, [7] life used as alpha, [8] ink, [9] image
	 * frame or shown number. The loop uses <=, so 251 slots are visited, ending at index 2509 of
	 * 5100.
	 */
	public final int p_DoParticles(float t_fz)
	{
		int t_apart=0;
		int t_ID2=0;
		p_ResetDraw();
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				m_J_Rot=m_Part[t_ID2+5];
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					// Type 3 gets a fresh upward speed between -3 and -1 once its y passes the
					// value in slot 5.
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				m_J_A=m_Part[t_ID2+7];
				// Life above 1 is capped for drawing only, so it holds the particle at full alpha
				// for longer.
				if(m_Part[t_ID2+7]>1.0f){
					m_J_A=1.0f;
				}
				m_J_Scale_X=t_fz;
				m_J_Scale_Y=t_fz;
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1.0f);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)(m_Part[t_ID2+8]),1.0f);
					// Snaps to the 16-pixel grid, so a screen x of 37 draws at 32.
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f,0);
				}
				// Most types lose 0.01 per frame and type 4 loses 0.003. Type 16 takes both,
				// 0.013, so a life of 1 lasts about 100, 334 or 77 frames.
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003f;
				}
				// Setting the type to 0 frees the slot for reuse.
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Only 1 to 30 have text, and any other value returns an empty string.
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
	public final int p_ScoreDisplay()
	{
		// Integer division closes a sixth of the gap each frame, so 0 toward 600 steps to 100. A
		// gap under 6 would give a zero step, hence the snap below.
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
			// Counting down, the last match wins, so this finds the place above the highest entry
			// beaten. Entry 0 is never tested. With no entry beaten it shows "11th" with the tenth
			// score.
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
			// m_plr[99] holds the icon count, and each icon is drawn 16 pixels further right.
			while(m_n<=m_plr[99]){
				m_x+=16;
				p_DrawImg(97,m_x,24.0f,11.0f);
				m_n+=1;
			}
			p_ResetDraw();
		}
		return 0;
	}
}
