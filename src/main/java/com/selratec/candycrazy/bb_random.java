package com.selratec.candycrazy;

class bb_random {
	static int g_Seed;
	/**
	 * Steps the seed as a linear congruential generator and returns 24 of its bits as a float
	 * in [0,1).
	 */
	static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>8)&0xffffff)/16777216.0f;
	}
}
