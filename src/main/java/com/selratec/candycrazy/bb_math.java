/*
 * Absolute value, maximum and minimum by plain comparison; on equal inputs Max and Min return the
 * second argument.
 */
package com.selratec.candycrazy;

class bb_math {
	static int g_Abs(int t_x){
		return t_x<0 ? -t_x : t_x;
	}
	static float g_Abs2(float t_x){
		return t_x<0.0f ? -t_x : t_x;
	}
	static int g_Max(int t_x,int t_y){
		return t_x>t_y ? t_x : t_y;
	}
	static float g_Max2(float t_x,float t_y){
		return t_x>t_y ? t_x : t_y;
	}
	static float g_Min2(float t_x,float t_y){
		return t_x<t_y ? t_x : t_y;
	}
}
