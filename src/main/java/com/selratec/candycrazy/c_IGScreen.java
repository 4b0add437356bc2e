/*
 * Base screen whose lifecycle hooks all return 0 and do nothing else, except p_OnLoad, which marks
 * the screen loaded; subclasses override what they need.
 */
package com.selratec.candycrazy;

class c_IGScreen {
	boolean m_loaded;
	int m_igsstate;
	public final c_IGScreen m_IGScreen_new(){
		m_loaded=false;
		m_igsstate=0;
		return this;
	}
	public int p_OnClose(){
		return 0;
	}
	public int p_OnLoad(){
		m_loaded=true;
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
}
