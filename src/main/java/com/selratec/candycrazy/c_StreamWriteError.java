/*
 * The error thrown by c_Stream.p_WriteError when p_Write returns zero or fewer bytes before
 * p_WriteAll's count is met. It records the failing stream.
 */
package com.selratec.candycrazy;

class c_StreamWriteError extends c_StreamError {
	final public c_StreamWriteError m_StreamWriteError_new(c_Stream t_stream) {
		super.m_StreamError_new(t_stream);
		return this;
	}
	final public c_StreamWriteError m_StreamWriteError_new2() {
		super.m_StreamError_new2();
		return this;
	}
	public c_StreamWriteError() {
	}
}
