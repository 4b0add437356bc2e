/*
 * Static front end over the BBGame instance held in g__game. It caches the device size, builds a
 * list of distinct display modes, and forwards state, string, timing, URL and mouse calls to the
 * game object. g__game must be set before any function here runs.
 */
package com.selratec.candycrazy;

class bb_app{
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static c_App g__app;
	static c_GameDelegate g__delegate;
	static int g__updateRate;
	
	/**
	 * Updates the cache only when the device reports a different size, and only then calls
	 * p_OnResize, so g__app must be set whenever t_notifyApp is true.
	 */
	public static void g_ValidateDeviceWindow( boolean t_notifyApp ){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		if((t_w)!=g__devWidth || (t_h)!=g__devHeight){
			g__devWidth=t_w;
			g__devHeight=t_h;
			if(t_notifyApp){
				g__app.p_OnResize();
			}
		}
	}
	
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] modes=g__game.GetDisplayModes();
		c_IntMap t_mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack t_mstack=(new c_Stack()).m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(modes);t_i=t_i+1){
			int t_w=modes[t_i].width;
			int t_h=modes[t_i].height;
			// Packs width and height into one key to drop repeats while keeping first-seen order:
			// 800 by 480 gives (800<<16)|480 = 52429280. Heights of 65536 or more would spill into
			// the width bits.
			int t_size=(t_w<<16)|t_h;
			if(!t_mmap.p_Contains(t_size)){
				c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(modes[t_i].width,modes[t_i].height);
				t_mmap.p_Insert(t_size,t_mode);
				t_mstack.p_Push(t_mode);
			}
		}
		g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode mode=g__game.GetDesktopMode();
		if((mode)!=null){
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(mode.width,mode.height);
		}else{
			// Falls back to the cached device size, which is 0 by 0 if g_ValidateDeviceWindow has
			// not yet stored one.
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	
	public static void g_SetUpdateRate( int t_hertz ){
		g__updateRate=t_hertz;
		g__game.SetUpdateRate( t_hertz );
	}
	
	public static void g_ShowMouse(){
		g__game.SetMouseVisible( true );
	}
	
	public static String g_LoadString( String t_path ){
		return g__game.LoadString( bb_data.g_FixDataPath( t_path ) );
	}
	
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	
	public static void g_SaveState( String t_state ){
		g__game.SaveState( t_state );
	}
	
	public static void g_OpenUrl( String t_url ){
		g__game.OpenUrl( t_url );
	}
}
