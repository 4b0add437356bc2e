/*
 * Stores c_FallingSand references in a circular doubly linked list that uses a sentinel head,
 * empty when the sentinel links to itself. Entries are added at the tail, from one item or a whole
 * array, and removed by identity.
 */
package com.selratec.candycrazy;

class c_List6 {
	c_Node8 m__head = new c_HeadNode6().m_HeadNode_new();
	
	public final c_List6 m_List_new() {
		return this;
	}
	
	/**
	 * The sentinel and its predecessor, the last node or the sentinel itself, are handed to the
	 * new node so it lands at the tail.
	 */
	public final c_Node8 p_AddLast6(c_FallingSand t_data) {
		return new c_Node8().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	
	/**
	 * Array items are appended in order, so the first element ends up first in the list.
	 */
	public final c_List6 m_List_new2(c_FallingSand[] t_data) {
		c_FallingSand[] t_ = t_data;
		int t_2 = 0;
		while(t_2 < bb_std_lang.length(t_)) {
			c_FallingSand t_t = t_[t_2];
			t_2 = t_2 + 1;
			this.p_AddLast6(t_t);
		}
		return this;
	}
	
	public final c_Enumerator6 p_ObjectEnumerator() {
		return new c_Enumerator6().m_Enumerator_new(this);
	}
	
	public final boolean p_Equals6(c_FallingSand t_lhs,c_FallingSand t_rhs) {
		return t_lhs == t_rhs;
	}
	
	public final int p_RemoveEach5(c_FallingSand t_value) {
		c_Node8 t_succ=null;
		c_Node8 t_node = this.m__head.m__succ;
		while(t_node != this.m__head) {
			// Saving the successor first keeps the walk going after p_Remove2 detaches this node.
			t_succ = t_node.m__succ;
			if(this.p_Equals6(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node = t_succ;
		}
		return 0;
	}
	
	/**
	 * Identity is the test, and all copies of the reference are removed.
	 */
	public final void p_Remove5(c_FallingSand t_value) {
		this.p_RemoveEach5(t_value);
	}
	
	public final int p_Clear() {
		// Reset touches only the sentinel.
		this.m__head.m__succ = this.m__head;
		this.m__head.m__pred = this.m__head;
		return 0;
	}
}
