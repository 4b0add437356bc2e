/*
 * Sends one HTTP request on its own thread and reports the result on the thread that polls async
 * events. p_Send clears the shared fields, starts the worker and registers the object as a source.
 * Each poll checks the done flag; once it is set, the object unregisters itself and then calls the
 * completion callback, which can read p_ResponseText.
 */
package com.selratec.candycrazy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET or POST sent on a background thread and polled as an async event source. A failure
 * (no server, no network, error status) completes with "" as the response text.
 */
class c_HttpRequest implements c_IAsyncEventSource
{
	String m__req="";
	String m__url="";
	c_IOnHttpRequestComplete m__onComplete=null;
	/**
	 * Both fields are volatile because the worker thread writes them and the polling thread reads
	 * them.
	 */
	volatile String m__response="";
	volatile boolean m__done=false;
	public final c_HttpRequest m_HttpRequest_new2(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete)
	{
		m__req=t_req;
		m__url=t_url;
		m__onComplete=t_onComplete;
		return this;
	}
	public final int p_Send()
	{
		m__response="";
		m__done=false;
		new Thread(new Runnable(){
			public void run(){
				// The response is stored before done is set, so a poll that sees done as true also
				// sees the response.
				m__response=m_Fetch(m__req,m__url);
				m__done=true;
			}
		}).start();
		bb_asyncevent.g_AddAsyncEventSource(this);
		return 0;
	}
	public final String p_ResponseText()
	{
		return m__response;
	}
	@Override
	public final void p_UpdateAsyncEvents()
	{
		if(m__done){
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			m__onComplete.p_OnHttpRequestComplete(this);
		}
	}
	static String m_Fetch(String t_req,String t_url)
	{
		HttpURLConnection t_con=null;
		try{
			t_con=(HttpURLConnection)new URL(t_url).openConnection();
			t_con.setRequestMethod(t_req);
			t_con.setConnectTimeout(5000);
			t_con.setReadTimeout(5000);
			if(t_req.equals("POST")){
				t_con.setDoOutput(true);
				// A POST sends an empty body: the output stream is opened and closed without
				// writing anything.
				t_con.getOutputStream().close();
			}
			// Any status outside 200 to 299 gives an empty response; for example, 404/100 is 4.
			if(t_con.getResponseCode()/100!=2){
				return "";
			}
			InputStream t_in=t_con.getInputStream();
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			byte[] t_buf=new byte[4096];
			int t_n;
			while((t_n=t_in.read(t_buf))>0){
				t_out.write(t_buf,0,t_n);
			}
			t_in.close();
			return new String(t_out.toByteArray(),"UTF-8");
		}catch(Exception t_e){
			return "";
		}finally{
			if(t_con!=null){
				t_con.disconnect();
			}
		}
	}
}
