/*
 * Caps a value from above: 12 with a limit of 10 gives 10.
 */
package com.selratec.candycrazy;

class bb_titlescreen{
	public static float g_MaxLimit(float t_value,float t_limit){
		if(t_value>t_limit){
			return t_limit;
		}
		return t_value;
	}
}
