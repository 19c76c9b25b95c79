package com.RenveRex.SnakePlain;

import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_ENTER;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static java.awt.event.KeyEvent.VK_UP;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// Starts the game as the host does (bb_.bbMain, p_OnCreate) with its save in a temporary file,
// and drives it through the host's frame step and the window listeners' calls.
final class Driver{
	static c_MyApp app;

	static c_MyApp start(){
		return start("",0);
	}
	//t_saved is the state a previous run left; t_housecall is bb_.g_J_On_Allow
	static c_MyApp start(String t_saved,int t_housecall){
		try{
			File t_state=Files.createTempFile("snake",".state").toFile();
			t_state.deleteOnExit();
			Files.write(t_state.toPath(),t_saved.getBytes(StandardCharsets.UTF_8));
			bb_app.g_StateFile=t_state;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		bb_.g_J_On_Allow=t_housecall;
		bb_.g_J_On_Able=0;
		bb_.g_DebugMode=0;
		bb_app.g_width=1280;
		bb_app.g_height=720;
		bb_input.clearHits();
		bb_audio.g_StopMusic();
		Host.start();
		app=(c_MyApp)bb_app.g_app;
		Host.render();
		return app;
	}
	//Past the loader's 14 stages, on the menu with its rows slid in
	static c_MyApp menu(){
		start();
		frames(50);
		return app;
	}
	//From the menu, the Options row opened and its panel slid in
	static c_MyApp options(){
		menu();
		key(VK_DOWN);
		key(VK_ENTER);
		frames(30);
		return app;
	}
	//Starts with the housecall sent through a proxy on this machine at t_port; returns once the
	//answer is back, before the game thread has handed it on
	static c_MyApp housecall(int t_port) throws InterruptedException{
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",String.valueOf(t_port));
		start("",1);
		long t_until=System.currentTimeMillis()+10000;
		while(bb_asyncevent.g_finished.isEmpty() && System.currentTimeMillis()<t_until){
			Thread.sleep(10);
		}
		return app;
	}
	static void endHousecall(){
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		bb_.g_J_On_Allow=0;
		bb_.g_J_On_Able=0;
	}
	//Enter on the menu: the game is loaded, its first frame not yet run
	static c_MyApp game(){
		menu();
		key(VK_ENTER);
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
	//Up, left, down, right, each held until the snake takes it: a tight loop into its own tail
	static void crash(){
		int[] t_keys={VK_UP,VK_LEFT,VK_DOWN,VK_RIGHT};
		for(int t_i=0;t_i<4;t_i++){
			bb_input.keyPressed(t_keys[t_i]);
			for(int t_f=0;t_f<30 && app.m_plr[6]!=new float[]{1,4,3,2}[t_i];t_f++){
				Host.step();
			}
			bb_input.keyReleased(t_keys[t_i]);
		}
		for(int t_f=0;t_f<60 && app.m_EndofGame==0;t_f++){
			Host.step();
		}
	}
	//The queued sprite records whose field 0 is t_kind (an image index or a shape code)
	static List<float[]> records(float t_kind){
		List<float[]> t_out=new ArrayList<float[]>();
		for(int t_i=0;t_i+15<=app.m_sprtup;t_i+=15){
			if(app.m_sprt[t_i]==t_kind){
				float[] t_r=new float[15];
				System.arraycopy(app.m_sprt,t_i,t_r,0,15);
				t_out.add(t_r);
			}
		}
		return t_out;
	}
	static int pixel(int t_x,int t_y){
		return Host.g_buffer.getRGB(t_x,t_y)&0xffffff;
	}
}
