/*
 * The base error raised by stream helpers, recording the stream that failed. m_StreamError_new2
 * leaves that stream null.
 */
package com.selratec.candycrazy;

abstract class c_StreamError extends ThrowableObject {
	c_Stream m__stream = null;
	final public c_StreamError m_StreamError_new(c_Stream t_stream) {
		m__stream = t_stream;
		return this;
	}
	final public c_StreamError m_StreamError_new2() {
		return this;
	}
	public c_StreamError() {
	}
}
