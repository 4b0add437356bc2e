/*
 * Runs the high-score table against a local server process, which requests reach through the JVM's
 * HTTP proxy properties. It also checks reply parsing and the timeout, the user-name encoding, and
 * the async-event source stack. Tests that start the server stop it and clear the proxy in
 * finally.
 */
package com.selratec.candycrazy;

import static org.junit.Assert.*;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighScoreTest{
	static int freePort() throws Exception{
		// Binding port 0 lets the system pick a free port, which is read and then released so the
		// server process can bind it.
		try(ServerSocket socket=new ServerSocket(0)){
			return socket.getLocalPort();
		}
	}

	static File standInOutput;

	/** Starts the high-score stand-in on a free port, its output to standInOutput, waits until it answers and points the proxy at it. */
	static Process startStandIn() throws Exception{
		int port=freePort();
		standInOutput=File.createTempFile("high-score-stand-in",".txt");
		standInOutput.deleteOnExit();
		// Runs the server's source file with this JVM's own java launcher; its error output is
		// merged into the output file.
		Process standIn=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","stubs/highscores/HighScoreServer.java",""+port).redirectErrorStream(true).redirectOutput(standInOutput).start();
		// Retries the connection every 50 ms and rethrows after 202 failures, about 10 seconds.
		for(int tries=0;;tries++){
			try(Socket socket=new Socket("127.0.0.1",port)){
				break;
			}catch(java.io.IOException notYet){
				if(tries>200) throw notYet;
				Thread.sleep(50);
			}
		}
		proxyTo(port);
		return standIn;
	}

	/** Points the game's requests at this machine's port, through the JVM's standard proxy setting. */
	static void proxyTo(int port){
		// HttpURLConnection uses these properties, so requests to any host go to the local server.
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",""+port);
	}

	static void stop(Process standIn){
		standIn.destroy();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Advances the game in small steps, with short real sleeps for the request threads, until the condition holds. */
	static void until(Host host,BooleanSupplier condition){
		// Each step advances the game by 50 ms and sleeps 5 ms of real time so request threads can
		// finish; at 400 steps the test fails with "timed out".
		for(int step=0;!condition.getAsBoolean();step++){
			assertTrue("timed out",step<400);
			host.advance(50);
			try{ Thread.sleep(5); }catch(InterruptedException e){ throw new RuntimeException(e); }
		}
	}

	static void post(String name) throws Exception{
		// Posts a name directly, through the proxy, so the table has entries to fetch.
		HttpURLConnection post=(HttpURLConnection)new URL("http://www.highscores.example/cc/gethigh-droid.php?name="+name).openConnection();
		post.setRequestMethod("POST");
		assertEquals(200,post.getResponseCode());
	}

	@Test
	public void tableFromTitle() throws Exception{
		Host host=new Host();
		Process standIn=startStandIn();
		try{
			post("AAA");
			post("BBB");
			until(host,() -> c_ScreenManager.m_curScreen instanceof c_TitleScreen);
			host.advance(1000);
			// On the title screen, a tap at (400,350) opens the table, which enters state 1.
			host.tap(400,350);
			assertEquals(1,c_HighScore.m_state);
			while(c_HighScore.m_state==1) host.advance(17);
			// asking the server: the table shows "Connecting"
			assertEquals(98,c_HighScore.m_state);
			assertEquals(30.0f,c_HighScore.m_posY,0.0f);
			until(host,() -> c_HighScore.m_state==2);
			// Both posted names appear, in post order, in each of the four tabs.
			for(int tab=0;tab<4;tab++) assertArrayEquals(new String[]{"AAA","BBB"},c_HighScore.m_hiScores[tab].m_list);
			// Taps at y 180 and y 380 on the left select tabs 1 and 3.
			host.tap(200,180);
			assertEquals(1,c_HighScore.m_selectedTab);
			host.tap(200,380);
			assertEquals(3,c_HighScore.m_selectedTab);
			// A tap near the top right closes the table; after a second it is back in state 0 at y
			// 480, the bottom of the 480-high screen.
			host.tap(700,45);
			host.advance(1000);
			assertEquals(0,c_HighScore.m_state);
			assertEquals(480.0f,c_HighScore.m_posY,0.0f);
			// the stand-in stopped: the table shows its error state
			standIn.destroy();
			standIn.waitFor();
			host.tap(400,350);
			until(host,() -> c_HighScore.m_state==4);
		}finally{
			stop(standIn);
		}
	}

	@Test
	public void replyParsing(){
		new Host();
		// Text before the scores marker is ignored, and each following line is one tab's
		// comma-separated names. Lines may end in \r\n or \n, a blank line leaves its tab empty,
		// and a short reply leaves the remaining tabs empty.
		String[][] cases={
			{"HTTP junk\r\n<scores>\r\nA,B\r\nC\r\n\r\nD\r\n","A,B|C||D"},
			{"<scores>\nA","A|||"},
		};
		for(String[] reply : cases){
			c_HighScore.m_state=98;
			c_HighScore.m_requester.m_done=1;
			c_HighScore.m_requester.m_retVal=reply[0];
			c_HighScore.m_update();
			assertEquals(2,c_HighScore.m_state);
			List<String> lists=new ArrayList<>();
			for(c_ScoreList list : c_HighScore.m_hiScores) lists.add(String.join(",",list.m_list));
			assertEquals(reply[1],String.join("|",lists));
		}
		c_HighScore.m_state=98;
		// An empty reply is treated as a failure and gives state 4.
		c_HighScore.m_requester.m_retVal="";
		c_HighScore.m_update();
		assertEquals(4,c_HighScore.m_state);
		// no reply: waits 20000 ms from the send, then gives up
		c_HighScore.m_state=98;
		c_HighScore.m_requester.m_done=0;
		// With exactly 20000 ms elapsed the table keeps waiting; one more millisecond makes it
		// give up.
		c_HighScore.m_timeOut=bb_app.g_Millisecs()-20000;
		c_HighScore.m_update();
		assertEquals(98,c_HighScore.m_state);
		c_HighScore.m_timeOut-=1;
		c_HighScore.m_update();
		assertEquals(4,c_HighScore.m_state);
	}

	@Test
	public void encryptUserNameForm(){
		String name="Sweet Tooth 399";
		for(int run=0;run<30;run++){
			String encoded=c_HighScore.m_encryptUserName(name);
			// The first character encodes the starting key as 'A' plus the key, and the second
			// encodes the name's length the same way.
			int key=encoded.charAt(0)-65;
			assertTrue(key>=2 && key<=15);
			assertEquals(65+15,encoded.charAt(1));
			// 2 header characters, 2 hex digits for each of the 15 characters, and 2 trailing
			// digits make 34.
			assertEquals(2+2*15+2,encoded.length());
			for(int i=0;i<15;i++){
				assertEquals(name.charAt(i)^key,Integer.parseInt(encoded.substring(2+2*i,4+2*i),16));
				// The key steps from 2 up to 15 and then wraps back to 2.
				key=key==15 ? 2 : key+1;
			}
			// the character codes add up to 1275, a multiple of 255
			assertTrue(encoded.endsWith("00"));
		}
	}

	/**
	 * Counts its updates and can unregister itself during its own update.
	 */
	static class Source implements c_IAsyncEventSource{
		int updates;
		boolean removeSelf;
		public void p_UpdateAsyncEvents(){
			updates+=1;
			if(removeSelf) bb_asyncevent.g_RemoveAsyncEventSource(this);
		}
	}

	@Test
	public void asyncSourceRemovingItself(){
		// A fresh stack keeps sources left by other tests out of the count.
		bb_asyncevent.g__sources=new c_Stack2().m_Stack_new();
		Source first=new Source(),leaving=new Source(),last=new Source();
		leaving.removeSelf=true;
		for(Source source : new Source[]{first,leaving,last}) bb_asyncevent.g_AddAsyncEventSource(source);
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_asyncevent.g_UpdateAsyncEvents();
		assertEquals(2,first.updates);
		assertEquals(1,leaving.updates);
		// A source that removes itself during a pass does not cause the next source to be skipped.
		assertEquals(2,last.updates);
		// Adding a source that is already registered throws.
		assertThrows(RuntimeException.class,() -> bb_asyncevent.g_AddAsyncEventSource(first));
	}

	@Test
	public void stackRemoveEach(){
		Source a=new Source(),b=new Source(),c=new Source();
		c_Stack2 stack=new c_Stack2().m_Stack_new2(new c_IAsyncEventSource[]{a,b,a,a,c,a});
		stack.p_RemoveEach(a);
		assertEquals(2,stack.p_Length2());
		// All four a entries are removed, the kept entries move to the front in order, the freed
		// slots are nulled, and the array keeps its six slots.
		assertArrayEquals(new c_IAsyncEventSource[]{b,c,null,null,null,null},stack.m_data);
	}
}
