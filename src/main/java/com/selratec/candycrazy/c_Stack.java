package com.selratec.candycrazy;

/**
 * Growable array stack of display modes.
 */
class c_Stack {
	c_DisplayMode[] m_data=new c_DisplayMode[0];
	int m_length=0;
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final void p_Push(c_DisplayMode t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_DisplayMode[])bb_std_lang.resize(m_data,m_length*2+10,c_DisplayMode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	/**
	 * A new array of exactly the pushed entries, in push order.
	 */
	public final c_DisplayMode[] p_ToArray(){
		return (c_DisplayMode[])bb_std_lang.sliceArray(m_data,0,m_length);
	}
}
