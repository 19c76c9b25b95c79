package com.RenveRex.SnakePlain;

// Stand-in for the engine's math module: absolute values of ints and floats.
final class bb_math{
	static int g_Abs(int t_x){
		return t_x<0 ? -t_x : t_x;
	}
	static float g_Abs2(float t_x){
		return t_x<0.0f ? -t_x : t_x;
	}
}
