/*
 * Keeps a stack of async event sources and polls them in turn; g__current marks the source being
 * polled, so removal during a poll and nested update calls can both be handled.
 */
package com.selratec.candycrazy;

class bb_asyncevent{
	static c_IAsyncEventSource g__current;
	static c_Stack2 g__sources;
	
	public static int g_UpdateAsyncEvents(){
		// A call made while a poll is already under way does nothing.
		if(g__current==null){
			int t_i=0;
			while(t_i<g__sources.p_Length2()){
				g__current=g__sources.p_Get2(t_i);
				g__current.p_UpdateAsyncEvents();
				// a source that removed itself leaves the next one at the same index
				if((g__current)!=null){
					t_i=t_i+1;
				}
			}
			g__current=null;
		}
		return 0;
	}
	
	public static void g_AddAsyncEventSource( c_IAsyncEventSource t_source ){
		if(g__sources.p_Contains2(t_source)){
			bb_std_lang.error("Async event source is already active");
		}
		g__sources.p_Push4(t_source);
	}
	
	public static void g_RemoveAsyncEventSource( c_IAsyncEventSource t_source ){
		if((t_source)==g__current){
			g__current=null;
		}
		g__sources.p_RemoveEach(t_source);
	}
}
