/*
 * Declares one hook for pumping an object's pending asynchronous events.
 */
package com.selratec.candycrazy;

interface c_IAsyncEventSource
{
	public void p_UpdateAsyncEvents();
}
