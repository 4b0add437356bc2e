/*
 * Sentinel-headed circular list of c_MovingBlocks values with counting, reference-equality search,
 * and removal of the first node or first match.
 */
package com.selratec.candycrazy;

class c_List3 {
	c_Node5 m__head=(new c_HeadNode3()).m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	public final c_Node5 p_AddLast3(c_MovingBlocks t_data){
		return (new c_Node5()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List3 m_List_new2(c_MovingBlocks[] t_data){
		c_MovingBlocks[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_MovingBlocks t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast3(t_t);
		}
		return this;
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
	public final int p_Count(){
		// Counting walks every node, so the cost grows with list length.
		int t_n=0;
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_MovingBlocks p_RemoveFirst(){
		// The data is read before unlinking so the value is still returned.
		c_MovingBlocks t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
	public final boolean p_Equals3(c_MovingBlocks t_lhs,c_MovingBlocks t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Walks from the given node until it wraps to the head, returning null when no node holds the
	 * same reference; p_Find2 starts at the first node.
	 */
	public final c_Node5 p_Find(c_MovingBlocks t_value,c_Node5 t_start){
		while(t_start!=m__head){
			if(p_Equals3(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node5 p_Find2(c_MovingBlocks t_value){
		return p_Find(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst2(c_MovingBlocks t_value){
		// Only the first matching node is removed, and an absent value leaves the list unchanged.
		c_Node5 t_node=p_Find2(t_value);
		if(t_node!=null){
			t_node.p_Remove2();
		}
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
}
