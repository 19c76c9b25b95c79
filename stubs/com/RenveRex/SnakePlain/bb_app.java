package com.RenveRex.SnakePlain;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Stand-in for the engine's app module: the registered app, the size of the drawing surface, the
// update rate the host runs at, the clock, and one string kept in a file between runs.
final class bb_app{
	static c_App g_app;
	//Drawing surface; the host sets it to the window's size
	static int g_width=1280;
	static int g_height=720;
	static int g_rate=60;
	static File g_StateFile=new File(System.getProperty("user.home"),".SnakePlain.state");
	private static final long g_start=System.nanoTime();

	static int g_DeviceWidth(){
		return g_width;
	}
	static int g_DeviceHeight(){
		return g_height;
	}
	static int g_SetUpdateRate(int t_hertz){
		g_rate=t_hertz;
		return 0;
	}
	static int g_Millisecs(){
		return (int)((System.nanoTime()-g_start)/1000000L);
	}
	static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StateFile.toPath()),StandardCharsets.UTF_8);
		}catch(IOException e){
			return "";
		}
	}
	static int g_SaveState(String t_state){
		try{
			Files.write(g_StateFile.toPath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			System.err.println("Could not save state to "+g_StateFile+": "+e.getMessage());
		}
		return 0;
	}
}
