/*
 * Checks the rules beneath the menus on an 800x480 landscape screen with native graphics. Each
 * test starts the activity with a Host, then works the game's classes through their static
 * members: parsing the saved config, level progress with its bounds and file size, the slider's
 * grab and clamping, letterboxed scaling on a larger screen, and a missing music file. freshLevels
 * resets progress so results depend only on the calls each test makes.
 */
package com.selratec.candycrazy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import java.io.File;
import java.io.RandomAccessFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * The rules the menus rest on: the saved config, the level progress, the slider, the virtual
 * display on another screen size, the resource ids and a missing music file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuRulesTest{

	@Test
	public void resourceIdsResolveToTheValuesInRJava(){
		Resources resources=RuntimeEnvironment.getApplication().getResources();
		String pkg=RuntimeEnvironment.getApplication().getPackageName();
		// getIdentifier looks names up at run time, so equal values show R and the packaged
		// resources agree.
		assertEquals(R.layout.main,resources.getIdentifier("main","layout",pkg));
		assertEquals(R.id.mainLayout,resources.getIdentifier("mainLayout","id",pkg));
		assertEquals(R.id.gameView,resources.getIdentifier("gameView","id",pkg));
	}

	@Test
	public void configAppliesOnlyAFourFieldRecordElseKeepsTheDefaults(){
		new Host();
		// Music volume, sound volume, fullscreen, language; load also sets the music player,
		// checked on its left channel.
		bb_app.g_SaveState("0.3,0.9,1,2");
		c_Config.m_load();
		assertEquals(0.3f,c_Config.m_musicVol,0);
		assertEquals(0.9f,c_Config.m_audioVol,0);
		assertEquals(1,c_Config.m_fullscreen);
		assertEquals(2,c_Config.m_language);
		assertEquals(0.3f,shadowOf(bb_audio.g_device.music).getLeftVolume(),0);
		// Two fields, five fields, semicolons and an empty record each bring back the defaults
		// music 0.5, sound 0.7, language -1, and reset the player from 0.3 to 0.5.
		for(String record : new String[]{"0.3,0.9","0.3,0.9,1,2,5","0.3;0.9;1;2",""}){
			bb_app.g_SaveState(record);
			c_Config.m_load();
			assertEquals(record,0.5f,c_Config.m_musicVol,0);
			assertEquals(record,0.7f,c_Config.m_audioVol,0);
			assertEquals(record,-1,c_Config.m_language);
			assertEquals(record,0.5f,shadowOf(bb_audio.g_device.music).getLeftVolume(),0);
		}
	}

	static void freshLevels(){
		// All 100 entries and the page are reset, since these statics outlive a single Host.
		for(int i=0;i<100;i++) c_LevelInfo.m_level[i]=new c_LevelInfo().m_LevelInfo_new();
		c_LevelInfo.m_curPage=0;
	}

	@Test
	public void levelInfoKeepsStarsAndUnlocksInBoundsClampsThePageAndSavesTheFile() throws Exception{
		Host host=new Host();
		freshLevels();
		// Levels are 1-based here and m_level 0-based: setStars(1,…) writes m_level[0]; 1 after 2
		// leaves 2, and 4 or -1 stars leave the entry as it was.
		c_LevelInfo.m_setStars(1,2);
		c_LevelInfo.m_setStars(1,1);
		c_LevelInfo.m_setStars(2,3);
		c_LevelInfo.m_setStars(2,4);
		c_LevelInfo.m_setStars(3,-1);
		c_LevelInfo.m_unlockLevel(0);
		c_LevelInfo.m_unlockLevel(101);
		// unlockLevel(100) opens m_level[99] only; m_level[98] is still locked after the reload.
		c_LevelInfo.m_unlockLevel(100);
		// Pages run 0..9, ten levels each, so 12 clamps to 9 and -2 to 0.
		c_LevelInfo.m_setPage(12);
		assertEquals(9,c_LevelInfo.m_curPage);
		c_LevelInfo.m_setPage(-2);
		assertEquals(0,c_LevelInfo.m_curPage);
		c_LevelInfo.m_setPage(4);
		File file=new File(host.activity.getFilesDir(),"levelinfo.dat");
		// Two ints and then two ints for each of the 100 levels: 4*202 = 808 bytes.
		assertEquals(4*(2+100*2),file.length());
		try(RandomAccessFile data=new RandomAccessFile(file,"rw")){
			data.seek(4);
			data.write(new byte[]{3,0,0,0});
		}
		// Wiping memory first proves that the values checked next came from the file.
		freshLevels();
		c_LevelInfo.m_load();
		assertEquals(4,c_LevelInfo.m_curPage);
		assertEquals(9,c_LevelInfo.m_lastPage);
		assertEquals(2,c_LevelInfo.m_level[0].m_stars);
		assertEquals(3,c_LevelInfo.m_level[1].m_stars);
		assertEquals(0,c_LevelInfo.m_level[2].m_stars);
		assertEquals(0,c_LevelInfo.m_level[99].m_locked);
		assertEquals(1,c_LevelInfo.m_level[98].m_locked);
	}

	@Test
	public void sliderTakesOnlyAPressOnItsKnobAndKeepsTheValueOnTheTrack(){
		Host host=new Host();
		c_Slider slider=new c_Slider().m_Slider_new().p_create(100,40,200,20,0.5f,0,1);
		slider.m_image=c_Resources.m_imgSlider;
		// The knob (32x32, centred) sits at 200,50 plus the dialog's offset of 100.
		assertEquals(50,slider.m_y,0);
		host.touch(MotionEvent.ACTION_DOWN,0,0);
		// The dialog offset of 100 moves the knob only vertically, to 200,150; a press at y 50
		// misses it, so no drag starts.
		slider.p_update(210,50,100);
		assertEquals(0,slider.m_dragging);
		assertEquals(0.5f,slider.m_value,0);
		// On the knob the drag starts and x maps onto the 200-wide track from 100: (210-100)/200 =
		// 0.55.
		slider.p_update(210,150,100);
		assertEquals(1,slider.m_dragging);
		assertEquals(0.55f,slider.m_value,1e-6);
		// x 400 would give 1.5 and x -50 would give -0.75; they clamp to 1 and 0, and y no longer
		// matters while dragging.
		slider.p_update(400,0,100);
		assertEquals(1,slider.m_value,0);
		assertEquals(1,slider.m_changed);
		slider.p_update(-50,0,100);
		assertEquals(0,slider.m_value,0);
		int sounds=MenusTest.soundsPlayed();
		// Lifting ends the drag at the next update, clears changed and plays one sound.
		host.touch(MotionEvent.ACTION_UP,0,0);
		slider.p_update(0,0,100);
		assertEquals(0,slider.m_dragging);
		assertEquals(0,slider.m_changed);
		assertEquals(sounds+1,MenusTest.soundsPlayed());
	}

	@Test
	@Config(qualifiers="w1280dp-h720dp-land")
	public void onA1280x720ScreenTheGameIsScaledAndCentredAndTapsMapBack() throws Exception{
		// 800x480 scaled by 1.5 fills 1200x720 between 40 px borders; Play's image is at 641,337.
		Host host=MenusTest.toTitle();
		Bitmap play=BitmapFactory.decodeStream(host.activity.getAssets().open("title/play.png"));
		Bitmap background=BitmapFactory.decodeStream(host.activity.getAssets().open("title/background.png"));
		// x 20 and 1260 lie in the 40 px black side borders.
		assertEquals(Color.BLACK,host.frame.getPixel(20,360));
		assertEquals(Color.BLACK,host.frame.getPixel(1260,360));
		// Device 990,520 maps to virtual 633.3,346.7 and device 1010,520 to 646.7,346.7, which is
		// 5,9 into Play's image at 641,337.
		assertEquals(background.getPixel(633,346),host.frame.getPixel(990,520));
		assertEquals(play.getPixel(5,9),host.frame.getPixel(1010,520));
		host.tap(1010,520);
		// (1010-40)/1.5 = 646.67 and 520/1.5 = 346.67.
		assertEquals(646.67f,bb_autofit.g_VMouseX(true),0.01f);
		assertEquals(346.67f,bb_autofit.g_VMouseY(true),0.01f);
		host.advance(200);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_LevelScreen);
	}

	@Test
	public void aMissingMusicFileGivesMinusOneAndTheGameGoesOn(){
		Host host=new Host();
		assertEquals(-1,bb_audio.g_PlayMusic("music/missing.ogg",1));
		// After a missing file and three seconds of frames, the activity runs on, the title is up
		// and the player is started.
		c_IGAudio.m_loadMusic("music/missing",1,0);
		host.advance(3000);
		assertFalse(host.activity.isFinishing());
		assertTrue(c_ScreenManager.m_curScreen instanceof c_TitleScreen);
		assertEquals(State.STARTED,shadowOf(bb_audio.g_device.music).getState());
	}
}
