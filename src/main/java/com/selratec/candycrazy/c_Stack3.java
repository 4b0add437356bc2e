/*
 * The same growable stack for c_DataBuffer, with an enumerator over its entries.
 * c_Stream.p_ReadAll2 uses it to collect full 4096-byte chunks and then walk them in push order.
 */
package com.selratec.candycrazy;

class c_Stack3 {
	c_DataBuffer[] m_data = new c_DataBuffer[0];
	int m_length = 0;
	static c_DataBuffer m_NIL;

	public c_Stack3() {
	}
	final public c_Stack3 m_Stack_new() {
		return this;
	}
	final public c_Stack3 m_Stack_new2(c_DataBuffer[] t_data) {
		m_data = (c_DataBuffer[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Starting from an empty array, capacity grows 0, 10, 30, 70 as pushes fill it.
	 */
	final public void p_Push7(c_DataBuffer t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_DataBuffer[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_DataBuffer.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	final public void p_Push8(c_DataBuffer[] t_values,int t_offset,int t_count) {
		for (int t_i = 0;t_i < t_count;t_i = t_i + 1) {
			p_Push7(t_values[t_offset + t_i]);
		}
	}
	final public void p_Push9(c_DataBuffer[] t_values,int t_offset) {
		p_Push8(t_values,t_offset,bb_std_lang.length(t_values) - t_offset);
	}
	/**
	 * The enumerator receives this stack itself, so it walks the live entries rather than a
	 * snapshot.
	 */
	final public c_Enumerator p_ObjectEnumerator() {
		return (new c_Enumerator()).m_Enumerator_new(this);
	}
	final public void p_Length(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_DataBuffer[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_DataBuffer.class);
			}
		}
		m_length = t_newlength;
	}
	final public int p_Length2() {
		return m_length;
	}
}
