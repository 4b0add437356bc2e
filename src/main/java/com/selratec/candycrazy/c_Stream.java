/*
 * An abstract byte stream in which subclasses supply p_Read, p_Write and p_Close. p_ReadAll and
 * p_WriteAll repeat partial transfers until the full count is moved and throw a read or write
 * error when a call moves zero or fewer bytes. p_ReadInt and p_WriteInt pass four bytes through
 * the shared static buffer m__tmp, which must already hold a buffer of at least four bytes.
 */
package com.selratec.candycrazy;

abstract class c_Stream {
	abstract public void p_Close();
	abstract public int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	final public c_Stream m_Stream_new() {
		return this;
	}
	final public void p_ReadError() {
		throw ((new c_StreamReadError()).m_StreamReadError_new(this));
	}
	final public void p_ReadAll(c_DataBuffer t_buffer,int t_offset,int t_count) {
		// Example: a count of 10 with p_Read returning 6 and then 4 finishes in two passes.
		while (t_count > 0) {
			int t_n = p_Read(t_buffer,t_offset,t_count);
			if (t_n <= 0) {
				p_ReadError();
			}
			t_offset += t_n;
			t_count -= t_n;
		}
	}
	/**
	 * Reads until p_Read returns zero or less, filling 4096-byte chunks and stacking each full
	 * one, then copies everything into one exact-size buffer. For 9000 bytes, two full chunks are
	 * stacked and the current chunk holds 808.
	 */
	final public c_DataBuffer p_ReadAll2() {
		c_Stack3 t_bufs = (new c_Stack3()).m_Stack_new();
		c_DataBuffer t_buf = (new c_DataBuffer()).m_DataBuffer_new(4096,false);
		int t_off = 0;
		int t_len = 0;
		do {
			int t_n = p_Read(t_buf,t_off,4096 - t_off);
			if (t_n <= 0) {
				break;
			}
			t_off += t_n;
			t_len += t_n;
			if (t_off == 4096) {
				t_off = 0;
				t_bufs.p_Push7(t_buf);
				t_buf = (new c_DataBuffer()).m_DataBuffer_new(4096,false);
			}
		} while (!(false));
		c_DataBuffer t_data = (new c_DataBuffer()).m_DataBuffer_new(t_len,false);
		t_off = 0;
		c_Enumerator t_ = t_bufs.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_DataBuffer t_buf2 = t_.p_NextObject();
			t_buf2.p_CopyBytes(0,t_data,t_off,4096);
			t_buf2.Discard();
			t_off += 4096;
		}
		// The last, partly filled chunk supplies len - off bytes, which is 9000 - 8192 = 808 in
		// the example.
		t_buf.p_CopyBytes(0,t_data,t_off,t_len - t_off);
		t_buf.Discard();
		return t_data;
	}
	static c_DataBuffer m__tmp;
	final public int p_ReadInt() {
		p_ReadAll(m__tmp,0,4);
		return m__tmp.PeekInt(0);
	}
	abstract public int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	final public void p_WriteError() {
		throw ((new c_StreamWriteError()).m_StreamWriteError_new(this));
	}
	final public void p_WriteAll(c_DataBuffer t_buffer,int t_offset,int t_count) {
		while (t_count > 0) {
			int t_n = p_Write(t_buffer,t_offset,t_count);
			if (t_n <= 0) {
				p_WriteError();
			}
			t_offset += t_n;
			t_count -= t_n;
		}
	}
	final public void p_WriteInt(int t_value) {
		m__tmp.PokeInt(0,t_value);
		p_WriteAll(m__tmp,0,4);
	}
}
