/*
 * Single-method callback type that is handed a c_HttpRequest object.
 */
package com.selratec.candycrazy;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest req);
}
