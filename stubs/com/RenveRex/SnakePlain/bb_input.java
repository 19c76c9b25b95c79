package com.RenveRex.SnakePlain;

import java.awt.event.KeyEvent;
import java.util.ArrayDeque;
import java.util.Arrays;

// Stand-in for the engine's input module: the keyboard and mouse of the host's window, read by
// the game's key codes. Touch 0 is the mouse; other touches are up. Joystick and accelerometer are
// devices this machine lacks: they answer 0 (no button, centred stick, no tilt).
// The window's listeners call keyPressed, keyReleased, charTyped, mouseMoved, mouseButton and
// closeWindow; the host calls clearHits after each update.
final class bb_input{
	static final int CLOSE=432;
	private static final int[] g_down=new int[512];
	private static final int[] g_hits=new int[512];
	private static float g_mx=0.0f;
	private static float g_my=0.0f;
	private static int g_mouseDown=0;
	private static int g_mouseHits=0;
	private static boolean g_keyboard=false;
	private static final ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();

	//Java's key codes match the game's but for Enter and Delete
	private static int code(int t_vk){
		if(t_vk==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_vk==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_vk;
	}
	static void keyPressed(int t_vk){
		int t_k=code(t_vk);
		if(t_k<0 || t_k>=g_down.length){
			return;
		}
		//Held keys repeat in the window; only the first press is a hit
		if(g_down[t_k]==0){
			g_hits[t_k]+=1;
		}
		g_down[t_k]=1;
	}
	static void keyReleased(int t_vk){
		int t_k=code(t_vk);
		if(t_k>=0 && t_k<g_down.length){
			g_down[t_k]=0;
		}
	}
	static void closeWindow(){
		g_hits[CLOSE]+=1;
	}
	static void charTyped(char t_c){
		if(g_keyboard){
			g_chars.add((int)t_c);
		}
	}
	static void mouseMoved(float t_x,float t_y){
		g_mx=t_x;
		g_my=t_y;
	}
	static void mouseButton(boolean t_down){
		if(t_down && g_mouseDown==0){
			g_mouseHits+=1;
		}
		g_mouseDown=t_down ? 1 : 0;
	}
	static void clearHits(){
		Arrays.fill(g_hits,0);
		g_mouseHits=0;
	}
	static int g_KeyDown(int t_k){
		return g_down[t_k];
	}
	static int g_KeyHit(int t_k){
		return g_hits[t_k];
	}
	static float g_MouseX(){
		return g_mx;
	}
	static float g_MouseY(){
		return g_my;
	}
	static int g_MouseDown(int t_b){
		return t_b==0 ? g_mouseDown : 0;
	}
	static int g_MouseHit(int t_b){
		return t_b==0 ? g_mouseHits : 0;
	}
	static int g_TouchDown(int t_i){
		return t_i==0 ? g_mouseDown : 0;
	}
	static float g_TouchX(int t_i){
		return t_i==0 ? g_mx : 0.0f;
	}
	static float g_TouchY(int t_i){
		return t_i==0 ? g_my : 0.0f;
	}
	static int g_JoyDown(int t_b,int t_unit){
		return 0;
	}
	static int g_JoyHit(int t_b,int t_unit){
		return 0;
	}
	static float g_JoyX(int t_stick,int t_unit){
		return 0.0f;
	}
	static float g_JoyY(int t_stick,int t_unit){
		return 0.0f;
	}
	static float g_AccelX(){
		return 0.0f;
	}
	static float g_AccelY(){
		return 0.0f;
	}
	//Typed characters are queued only while the keyboard is enabled
	static int g_EnableKeyboard(){
		g_keyboard=true;
		return 0;
	}
	static int g_DisableKeyboard(){
		g_keyboard=false;
		g_chars.clear();
		return 0;
	}
	static int g_GetChar(){
		Integer t_c=g_chars.poll();
		return t_c==null ? 0 : t_c;
	}
}
