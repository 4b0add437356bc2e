/*
 * Circular doubly linked list of c_PlayerShadow values with a sentinel head, empty when the head's
 * successor and predecessor are the head itself.
 */
package com.selratec.candycrazy;

class c_List {
	c_Node3 m__head=(new c_HeadNode()).m_HeadNode_new();
	public final c_List m_List_new(){
		return this;
	}
	public final c_Node3 p_AddLast(c_PlayerShadow t_data){
		// Passes the node constructor the head and the head's predecessor, the current last node.
		return (new c_Node3()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List m_List_new2(c_PlayerShadow[] t_data){
		c_PlayerShadow[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_PlayerShadow t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		// Only the head is relinked, so old nodes are dropped, not unlinked one by one.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return (new c_Enumerator8()).m_Enumerator_new(this);
	}
	public final boolean p_Equals2(c_PlayerShadow t_lhs,c_PlayerShadow t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_RemoveEach2(c_PlayerShadow t_value){
		c_Node3 t_succ=null;
		c_Node3 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved first so the walk survives the removal, and reference
			// matching removes every occurrence.
			t_succ=t_node.m__succ;
			if(p_Equals2(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove(c_PlayerShadow t_value){
		p_RemoveEach2(t_value);
	}
}
