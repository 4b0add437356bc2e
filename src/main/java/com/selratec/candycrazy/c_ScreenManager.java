/*
 * Runs one current screen at a time and moves between screens with crossfade or fade-to-colour
 * transitions, all through static state shared by every caller. m_update advances the state each
 * frame, loading any screen that is not yet loaded before animating, and m_render draws the screen
 * and the fade overlay. The fade-out, fade-in and fade-to-white states end in m_render, which
 * resets the alpha and returns to state 0, while the crossfade ends in m_update. m_animDone is set
 * to 0 when a transition or load starts and to 1 when it finishes.
 */
package com.selratec.candycrazy;

class c_ScreenManager
{
	/**
	 * The current screen; it receives every per-frame call and every lifecycle call.
	 */
	static c_IGScreen m_curScreen;
	/**
	 * Target of a crossfade; it is loaded and drawn alongside the current screen until the fade
	 * ends, then becomes current and is reset to null.
	 */
	static c_IGScreen m_newScreen;
	/**
	 * Fade progress from 0 to 1, raised by m_animSpeed on each update and clamped at 1.
	 */
	static float m_animAlpha;
	static float m_animSpeed;
	// 0 = run, 1 = crossfade, 2 = fade out to black, 3 = fade in from black, 4 = fade to white
	static int m_igsState;
	/**
	 * 0 while a load or transition is running, and 1 once one finishes.
	 */
	static int m_animDone;
	/**
	 * Replaces the current screen but does not change m_igsState, so any transition already
	 * running keeps going on the new screen. The old screen's OnClose runs only when t_close is
	 * true.
	 */
	public static int m_setScreen(c_IGScreen t_screen,boolean t_close){
		m_animDone=0;
		if(m_curScreen!=null){
			if(t_close){
				m_curScreen.p_OnClose();
			}
			m_curScreen=null;
		}
		m_curScreen=t_screen;
		return 0;
	}
	/**
	 * Starts state 3, where a black overlay begins opaque and clears as alpha rises. For example,
	 * speed 0.1 takes about ten updates.
	 */
	public static int m_fadeIn(float t_speed){
		c_ScreenManager.m_igsState=3;
		c_ScreenManager.m_animSpeed=t_speed;
		c_ScreenManager.m_animAlpha=0.0f;
		c_ScreenManager.m_animDone=0;
		return 0;
	}
	/**
	 * A screen that is not loaded gets OnLoad in place of its update or animation step, so a
	 * transition never advances until its screens are loaded.
	 */
	public static int m_update(){
		if(c_ScreenManager.m_curScreen!=null){
			if(c_ScreenManager.m_igsState==0){
				if(c_ScreenManager.m_curScreen!=null){
					if(!c_ScreenManager.m_curScreen.m_loaded){
						c_ScreenManager.m_animDone=0;
						c_ScreenManager.m_curScreen.p_OnLoad();
					}else{
						c_ScreenManager.m_curScreen.p_OnUpdate();
					}
				}
			}else if(c_ScreenManager.m_igsState==1){
				// The crossfade loads the current screen and then the new one, one per frame, and
				// only blends once both are loaded.
				if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_newScreen!=null){
					if(!c_ScreenManager.m_curScreen.m_loaded){
						c_ScreenManager.m_curScreen.p_OnLoad();
						c_ScreenManager.m_animDone=0;
					}else if(!c_ScreenManager.m_newScreen.m_loaded){
						c_ScreenManager.m_newScreen.p_OnLoad();
						c_ScreenManager.m_animDone=0;
					}else if(c_ScreenManager.m_curScreen.m_loaded && c_ScreenManager.m_newScreen.m_loaded){
						c_ScreenManager.m_animAlpha=c_ScreenManager.m_animAlpha+c_ScreenManager.m_animSpeed;
						if(c_ScreenManager.m_animAlpha>1.0f){
							c_ScreenManager.m_animAlpha=1.0f;
							c_ScreenManager.m_animDone=1;
						}
						// The swap happens once alpha reaches 1. With speed 0.25, alpha goes 0.25,
						// 0.5, 0.75, 1.0, so the fourth update swaps, closes the old screen and
						// returns to state 0.
						if(c_ScreenManager.m_animAlpha>=1.0f){
							c_ScreenManager.m_setScreen(c_ScreenManager.m_newScreen,true);
							c_ScreenManager.m_newScreen=null;
							c_ScreenManager.m_animAlpha=0.0f;
							c_ScreenManager.m_igsState=0;
							c_ScreenManager.m_animDone=1;
							bb_std_lang.print("crossfade: done");
						}
					}
				}
			}else if(c_ScreenManager.m_curScreen!=null){
				if(c_ScreenManager.m_curScreen.m_loaded){
					c_ScreenManager.m_animAlpha=c_ScreenManager.m_animAlpha+c_ScreenManager.m_animSpeed;
					if(c_ScreenManager.m_animAlpha>1.0f){
						c_ScreenManager.m_animAlpha=1.0f;
						c_ScreenManager.m_animDone=1;
					}
				}else{
					c_ScreenManager.m_curScreen.p_OnLoad();
					c_ScreenManager.m_animDone=0;
				}
			}
			
		}
		return 0;
	}
	/**
	 * Nothing is drawn when there is no current screen or when that screen's m_igsstate is -1.
	 */
	public static int m_render(){
		if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_igsstate!=-1){
			if(c_ScreenManager.m_igsState==0){
				if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
					c_ScreenManager.m_curScreen.p_OnRender();
				}
			}else if(c_ScreenManager.m_igsState==1){
				// The old screen fades out with 1-alpha while the new one fades in with alpha, and
				// alpha is reset to 1 afterwards so later draws are unaffected.
				c_IGGraph.m_setAlpha(1.0f-c_ScreenManager.m_animAlpha);
				if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
					c_ScreenManager.m_curScreen.p_OnRender();
				}
				bb_graphics.g_SetAlpha(c_ScreenManager.m_animAlpha);
				if(c_ScreenManager.m_newScreen!=null && c_ScreenManager.m_newScreen.m_loaded){
					c_ScreenManager.m_newScreen.p_OnRender();
				}
				c_IGGraph.m_setAlpha(1.0f);
			}else if(c_ScreenManager.m_igsState==2){
				if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
					c_ScreenManager.m_curScreen.p_OnRender();
				}
				c_IGGraph.m_setAlpha(c_ScreenManager.m_animAlpha);
				c_IGGraph.m_setColor(0,0,0);
				// The rectangle reaches one pixel past every edge of the virtual device, so the
				// overlay covers the whole view.
				c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
				c_IGGraph.m_setColor(255,255,255);
				c_IGGraph.m_setAlpha(1.0f);
				// The fade ends here in render, on the first frame drawn after m_update has
				// brought alpha to 1.
				if(c_ScreenManager.m_animAlpha>=1.0f){
					c_ScreenManager.m_animAlpha=0.0f;
					c_ScreenManager.m_igsState=0;
					c_ScreenManager.m_animDone=1;
				}
			}else if(c_ScreenManager.m_igsState==3){
				if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
					c_ScreenManager.m_curScreen.p_OnRender();
				}
				// Fade-in uses the inverse alpha: the overlay is fully black at alpha 0 and gone
				// at alpha 1.
				c_IGGraph.m_setAlpha(1.0f-c_ScreenManager.m_animAlpha);
				c_IGGraph.m_setColor(0,0,0);
				c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
				c_IGGraph.m_setColor(255,255,255);
				c_IGGraph.m_setAlpha(1.0f);
				if(c_ScreenManager.m_animAlpha>=1.0f){
					c_ScreenManager.m_animAlpha=0.0f;
					c_ScreenManager.m_igsState=0;
					c_ScreenManager.m_animDone=1;
				}
			}else if(c_ScreenManager.m_igsState==4){
				if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
					c_ScreenManager.m_curScreen.p_OnRender();
				}
				c_IGGraph.m_setAlpha(c_ScreenManager.m_animAlpha);
				c_IGGraph.m_setColor(255,255,255);
				c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
				c_IGGraph.m_setColor(255,255,255);
				c_IGGraph.m_setAlpha(1.0f);
				if(c_ScreenManager.m_animAlpha>=1.0f){
					c_ScreenManager.m_animAlpha=0.0f;
					c_ScreenManager.m_igsState=0;
					c_ScreenManager.m_animDone=1;
				}
			}
		}
		return 0;
	}
	/**
	 * Forwards the app's lifecycle and back-button events to the current screen, and does nothing
	 * when there is none.
	 */
	public static int m_suspend(){
		if(c_ScreenManager.m_curScreen!=null){
			c_ScreenManager.m_curScreen.p_OnSuspend();
		}
		return 0;
	}
	public static int m_resume(){
		if(c_ScreenManager.m_curScreen!=null){
			c_ScreenManager.m_curScreen.p_OnResume();
		}
		return 0;
	}
	public static int m_back(){
		if(c_ScreenManager.m_curScreen!=null){
			c_ScreenManager.m_curScreen.p_OnBack();
		}
		return 0;
	}
	public static int m_close(){
		if(c_ScreenManager.m_curScreen!=null){
			c_ScreenManager.m_curScreen.p_OnClose();
		}
		// Clears the done flag even when there is no screen to close.
		c_ScreenManager.m_animDone=0;
		return 0;
	}
	public static int m_getState(){
		return c_ScreenManager.m_igsState;
	}
	/**
	 * Starts state 2, where a black overlay grows opaque over the current screen.
	 */
	public static int m_fadeOut(float t_speed){
		c_ScreenManager.m_igsState=2;
		c_ScreenManager.m_animSpeed=t_speed;
		c_ScreenManager.m_animAlpha=0.0f;
		c_ScreenManager.m_animDone=0;
		return 0;
	}
	public static float m_getAlpha(){
		return c_ScreenManager.m_animAlpha;
	}
}
