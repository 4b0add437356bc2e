/*
 * A growable array stack of c_IAsyncEventSource references in which m_length counts the live
 * entries and m_data may have spare capacity. Pushes grow the array to length*2+10 when it is
 * full. p_Length can cut or extend the live count, and p_RemoveEach compacts out every matching
 * entry. Slots that fall outside the live range are overwritten with m_NIL, so the array no longer
 * refers to removed values.
 */
package com.selratec.candycrazy;

class c_Stack2 {
	c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
	int m_length = 0;
	static c_IAsyncEventSource m_NIL;

	public c_Stack2() {
	}
	final public c_Stack2 m_Stack_new() {
		return this;
	}
	final public c_Stack2 m_Stack_new2(c_IAsyncEventSource[] t_data) {
		m_data = (c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	final public void p_Length(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				// Capacity becomes the larger of length*2+10 and the requested length: a length of
				// 4 grown to 30 gives capacity 30, and grown to 12 gives 18.
				m_data = (c_IAsyncEventSource[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_IAsyncEventSource.class);
			}
		}
		m_length = t_newlength;
	}
	final public int p_Length2() {
		return m_length;
	}
	final public c_IAsyncEventSource p_Get2(int t_index) {
		return m_data[t_index];
	}
	/**
	 * Matching is by reference identity, so p_Contains2 and p_RemoveEach treat two distinct but
	 * equal-looking objects as different.
	 */
	final public boolean p_Equals(c_IAsyncEventSource t_lhs,c_IAsyncEventSource t_rhs) {
		return t_lhs == t_rhs;
	}
	final public boolean p_Contains2(c_IAsyncEventSource t_value) {
		for (int t_i = 0;t_i < m_length;t_i = t_i + 1) {
			if (p_Equals(m_data[t_i],t_value)) {
				return true;
			}
		}
		return false;
	}
	final public void p_Push4(c_IAsyncEventSource t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_IAsyncEventSource[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_IAsyncEventSource.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	final public void p_Push5(c_IAsyncEventSource[] t_values,int t_offset,int t_count) {
		for (int t_i = 0;t_i < t_count;t_i = t_i + 1) {
			p_Push4(t_values[t_offset + t_i]);
		}
	}
	final public void p_Push6(c_IAsyncEventSource[] t_values,int t_offset) {
		// The count is the rest of the array from the offset: a 5-element array with offset 2
		// pushes 3 values.
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values) - t_offset);
	}
	final public void p_RemoveEach(c_IAsyncEventSource t_value) {
		int t_i = 0;
		int t_j = m_length;
		while (t_i < m_length) {
			if (!p_Equals(m_data[t_i],t_value)) {
				t_i += 1;
				continue;
			}
			// Each run of consecutive matches is removed by shifting the whole remainder down. For
			// [A,x,x,B,x,C], removing x first gives [A,B,x,C] (length 4), then [A,B,C] (length 3).
			// Advancing t_i by one is safe because the slot at t_i now holds the first non-match
			// that followed the run.
			int t_b = t_i;
			int t_e = t_i + 1;
			while (t_e < m_length && p_Equals(m_data[t_e],t_value)) {
				t_e += 1;
			}
			while (t_e < m_length) {
				m_data[t_b] = m_data[t_e];
				t_b += 1;
				t_e += 1;
			}
			m_length -= t_e - t_b;
			t_i += 1;
		}
		// Clears every slot between the new length and the original length t_j.
		for (t_i = m_length;t_i < t_j;t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
	}
}
