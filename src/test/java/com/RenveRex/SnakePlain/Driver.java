package com.RenveRex.SnakePlain;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

// Starts the game as the host does (bb_.bbMain, p_OnCreate) with its save in a temporary file and
// no housecall, and drives it through the host's frame step and the window listeners' calls.
final class Driver{
	static c_MyApp app;

	static c_MyApp start(){
		try{
			File t_state=Files.createTempFile("snake",".state").toFile();
			t_state.deleteOnExit();
			bb_app.g_StateFile=t_state;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		bb_.g_J_On_Allow=0;
		bb_.g_J_On_Able=0;
		bb_.g_DebugMode=0;
		bb_app.g_width=1280;
		bb_app.g_height=720;
		Host.start();
		app=(c_MyApp)bb_app.g_app;
		Host.render();
		return app;
	}
	//Past the loader's 14 stages, on the menu
	static c_MyApp menu(){
		start();
		frames(20);
		return app;
	}
	//From the menu into a running game
	static c_MyApp game(){
		menu();
		key(KeyEvent.VK_ENTER);
		frames(2);
		return app;
	}
	static void frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			Host.step();
		}
	}
	//A press held for one frame, then released for one
	static void key(int t_vk){
		bb_input.keyPressed(t_vk);
		Host.step();
		bb_input.keyReleased(t_vk);
		Host.step();
	}
	static void click(float t_x,float t_y){
		bb_input.mouseMoved(t_x,t_y);
		bb_input.mouseButton(true);
		Host.step();
		bb_input.mouseButton(false);
		Host.step();
	}
}
