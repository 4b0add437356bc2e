/*
 * Keeps music and audio volume, a fullscreen flag and a language index in static fields. m_load
 * restores them from the saved state string and m_save writes them back as one comma-separated
 * string in that same order.
 */
package com.selratec.candycrazy;

import com.monkey.LangUtil;

//${TRANSCODE_BEGIN}

class c_Config{

    public static int m_load(){
    	c_Config.m_musicVol = 0.5f;
    	c_Config.m_audioVol = 0.7f;
    	c_Config.m_language = -1;
    	
    	// The defaults set above survive an empty or malformed state, while m_fullscreen is not
    	// reset and keeps its current value.
    	String str = bb_app.g_LoadState();
    	if(str.compareTo("") != 0){
    		String[] params = bb_std_lang.split(str, ",");
    		// Exactly four fields are needed, as in "0.5,0.7,0,-1"; any other count keeps the
    		// defaults.
    		if(bb_std_lang.length(params) == 4){
    			c_Config.m_musicVol = LangUtil.parseFloat(params[0].trim());
    			c_Config.m_audioVol = LangUtil.parseFloat(params[1].trim());
    			c_Config.m_fullscreen = LangUtil.parseInt(params[2].trim());
    			c_Config.m_language = LangUtil.parseInt(params[3].trim());
    			bb_std_lang.print("configuration loaded!");
    			bb_std_lang.print("musicVol:" + String.valueOf(c_Config.m_musicVol));
    			bb_std_lang.print("audioVol:" + String.valueOf(c_Config.m_audioVol));
    		}else{
    			bb_std_lang.print("config file with incorrect size!");
    		}
    	}else{
    		bb_std_lang.print("could not load config file...");
    	}
    			
    	// Runs on every path, so audio always gets either the loaded or the default volumes.
    	c_IGAudio.m_setAudioVol(c_Config.m_audioVol);
    	c_IGAudio.m_setMusicVol(c_Config.m_musicVol);
    	
    	return 0;
    }

    public static int m_save(){
    	String str = String.valueOf(c_Config.m_musicVol) + "," + String.valueOf(c_Config.m_audioVol) + "," + String.valueOf(c_Config.m_fullscreen) + "," + String.valueOf(c_Config.m_language);
        bb_app.g_SaveState(str);
        return 0;
    }
    
	// Globals
	static float m_musicVol;
	static float m_audioVol;
	static int m_fullscreen;
	static int m_language;
}

//${TRANSCODE_END}
