package com.selratec.candycrazy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VictoryTest{
	/** From the title, with level 100 unlocked in the saved progress, plays it and waits for the victory scene. */
	static void winLastLevel(Host host){
		HighScoreTest.until(host,() -> c_ScreenManager.m_curScreen instanceof c_TitleScreen);
		host.advance(700);
		c_LevelInfo.m_level[99].m_locked=0;
		c_LevelInfo.m_curPage=9;
		c_LevelInfo.m_save();
		host.tap(720,387);
		host.advance(1000);
		host.tap(660,310);
		host.advance(700);
		for(String move : "RIGHT RIGHT RIGHT UP UP UP UP UP RIGHT RIGHT RIGHT".split(" ")){
			host.press("DPAD_"+move);
			host.advance(250);
		}
		HighScoreTest.until(host,() -> c_GameScreen.m_state==2 && c_FloatingCandies.m_list.p_Count()==0);
		host.tap(400,400);
		HighScoreTest.until(host,() -> c_GameScreen.m_state==3);
	}

	float[] candyHeights(){
		float[] heights=new float[30];
		c_Enumerator2 candies=c_CandyRain.m_list.p_ObjectEnumerator();
		for(int candy=0;candy<30;candy++) heights[candy]=candies.p_NextObject().m_y;
		assertFalse(candies.p_HasNext());
		return heights;
	}

	String nextUrl(Host host){
		Intent intent=shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void victoryAfterLastLevel() throws Exception{
		Host host=new Host();
		for(int i=0;i<100;i++) c_LevelInfo.m_level[i]=new c_LevelInfo().m_LevelInfo_new();
		winLastLevel(host);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("playing:music/victory.ogg")));
		assertTrue(bb_audio.g_device.music.isPlaying());
		// the king cycles his four frames; candies fall, and those that fall out of sight come back at the top
		java.util.Set<Integer> kingFrames=new java.util.HashSet<>();
		java.util.Set<Integer> fell=new java.util.HashSet<>(),cameBack=new java.util.HashSet<>();
		float[] last=candyHeights();
		for(int i=0;i<80;i++){
			host.advance(30);
			kingFrames.add(((c_GameScreen)c_ScreenManager.m_curScreen).kingFrame);
			float[] now=candyHeights();
			for(int candy=0;candy<30;candy++) (now[candy]>last[candy] ? fell : cameBack).add(candy);
			last=now;
		}
		assertEquals(4,kingFrames.size());
		assertEquals(30,fell.size());
		assertFalse(cameBack.isEmpty());
		host.tap(336,262);
		assertEquals("http://twitter.example/studio",nextUrl(host));
		host.tap(464,262);
		assertEquals("https://facebook.example/studio",nextUrl(host));
		// a tap elsewhere asks for the winners list; Yes opens the name entry with the soft keyboard
		InputMethodManager keyboard=(InputMethodManager)host.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		host.tap(400,420);
		host.advance(300);
		assertEquals(2,c_YesNoDialog.m_state);
		host.tap(316,284);
		host.advance(300);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		host.type("Bob");
		host.press("DEL");
		host.press("ENTER");
		host.advance(100);
		assertEquals("Bo",c_TextInput.m_text);
		assertEquals(2,c_TextInput.m_state);
		host.type("b");
		// no server: the post fails and the game asks to retry
		HighScoreTest.proxyTo(HighScoreTest.freePort());
		host.press("ENTER");
		host.advance(100);
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		HighScoreTest.until(host,() -> c_YesNoDialog.m_state==2);
		assertEquals("Error connecting to server, retry?",c_YesNoDialog.m_question);
		// No goes back to the title
		host.tap(483,284);
		host.advance(100);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_TitleScreen);
		// again, and the name reaches the stand-in, which lists it
		Process standIn=HighScoreTest.startStandIn();
		try{
			winLastLevel(host);
			// the activity paused and resumed over the victory scene
			host.controller.pause();
			host.controller.resume();
			host.tap(400,420);
			host.advance(300);
			host.tap(316,284);
			host.advance(300);
			host.type("Bob");
			host.press("ENTER");
			HighScoreTest.until(host,() -> c_HighScore.m_state==2);
			String printed=new String(java.nio.file.Files.readAllBytes(HighScoreTest.standInOutput.toPath()));
			String posted=printed.substring(printed.indexOf("name=")+5).split("\\s")[0];
			assertEquals(10,posted.length());
			assertArrayEquals(new String[]{posted},c_HighScore.m_hiScores[0].m_list);
		}finally{
			HighScoreTest.stop(standIn);
		}
		host.tap(700,45);
		host.advance(500);
		host.tap(400,400);
		host.advance(100);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_TitleScreen);
		// a new game draws the level's map, with its white pause button
		host.advance(700);
		host.tap(720,387);
		host.advance(1000);
		host.tap(660,310);
		host.advance(700);
		assertEquals(0xFFFFFFFF,host.frame.getPixel(725,25));
	}

	/** Presses the key, or types the text, then runs the name entry once for each character that waits. */
	void enter(Host host,String keyOrText){
		if(keyOrText.matches("[A-Z]+")){
			host.key(KeyEvent.ACTION_DOWN,keyOrText);
			host.key(KeyEvent.ACTION_UP,keyOrText);
			c_TextInput.m_update();
		}else{
			host.type(keyOrText);
			for(int i=0;i<keyOrText.length();i++) c_TextInput.m_update();
		}
	}

	void open(int maxSize){
		c_TextInput.m_add("Please enter your name:",maxSize);
		while(c_TextInput.m_state==1) c_TextInput.m_update();
	}

	/** A tap that the name entry sees in its next run; the frame after it clears the hit. */
	void click(Host host,int x,int y){
		host.touch(MotionEvent.ACTION_DOWN,x,y);
		c_TextInput.m_update();
		host.touch(MotionEvent.ACTION_UP,x,y);
		host.advance(17);
	}

	/** Length limit, Backspace (also on empty text), Enter and Ok only from three characters, Escape and Cancel empty the text. */
	@Test
	public void textInput(){
		Host host=new Host();
		open(5);
		enter(host,"abcdefg");
		assertEquals("abcde",c_TextInput.m_text);
		for(int i=0;i<6;i++) enter(host,"DEL");
		assertEquals("",c_TextInput.m_text);
		enter(host,"ab");
		enter(host,"ENTER");
		click(host,316,212);
		assertEquals(2,c_TextInput.m_state);
		assertEquals(0,c_TextInput.m_done);
		enter(host,"c");
		click(host,316,212);
		assertEquals(3,c_TextInput.m_state);
		assertEquals(1,c_TextInput.m_done);
		assertEquals("abc",c_TextInput.m_text);
		for(String cancel : new String[]{"ESCAPE","Cancel"}){
			open(20);
			enter(host,"abc");
			if(cancel.equals("Cancel")) click(host,483,212); else enter(host,cancel);
			assertEquals(3,c_TextInput.m_state);
			assertEquals(1,c_TextInput.m_done);
			assertEquals("",c_TextInput.m_text);
		}
	}

	/** A soft keyboard's text and deletions reach the name through the GameView's input connection. */
	@Test
	public void softKeyboardTypesTheName(){
		Host host=new Host();
		open(20);
		InputConnection connection=host.view.onCreateInputConnection(new EditorInfo());
		connection.commitText("Anne",1);
		connection.deleteSurroundingText(1,0);
		for(int i=0;i<5;i++) c_TextInput.m_update();
		assertEquals("Ann",c_TextInput.m_text);
	}
}
