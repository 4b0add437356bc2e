/*
 * A stack of c_Undo entries used last-in-first-out. It is filled with the push methods, drained
 * with p_Pop while p_IsEmpty is false, and emptied at once with p_Clear, which also resets every
 * used slot to m_NIL.
 */
package com.selratec.candycrazy;

class c_Stack4 {
	c_Undo[] m_data = new c_Undo[0];
	int m_length = 0;
	static c_Undo m_NIL;

	public c_Stack4() {
	}
	final public c_Stack4 m_Stack_new() {
		return this;
	}
	final public c_Stack4 m_Stack_new2(c_Undo[] t_data) {
		m_data = (c_Undo[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	final public void p_Clear() {
		for (int t_i = 0;t_i < m_length;t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}
	final public void p_Push10(c_Undo t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_Undo[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_Undo.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	final public void p_Push11(c_Undo[] t_values,int t_offset,int t_count) {
		for (int t_i = 0;t_i < t_count;t_i = t_i + 1) {
			p_Push10(t_values[t_offset + t_i]);
		}
	}
	final public void p_Push12(c_Undo[] t_values,int t_offset) {
		p_Push11(t_values,t_offset,bb_std_lang.length(t_values) - t_offset);
	}
	final public boolean p_IsEmpty() {
		return m_length == 0;
	}
	/**
	 * Precondition: the stack is not empty. On an empty stack m_length would become -1 and the
	 * array read would fail.
	 */
	final public c_Undo p_Pop() {
		m_length -= 1;
		c_Undo t_v = m_data[m_length];
		// Resets the vacated slot so the popped entry is not still held by the array.
		m_data[m_length] = m_NIL;
		return t_v;
	}
}
