/*
 * A width and height set by m_DisplayMode_new, which returns the object itself.
 */
package com.selratec.candycrazy;

class c_DisplayMode {
	int m__width=0;
	int m__height=0;
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		m__width=t_width;
		m__height=t_height;
		return this;
	}
}
