/*
 * Holds one entry of a string-keyed tree: a key, a c_PackedData value, left, right and parent
 * links, and an int color.
 */
package com.selratec.candycrazy;

class c_Node2 {
	String m_key;
	c_Node2 m_right;
	c_Node2 m_left;
	c_PackedData m_value;
	int m_color;
	c_Node2 m_parent;
	
	public c_Node2() {
		this.m_key = "";
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
	
	/**
	 * Sets the key, value, color and parent only; both children stay null until the caller links
	 * them.
	 */
	public final c_Node2 m_Node_new(String t_key,c_PackedData t_value,int t_color,c_Node2 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	
	public final c_Node2 m_Node_new2() {
		return this;
	}
}
