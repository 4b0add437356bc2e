/*
 * The error thrown by c_Stream.p_ReadError when p_Read returns zero or fewer bytes before
 * p_ReadAll's count is met. It records the failing stream.
 */
package com.selratec.candycrazy;

class c_StreamReadError extends c_StreamError {
	final public c_StreamReadError m_StreamReadError_new(c_Stream t_stream) {
		super.m_StreamError_new(t_stream);
		return this;
	}
	final public c_StreamReadError m_StreamReadError_new2() {
		super.m_StreamError_new2();
		return this;
	}
	public c_StreamReadError() {
	}
}
