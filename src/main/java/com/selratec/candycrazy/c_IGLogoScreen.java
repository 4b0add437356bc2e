/*
 * Splash screen that widens the logo from zero, holds it, then fades to the title screen. m_state
 * runs 1 (growing), 0 (holding), then 2 (fading out): p_OnUpdate advances it and p_OnRender draws
 * the logo stretched on X by m_scale.
 */
package com.selratec.candycrazy;

class c_IGLogoScreen extends c_IGScreen{
	int m_state;
	int m_time;
	int m_done;
	float m_scale;
	c_IGImage m_imgLogo;
	c_IGAudio m_sndLogo;
	public final int p_reset(){
		m_state=1;
		m_time=0;
		m_done=0;
		m_scale=0.0f;
		return 0;
	}
	public final c_IGLogoScreen m_IGLogoScreen_new(){
		super.m_IGScreen_new();
		m_state=0;
		m_time=0;
		m_done=0;
		m_scale=0.0f;
		m_imgLogo=null;
		m_sndLogo=null;
		p_reset();
		return this;
	}
	public final int p_unload(){
		if(m_imgLogo!=null){
			m_imgLogo.p_Discard();
		}
		m_imgLogo=null;
		m_sndLogo=null;
		return 0;
	}
	public final int p_OnLoad(){
		p_unload();
		m_imgLogo=c_IGGraph.m_loadImage("iglogo/iglogo.png",0);
		m_sndLogo=c_IGAudio.m_loadAudio("iglogo/igsound.wav");
		// Handle at the horizontal centre makes X scaling grow the logo from its middle.
		c_IGGraph.m_setImageHandle(m_imgLogo,((int)(((float)(m_imgLogo.p_width())/2.0f))),0);
		p_reset();
		m_loaded=true;
		c_ScreenManager.m_fadeIn(0.125f);
		return 0;
	}
	public final int p_OnRender(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		c_IGGraph.m_setScale(m_scale,1.0f);
		c_IGGraph.m_drawImage(m_imgLogo,((int)(bb_autofit.g_VDeviceWidth()/2.0f)),((int)((bb_autofit.g_VDeviceHeight()-c_IGGraph.m_imageHeight(m_imgLogo))/2.0f)),0);
		c_IGGraph.m_setScale(1.0f,1.0f);
		switch(m_state){
		}
		return 0;
	}
	public final int p_OnUpdate(){
		float t_spd=.0f;
		switch(m_state){
		case 1:
			// Step is a tenth of the remaining gap with a floor of 0.02, so from 0 the scale runs
			// 0.1, 0.19, 0.271 and then grows linearly once the gap drops under 0.2.
			t_spd=(1.0f-m_scale)*0.1f;
			// Scale is zero only on the first update after a reset, so the sound starts once.
			if(m_scale<=0.0f){
				c_IGAudio.m_play(m_sndLogo,-1,0,1.0f);
			}
			if(t_spd<0.02f){
				t_spd=0.02f;
			}
			m_scale+=t_spd;
			// Growth stops only when the screen manager reports state 0 and the scale reached
			// 0.99.
			if(c_ScreenManager.m_getState()==0 && m_scale>=0.99f){
				m_scale=1.0f;
				m_state=0;
				m_time=0;
			}
			break;
		case 0:
			m_time+=1;
			// A click or 100 updates ends the hold.
			if(bb_input.g_MouseHit(0)!=0 || m_time>=100){
				c_ScreenManager.m_fadeOut(0.125f);
				m_state=2;
			}
			break;
		case 2:
			if(c_ScreenManager.m_getState()==0){
				c_ScreenManager.m_setScreen(new c_TitleScreen().m_TitleScreen_new(),true);
			}
		}
		return 0;
	}
	public final int p_OnClose(){
		p_unload();
		return 0;
	}
	public final int p_OnSuspend(){
		return 0;
	}
	public final int p_OnResume(){
		return 0;
	}
	public final int p_OnBack(){
		return 0;
	}
}
