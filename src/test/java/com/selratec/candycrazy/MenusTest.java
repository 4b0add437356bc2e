package com.selratec.candycrazy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

/**
 * The menus, played on the 800x480 screen: launch, title, options, level select, suspend and
 * resume. Virtual and device pixels are the same here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest{

	/** Starts the game and taps the logo away; the title's buttons have slid in on return. */
	static Host toTitle(){
		Host host=new Host();
		host.advance(1000);
		host.tap(400,240);
		host.advance(1000);
		return host;
	}

	static MediaPlayer music(){
		return bb_audio.g_device.music;
	}

	/** Sounds the SoundPool was asked to play so far (Robolectric keeps no public count). */
	static int soundsPlayed(){
		List<?> played=ReflectionHelpers.getField(shadowOf(bb_audio.g_device.pool),"playedSounds");
		return played.size();
	}

	/** Presses at x,y and, still pressed, moves to toX. */
	static void drag(Host host,int x,int y,int toX){
		host.touch(MotionEvent.ACTION_DOWN,x,y);
		host.advance(50);
		host.touch(MotionEvent.ACTION_MOVE,toX,y);
		host.advance(50);
	}

	static void release(Host host,int x,int y){
		host.touch(MotionEvent.ACTION_UP,x,y);
		host.advance(50);
	}

	@Test
	public void launchGrowsTheLogoWithItsSoundAndATapFadesToTheTitle(){
		Host host=new Host();
		host.advance(300);
		c_IGLogoScreen logo=(c_IGLogoScreen)c_ScreenManager.m_curScreen;
		float scale=logo.m_scale;
		host.advance(100);
		assertTrue(scale>0 && logo.m_scale>scale);
		assertEquals(1,soundsPlayed());
		host.advance(600);
		assertEquals(0,logo.m_state);
		host.tap(400,240);
		host.advance(300);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_TitleScreen);
		assertTrue(c_ScreenManager.m_curScreen.m_loaded);
		assertEquals(1,soundsPlayed());
	}

	@Test
	public void titleSlidesInCyclesTheCreditsPlaysItsMusicAndBackEndsTheApp(){
		Host host=new Host();
		host.advance(3000);
		c_TitleScreen title=(c_TitleScreen)c_ScreenManager.m_curScreen;
		assertEquals(641,title.m_btnPlay.m_posX,0);
		assertEquals(0,title.m_btnOptions.m_posX,0);
		assertEquals(State.STARTED,shadowOf(music()).getState());
		assertTrue(music().isLooping());
		assertEquals(0,title.m_curCredit);
		host.advance(6500);
		assertEquals(1,title.m_curCredit);
		host.press("BACK");
		assertTrue(host.activity.isFinishing());
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("Runtime Error")));
	}

	@Test
	public void optionsFromTheTitleAndThePausePanelSetTheVolumesWhileDraggedAndCloseSavesThem(){
		Host host=toTitle();
		host.tap(80,387);
		host.advance(1000);
		assertEquals(0,c_Options.m_state);
		// The dialog rests at 186,90; the tracks run from x 323, 236 wide, at y 152 (music, 0.5)
		// and 247 (sound, 0.7); Close is 337..463 x 339..378.
		drag(host,441,152,500);
		assertEquals(0.75f,c_Config.m_musicVol,0.01f);
		assertEquals(0.75f,shadowOf(music()).getLeftVolume(),0.01f);
		release(host,500,152);
		drag(host,488,247,400);
		assertEquals(0.33f,c_Config.m_audioVol,0.01f);
		assertEquals(0.33f,bb_audio.g_device.volumes[0],0.01f);
		release(host,400,247);
		host.tap(400,358);
		host.advance(1000);
		assertEquals(3,c_Options.m_state);
		// Play, level 1, the pause button, then the panel's Options button.
		host.tap(720,387);
		host.advance(1500);
		host.tap(143,165);
		host.advance(1000);
		host.tap(732,20);
		host.advance(1000);
		host.tap(477,239);
		host.advance(1000);
		assertEquals(0,c_Options.m_state);
		drag(host,500,152,380);
		assertEquals(0.24f,shadowOf(music()).getLeftVolume(),0.01f);
		release(host,380,152);
		host.tap(400,358);
		host.advance(100);
		host.controller.pause();
		new Host();
		assertEquals(0.24f,c_Config.m_musicVol,0.01f);
		assertEquals(0.33f,c_Config.m_audioVol,0.01f);
	}

	@Test
	public void levelSelectPagesLockedCellsStarsHomeBackAndProgressAfterARestart(){
		Host host=toTitle();
		Object titleMusic=shadowOf(music()).getDataSource();
		host.tap(720,387);
		host.advance(1500);
		c_LevelScreen select=(c_LevelScreen)c_ScreenManager.m_curScreen;
		assertNotEquals(titleMusic,shadowOf(music()).getDataSource());
		assertEquals(State.STARTED,shadowOf(music()).getState());
		assertTrue(music().isLooping());
		assertEquals(0,select.m_state);
		// Cells are 101x120 from x 93, 130 apart, rows at y 105 and 256: level 2 is locked.
		host.tap(273,165);
		host.advance(300);
		assertSame(select,c_ScreenManager.m_curScreen);
		host.tap(760,240);
		host.advance(600);
		assertEquals(1,c_LevelInfo.m_curPage);
		// Progress as a won level 1 leaves it, then a new start of the app.
		c_LevelInfo.m_setStars(1,3);
		c_LevelInfo.m_unlockLevel(2);
		host.controller.pause();
		host=toTitle();
		host.tap(720,387);
		host.advance(1500);
		assertEquals(1,c_LevelInfo.m_curPage);
		host.tap(30,240);
		host.advance(600);
		assertEquals(0,c_LevelInfo.m_curPage);
		assertEquals(0,c_LevelInfo.m_level[1].m_locked);
		// Level 1's three stars cover y 193..216 of its cell; level 2, open, has none.
		assertNotEquals(host.frame.getPixel(280,200),host.frame.getPixel(150,200));
		host.tap(400,40);
		host.advance(300);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_TitleScreen);
		host.tap(720,387);
		host.advance(1500);
		host.press("BACK");
		host.advance(1000);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_TitleScreen);
	}

	@Test
	public void pausingTheActivityPausesTheGameAndItsMusicAndResumingBringsThemBack(){
		Host host=toTitle();
		host.tap(720,387);
		host.advance(1500);
		host.controller.pause();
		assertEquals(State.PAUSED,shadowOf(music()).getState());
		host.controller.resume();
		assertEquals(State.STARTED,shadowOf(music()).getState());
		host.tap(143,165);
		host.advance(1000);
		assertEquals(0,c_GameScreen.m_state);
		host.controller.pause();
		assertEquals(1,c_GameScreen.m_state);
		assertEquals(State.PAUSED,shadowOf(music()).getState());
		host.controller.resume();
		assertEquals(0,c_GameScreen.m_state);
		assertEquals(State.STARTED,shadowOf(music()).getState());
	}
}
