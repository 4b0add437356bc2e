/*
 * Static wrappers that read sizes and mouse positions from the shared c_VirtualDisplay.m_Display
 * and pass update requests to it. The reading functions need m_Display set, and bbInit starts it
 * as null.
 */
package com.selratec.candycrazy;

class bb_autofit{
	static boolean g_border;
	
	public static int g_SetVirtualDisplay( int t_width,int t_height,float t_zoom ){
		(new c_VirtualDisplay()).m_VirtualDisplay_new(t_width,t_height,t_zoom);
		g_border=true;
		return 0;
	}
	
	public static float g_VDeviceWidth(){
		return c_VirtualDisplay.m_Display.m_vwidth;
	}
	
	public static float g_VDeviceHeight(){
		return c_VirtualDisplay.m_Display.m_vheight;
	}
	
	public static int g_UpdateVirtualDisplay( boolean t_zoomborders,boolean t_keepborders ){
		// Within this class, only g_SetVirtualDisplay sets g_border, and it sets it to true, so
		// after that call a false t_keepborders marks the device as changed on every call.
		if(t_keepborders!=g_border){
			c_VirtualDisplay.m_Display.m_device_changed=1;
		}
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay( t_zoomborders,t_keepborders );
		return 0;
	}
	
	public static float g_VMouseX( boolean t_limit ){
		return c_VirtualDisplay.m_Display.p_VMouseX( t_limit );
	}
	
	public static float g_VMouseY( boolean t_limit ){
		return c_VirtualDisplay.m_Display.p_VMouseY( t_limit );
	}
}
