package com.RenveRex.SnakePlain;

import java.util.ArrayList;

// Stand-in for the engine's StringStack: strings pushed in order and joined.
class c_StringStack{
	private final ArrayList<String> m_items=new ArrayList<String>();

	c_StringStack m_StringStack_new2(){
		return this;
	}
	void p_Push7(String t_s){
		m_items.add(t_s);
	}
	String p_Join(String t_sep){
		return String.join(t_sep,m_items);
	}
}
