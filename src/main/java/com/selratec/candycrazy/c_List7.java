/*
 * Keeps c_Smoke references in a circular doubly linked list with a sentinel head node. New items
 * go at the tail, a walk ends on reaching the sentinel again, and removal matches by reference.
 */
package com.selratec.candycrazy;

class c_List7 {
	c_Node9 m__head = new c_HeadNode7().m_HeadNode_new();
	
	public final c_List7 m_List_new() {
		return this;
	}
	
	/**
	 * The sentinel's predecessor is the tail, or the sentinel when empty, and is passed with it to
	 * link the node at the end.
	 */
	public final c_Node9 p_AddLast7(c_Smoke t_data) {
		return new c_Node9().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	
	/**
	 * Appends the array's items in their order.
	 */
	public final c_List7 m_List_new2(c_Smoke[] t_data) {
		c_Smoke[] t_ = t_data;
		int t_2 = 0;
		while(t_2 < bb_std_lang.length(t_)) {
			c_Smoke t_t = t_[t_2];
			t_2 = t_2 + 1;
			this.p_AddLast7(t_t);
		}
		return this;
	}
	
	public final c_Enumerator7 p_ObjectEnumerator() {
		return new c_Enumerator7().m_Enumerator_new(this);
	}
	
	public final boolean p_Equals7(c_Smoke t_lhs,c_Smoke t_rhs) {
		return t_lhs == t_rhs;
	}
	
	public final int p_RemoveEach6(c_Smoke t_value) {
		c_Node9 t_succ=null;
		c_Node9 t_node = this.m__head.m__succ;
		while(t_node != this.m__head) {
			// The successor is read before unlinking so the loop survives a removal.
			t_succ = t_node.m__succ;
			if(this.p_Equals7(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node = t_succ;
		}
		return 0;
	}
	
	/**
	 * Drops every occurrence, not only the first.
	 */
	public final void p_Remove6(c_Smoke t_value) {
		this.p_RemoveEach6(t_value);
	}
	
	public final int p_Clear() {
		// Empties by pointing the sentinel at itself.
		this.m__head.m__succ = this.m__head;
		this.m__head.m__pred = this.m__head;
		return 0;
	}
}
