/*
 * Holds c_Sparkle references in a circular doubly linked list whose sentinel head stands for both
 * ends. Appends go before the sentinel, and removal compares references, not contents.
 */
package com.selratec.candycrazy;

class c_List5 {
	c_Node7 m__head = new c_HeadNode5().m_HeadNode_new();
	
	public final c_Enumerator5 p_ObjectEnumerator() {
		return new c_Enumerator5().m_Enumerator_new(this);
	}
	
	/**
	 * Passing the sentinel's predecessor puts the new node after the current last one, or straight
	 * after the sentinel when the list is empty.
	 */
	public final c_Node7 p_AddLast5(c_Sparkle t_data) {
		return new c_Node7().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	
	public final boolean p_Equals5(c_Sparkle t_lhs,c_Sparkle t_rhs) {
		return t_lhs == t_rhs;
	}
	
	public final int p_RemoveEach4(c_Sparkle t_value) {
		c_Node7 t_succ=null;
		c_Node7 t_node = this.m__head.m__succ;
		while(t_node != this.m__head) {
			// The next node is read before any unlink, so removing the current node does not cut
			// the loop short.
			t_succ = t_node.m__succ;
			if(this.p_Equals5(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node = t_succ;
		}
		return 0;
	}
	
	/**
	 * Every matching node goes, not just the first one found.
	 */
	public final void p_Remove4(c_Sparkle t_value) {
		this.p_RemoveEach4(t_value);
	}
	
	public final int p_Clear() {
		// The list empties by making the sentinel point to itself; its old nodes are not touched.
		this.m__head.m__succ = this.m__head;
		this.m__head.m__pred = this.m__head;
		return 0;
	}
	
	public final c_List5 m_List_new() {
		return this;
	}
	
	public final c_List5 m_List_new2(c_Sparkle[] t_data) {
		c_Sparkle[] t_ = t_data;
		int t_2 = 0;
		while(t_2 < bb_std_lang.length(t_)) {
			c_Sparkle t_t = t_[t_2];
			t_2 = t_2 + 1;
			this.p_AddLast5(t_t);
		}
		return this;
	}
}
