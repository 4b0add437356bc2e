/*
 * Makes the view shake vertically for a set number of frames by translating the graphics origin.
 * m_enable starts the shake, and m_update must then be called once per frame. Each call moves the
 * offset by 0.5 and turns back at the ±2 limits. When the count runs out, the translation goes
 * back to zero.
 */
package com.selratec.candycrazy;

class c_ScreenShake
{
	/**
	 * Number of update frames the shake has left; 0 means off.
	 */
	static int m_enabled;
	static int m_direction;
	static float m_pos;
	public static int m_update(){
		if(c_ScreenShake.m_enabled>0){
			c_ScreenShake.m_pos=c_ScreenShake.m_pos+(float)c_ScreenShake.m_direction*0.5f;
			// The offset bounces between -2 and 2. Starting at 2 with direction +1, it goes to
			// 2.5, turns back to 2.0, then 1.5 and onward down to -2.0, where -2.5 turns it back
			// up again.
			if(c_ScreenShake.m_pos>2.0f || c_ScreenShake.m_pos<-2.0f){
				c_ScreenShake.m_direction=c_ScreenShake.m_direction*-1;
				c_ScreenShake.m_pos=c_ScreenShake.m_pos+(float)c_ScreenShake.m_direction*0.5f;
			}
			bb_graphics.g_Translate(0.0f,c_ScreenShake.m_pos);
			c_ScreenShake.m_enabled-=1;
			if(c_ScreenShake.m_enabled<=0){
				c_ScreenShake.m_enabled=0;
				bb_graphics.g_Translate(0.0f,0.0f);
			}
		}else{
			bb_graphics.g_Translate(0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Starts at offset 2 moving upward, and applies that translation at once.
	 */
	public static int m_enable(int t_ammount){
		c_ScreenShake.m_enabled=t_ammount;
		c_ScreenShake.m_pos=2.0f;
		c_ScreenShake.m_direction=1;
		bb_graphics.g_Translate(0.0f,c_ScreenShake.m_pos);
		return 0;
	}
}
