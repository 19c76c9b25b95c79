package com.RenveRex.SnakePlain;

// Stand-in for the engine's random module: a linear congruential generator driven by g_Seed.
final class bb_random{
	static int g_Seed=1234;

	//A number in [lo,hi)
	static float g_Rnd2(float t_lo,float t_hi){
		g_Seed=g_Seed*1664525+1013904223;
		float t_unit=(g_Seed>>>8)/16777216.0f;
		return t_lo+(t_hi-t_lo)*t_unit;
	}
}
