/*
 * Keeps c_FloatingCandies references in a circular doubly linked list built around a sentinel head
 * node, so an empty list is just the sentinel linked to itself. Items are appended at the tail,
 * removed by reference identity, and visited by following m__succ until the walk comes back to the
 * sentinel.
 */
package com.selratec.candycrazy;

class c_List4 {
	c_Node6 m__head = new c_HeadNode4().m_HeadNode_new();
	
	public final c_List4 m_List_new() {
		return this;
	}
	
	/**
	 * The sentinel's predecessor is the current last node, or the sentinel itself when the list is
	 * empty; the new node is given both so it can sit between them at the tail.
	 */
	public final c_Node6 p_AddLast4(c_FloatingCandies t_data) {
		return new c_Node6().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	
	public final c_List4 m_List_new2(c_FloatingCandies[] t_data) {
		c_FloatingCandies[] t_ = t_data;
		int t_2 = 0;
		while(t_2 < bb_std_lang.length(t_)) {
			c_FloatingCandies t_t = t_[t_2];
			t_2 = t_2 + 1;
			this.p_AddLast4(t_t);
		}
		return this;
	}
	
	public final c_Enumerator4 p_ObjectEnumerator() {
		return new c_Enumerator4().m_Enumerator_new(this);
	}
	
	public final boolean p_Equals4(c_FloatingCandies t_lhs,c_FloatingCandies t_rhs) {
		return t_lhs == t_rhs;
	}
	
	public final int p_RemoveEach3(c_FloatingCandies t_value) {
		c_Node6 t_succ=null;
		c_Node6 t_node = this.m__head.m__succ;
		while(t_node != this.m__head) {
			// The successor is saved before p_Remove2 unlinks the node, so the walk can go on past
			// a removed entry.
			t_succ = t_node.m__succ;
			if(this.p_Equals4(t_node.m__data,t_value)) {
				t_node.p_Remove2();
			}
			t_node = t_succ;
		}
		return 0;
	}
	
	/**
	 * Removes every entry holding this reference, not just the first.
	 */
	public final void p_Remove3(c_FloatingCandies t_value) {
		this.p_RemoveEach3(t_value);
	}
	
	public final int p_Clear() {
		// Only the sentinel is reset; the detached nodes keep their own links.
		this.m__head.m__succ = this.m__head;
		this.m__head.m__pred = this.m__head;
		return 0;
	}
	
	public final int p_Count() {
		int t_n = 0;
		// Walks the whole list, so the cost grows with its length.
		c_Node6 t_node = this.m__head.m__succ;
		while(t_node != this.m__head) {
			t_node = t_node.m__succ;
			t_n += 1;
		}
		return t_n;
	}
}
