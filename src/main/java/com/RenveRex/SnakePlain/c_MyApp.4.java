package com.RenveRex.SnakePlain;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    int m_GameType=0;
    int m_n=0;
    int m_High[]=new int[150];
    int m_a=0;
    int m_e=0;
    int m_J_MusicPlaying=0;
    int m_mx=0;
    int m_my=0;
    int m_mdAll=0;
    int m_mdis=0;
    int m_kdis=0;
    float m_dx=0.0f;
    int m_g=0;
    int m_y=0;
    int m_x=0;
    int m_mcx=0;
    int m_mcy=0;
    int m_u=0;
    float m_dy=0.0f;
    float m_plr[]=new float[512];
    int m_Score=0;
    int m_wr=0;
    float m_ControlX=0.0f;
    float m_ControlY=0.0f;
    float m_ControlY2=0.0f;
    float m_ControlX2=0.0f;
    int m_EndofGame=0;
    int m_gw=0;
    float m_grid[]=new float[5000000];
    int m_gh=0;
    int m_MostParticles=250;
    float m_Part[]=new float[5100];
    int m_w=0;
    int m_h=0;
    int m_b=0;
    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
    public final int p_LoadMenu(){
        // Each game type owns 10 best scores starting at (m_GameType-1)*10. The block at +30 keeps
        // that type's 10 most recent scores. A type above 3 would overlap the recent-score blocks.
        this.m_g=this.m_GameType-1;
        this.m_g*=10;
        this.m_u=-1;
        for(this.m_n=0;this.m_n<=9;this.m_n+=1){
            // Only a strictly higher score takes a place, so a tie goes below the existing entry.
            if(this.m_Score>this.m_High[this.m_g+this.m_n] && this.m_u==-1){
                this.m_u=this.m_n;
            }
        }
        if(this.m_u>-1){
            // Shifts the lower entries down one place and drops the tenth before inserting.
            for(this.m_n=9;this.m_n>=this.m_u+1;this.m_n+=-1){
                this.m_High[this.m_g+this.m_n]=this.m_High[this.m_g+this.m_n-1];
            }
            this.m_High[this.m_g+this.m_u]=this.m_Score;
        }
        this.p_GC_PostScore(this.m_GameType,this.m_High[this.m_g]);
        this.p_GC_Badges();
        this.m_g+=30;
        // Every score goes to the top of the recent list, whether or not it made the best table.
        for(this.m_n=9;this.m_n>=1;this.m_n+=-1){
            this.m_High[this.m_g+this.m_n]=this.m_High[this.m_g+this.m_n-1];
        }
        this.m_High[this.m_g]=this.m_Score;
        this.p_Save();
        return 0;
    }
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
        // Setting m_mdis and m_kdis on resume keeps the same press from also acting in the next
        // mode.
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
    public final int p_WaitStart(int t_fn){
        p_DoBG(0,0,0,-123.0f);
        // m_u is the shorter screen side, so the orbits fit in either orientation.
        m_u=(int)(bb_.g_jscrw);
        if(bb_.g_jscrh<bb_.g_jscrw){
            m_u=(int)(bb_.g_jscrh);
        }
        // The orbit angle advances 3 degrees per call. An angle of 0 is straight above the centre.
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
    public final int p_AnalogueControl(){
        m_ControlX=0.0f;
        m_ControlY=0.0f;
        // With no touch, m_mcx is -1, so the next touch sets a new stick centre.
        if(m_mdAll==0){
            m_mcx=-1;
        }
        if(m_mdAll>0){
            if(m_mcx>-1){
                // Finger offset from the centre is divided by 72, so 36 pixels gives 0.5. Outputs
                // below 0.1 on both axes count as no input.
                m_ControlX=(m_mx-m_mcx)/72.0f;
                m_ControlY=(m_my-m_mcy)/72.0f;
                if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
                    m_ControlX=0.0f;
                    m_ControlY=0.0f;
                }
                // If the finger strays more than 64 pixels, the centre creeps 4 pixels per call
                // toward it.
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
            if(m_mcx<0){
                m_mcx=m_mx;
                m_mcy=m_my;
            }
            p_SetCol(0.0f,100.0f,250.0f,0.25f);
            p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
            p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
        }
        // A gamepad stick past 0.2 overrides the touch stick.
        if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
            m_ControlX=p_StickX(0,0);
            m_ControlY=p_StickY(0,0);
        }
        // Keys ramp by 0.15 per call, so full deflection takes 7 calls. On release they ease back
        // by 0.2 per call. Keys are applied after touch and stick input, so they take precedence.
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
        if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f)&& bb_.g_DebugMode==1){
            p_SetCol(0.0f,180.0f,250.0f,0.5f);
            p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
            p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
        }
        p_ResetDraw();
        return 0;
    }
    public final int p_Rand(float t_fa,float t_fb){
        // Rnd2 is drawn up to b+0.99 and floored, so the result is an integer from a to b
        // inclusive. Example: p_Rand(1,9) gives 1..9.
        return (int)(float)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb));
    }
    /**
     * Slot type 0 marks a free particle. The scan covers indices 0..m_MostParticles inclusive and
     * returns the offset of the highest free slot, or -1 when every slot is in use. 251 slots need
     * 2510 floats of the 5100.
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
            // Life is stored plus one, so a life of 0 still leaves a nonzero value here.
            m_Part[t_ff+7]=(float)(t_flife+1);
            // param2 goes to slot 8 and param to slot 9, the reverse of their argument order.
            m_Part[t_ff+8]=(float)(t_fparam2);
            m_Part[t_ff+9]=(float)(t_fparam);
        }
        return 0;
    }
    public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
        m_Score+=t_fScore;
        this.p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
        return 0;
    }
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
            // A direction of 0 points up the screen and 90 points right, since y grows downward.
            m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            // For type 3, slot 5 holds a y position near the spawn point instead of an angle, and
            // there is no spin.
            if(t_ftype==3){
                m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
                m_Part[t_ff+6]=0.0f;
            }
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
        // Cells are stored with a fixed row stride of 512 and 10 floats per cell, so m_gw must not
        // exceed 512. Example: x=3, y=2 gives (2*512+3)*10 = 10270. The 5,000,000-float grid holds
        // 976 full rows.
        int t_fi=(t_fy*512+t_fx)*10;
        if((m_grid[t_fi+1])==3.0f){
            m_grid[t_fi+1]=0.0f;
            m_grid[t_fi]=0.0f;
            m_grid[t_fi+5]=16.0f;
            m_plr[9]+=2.0f;
            // The score added is the new value of m_plr[9], so each pickup of this kind is worth 2
            // more than the last.
            this.p_Gimme((int)(m_plr[9]),t_fx*16,t_fy*16);
            p_PlaySFX(1,1.0f,1.0f,0.0f);
            // Only a straight bar is accepted: 5..9 cells wide and 1 tall, or 1 wide and 5..9
            // tall.
            do{
                m_w=p_Rand(1.0f,9.0f);
                m_h=p_Rand(1.0f,9.0f);
            }while(!((m_w>4 && m_h==1) || (m_w==1 && m_h>4)));
            // Retries until the bar's corner is more than 4 cells from m_plr[1] and m_plr[2] on
            // both axes. The corner can be m_gw or m_gh, which the wrap below turns into 0.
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
            // p_Rand(0,9) gives 0..9, so m_plr[50] is an odd value from 5 to 23.
            m_plr[50]=p_Rand(0.0f,9.0f)*2+5;
            // Scans a 25x25 square centred on the pickup, wrapping at the edges. Each filled cell
            // is cleared with a 3 in 4 chance and throws 9 particles.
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
                                // Particles use the unwrapped m_a and m_b, so they can spawn
                                // beyond the grid edge next to the pickup.
                                this.p_ThrowParticle((float)(m_a*16),(float)(m_b*16),2,p_Rand(3.0f,5.0f),bb_random.g_Rnd2(0.0f,360.0f),bb_random.g_Rnd2(4.0f,6.0f));
                            }
                        }
                    }
                }
            }
        }
        // A wall kills only once slot 5 has counted down to 0, and a type-2 cell kills only once
        // slot 2 exceeds 4. m_EndofGame stops a second death from replaying the sound.
        if(t_JustGem==0){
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
    public final int p_DrawBit(int t_gx,int t_gy,int t_bit){
        m_dx=(float)(t_gx)*16.0f;
        m_dy=(float)(t_gy)*16.0f;
        p_DrawImg(1,m_dx,m_dy,(float)(t_bit));
        // A tile on the wrap seam is drawn a second time, one grid width or height away, so it
        // shows on both sides of the seam.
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
}
