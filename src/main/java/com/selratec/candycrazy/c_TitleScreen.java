/*
 * Runs the title screen. p_OnLoad loads the images and the two buttons and resets every animation
 * counter. p_OnUpdate then advances those counters each frame through one shared c_Tween and
 * handles taps, and p_OnRender draws from the resulting positions. The candy logo drops in, the
 * crazy logo stretches in vertically, the score panel slides up and the buttons slide in from
 * opposite sides, while a four-state loop fades through m_strings at the bottom. The options and
 * high-score overlays are updated and drawn on top, and taps on the screen act only while both are
 * idle.
 */
package com.selratec.candycrazy;

class c_TitleScreen extends c_IGScreen{
	c_IGImage m_imgScore;
	c_IGImage m_imgCandy;
	c_IGImage m_imgCrazy;
	c_IGImage m_imgBg;
	c_Tween m_tween;
	c_Button m_btnOptions;
	c_Button m_btnPlay;
	int m_time;
	int m_candyTime;
	float m_candyY;
	float m_crazyScale;
	float m_scoreY;
	static String[] m_strings;
	int m_curCredit;
	float m_creditAlpha;
	int m_creditTimer;
	int m_creditState;
	float m_crazyTime;
	public c_TitleScreen(){
		m_imgScore = null;
		m_imgCandy = null;
		m_imgCrazy = null;
		m_imgBg = null;
		m_tween = null;
		m_btnOptions = null;
		m_btnPlay = null;
		m_time = 0;
		m_candyTime = 0;
		m_candyY = .0f;
		m_crazyScale = .0f;
		m_scoreY = .0f;
		m_curCredit = 0;
		m_creditAlpha = .0f;
		m_creditTimer = 0;
		m_creditState = 0;
		m_crazyTime = .0f;
	}
	public final c_TitleScreen m_TitleScreen_new(){
		super.m_IGScreen_new();
		return this;
	}
	/**
	 * Discards each image and button and nulls its field, so p_OnLoad can start from nothing and
	 * p_OnClose frees everything. Because both buttons end up null, p_OnLoad always builds fresh
	 * ones.
	 */
	public final int p_unload(){
		if(m_imgScore!=null){
			m_imgScore.p_Discard();
		}
		m_imgScore=null;
		if(m_imgCandy!=null){
			m_imgCandy.p_Discard();
		}
		m_imgCandy=null;
		if(m_imgCrazy!=null){
			m_imgCrazy.p_Discard();
		}
		m_imgCrazy=null;
		if(m_imgBg!=null){
			m_imgBg.p_Discard();
		}
		m_imgBg=null;
		if((m_tween)!=null){
			m_tween=null;
		}
		if(m_btnOptions!=null){
			m_btnOptions.p_Discard();
		}
		m_btnOptions=null;
		if(m_btnPlay!=null){
			m_btnPlay.p_Discard();
		}
		m_btnPlay=null;
		return 0;
	}
	@Override
	public final int p_OnLoad(){
		p_unload();
		m_tween=new c_Tween().m_Tween_new();
		m_imgCandy=c_IGGraph.m_loadImage("title/candy.png",0);
		m_imgCrazy=c_IGGraph.m_loadImage("title/crazy.png",0);
		m_imgBg=c_IGGraph.m_loadImage("title/background.png",0);
		// Moves the handle of the crazy image to (0,84), which is the point the vertical scale in
		// p_OnRender stretches the image around.
		c_IGGraph.m_setImageHandle(m_imgCrazy,0,84);
		m_imgScore=c_IGGraph.m_loadImage("title/top.png",0);
		if(m_btnPlay==null){
			m_btnPlay=new c_Button().m_Button_new2();
		}
		if(m_btnOptions==null){
			m_btnOptions=new c_Button().m_Button_new2();
		}
		m_btnOptions.m_image=c_IGGraph.m_loadImage("title/setup.png",0);
		m_btnPlay.m_image=c_IGGraph.m_loadImage("title/play.png",0);
		m_btnPlay.m_posX=959.0f;
		m_btnPlay.m_posY=337.0f;
		m_btnOptions.m_posX=-159.0f;
		m_btnOptions.m_posY=m_btnPlay.m_posY;
		m_time=0;
		m_candyTime=0;
		// These start values equal the tween results at time 0: the candy logo sits at -170 and
		// the score panel at 480, below the bottom edge.
		m_candyY=-170.0f;
		m_crazyScale=.0f;
		m_crazyTime=.0f;
		m_scoreY=480.0f;
		c_IGAudio.m_loadMusic("music/main",1,0);
		m_curCredit=0;
		m_creditAlpha=.0f;
		// Starts the credit clock, although state 0 does not read it until the fade-in ends.
		m_creditTimer=bb_app.g_Millisecs();
		m_creditState=0;
		m_loaded=true;
		return 0;
	}
	@Override
	public final int p_OnRender(){
		float t_tex_x=.0f;
		c_IGGraph.m_drawImage(m_imgBg,0,0,0);
		c_IGGraph.m_drawImage(m_imgScore,271,(int)m_scoreY,0);
		// The bar's alpha follows the crazy logo's scale, passed through g_MaxLimit with 1.
		c_IGGraph.m_setAlpha(bb_titlescreen.g_MaxLimit(m_crazyScale,1.0f));
		c_IGGraph.m_drawImage(c_Resources.m_imgBar,0,90,0);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setScale(1.0f,m_crazyScale);
		c_IGGraph.m_drawImage(m_imgCrazy,172,224,0);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_drawImage(m_imgCandy,93,(int)m_candyY,0);
		if(m_btnOptions!=null){
			m_btnOptions.p_draw2();
		}
		if(m_btnPlay!=null){
			m_btnPlay.p_draw2();
		}
		c_IGGraph.m_setFont(c_Resources.m_fntGUI);
		c_IGGraph.m_setAlpha(m_creditAlpha);
		// Centres the credit text on an 800-wide screen: a text 300 wide is drawn at x 250.
		t_tex_x=(800-c_IGGraph.m_textWidth(m_strings[m_curCredit]))/2.0f;
		c_IGGraph.m_drawText(m_strings[m_curCredit],t_tex_x,450.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_Options.m_draw();
		c_HighScore.m_render();
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		// m_time grows by 3 per frame and stops at 100, so the slide takes about 34 frames. t_pos
		// goes from 0 to 159, moving options from -159 to 0 and play from 800 to 641.
		float t_pos=m_tween.p_easeOut(0.0f,159.0f,(float)m_time,100.0f);
		if(m_btnOptions!=null){
			m_btnOptions.m_posX=-159.0f+t_pos;
		}
		if(m_btnPlay!=null){
			m_btnPlay.m_posX=800.0f-t_pos;
		}
		m_time+=3;
		if(m_time>100){
			m_time=100;
		}
		// candyTime grows by 4 per frame, so the drop takes 25 frames and ends at y -170+200 = 30.
		m_candyY=-170.0f+m_tween.p_easeBackOut(0.0f,200.0f,(float)m_candyTime,100.0f);
		m_candyTime+=4;
		if(m_candyTime>100){
			m_candyTime=100;
		}
		// crazyTime grows by 1.75 per frame, about 58 frames. The elastic curve, divided by 100,
		// gives a scale that settles at 1.
		m_crazyScale=m_tween.p_elasticEaseOut(0.0f,100.0f,m_crazyTime,100.0f)/100.0f;
		m_crazyTime+=1.75f;
		if(m_crazyTime>100.0f){
			m_crazyTime=100.0f;
		}
		// Uses candyTime after it has been stepped, so the panel runs one step ahead of the candy.
		// It ends at 480-221 = 259.
		m_scoreY=480.0f-m_tween.p_easeBackOut(0.0f,221.0f,(float)m_candyTime,100.0f);
		c_Options.m_update();
		c_HighScore.m_update();
		if(bb_input.g_MouseHit(0)!=0){
			// Taps are handled only with options in state 3 and high score in state 0, that is,
			// with no overlay open.
			if(c_Options.m_state==3 && c_HighScore.m_state==0){
				// This box, x 271..545 and y 259..462, starts at the score panel's final drawn
				// position, so tapping the panel opens the high-score table.
				if(bb_autofit.g_VMouseX(true)>=271.0f && bb_autofit.g_VMouseX(true)<=545.0f){
					if(bb_autofit.g_VMouseY(true)>=259.0f && bb_autofit.g_VMouseY(true)<=462.0f){
						c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
						c_HighScore.m_start();
					}
				}
				if(m_btnPlay!=null){
					if(m_btnPlay.p_click()){
						c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
						c_IGAudio.m_stopMusic();
						c_IGAudio.m_loadMusic("music/artblock",1,0);
						// Swaps the music before replacing this screen with the level screen, then
						// fades in over 0.5.
						c_ScreenManager.m_setScreen(new c_LevelScreen().m_LevelScreen_new(),true);
						c_ScreenManager.m_fadeIn(0.5f);
					}
				}
				if(m_btnOptions!=null){
					if(m_btnOptions.p_click()){
						c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
						c_Options.m_show();
					}
				}
			}
		}
		// Credit cycle. State 0 raises alpha by 0.01 per frame, about 100 frames. State 1 holds
		// for 3000 ms. State 2 fades out and moves to the next string. State 3 waits 2000 ms and
		// returns to state 0. Abs lets a negative time difference also count by its size.
		int t_1=m_creditState;
		if(t_1==0){
			m_creditAlpha+=0.01f;
			if(m_creditAlpha>=1.0f){
				m_creditState=1;
				m_creditAlpha=1.0f;
				m_creditTimer=bb_app.g_Millisecs();
			}
		}else{
			if(t_1==1){
				int t_duration=bb_app.g_Millisecs()-m_creditTimer;
				if(bb_math.g_Abs(t_duration)>3000){
					m_creditState=2;
				}
			}else{
				if(t_1==2){
					m_creditAlpha-=0.01f;
					if(m_creditAlpha<=0.0f){
						m_creditAlpha=0.0f;
						m_creditState=3;
						m_curCredit+=1;
						// Wraps back to the first string. m_strings must not be empty, since
						// render indexes it.
						if(m_curCredit>=bb_std_lang.length(m_strings)){
							m_curCredit=0;
						}
						m_creditTimer=bb_app.g_Millisecs();
					}
				}else{
					if(t_1==3){
						int t_duration2=bb_app.g_Millisecs()-m_creditTimer;
						if(bb_math.g_Abs(t_duration2)>2000){
							m_creditState=0;
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnClose(){
		p_unload();
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		return 0;
	}
	@Override
	public final int p_OnResume(){
		return 0;
	}
	@Override
	public final int p_OnBack(){
		// Back on the title screen closes the screen manager and ends the app.
		c_ScreenManager.m_close();
		bb_app.g_EndApp();
		return 0;
	}
}
