package com.selratec.candycrazy;

/**
 * Walks a c_List7. It moves past a node before returning its data, so the caller may remove the
 * element just returned.
 */
class c_Enumerator7 {
	c_List7 m__list=null;
	c_Node9 m__curr=null;
	public final c_Enumerator7 m_Enumerator_new(c_List7 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// A node unlinked since it was reached no longer has a successor pointing back to it, so
		// it is skipped.
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_Smoke p_NextObject(){
		c_Smoke t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
