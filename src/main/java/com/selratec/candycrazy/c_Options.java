/*
 * Runs a volume dialog as a small state machine on static fields. m_setup builds it parked below
 * the screen in state 3, m_show starts the slide in (state 1), and state 0 lets two sliders change
 * music and sound volume live. The close button slides it back out (state 2) and returns it to
 * state 3. m_setup must run first, and m_draw and m_update are then called each frame.
 */
package com.selratec.candycrazy;

class c_Options {
	static c_IGImage m_imgDialog;
	static c_IGImage m_imgSlider;
	static float m_posX;
	static float m_posY;
	static c_Slider m_sldMusic;
	static c_Slider m_sldSound;
	static float m_finalY;
	static int m_state;
	
	public static int m_setup(c_IGImage t_imageDialog,c_IGImage t_imageSlider) {
		c_Options.m_imgDialog=t_imageDialog;
		c_Options.m_imgSlider=t_imageSlider;
		c_Options.m_posX=(bb_autofit.g_VDeviceWidth()-t_imageDialog.p_width())/2.0f;
		// Starting 50 px below the bottom edge keeps the dialog out of sight until it is shown.
		c_Options.m_posY=bb_autofit.g_VDeviceHeight()+50.0f;
		c_Options.m_sldMusic=new c_Slider().m_Slider_new();
		c_Options.m_sldSound=new c_Slider().m_Slider_new();
		c_Options.m_sldMusic.p_create(c_Options.m_posX+137.0f,58.0f,236,9,c_Config.m_musicVol,0.0f,1.0f);
		c_Options.m_sldSound.p_create(c_Options.m_posX+137.0f,153.0f,236,9,c_Config.m_audioVol,0.0f,1.0f);
		c_Options.m_sldMusic.m_image=t_imageSlider;
		c_Options.m_sldSound.m_image=t_imageSlider;
		c_Options.m_finalY=(bb_autofit.g_VDeviceHeight()-t_imageDialog.p_height())/2.0f;
		c_Options.m_state=3;
		return 0;
	}
	
	public static int m_draw() {
		c_IGGraph.m_drawImage(c_Options.m_imgDialog,(int)(c_Options.m_posX),(int)(c_Options.m_posY),0);
		c_Options.m_sldMusic.p_draw(c_Options.m_posY);
		c_Options.m_sldSound.p_draw(c_Options.m_posY);
		return 0;
	}
	
	public static int m_update() {
		float t_spd=0.0f;
		int t_stateValue=c_Options.m_state;
		if(t_stateValue==0) {
			c_Options.m_sldMusic.p_update((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),c_Options.m_posY);
			c_Options.m_sldSound.p_update((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),c_Options.m_posY);
			// Volumes reach the audio system on every frame while the dialog is open, but the
			// config is saved only on close.
			c_IGAudio.m_setMusicVol(c_Options.m_sldMusic.m_value);
			c_IGAudio.m_setAudioVol(c_Options.m_sldSound.m_value);
			if(bb_input.g_MouseHit(0)!=0) {
				// The close button covers x from posX+151 to posX+277 and y from posY+249 to
				// posY+288.
				if(bb_autofit.g_VMouseX(true)>=c_Options.m_posX+151.0f && bb_autofit.g_VMouseX(true)<=c_Options.m_posX+151.0f+126.0f) {
					if(bb_autofit.g_VMouseY(true)>=c_Options.m_posY+249.0f && bb_autofit.g_VMouseY(true)<=c_Options.m_posY+249.0f+39.0f) {
						c_Options.m_state=2;
						c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
						c_Config.m_save();
					}
				}
			}
		}
		else {
			if(t_stateValue==1) {
				// The dialog eases in by a tenth of the remaining distance, never less than 4 px,
				// so it cannot stall. For example, 300 px away gives a 30 px step and 20 px away
				// gives 4 px, and the last step is clamped to m_finalY.
				t_spd=(c_Options.m_posY-c_Options.m_finalY)*0.1f;
				if(t_spd<4.0f) {
					t_spd=4.0f;
				}
				c_Options.m_posY-=t_spd;
				if(c_Options.m_posY<=c_Options.m_finalY) {
					c_Options.m_posY=c_Options.m_finalY;
					c_Options.m_state=0;
				}
			}
			else {
				if(t_stateValue==2) {
					// The dialog eases toward 50 px below the screen. A tenth of the gap never
					// closes it fully, so it snaps there once it passes the bottom edge; for
					// example, with height 800 and y 100 it moves 75 px.
					c_Options.m_posY+=(bb_autofit.g_VDeviceHeight()+50.0f-c_Options.m_posY)*0.1f;
					if(c_Options.m_posY>=bb_autofit.g_VDeviceHeight()) {
						c_Options.m_posY=bb_autofit.g_VDeviceHeight()+50.0f;
						c_Options.m_state=3;
					}
				}
			}
		}
		return 0;
	}
	
	public static int m_show() {
		// The slide starts from the current m_posY, which is normally the parked position left by
		// m_setup or by state 2.
		c_Options.m_state=1;
		return 0;
	}
}
