/*
 * Plays levels through the real input path on the 800x480 screen. open reaches a level from a
 * fresh start by tapping through the title and level select, and move presses D-pad keys one at a
 * time, waiting after each for the board to come to rest. The waiting steps frames until a
 * condition holds or a 300-frame cap runs out, and the checks read the player's pixel position and
 * the 13-wide tile grid. The tests cover walking by key, gamepad and on-screen cursor, undo and
 * zoom, the pause panel, and finishing level 10.
 */
package com.selratec.candycrazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Playing a level, undo and zoom, the pause panel, level complete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayLevelTest{

	/** Starts the game, plays from the title and taps the level's cell, unlocking the levels before it. */
	static Host open(int level){
		Host host=new Host();
		host.advance(3500);
		host.tap(720,387);
		host.advance(1000);
		// Unlocking after the level screen is up makes the cell tapped next an open one.
		for(int n=2;n<=level;n++) c_LevelInfo.m_unlockLevel(n);
		// Page 0 layout: five cells a row, 130 apart from x 140, levels 1..5 at y 160 and 6..10 at
		// y 310; level 10 gives 660,310.
		host.tap(140+(level-1)%5*130,level>5 ? 310 : 160);
		host.advance(300);
		return host;
	}

	/** Presses each key (R, L, U, D: the D-pad) for one frame and waits until the player and the blocks rest. */
	static void move(Host host,String keys){
		for(char key : keys.toCharArray()){
			host.press("DPAD_"+Map.of('R',"RIGHT",'L',"LEFT",'U',"UP",'D',"DOWN").get(key));
			settle(host);
		}
	}

	/** Waits until no block moves and the player stands, has won or holds still on a ladder. */
	static void settle(Host host){
		until(host,() -> {
			c_Player player=c_GameScreen.m_player;
			// State 5 with climbState 0 is the player still on a ladder, counted as resting along
			// with states 0 and 7, once no block is moving.
			int state=player.m_state==5 && player.m_climbState==0 ? 0 : player.m_state;
			return c_MovingBlocks.m_list.p_Count()==0 && (state==0 || state==7);
		});
	}

	/** Advances frame by frame until done holds, for at most 5 s. */
	static void until(Host host,BooleanSupplier done){
		// 300 frames of 17 ms come to about 5 s; if done never holds the loop just ends and the
		// next assertion fails.
		for(int i=0;i<300 && !done.getAsBoolean();i++) host.advance(17);
	}

	static void assertAt(int x,int y){
		// Tiles are 64 px, so 2,8 is 128,512; joining both coordinates puts them together in a
		// failure message.
		assertEquals(x*64+","+y*64,(int)c_Player.m_posX+","+(int)c_Player.m_posY);
	}

	static int tile(int x,int y){
		// Row-major with 13 columns: x 6, y 8 is index 110.
		return c_GameScreen.m_tiles[y*13+x];
	}

	static c_GameScreen game(){
		return (c_GameScreen)c_ScreenManager.m_curScreen;
	}

	@Test
	public void aTapOnACellOpensItsLevelWhereKeysGamepadAndCursorsWalk(){
		Host host=open(1);
		assertEquals(1,game().curLevel);
		assertAt(2,8);
		assertEquals(21,tile(6,8));
		// Held for 300 ms, the key lights cursor image 2, and after settling the walk has covered
		// two tiles.
		host.key(KeyEvent.ACTION_DOWN,"DPAD_RIGHT");
		host.advance(300);
		assertEquals(2,c_Controls.m_cursor2.m_image);
		host.key(KeyEvent.ACTION_UP,"DPAD_RIGHT");
		settle(host);
		assertAt(4,8);
		for(int action : new int[]{KeyEvent.ACTION_DOWN,KeyEvent.ACTION_UP}){
			// The full constructor sets the gamepad source; down and up one frame apart move one
			// tile left.
			host.activity.dispatchKeyEvent(new KeyEvent(0,0,action,KeyEvent.KEYCODE_DPAD_LEFT,0,0,0,0,0,InputDevice.SOURCE_GAMEPAD));
			host.advance(17);
		}
		settle(host);
		assertAt(3,8);
		// Pressing the on-screen cursor at 740,440 for 300 ms walks two tiles, from 3,8 to 5,8.
		host.touch(MotionEvent.ACTION_DOWN,740,440);
		host.advance(300);
		host.touch(MotionEvent.ACTION_UP,740,440);
		settle(host);
		assertAt(5,8);
		assertTrue(game().time.m_seconds>0);
		// Stepping onto the candy at 6,8 leaves none, and state 2 is level complete.
		move(host,"R");
		host.advance(50);
		assertEquals(0,c_GameScreen.m_player.p_countCandies());
		assertEquals(2,c_GameScreen.m_state);
	}

	@Test
	public void undoTakesBackAMoveAndTheEyeAndSpaceZoom(){
		Host host=open(3);
		move(host,"R");
		// Pushing the stone into the pit starts the screen shake, watched over 60 frames.
		host.press("DPAD_RIGHT");
		int shake=0;
		float lowest=0;
		for(int i=0;i<60;i++){
			host.advance(17);
			shake=Math.max(shake,c_ScreenShake.m_enabled);
			lowest=Math.min(lowest,c_ScreenShake.m_pos);
		}
		assertTrue(shake>0);
		// the shake turns back at -2 as it does at 2
		assertEquals(-2f,lowest,0);
		assertEquals(14,tile(4,8));
		// Undo at 637,25 acts on the tap alone: the stone goes back to 3,7 and the player to 2,7.
		host.tap(637,25);
		assertEquals(14,tile(3,7));
		assertEquals(0,tile(4,8));
		assertAt(2,7);
		assertEquals(1,game().usedUndo);
		host.tap(637,25);
		assertAt(1,7);
		// 528,25 zooms out to 0.7 within 200 ms, and space brings it back to 1.
		host.tap(528,25);
		host.advance(200);
		assertEquals(0.7f,game().zoomLevel,0.001f);
		host.press("SPACE");
		host.advance(50);
		assertEquals(1f,game().zoomLevel,0);
	}

	@Test
	public void thePausePanelResumesRetriesOpensOptionsAndExits(){
		Host host=open(1);
		move(host,"R");
		// ENTER sets state 1 at once; the panel's buttons are tapped only after 1500 ms.
		host.press("ENTER");
		assertEquals(1,c_GameScreen.m_state);
		host.advance(1500);
		// Buttons on the panel row at y 239: 634 resumes, 477 opens options, 325 retries, 172
		// exits.
		host.tap(634,239);
		assertEquals(0,c_GameScreen.m_state);
		// 732,25 is the pause button.
		host.tap(732,25);
		host.advance(1500);
		host.tap(477,239);
		assertNotEquals(3,c_Options.m_state);
		host.advance(1500);
		// Close is found from the dialog's position, 214,268 from its corner.
		host.tap(c_Options.m_posX+214,c_Options.m_posY+268);
		host.advance(1500);
		host.tap(325,239);
		assertAt(2,8);
		assertEquals(0,c_GameScreen.m_state);
		assertEquals(1,game().usedRestart);
		// BACK opens the panel while playing and closes it when it is open.
		host.press("BACK");
		assertEquals(1,c_GameScreen.m_state);
		host.press("BACK");
		assertEquals(0,c_GameScreen.m_state);
		host.press("ENTER");
		host.advance(1500);
		host.tap(172,239);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_LevelScreen);
	}

	@Test
	public void aCompleteLevelSavesItsStarsUnlocksTheNextAndReturnsOnATap(){
		Host host=open(10);
		// Level 10's solution; after 1500 ms the complete panel has settled at x 112.
		move(host,"LLUUUUULLLL");
		host.advance(1500);
		assertEquals(2,c_GameScreen.m_state);
		assertEquals(112f,game().completeX,0);
		host.tap(400,400);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_LevelScreen);
		// Index 10 is level 11, now open; it is on page 1.
		assertEquals(0,c_LevelInfo.m_level[10].m_locked);
		assertEquals(1,c_LevelInfo.m_curPage);
		// Clearing the stars in memory and reloading shows the 3 were saved to the file.
		c_LevelInfo.m_level[9].m_stars=0;
		c_LevelInfo.m_load();
		assertEquals(3,c_LevelInfo.m_level[9].m_stars);
	}

	/** The app is told first on suspend and last on resume, so the audio device keeps its music state. */
	@Test
	public void pausingTheActivityOverTheCompletePanelLeavesTheNextPausePanelPausingTheMusic(){
		Host host=open(10);
		move(host,"LLUUUUULLLL");
		host.advance(1500);
		// Suspend and resume while the complete panel is up.
		host.controller.pause();
		host.controller.resume();
		host.tap(400,400);
		host.advance(1000);
		// Level 11 is the first cell of page 1.
		host.tap(140,160);
		host.advance(300);
		assertEquals(11,game().curLevel);
		host.press("ENTER");
		assertEquals(1,c_GameScreen.m_state);
		// This pause panel must still pause the music after that suspend and resume.
		assertEquals(State.PAUSED,shadowOf(bb_audio.g_device.music).getState());
	}
}
