/*
 * Loads every image, font and sound the game uses into shared static fields so that other classes
 * can draw and play them by name without holding their own references. m_loadImages must run once
 * before any of these fields is read, because until then each one is null. Some images also get a
 * drawing handle here, which later draws and rotations are placed around. The method ends by
 * loading the control graphics, so c_Controls is ready as soon as the resources are.
 */
package com.selratec.candycrazy;

class c_Resources
{
	static c_IGImage m_imgTiles;
	static c_IGImage m_imgCandies;
	static c_IGFont m_fntGUI;
	static c_IGImage m_imgBkg;
	static c_ImageAtlas m_imgPlayer;
	static c_IGImage m_imgSmoke;
	static c_IGImage m_imgSmoke2;
	static c_IGImage m_imgUndo;
	static c_IGImage m_imgOverlay;
	static c_IGImage m_imgComplete;
	static c_IGImage m_imgBar;
	static c_IGImage m_imgDialog;
	static c_IGImage m_imgSlider;
	static c_IGImage m_imgPaused;
	static c_IGImage m_imgExit;
	static c_IGImage m_imgResume;
	static c_IGImage m_imgOptions;
	static c_IGImage m_imgRetry;
	static c_IGImage m_imgTwitter;
	static c_IGImage m_imgFacebook;
	static c_IGImage m_imgEye;
	static c_IGImage m_imgKing;
	static c_IGImage m_imgCandyMountain;
	static c_IGAudio m_sndPickUp;
	static c_IGAudio m_sndPush;
	static c_IGAudio m_sndSand;
	static c_IGAudio m_sndHit;
	static c_IGAudio m_sndHit2;
	static c_IGAudio m_sndStairs;
	static c_IGAudio m_sndJump;
	static c_IGAudio m_sndFall;
	static c_IGAudio m_sndUndo;
	static c_IGAudio m_sndTouch;
	static AdmobInterstitial m_admob;
	public static int m_loadImages(){
		// The tile sheet is cut into 49 frames of 68x68 pixels, and c_Sparkle draws from it by
		// frame index.
		m_imgTiles=c_IGGraph.m_loadAnimImage("tileset.png",68,68,49,0);
		m_imgBkg=c_IGGraph.m_loadImage("bg01.png",0);
		m_imgPlayer=(new c_ImageAtlas()).m_ImageAtlas_new();
		m_imgPlayer.p_loadImageAtlas("player","");
		// Moves the player atlas's handle to (29,95), so the player is positioned by that point of
		// its image rather than by the top-left corner.
		c_IGGraph.m_setImageHandle(m_imgPlayer.m_image,29,95);
		m_fntGUI=c_IGGraph.m_loadFont("gui");
		m_imgCandies=c_IGGraph.m_loadAnimImage("candies.png",68,68,3,0);
		m_imgSmoke=c_IGGraph.m_loadImage("smoke.png",0);
		m_imgSmoke2=c_IGGraph.m_loadImage("smoke2.png",0);
		// c_Smoke scales and rotates both smoke images on every draw, and a handle at (16,16)
		// makes that happen around that point rather than the top-left corner.
		c_IGGraph.m_setImageHandle(m_imgSmoke,16,16);
		c_IGGraph.m_setImageHandle(m_imgSmoke2,16,16);
		m_imgUndo=c_IGGraph.m_loadImage("undo.png",0);
		m_imgOverlay=c_IGGraph.m_loadImage("overlay.png",0);
		m_imgBar=c_IGGraph.m_loadImage("title/bar.png",0);
		m_imgComplete=c_IGGraph.m_loadImage("complete.png",0);
		m_imgDialog=c_IGGraph.m_loadImage("options/dialog.png",0);
		m_imgSlider=c_IGGraph.m_loadImage("options/slider.png",0);
		// c_Slider draws the knob at its track position and hit-tests half the image size on each
		// side of that point, so this handle keeps the drawn knob and its hit box together.
		c_IGGraph.m_setImageHandle(m_imgSlider,16,16);
		m_imgPaused=c_IGGraph.m_loadImage("paused.png",0);
		m_imgExit=c_IGGraph.m_loadImage("exit.png",0);
		m_imgResume=c_IGGraph.m_loadImage("resume.png",0);
		m_imgOptions=c_IGGraph.m_loadImage("options.png",0);
		m_imgRetry=c_IGGraph.m_loadImage("retry.png",0);
		m_imgTwitter=c_IGGraph.m_loadImage("twitter.png",0);
		m_imgFacebook=c_IGGraph.m_loadImage("facebook.png",0);
		m_imgEye=c_IGGraph.m_loadImage("eye.png",0);
		// The king sheet uses 60x92 frames, a different size from the 68x68 tiles and candies.
		m_imgKing=c_IGGraph.m_loadAnimImage("king.png",60,92,3,0);
		m_imgCandyMountain=c_IGGraph.m_loadImage("candymountain.png",0);
		m_sndPickUp=c_IGAudio.m_loadAudio("sounds/pickup");
		m_sndPush=c_IGAudio.m_loadAudio("sounds/push");
		m_sndSand=c_IGAudio.m_loadAudio("sounds/sand");
		m_sndHit=c_IGAudio.m_loadAudio("sounds/hit");
		m_sndHit2=c_IGAudio.m_loadAudio("sounds/hit2");
		m_sndStairs=c_IGAudio.m_loadAudio("sounds/stairs");
		m_sndJump=c_IGAudio.m_loadAudio("sounds/jump");
		m_sndFall=c_IGAudio.m_loadAudio("sounds/fall");
		m_sndUndo=c_IGAudio.m_loadAudio("sounds/undo");
		m_sndTouch=c_IGAudio.m_loadAudio("sounds/touch");
		// The controls load last, after all images and sounds are assigned.
		c_Controls.m_load();
		// Always returns 0, so the caller cannot detect a failed load from this value.
		return 0;
	}
}
