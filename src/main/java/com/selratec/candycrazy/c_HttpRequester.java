/*
 * Wraps one HTTP call at a time to a fixed server path. p_doGetRequest and p_doPostRequest send a
 * request and clear the result; the POST version appends its parameters as a query string. The
 * completion callback stores the response text and sets m_done for callers to poll.
 */
package com.selratec.candycrazy;

class c_HttpRequester  implements c_IOnHttpRequestComplete
{
	int m_done=0;
	String m_retVal="";
	String m_server="highscores.example";
	String m_URL="/cc/gethigh-droid.php";
	c_HttpRequest m_getRequest=null;
	int m_timer=0;
	c_HttpRequest m_postRequest=null;
	public final c_HttpRequester m_HttpRequester_new()
	{
		return this;
	}
	public final int p_doGetRequest()
	{
		m_getRequest=new c_HttpRequest().m_HttpRequest_new2("GET","http://www."+m_server+""+m_URL,this);
		m_getRequest.p_Send();
		m_done=0;
		m_retVal="";
		m_timer=bb_app.g_Millisecs();
		return 0;
	}
	public final int p_doPostRequest(String t_params)
	{
		bb_std_lang.print("POST: http://www."+m_server+""+m_URL+"?"+t_params);
		m_postRequest=new c_HttpRequest().m_HttpRequest_new2("POST","http://www."+m_server+""+m_URL+"?"+t_params,this);
		m_postRequest.p_Send();
		m_done=0;
		m_retVal="";
		m_timer=bb_app.g_Millisecs();
		return 0;
	}
	public final int p_timeOut()
	{
		// Returns 1 once more than 30 seconds have passed since the last send.
		if(bb_math.g_Abs(bb_app.g_Millisecs()-m_timer)>30000){
			return 1;
		}
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req)
	{
		m_done=1;
		m_retVal=t_req.p_ResponseText();
	}
}
