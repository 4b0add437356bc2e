/*
 * Sets up the program's static state and starts the game. bbInit gives a starting value to static
 * fields across the engine and game classes: devices and most resources null, counters and
 * positions zero, empty stacks and lists, fixed-size arrays and animation frame names. Some
 * assignments read fields set earlier in the same method, so their order matters. bbMain
 * constructs a c_Game and returns 0.
 */
package com.selratec.candycrazy;

class bb_{
	/**
	 * Builds the game through its m_Game_new constructor; the object is not kept here, and the
	 * method returns 0.
	 */
	public static int bbMain(){
		(new c_Game()).m_Game_new();
		return 0;
	}
	
	/**
	 * Assigns each field explicitly instead of relying on Java defaults, so a second call puts
	 * these fields back to the same starting values, with fresh stacks, lists and buffers.
	 */
	public static int bbInit(){
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		// Every function in bb_app calls through g__game, so it must be non-null before they run.
		bb_app.g__game=BBGame.Game();
		bb_graphics.g_device=null;
		bb_graphics.g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		// A cached size of 0 by 0 makes the first g_ValidateDeviceWindow call that sees a nonzero
		// size count as a change.
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		// An empty array rather than null, so reading the modes before g_EnumDisplayModes gives
		// length 0.
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		c_Resources.m_admob=null;
		c_VirtualDisplay.m_Display=null;
		bb_autofit.g_border=false;
		c_IGGraph.m_fullscreen=0;
		c_IGGraph.m_vWidth=0;
		c_IGGraph.m_vHeight=0;
		c_Config.m_audioVol=.0f;
		c_Config.m_musicVol=.0f;
		c_Config.m_language=0;
		c_Config.m_fullscreen=0;
		c_IGAudio.m_MAX_CHANNELS=7;
		// The fixed rate of 60 lives in c_Game, while bb_app.g__updateRate stays 0 until
		// g_SetUpdateRate stores a rate.
		c_Game.m_UPDATE_RATE=60;
		bb_app.g__updateRate=0;
		c_Resources.m_imgTiles=null;
		c_Resources.m_imgBkg=null;
		c_Resources.m_imgPlayer=null;
		c_Resources.m_fntGUI=null;
		c_Resources.m_imgCandies=null;
		c_Resources.m_imgSmoke=null;
		c_Resources.m_imgSmoke2=null;
		c_Resources.m_imgUndo=null;
		c_Resources.m_imgOverlay=null;
		c_Resources.m_imgBar=null;
		c_Resources.m_imgComplete=null;
		c_Resources.m_imgDialog=null;
		c_Resources.m_imgSlider=null;
		c_Resources.m_imgPaused=null;
		c_Resources.m_imgExit=null;
		c_Resources.m_imgResume=null;
		c_Resources.m_imgOptions=null;
		c_Resources.m_imgRetry=null;
		c_Resources.m_imgTwitter=null;
		c_Resources.m_imgFacebook=null;
		c_Resources.m_imgEye=null;
		c_Resources.m_imgKing=null;
		c_Resources.m_imgCandyMountain=null;
		c_Resources.m_sndPickUp=null;
		c_Resources.m_sndPush=null;
		c_Resources.m_sndSand=null;
		c_Resources.m_sndHit=null;
		c_Resources.m_sndHit2=null;
		c_Resources.m_sndStairs=null;
		c_Resources.m_sndJump=null;
		c_Resources.m_sndFall=null;
		c_Resources.m_sndUndo=null;
		c_Resources.m_sndTouch=null;
		c_Controls.m_imgCursor=null;
		c_Controls.m_visible=0;
		c_Controls.m_cursor1=(new c_Cursor()).m_Cursor_new();
		c_Controls.m_cursor2=(new c_Cursor()).m_Cursor_new();
		c_HighScore.m_imgBg=null;
		c_HighScore.m_font=null;
		c_HighScore.m_fntTabs=null;
		c_HighScore.m_fntNames=null;
		c_Options.m_imgDialog=null;
		c_Options.m_imgSlider=null;
		c_Options.m_posX=.0f;
		c_Options.m_posY=.0f;
		c_Options.m_sldMusic=null;
		c_Options.m_sldSound=null;
		c_Options.m_finalY=.0f;
		c_Options.m_state=0;
		c_ScreenManager.m_animDone=0;
		c_ScreenManager.m_curScreen=null;
		c_ScreenManager.m_igsState=0;
		c_ScreenManager.m_animSpeed=.25f;
		c_ScreenManager.m_animAlpha=.0f;
		c_ScreenManager.m_newScreen=null;
		c_IGGraph.m_frameTimer=0;
		c_IGGraph.m_blend=-1;
		c_IGGraph.m_alpha=1.0f;
		c_IGGraph.m_curR=255;
		c_IGGraph.m_curB=255;
		c_IGGraph.m_curG=255;
		c_IGGraph.m_XScale=1.0f;
		c_IGGraph.m_YScale=1.0f;
		c_IGGraph.m_angle=.0f;
		c_IGAudio.m_curSound=0;
		c_IGGraph.m_curFont=null;
		c_TitleScreen.m_strings=new String[]{"CANDY CRAZY \u00a9 SAMPLE STUDIO 2014","COLLECT ALL THE CANDY","TO BECOME THE KING OF CANDY!","CREDITS:","> ART & PROGRAMMING:","SAMPLE STUDIO","> TITLE SONG:","JRPG COLLECTION BY ALEX MORGAN","> GAME SONG:","ARTBLOCK BY SAM LEE","GET BOTH SONGS AT:","OPENGAMEART.ORG","> VICTORY SONG:","WAUNOBE MARCH BY CHRIS PARKER","WWW.MUSICSITE.EXAMPLE","FOR MORE COOL GAMES","VISIT OUR WEBSITE AT","SAMPLESTUDIO.EXAMPLE"};
		c_HighScore.m_state=0;
		c_HighScore.m_posX=118.0f;
		c_HighScore.m_posY=.0f;
		c_HighScore.m_selectedTab=0;
		c_HighScore.m_hiScores=new c_ScoreList[4];
		c_Tween.m_s=3.40316f;
		bb_asyncevent.g__current=null;
		// bb_asyncevent.g_UpdateAsyncEvents reads this stack's length on every poll, so the stack
		// must exist before the first update.
		bb_asyncevent.g__sources=(new c_Stack2()).m_Stack_new();
		c_Stack2.m_NIL=null;
		c_HighScore.m_requester=(new c_HttpRequester()).m_HttpRequester_new();
		c_HighScore.m_eternals="";
		c_HighScore.m_yearly="";
		c_HighScore.m_monthly="";
		c_HighScore.m_daily="";
		c_HighScore.m_timeOut=0;
		// One hundred null slots, the same count as m_TOTAL_LEVELS set below; the two are separate
		// literals, so changing the level count means changing both.
		c_LevelInfo.m_level=new c_LevelInfo[100];
		// One 4096-byte buffer in a static field, so all c_Stream objects share it.
		c_Stream.m__tmp=(new c_DataBuffer()).m_DataBuffer_new(4096,false);
		c_Stack3.m_NIL=null;
		c_LevelInfo.m_curPage=0;
		c_GameScreen.m_TOTAL_LEVELS=100;
		// Needs m_TOTAL_LEVELS assigned on the line above. The division is on ints, so floor acts
		// on a number that is already whole: 100/10 = 10, then 10 - 1 = 9; 105 levels would also
		// give 9.
		c_LevelInfo.m_lastPage=(int)((float)Math.floor(c_GameScreen.m_TOTAL_LEVELS/10)-1.0f);
		c_GameScreen.m_player=null;
		c_GameScreen.m_state=0;
		// Two zero-filled int arrays of the same 130 entries.
		c_GameScreen.m_tiles=new int[130];
		c_GameScreen.m_bg=new int[130];
		c_Player.m_posX=.0f;
		c_Player.m_posY=.0f;
		c_Undo.m_list=(new c_Stack4()).m_Stack_new();
		c_Stack4.m_NIL=null;
		c_Undo.m_count=0;
		c_PlayerShadow.m_list=(new c_List()).m_List_new();
		c_YesNoDialog.m_image=null;
		c_ScreenShake.m_enabled=0;
		c_ScreenShake.m_direction=1;
		c_ScreenShake.m_pos=2.0f;
		c_CandyRain.m_list=(new c_List2()).m_List_new();
		c_YesNoDialog.m_state=0;
		c_YesNoDialog.m_y=620.0f;
		c_YesNoDialog.m_x=207.0f;
		c_YesNoDialog.m_message="";
		c_YesNoDialog.m_question="";
		c_TextInput.m_state=0;
		c_TextInput.m_y=620.0f;
		c_TextInput.m_x=207.0f;
		c_TextInput.m_message="";
		c_TextInput.m_blink=0;
		c_TextInput.m_text="";
		c_GameScreen.m_oldState=0;
		c_MovingBlocks.m_list=(new c_List3()).m_List_new();
		c_FloatingCandies.m_list=(new c_List4()).m_List_new();
		c_FallingSand.m_list=(new c_List6()).m_List_new();
		c_Player.m_idle=new String[]{"stand1.png","stand2.png"};
		// Walk frames run 1 to 4 and then back through 3 and 2, so looping the six names gives a
		// back-and-forth cycle without doubling the end frames.
		c_Player.m_walk=new String[]{"walk1.png","walk2.png","walk3.png","walk4.png","walk3.png","walk2.png"};
		c_Player.m_fall=new String[]{"fall1.png","fall2.png"};
		c_Player.m_push=new String[]{"push1.png","push2.png","push2.png","stand1.png"};
		c_Player.m_climb=new String[]{"ladder1.png","ladder2.png","ladder3.png","ladder2.png"};
		c_Player.m_win=new String[]{"win1.png","win2.png","win1.png"};
		c_Smoke.m_list=(new c_List7()).m_List_new();
		c_FloatingCandies.m_tween=(new c_Tween()).m_Tween_new();
		// A fixed seed, so the random sequence starts from the same point each time this method
		// runs, unless something reseeds it.
		bb_random.g_Seed=1234;
		c_MovingBlocks.m_hspeed=5.0f;
		c_Undo.m_lastX=-1;
		c_Undo.m_lastY=-1;
		c_TextInput.m_blinkTimer=0;
		c_TextInput.m_done=0;
		c_TextInput.m_maxSize=0;
		c_YesNoDialog.m_id=0;
		return 0;
	}
}
