/*
 * Most tests construct a Host before reading the game's static state;
 * fixDataPathPrefixesOnlyBarePaths does not. Expected values come from the asset files, log lines
 * and frame pixels, not from fixed copies.
 */
package com.selratec.candycrazy;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The data the game reads (fonts, player atlas, files, data paths), its clock, and what its
 * frames show. Native graphics: frames hold real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataAndFramesTest{

	/**
	 * Reads the asset from the source tree as UTF-8, so expected values are derived from the same
	 * text files rather than copied numbers.
	 */
	static String asset(String name) throws Exception{
		return new String(Files.readAllBytes(Paths.get("src/main/assets",name)),"UTF-8");
	}

	/**
	 * True when any log line under this tag contains the text.
	 */
	static boolean logged(String text){
		return ShadowLog.getLogsForTag("[Monkey]").stream().anyMatch(item -> item.msg.contains(text));
	}

	/** The logo screen comes out of black, grows the logo from its centre, then fades to black. */
	@Test
	public void logoFramesFadeInGrowAndFadeOut(){
		Host host=new Host();
		host.advance(17);
		// At the first frame, the centre of the 800x480 screen is still black.
		assertEquals(Color.BLACK,host.frame.getPixel(400,240));
		c_IGLogoScreen logo=(c_IGLogoScreen)c_ScreenManager.m_curScreen;
		// The logo's top-left pixel colour is the colour expected anywhere inside the drawn logo.
		int colour=logo.m_imgLogo.m_image.m_surface.bitmap.getPixel(0,0);
		while(logo.m_scale<=0.0f) host.advance(17);
		// the logo grows from its top centre handle: both halves alike
		float half=200.0f*logo.m_scale;
		// Requiring a scale below 0.5 makes this check happen while the logo is still growing.
		assertTrue(half<100.0f);
		for(float x : new float[]{400.0f-0.75f*half,400.0f+0.75f*half}) assertEquals(colour,host.frame.getPixel((int)x,240));
		for(float x : new float[]{399.0f-1.25f*half,401.0f+1.25f*half}) assertEquals(Color.BLACK,host.frame.getPixel((int)x,240));
		while(logo.m_state!=0) host.advance(17);
		// 400x200 at (200,140): the handle is the top centre
		for(int[] inside : new int[][]{{205,145},{595,335},{400,240}}) assertEquals(colour,host.frame.getPixel(inside[0],inside[1]));
		// Each point lies 5 px outside an edge of the 400x200 logo: 195 against 200, 605 against
		// 600, 135 against 140, 345 against 340.
		for(int[] outside : new int[][]{{195,240},{605,240},{400,135},{400,345}}) assertEquals(Color.BLACK,host.frame.getPixel(outside[0],outside[1]));
		// A tap starts the fade to black, and the loop that follows waits until the fade is at
		// least 30% done.
		host.tap(400,240);
		while(c_ScreenManager.m_animAlpha<0.3f) host.advance(17);
		int shown=host.frame.getPixel(400,240);
		float left=1.0f-c_ScreenManager.m_animAlpha;
		// With animAlpha at 0.3, about 70% of each logo channel should remain visible, within 2
		// either way.
		assertEquals(Color.red(colour)*left,Color.red(shown),2.0f);
		assertEquals(Color.blue(colour)*left,Color.blue(shown),2.0f);
		while(c_ScreenManager.m_igsState==2) host.advance(17);
		assertEquals(Color.BLACK,host.frame.getPixel(400,240));
	}

	@Test
	public void fontsReadTheirGlyphBoxesAndFewerNumbersThrow() throws Exception{
		new Host();
		String[] names={"gui","hstable/font01","hstable/hstabs","hstable/hsnames"};
		c_IGFont[] fonts={c_Resources.m_fntGUI,c_HighScore.m_font,c_HighScore.m_fntTabs,c_HighScore.m_fntNames};
		// Each glyph has four numbers in the file, starting at code 32, so code c begins at index
		// (c-32)*4; for example, 'A' (65) begins at index 132.
		for(int i=0;i<4;i++){
			String[] n=asset(names[i]+".txt").split(",");
			c_IGFont font=fonts[i];
			int imageHeight=font.m_Image.p_height();
			for(int code=32;code<256;code++){
				int k=(code-32)*4;
				int y=Integer.parseInt(n[k+1].trim()), height=Integer.parseInt(n[k+3].trim());
				// x is stored one greater than in the file.
				assertEquals(Integer.parseInt(n[k].trim())+1,font.m_posX[code]);
				assertEquals(y,font.m_posY[code]);
				assertEquals(Integer.parseInt(n[k+2].trim()),font.m_width[code]);
				// A glyph reaching the image's bottom is cut short; for example, with image height
				// 64, y 60 and height 10, it gets 64-60-1 = 3.
				assertEquals(y+height>=imageHeight ? imageHeight-y-1 : height,font.m_height[code]);
			}
			// Codes below 32 have no glyph and a width of 0.
			assertEquals(0,font.m_width[31]);
		}
		c_IGFont gui=c_Resources.m_fntGUI;
		assertEquals(gui.m_width['A']+gui.m_width['B']+gui.m_width[' '],gui.p_textWidth("A\u0100B "));
		assertEquals(gui.m_height['A'],gui.p_textHeight("A\u0100B"));
		// A missing font file gives too few numbers, so reading the glyph table runs past the
		// array's end.
		assertThrows(ArrayIndexOutOfBoundsException.class,() -> c_IGFont.m_load("missing"));
	}

	@Test
	public void playerAtlasHoldsEveryFrameThePlayerDraws() throws Exception{
		new Host();
		c_ImageAtlas atlas=c_Resources.m_imgPlayer;
		// the image named on the first line, less its "\r"
		assertEquals(348,atlas.m_image.p_width());
		// After the first line, each line holds a tab-separated name, x, y, w and h, and names are
		// looked up in upper case.
		String[] lines=asset("player.atlas").split("\n");
		for(int i=1;i<lines.length;i++){
			String[] f=lines[i].split("\t");
			c_PackedData frame=atlas.m_packedList.p_Get(f[0].toUpperCase());
			assertEquals(Integer.parseInt(f[1]),frame.m_x);
			assertEquals(Integer.parseInt(f[2]),frame.m_y);
			assertEquals(Integer.parseInt(f[3]),frame.m_w);
			assertEquals(Integer.parseInt(f[4]),frame.m_h);
		}
		// These two frames are checked along with every frame of the player's animation arrays.
		List<String> drawn=new ArrayList<>(List.of("kick.png","fall2.png"));
		for(String[] names : new String[][]{c_Player.m_idle,c_Player.m_walk,c_Player.m_fall,c_Player.m_push,c_Player.m_climb,c_Player.m_win}) drawn.addAll(List.of(names));
		for(String name : drawn) assertNotNull(name,atlas.m_packedList.p_Get(name.toUpperCase()));
		// an unknown name is reported and drawn as nothing; a frame past the sheet's edge is cut to it
		c_PackedData wide=new c_PackedData().m_PackedData_new();
		wide.m_x=300;
		wide.m_w=100;
		wide.m_h=10;
		atlas.m_packedList.p_Set2("WIDE",wide);
		bb_graphics.g_BeginRender(new Canvas(Bitmap.createBitmap(800,480,Bitmap.Config.ARGB_8888)));
		atlas.p_drawImage("nothing.png",0,0);
		atlas.p_drawImage("wide",100,100);
		bb_graphics.g_EndRender();
		assertTrue(logged("NOTHING.PNG not  found"));
		// On the 348-wide sheet, a frame at x 300 that is 100 wide is cut to 348 - 300 = 48.
		assertEquals(48,wide.m_w);
		// Loading an atlas whose file cannot be read throws with this message instead of returning
		// an empty atlas.
		RuntimeException missing=assertThrows(RuntimeException.class,() -> new c_ImageAtlas().m_ImageAtlas_new().p_loadImageAtlas("nothing",""));
		assertEquals("atlas nothing.atlas could not be read!",missing.getMessage());
	}

	@Test
	public void aMissingImageGivesTheNullPath(){
		new Host();
		assertNull(c_IGGraph.m_loadImage("nothing.png",0));
		assertNull(c_IGGraph.m_loadAnimImage("nothing.png",68,68,2,0));
		// A file that exists but is not an image also gives null.
		assertNull(c_IGGraph.m_loadImage("gui.txt",0));
		assertTrue(logged("Imagem nao encontrada:nothing.png"));
		// A null image has height 0.
		assertEquals(0,c_IGGraph.m_imageHeight(null));
	}

	@Test
	public void fileStreamsRoundTripAndReadingPastTheEndFails(){
		new Host();
		String path="monkey://internal/test.dat";
		// The edge values zero, all bits set, max, min, and four distinct bytes catch sign and
		// byte-order mistakes.
		int[] values={0,-1,Integer.MAX_VALUE,Integer.MIN_VALUE,0x01020304};
		c_FileStream out=c_FileStream.m_Open(path,"w");
		for(int value : values) out.p_WriteInt(value);
		out.p_Close();
		// Closing a stream a second time is tolerated.
		out.p_Close();
		// Mode "a" writes after the existing five ints, so 77 reads back sixth.
		c_FileStream append=c_FileStream.m_Open(path,"a");
		append.p_WriteInt(77);
		append.p_Close();
		c_FileStream in=c_FileStream.m_Open(path,"r");
		for(int value : values) assertEquals(value,in.p_ReadInt());
		assertEquals(77,in.p_ReadInt());
		// Reading past the end throws an error that carries the stream it came from.
		c_StreamReadError end=assertThrows(c_StreamReadError.class,in::p_ReadInt);
		assertSame(in,end.m__stream);
		in.p_Close();
		// more than one 4096-byte chunk reads back whole
		out=c_FileStream.m_Open(path,"w");
		// 2500 ints make 10000 bytes: two full 4096-byte chunks plus 1808 bytes.
		for(int i=0;i<2500;i++) out.p_WriteInt(~i);
		out.p_Close();
		in=c_FileStream.m_Open(path,"r");
		c_DataBuffer all=in.p_ReadAll2();
		in.p_Close();
		assertEquals(10000,all.Length());
		for(int i=0;i<2500;i++) assertEquals(~i,all.PeekInt(i*4));
		// m_Open gives null for a missing file, while the constructor throws.
		assertNull(c_FileStream.m_Open("monkey://internal/none.dat","r"));
		RuntimeException failed=assertThrows(RuntimeException.class,() -> new c_FileStream().m_FileStream_new("monkey://internal/none.dat","r"));
		assertEquals("Failed to open stream",failed.getMessage());
	}

	@Test
	public void fixDataPathPrefixesOnlyBarePaths(){
		// Bare relative paths get the data prefix, even one with ":/" after its first segment.
		assertEquals("monkey://data/levels/level1.txt",bb_data.g_FixDataPath("levels/level1.txt"));
		assertEquals("monkey://data/x/y:/z",bb_data.g_FixDataPath("x/y:/z"));
		// Paths starting with a scheme, a drive, "./" or "/" are kept as they are.
		for(String kept : new String[]{"monkey://internal/levelinfo.dat","c:/a.png","./a.png","/sdcard/a.png"}) assertEquals(kept,bb_data.g_FixDataPath(kept));
	}

	@Test
	public void timeCountsOneSecondACallCarriesAndStops(){
		new Host();
		c_Time time=new c_Time().m_Time_new();
		assertEquals("00:00:00",time.p_getTime());
		ShadowSystemClock.advanceBy(Duration.ofMillis(999));
		time.p_update2();
		assertEquals("00:00:00",time.p_getTime());
		// With 6000 ms now passed in total, the clock still gains only one second, so each update
		// adds at most one second.
		ShadowSystemClock.advanceBy(Duration.ofMillis(5001));
		time.p_update2();
		assertEquals("00:00:01",time.p_getTime());
		time.m_hours=9;
		time.m_minutes=59;
		time.m_seconds=59;
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		time.p_update2();
		// Seconds carry into minutes and minutes into hours: 9:59:59 becomes 10:00:00.
		assertEquals("10:00:00",time.p_getTime());
		time.m_seconds=59;
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		time.p_update2();
		assertEquals("10:01:00",time.p_getTime());
		time.p_stop();
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		// A stopped clock ignores time that passes.
		time.p_update2();
		assertEquals("10:01:00",time.p_getTime());
		time.p_reset();
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		time.p_update2();
		// Reset zeroes the clock and runs it again, so the next second counts.
		assertEquals("00:00:01",time.p_getTime());
	}
}
