/*
 * Tests the rules of play on hand-laid boards. Each test opens level 1, and board overwrites its
 * tile and background maps so only the given cells count. The player then moves with D-pad presses
 * through PlayLevelTest's helpers, and the checks read tiles and the player's grid position.
 * Levels 1-5 are also played on their real maps, and each must end won and saved with 3 stars,
 * with no error in the log.
 */
package com.selratec.candycrazy;

import static com.selratec.candycrazy.PlayLevelTest.assertAt;
import static com.selratec.candycrazy.PlayLevelTest.move;
import static com.selratec.candycrazy.PlayLevelTest.open;
import static com.selratec.candycrazy.PlayLevelTest.tile;
import static com.selratec.candycrazy.PlayLevelTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The rules of play: the player's moves and what blocks them, falling blocks, undo, and levels 1-5. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerRulesTest{

	/**
	 * Clears the map and lays out its rows down to row 8, 13 cells a row ('#' wall, 's' sand, '3' crumbling tile,
	 * 'o' stone, 'H' ladder, 'L' ladder with no footing, 'c' candy, 'h' a background that holds the block below,
	 * 'P' the player); row 9 is wall.
	 */
	static void board(String... rows){
		Arrays.fill(c_GameScreen.m_tiles,0);
		Arrays.fill(c_GameScreen.m_bg,0);
		// Indices 117..129 are row 9, 9*13 to 9*13+12, all set to 1, the wall tile.
		Arrays.fill(c_GameScreen.m_tiles,117,130,1);
		for(int r=0;r<rows.length;r++){
			for(int x=0;x<13;x++){
				// Rows are bottom-aligned: with three strings, r 0..2 land on rows 6..8.
				int y=9-rows.length+r;
				char cell=rows[r].charAt(x);
				if(cell=='P') c_GameScreen.m_player.p_setPos2(x,y);
				// 'h' sets only the background; other characters map by position in both tables,
				// so 'o' is index 4, tile 14, and any character not listed, such as 'P', falls to
				// index 0, empty.
				if(cell=='h') c_GameScreen.m_bg[y*13+x]=1;
				else c_GameScreen.m_tiles[y*13+x]=new int[]{0,1,7,3,14,15,16,21}[Math.max(0,".#s3oHLc".indexOf(cell))];
			}
		}
	}

	@Test
	public void levelsOneToFiveAreWonByTheMovesTheyShow(){
		Host host=open(1);
		host.press("ENTER");
		host.advance(1500);
		// BACK closes the panel that ENTER opened.
		host.press("BACK");
		// 1 walks, 2 digs sand, 3 pushes a stone into a pit, 4 frees a candy to fall, 5 climbs a ladder
		String[] moves={"RRRR","RRRRR","RRRRRRRR","RR","RRUUUURRR"};
		for(int level=1;level<=5;level++){
			// Level n's cell in the first row is at x 140+(n-1)*130.
			if(level>1) host.tap(140+(level-1)*130,160);
			host.advance(300);
			assertEquals(level,PlayLevelTest.game().curLevel);
			move(host,moves[level-1]);
			// Waits for the complete state and for the floating candies to finish.
			until(host,() -> c_GameScreen.m_state==2 && c_FloatingCandies.m_list.p_Count()==0);
			assertEquals("level "+level,2,c_GameScreen.m_state);
			if(level==2) assertEquals(0,tile(4,8)+tile(5,8));
			if(level==3) assertEquals(14,tile(4,8));
			// Leaves the complete panel three ways: BACK on level 5, SPACE on levels 2 and 4, a
			// tap on 1 and 3.
			if(level==5) host.press("BACK");
			else if(level%2==0) host.press("SPACE");
			else host.tap(400,400);
			until(host,() -> c_ScreenManager.m_curScreen instanceof c_LevelScreen && ((c_LevelScreen)c_ScreenManager.m_curScreen).m_state==0);
			assertTrue(c_ScreenManager.m_curScreen instanceof c_LevelScreen);
			// Stars sit at index level-1; index level is the next level, now open.
			assertEquals(3,c_LevelInfo.m_level[level-1].m_stars);
			assertEquals(0,c_LevelInfo.m_level[level].m_locked);
		}
		for(ShadowLog.LogItem item : ShadowLog.getLogs()){
			// A log line matching any of these messages fails the test.
			assertFalse(item.msg,item.msg.matches(".*(Imagem nao encontrada|Error loading sound|Runtime Error|not found).*"));
		}
	}

	@Test
	public void walkingDigsSandPushesStonesAndStopsAtWallsAndEdges(){
		Host host=open(1);
		// Left at x 0 stays put; two steps right dig the sand at 2,8, and the wall at 3,8 blocks
		// the third without adding an undo point.
		board("P.s#........c");
		move(host,"L");
		assertAt(0,8);
		move(host,"RR");
		assertAt(2,8);
		assertEquals(0,tile(2,8));
		int undoPoints=c_Undo.m_count;
		move(host,"R");
		assertAt(2,8);
		assertEquals(undoPoints,c_Undo.m_count);
		board("c......oPo#..");
		// The stone at 9,8 can't move against the wall; the one at 7,8 slides to 6,8 while the
		// player stays at 8,8.
		move(host,"R");
		assertEquals(14,tile(9,8));
		move(host,"L");
		assertAt(8,8);
		assertEquals(14,tile(6,8));
		assertEquals(0,tile(7,8));
		// A stone at the right edge, 12,8, can't be pushed, and the player stays at 11,8.
		board("c..........Po");
		move(host,"R");
		assertAt(11,8);
		assertEquals(14,tile(12,8));
		board("P............","#HL.........c");
		// Beside the ladder top at 1,8 the player walks at 1,7; next to it, over the footless
		// ladder at 2,8, the step ends down at 2,8.
		move(host,"R");
		assertAt(1,7);
		move(host,"R");
		assertAt(2,8);
	}

	@Test
	public void aLadderIsClimbedSteppedOffKickedFromAndJumpedOff(){
		Host host=open(1);
		board("....H........","...PHo.......","...#H#......c");
		// Up the ladder at 4 ends standing at 4,5, state 0; down ends on the ladder at 4,7, state
		// 5.
		move(host,"RUUU");
		assertAt(4,5);
		assertEquals(0,c_GameScreen.m_player.m_state);
		move(host,"DDD");
		assertAt(4,7);
		assertEquals(5,c_GameScreen.m_player.m_state);
		// A push right from the ladder knocks the stone at 5,7 off; it falls to 6,8 and the player
		// stays.
		move(host,"R");
		assertAt(4,7);
		assertEquals(0,tile(5,7));
		assertEquals(14,tile(6,8));
		// Stepping left off the ladder onto the wall at 3,8 leaves the player standing.
		move(host,"L");
		assertAt(3,7);
		assertEquals(0,c_GameScreen.m_player.m_state);
	}

	@Test
	public void blocksFallUnlessHeldOnlyStonesCrushAndNoneFallsOnThePlayer(){
		Host host=open(1);
		board("h.o...o......","o.3.c.c.o....","....3...P....");
		// After a second: the stone below 'h' stays at 0,7 over empty space; the stone from 2,6
		// breaks the crumbling 2,7 and lands at 2,8; the candy stays on crumbling 4,8; the candy
		// at 6,7 drops to 6,8 with the stone above following; the stone over the player stays at
		// 8,7.
		host.advance(1000);
		assertEquals(14,tile(0,7));
		assertEquals(0,tile(2,7));
		assertEquals(14,tile(2,8));
		assertEquals(21,tile(4,7));
		assertEquals(3,tile(4,8));
		assertEquals(14,tile(6,7));
		assertEquals(21,tile(6,8));
		assertEquals(14,tile(8,7));
		// Once the player steps away, the stone falls to 8,8.
		move(host,"L");
		host.advance(500);
		assertEquals(14,tile(8,8));
	}

	@Test
	public void undoTakesBackOneMoveAtATimeEvenAMoveUnderWay(){
		Host host=open(1);
		board("P.so.#......c");
		move(host,"RRR");
		assertEquals(14,tile(4,8));
		// The push moved only the stone, so undo puts it back and the player stays at 2,8.
		host.tap(637,25);
		assertEquals(14,tile(3,8));
		assertEquals(0,tile(4,8));
		assertAt(2,8);
		host.press("DPAD_RIGHT");
		// Undo during a push under way takes it back too: after 500 ms the stone is still at 3,8.
		host.tap(637,25);
		host.advance(500);
		assertEquals(14,tile(3,8));
		assertEquals(0,tile(4,8));
		// Undoing the dig restores the sand, tile 7, along with the player at 1,8.
		host.tap(637,25);
		assertAt(1,8);
		assertEquals(7,tile(2,8));
		// One undo returns to 0,8; the other finds no move left and changes nothing.
		host.tap(637,25);
		host.tap(637,25);
		assertAt(0,8);
		assertEquals(7,tile(2,8));
	}
}
