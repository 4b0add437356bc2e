/*
 * Holds a file name, an integer rectangle (x, y, w, h) and an x/y offset, all zeroed by the
 * constructor; c_Node2 stores these as values.
 */
package com.selratec.candycrazy;

class c_PackedData {
	String m_file;
	int m_x;
	int m_y;
	int m_w;
	int m_h;
	int m_offsetX;
	int m_offsetY;
	
	public c_PackedData() {
		this.m_file = "";
		this.m_x = 0;
		this.m_y = 0;
		this.m_w = 0;
		this.m_h = 0;
		this.m_offsetX = 0;
		this.m_offsetY = 0;
	}
	
	public final c_PackedData m_PackedData_new() {
		return this;
	}
}
