package com.RenveRex.SnakePlain;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	float m_J_RetinaD=0.0f;
	int[] m_imgd=new int[300];
	int m_n=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	float m_dx=0.0f;
	int m_t=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	float m_dy=0.0f;
	int m_q=0;
	float[] m_plr=new float[512];
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_EndofGame=0;
	int m_gw=0;
	int m_f=0;
	float[] m_grid=new float[5000000];
	int m_gh=0;
	int m_c=0;
	int m_i=0;
	int[] m_tail=new int[3000];
	int m_o=0;
	public final int p_Game(){
		p_DoBG(155,0,155,(float)(-123));
		// The camera closes one eighth of its remaining gap each frame. A gap of 80 moves 10, then
		// 8.75.
		m_dx=(m_scrx-m_aimx)/8.0f;m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=m_dx;m_scry-=m_dy;
		p_AnalogueControl();
		p_SetSize(4.0f,-3717.0f);
		m_plr[55]=m_plr[55]+m_plr[56];
		// Roughly one frame in sixty nudges the spin speed by up to 0.08, and the speed is held
		// within -0.15 to 0.15.
		if(bb_random.g_Rnd2((float)(0),(float)(60))<1.0f){m_plr[56]=m_plr[56]+bb_random.g_Rnd2(-0.08f,0.08f);if(m_plr[56]<-0.15f){m_plr[56]=-0.15f;}if(m_plr[56]>0.15f){m_plr[56]=0.15f;}}
		p_SetRot(m_plr[55]);
		p_Alpha(0.75f);
		p_DrawImg(99,bb_.g_jscrw/2.0f-128.0f,bb_.g_jscrh/2.0f-64.0f,0.0f);
		m_plr[58]=m_plr[58]+m_plr[59];
		if(bb_random.g_Rnd2((float)(0),(float)(60))<1.0f){m_plr[59]=m_plr[59]+bb_random.g_Rnd2(-0.08f,0.08f);if(m_plr[59]<-0.15f){m_plr[59]=-0.15f;}if(m_plr[59]>0.15f){m_plr[59]=0.15f;}}
		p_SetRot(m_plr[58]);
		p_DrawImg(99,bb_.g_jscrw/2.0f+128.0f,bb_.g_jscrh/2.0f+64.0f,0.0f);
		p_ResetDraw();
		if(m_plr[26]<1.0f){
			m_plr[26]=0.0f;m_plr[25]=0.0f;m_plr[29]=m_plr[29]-1.0f;
			// A shift is scheduled only after the counter falls below -90. It starts with 120
			// frames, of which the first 60 are the warning phase.
			if(m_plr[29]<-90.0f && bb_random.g_Rnd2((float)(0),(float)(60))<1.0f){m_plr[29]=p_Rand((float)(0),(float)(60));m_plr[26]=120.0f;m_plr[25]=p_Rand((float)(1),(float)(4));}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		if(m_EndofGame==0){m_plr[27]=m_plr[27]-1.0f;}
		// Scroll the whole grid one cell in the direction held in m_plr[25], wrapping around
		if(m_plr[25]>0.0f && m_plr[27]<0.0f && m_plr[7]==2.0f && m_plr[26]<60.0f){
			m_plr[27]=8.0f;
			m_plr[26]=m_plr[26]-1.0f;
			if(m_plr[26]<1.0f){m_plr[25]=0.0f;m_plr[26]=0.0f;}
			if(m_plr[25]==1.0f){
				for(m_x=0;m_x<=m_gw;m_x=m_x+1){
					m_y=0;
					// Each cell holds 10 floats at (y*512+x)*10. For example, x=3 and y=2 gives
					// 10270.
					m_f=(m_y*512+m_x)*10;
					for(m_n=0;m_n<=9;m_n=m_n+1){
						// Slots 100000 to 100009 hold the row or column that wraps around while
						// the rest is shifted.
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
					// This walks backwards so that each source cell is read before it is
					// overwritten.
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
					// This walks backwards for the same reason as the downward shift.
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
		p_SetSize(1.95f,-3717.0f);
		m_c=0;
		for(m_x=0;m_x<=m_gw;m_x=m_x+1){
			for(m_y=0;m_y<=m_gh;m_y=m_y+1){
				m_dx=(float)(m_x)*16.0f;m_dy=(float)(m_y)*16.0f;
				m_i=(m_y*512+m_x)*10;
				m_J_A=1.0f;
				p_DrawImg(1,m_dx,m_dy,m_plr[50]);
				if(m_grid[m_i+2]>0.0f){
					// The cell fades out over its last 30 frames. A timer of 20 gives an alpha of
					// 0.6.
					if(m_grid[m_i+2]<30.0f){m_J_A=m_grid[m_i+2]*0.03f;}
					m_grid[m_i+2]=m_grid[m_i+2]-1.0f;
					if(m_grid[m_i+2]<1.0f){m_grid[m_i+2]=0.0f;m_grid[m_i]=0.0f;}
				}
				if(m_grid[m_i]>0.0f){p_DrawImg(1,m_dx,m_dy,m_plr[50]+m_grid[m_i]);}
				if(m_grid[m_i+5]>0.0f){m_grid[m_i+5]=m_grid[m_i+5]-1.0f;}
			}
		}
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
		// At least four type 3 or type 4 items are kept on the grid. A new one is refused within 6
		// cells of the head, and also on about 80% of frames.
		if(m_c<4){
			m_x=p_Rand(1.0f,m_gw-1);m_y=p_Rand(1.0f,m_gh-1);
			m_d=1;
			if(bb_math.g_Abs2(m_x-m_plr[1])<6.0f && bb_math.g_Abs2(m_y-m_plr[2])<6.0f){m_d=0;}
			if(bb_random.g_Rnd2((float)(0),(float)(10))<8.0f){m_d=0;}
			m_t=p_Rand((float)(0),(float)(4));
			// This makes the spawned type always 3 or 4.
			if(m_t<4){m_t=3;}
			if(m_d==1){m_grid[(m_y*512+m_x)*10+1]=(float)(m_t);}
		}
		m_x=(int)(m_plr[1] % (float)(m_gw));
		m_y=(int)(m_plr[2] % (float)(m_gh));
		p_Hit(m_x,m_y,0);
		m_plr[7]=m_plr[7]-1.0f;
		// After the game ends the countdown is held at 1, so the head never moves again.
		if(m_EndofGame==1){m_plr[7]=1.0f;}
		if(m_plr[7]<0.0f){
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
			p_Hit(m_x,m_y,0);
			p_Hit(m_x-1,m_y,1);
			p_Hit(m_x+1,m_y,1);
			p_Hit(m_x,m_y-1,1);
			p_Hit(m_x,m_y+1,1);
			// Slots past the tail length are set to -10 so they fail the bounds check below. 499
			// is the last slot of each 500-entry band.
			for(m_t=(int)(m_plr[9]);m_t<=499;m_t=m_t+1){
				m_tail[m_t]=-10;
			}
			if(m_plr[9]>499.0f){m_plr[9]=499.0f;}
			// Shift the tail one step; x at 0..499, y at 500..999, direction at 1000..1499
			for(m_t=(int)(m_plr[9]);m_t>=1;m_t=m_t-1){
				m_tail[m_t]=m_tail[m_t-1];
				m_tail[m_t+500]=m_tail[m_t+500-1];
				m_tail[m_t+1000]=m_tail[m_t+1000-1];
				// If any shifted segment lands on the new head, the game ends.
				if((float)(m_tail[m_t])==m_plr[1] && (float)(m_tail[m_t+500])==m_plr[2] && m_EndofGame==0){
					m_EndofGame=1;
					p_PlaySFX(2,1.0f,1.0f,0.0f);
					p_StopTune();
				}
			}
			m_tail[0]=(int)(m_plr[1]);
			m_tail[500]=(int)(m_plr[2]);
			m_plr[5]=m_plr[6];
			m_tail[1000]=(int)(m_plr[5]);
			// Directions 2 and 4 are swapped for tail segments, so horizontal segments turn 180
			// degrees from the head.
			if(m_plr[5]==2.0f){m_tail[1000]=4;}
			if(m_plr[5]==4.0f){m_tail[1000]=2;}
		}
		// A new direction must be on the other axis, and it takes effect at the next step.
		if(m_ControlX>0.6f && m_plr[5]!=4.0f && m_plr[5]!=2.0f){m_plr[6]=2.0f;}
		if(m_ControlY>0.6f && m_plr[5]!=1.0f && m_plr[5]!=3.0f){m_plr[6]=3.0f;}
		if(m_ControlX<-0.6f && m_plr[5]!=2.0f && m_plr[5]!=4.0f){m_plr[6]=4.0f;}
		if(m_ControlY<-0.6f && m_plr[5]!=3.0f && m_plr[5]!=1.0f){m_plr[6]=1.0f;}
		p_SetSize(2.0f,2.0f);
		p_SetRot((m_plr[5]-1.0f)*90.0f);
		p_DrawBit((int)(m_plr[1]),(int)(m_plr[2]),1);
		m_q=0;
		for(m_t=(int)(m_plr[9]);m_t>=1;m_t=m_t-1){
			m_J_Rot=(float)(m_tail[m_t+1000]-1)*90.0f;
			p_DrawBit(m_tail[m_t],m_tail[m_t+500],0);
			m_x=m_tail[m_t];m_y=m_tail[m_t+500];
			if(m_x>-1 && m_x<m_gw+1 && m_y>-1 && m_y<m_gh+1){
				if(m_EndofGame==0){
					m_i=(m_y*512+m_x)*10;
					// A segment on a marked cell cuts the tail there. Because the loop runs from
					// the tail end inward, the cut nearest the head is the one that counts.
					if(m_grid[m_i]>0.0f){
						m_plr[9]=(float)(m_t-1);m_q=1;
					}
				}
			}
		}
		if(m_q==1){p_PlaySFX(4,1.0f,1.0f,0.0f);}
		if(m_plr[26]>59.0f && m_EndofGame==0){
			m_plr[26]=m_plr[26]-1.0f;
			// The 60 warning frames end here, and 40 frames of shifting follow.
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
	public final int p_Button(int imageIndex,float drawX,float drawY,int frameOffset){
		p_DrawImg(imageIndex,drawX,drawY,(float)(frameOffset));
		m_o=0;
		for(int touchIndex=0;touchIndex<=9;touchIndex=touchIndex+1){
			// m_imgd holds three ints per image, with the width first and the height second. The
			// hit box is centred on the draw point.
			if(m_tx[touchIndex]>drawX-((float)(m_imgd[imageIndex*3])*m_J_RetinaD)*m_J_Scale_X*0.5f && m_tx[touchIndex]<(float)(m_imgd[imageIndex*3])*m_J_RetinaD*m_J_Scale_X*0.5f+drawX){
				if(m_ty[touchIndex]>drawY-((float)(m_imgd[imageIndex*3+1])*m_J_RetinaD)*m_J_Scale_Y*0.5f && m_ty[touchIndex]<(float)(m_imgd[imageIndex*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+drawY){
					if(m_mdAll>0){m_o=1;}
				}
			}
		}
		return m_o;
	}
	public final int p_Line(float left,float top,float right,float bottom){
		// Each entry takes 15 floats. The limit 37485 (37500-15) keeps the last write inside the
		// array.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3715.0f;m_sprt[m_sprtup+1]=left;m_sprt[m_sprtup+2]=top;m_sprt[m_sprtup+6]=0.0f;m_sprt[m_sprtup+4]=right;m_sprt[m_sprtup+5]=bottom;m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;m_sprt[m_sprtup+10]=m_J_R;m_sprt[m_sprtup+11]=m_J_G;m_sprt[m_sprtup+12]=m_J_B;m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
}
