package com.RenveRex.SnakePlain;

// Stand-in for the engine's Sound: names a sound file found under data/; nothing is decoded.
class c_Sound{
	final String m_path;
	c_Sound(String t_path){
		m_path=t_path;
	}
}
