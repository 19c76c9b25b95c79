package com.RenveRex.SnakePlain;

// Stand-in for the engine's audio module. No sound device is driven and nothing is decoded: it
// keeps what each channel plays (sound, rate, volume, pan) and the music (path, loop, volume,
// state), and makes no sound.
final class bb_audio{
	static final int STOPPED=0;
	static final int PLAYING=1;
	static final int PAUSED=2;
	static final c_Sound[] g_chanSound=new c_Sound[33];
	static final float[] g_chanRate=new float[33];
	static final float[] g_chanVolume=new float[33];
	static final float[] g_chanPan=new float[33];
	static String g_musicPath="";
	static int g_musicLoop=0;
	static float g_musicVolume=1.0f;
	static int g_musicState=STOPPED;

	//null when the file is missing
	static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getClassLoader().getResource("data/"+t_path)==null){
			return null;
		}
		return new c_Sound(t_path);
	}
	static int g_PlaySound(c_Sound t_sound,int t_chan,int t_flags){
		g_chanSound[t_chan]=t_sound;
		return 0;
	}
	static int g_StopChannel(int t_chan){
		g_chanSound[t_chan]=null;
		return 0;
	}
	static int g_SetChannelRate(int t_chan,float t_rate){
		g_chanRate[t_chan]=t_rate;
		return 0;
	}
	static int g_SetChannelVolume(int t_chan,float t_vol){
		g_chanVolume[t_chan]=t_vol;
		return 0;
	}
	static int g_SetChannelPan(int t_chan,float t_pan){
		g_chanPan[t_chan]=t_pan;
		return 0;
	}
	static int g_PlayMusic(String t_path,int t_flags){
		g_musicPath=t_path;
		g_musicLoop=t_flags;
		g_musicState=PLAYING;
		return 0;
	}
	static int g_StopMusic(){
		g_musicState=STOPPED;
		return 0;
	}
	static int g_PauseMusic(){
		if(g_musicState==PLAYING){
			g_musicState=PAUSED;
		}
		return 0;
	}
	static int g_ResumeMusic(){
		if(g_musicState==PAUSED){
			g_musicState=PLAYING;
		}
		return 0;
	}
	static int g_SetMusicVolume(float t_vol){
		g_musicVolume=t_vol;
		return 0;
	}
}
