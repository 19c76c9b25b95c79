package com.RenveRex.SnakePlain;

import java.util.ArrayList;

// Stand-in for the engine's language runtime: printing, ending the program, and string helpers.
final class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);

	//Thrown by error(); the host ends the program on it, quietly when the message is empty
	static final class Ended extends RuntimeException{
		Ended(String t_msg){
			super(t_msg);
		}
	}
	static void print(String t_s){
		System.out.println(t_s);
	}
	static void error(String t_msg){
		throw new Ended(t_msg);
	}
	//Empty fields are kept: "" gives one empty field, "a|" gives "a" and ""
	static String[] split(String t_s,String t_sep){
		ArrayList<String> t_out=new ArrayList<String>();
		int t_from=0;
		int t_at=t_s.indexOf(t_sep);
		while(t_at>=0){
			t_out.add(t_s.substring(t_from,t_at));
			t_from=t_at+t_sep.length();
			t_at=t_s.indexOf(t_sep,t_from);
		}
		t_out.add(t_s.substring(t_from));
		return t_out.toArray(new String[0]);
	}
	static int length(String[] t_a){
		return t_a.length;
	}
	//A negative start counts from the end
	static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_s.length()+t_from);
		}
		return t_s.substring(Math.min(t_from,t_s.length()));
	}
}
