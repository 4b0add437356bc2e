package com.selratec.candycrazy;

/**
 * Tree node with an int key and a c_DisplayMode value, shaped like c_Node2.
 */
class c_Node {
	int m_key=0;
	c_Node m_right=null;
	c_Node m_left=null;
	c_DisplayMode m_value=null;
	int m_color=0;
	c_Node m_parent=null;
	public final c_Node m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
