/*
 * Drives the app lifecycle. p_OnCreate sets up video, audio, saved config, update rate, images,
 * high scores and options, then starts on the logo screen with a fade. Every later event is passed
 * to c_ScreenManager, and rendering is wrapped in c_IGGraph's begin and end calls.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_Game extends c_App{

    // ***** Public *****
    
    public final c_Game m_Game_new(){
        super.m_App_new();
        return this;
    }

    // ***** App events *****

    @Override
    public final int p_OnCreate(){
    	
    	c_Resources.m_admob = AdmobInterstitial.GetAdmobInterstitial("YOUR_ADMOB_PUBLISHER_ID");
    	
    	c_IGGraph.m_setupVideo(800, 480, 1);
    	c_IGAudio.m_setupAudio();
    	// Comes after audio setup because m_load passes the volumes on to c_IGAudio.
    	c_Config.m_load();
        bb_app.g_SetUpdateRate(c_Game.m_UPDATE_RATE);
        bb_app.g_ShowMouse();
        c_Resources.m_loadImages();
        
        c_HighScore.m_load();
        
        // Uses images from m_loadImages, so it must follow that call.
        c_Options.m_setup(c_Resources.m_imgDialog, c_Resources.m_imgSlider);
        
    	c_ScreenManager.m_setScreen(new c_IGLogoScreen().m_IGLogoScreen_new(), true);
    	            
        c_ScreenManager.m_fadeIn(0.5f); 
        return 0;
    }

    @Override
    public final int p_OnSuspend(){
    	c_ScreenManager.m_suspend();
        return 0;
    }

    @Override
    public final int p_OnResume(){
    	c_ScreenManager.m_resume();
        return 0;
    }

    @Override
    public final int p_OnUpdate(){
        c_ScreenManager.m_update();
        return 0;
    }

    @Override
    public final int p_OnRender(){
        c_IGGraph.m_beginRender(true);
        c_ScreenManager.m_render();
        c_IGGraph.m_endRender(2,5);
        return 0;
    }

    @Override
    public final int p_OnClose(){
    	c_ScreenManager.m_close();
        // The screens are closed before the app ends.
        bb_app.g_EndApp();
        return 0;
    }

    @Override
    public final int p_OnBack(){
    	c_ScreenManager.m_back();
        return 0;
    }
    
    // ***** Fields *****

    static int m_UPDATE_RATE;
}

//${TRANSCODE_END}
