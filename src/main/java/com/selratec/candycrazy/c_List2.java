/*
 * Same sentinel-headed circular list as c_List but holding c_CandyRain values; m_List_new2 appends
 * array elements in order and p_Clear empties it by relinking the head.
 */
package com.selratec.candycrazy;

class c_List2 {
	c_Node4 m__head=(new c_HeadNode2()).m_HeadNode_new();
	public final c_List2 m_List_new(){
		return this;
	}
	public final c_Node4 p_AddLast2(c_CandyRain t_data){
		return (new c_Node4()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List2 m_List_new2(c_CandyRain[] t_data){
		c_CandyRain[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CandyRain t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast2(t_t);
		}
		return this;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
}
