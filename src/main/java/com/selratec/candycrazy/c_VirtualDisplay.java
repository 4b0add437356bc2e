/*
 * Maps a fixed virtual resolution onto the device. p_UpdateVirtualDisplay recomputes the scale
 * factors, letterbox borders, scissor rectangle and offset only when the device size or zoom has
 * changed. On every call it paints the whole window in the border colour, then applies the
 * scissor, scale and translate for the drawing that follows. p_VMouseX and p_VMouseY undo that
 * mapping for the mouse. m_Display points at the last instance built through m_VirtualDisplay_new.
 */
package com.selratec.candycrazy;

class c_VirtualDisplay{
	float m_vwidth;
	float m_vheight;
	float m_vzoom;
	float m_lastvzoom;
	float m_vratio;
	int m_borderRed;
	int m_borderGreen;
	int m_borderBlue;
	static c_VirtualDisplay m_Display;
	int m_device_changed;
	int m_lastdevicewidth;
	int m_lastdeviceheight;
	float m_fdw;
	float m_fdh;
	float m_dratio;
	float m_multiX;
	float m_multiY;
	float m_heightborder;
	float m_widthborder;
	int m_zoom_changed;
	float m_realx;
	float m_realy;
	float m_offx;
	float m_offy;
	float m_sx;
	float m_sw;
	float m_sy;
	float m_sh;
	float m_scaledw;
	float m_scaledh;
	float m_vxoff;
	float m_vyoff;
	public c_VirtualDisplay(){
		m_vwidth=.0f;
		m_vheight=.0f;
		m_vzoom=.0f;
		m_lastvzoom=.0f;
		m_vratio=.0f;
		m_borderRed=0;
		m_borderGreen=0;
		m_borderBlue=0;
		m_device_changed=0;
		m_lastdevicewidth=0;
		m_lastdeviceheight=0;
		m_fdw=.0f;
		m_fdh=.0f;
		m_dratio=.0f;
		m_multiX=.0f;
		m_multiY=.0f;
		m_heightborder=.0f;
		m_widthborder=.0f;
		m_zoom_changed=0;
		m_realx=.0f;
		m_realy=.0f;
		m_offx=.0f;
		m_offy=.0f;
		m_sx=.0f;
		m_sw=.0f;
		m_sy=.0f;
		m_sh=.0f;
		m_scaledw=.0f;
		m_scaledh=.0f;
		m_vxoff=.0f;
		m_vyoff=.0f;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new(int t_width,int t_height,float t_zoom){
		this.m_vwidth=(float)t_width;
		this.m_vheight=(float)t_height;
		this.m_vzoom=t_zoom;
		// Starting the last zoom off by one forces the zoom-changed branch on the first update.
		this.m_lastvzoom=this.m_vzoom+1.0f;
		this.m_vratio=this.m_vheight/this.m_vwidth;
		this.m_borderRed=0;
		this.m_borderGreen=0;
		this.m_borderBlue=0;
		m_Display=this;
		return this;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new2(){
		return this;
	}
	public final int p_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		if(bb_app.g_DeviceWidth()!=this.m_lastdevicewidth || bb_app.g_DeviceHeight()!=this.m_lastdeviceheight){
			this.m_lastdevicewidth=bb_app.g_DeviceWidth();
			this.m_lastdeviceheight=bb_app.g_DeviceHeight();
			this.m_device_changed=1;
		}
		if(this.m_device_changed==1){
			this.m_fdw=(float)bb_app.g_DeviceWidth();
			this.m_fdh=(float)bb_app.g_DeviceHeight();
			this.m_dratio=this.m_fdh/this.m_fdw;
			// A device relatively taller than the virtual screen fits to width and gets bars top
			// and bottom. Example: virtual 800x480 (0.6) on 1024x768 (0.75) gives a scale of 1.28,
			// a height of 614.4 and bars of 76.8 each. Otherwise it fits to height and gets side
			// bars.
			if(this.m_dratio>this.m_vratio){
				this.m_multiX=this.m_fdw/this.m_vwidth;
				this.m_multiY=this.m_multiX;
				this.m_heightborder=(this.m_fdh-this.m_vheight*this.m_multiY)*0.5f;
				this.m_widthborder=0.0f;
			}else{
				this.m_multiY=this.m_fdh/this.m_vheight;
				this.m_multiX=this.m_multiY;
				this.m_widthborder=(this.m_fdw-this.m_vwidth*this.m_multiX)*0.5f;
				this.m_heightborder=0.0f;
			}
		}
		if(this.m_vzoom!=this.m_lastvzoom){
			this.m_lastvzoom=this.m_vzoom;
			this.m_zoom_changed=1;
		}
		if(this.m_zoom_changed!=0 || this.m_device_changed!=0){
			// With zoom, realx and realy are the zoomed size in device pixels, and offx and offy
			// centre it.
			if(t_zoomborders){
				this.m_realx=this.m_vwidth*this.m_vzoom*this.m_multiX;
				this.m_realy=this.m_vheight*this.m_vzoom*this.m_multiY;
				this.m_offx=(this.m_fdw-this.m_realx)*0.5f;
				this.m_offy=(this.m_fdh-this.m_realy)*0.5f;
				// The scissor starts at whichever is larger, the zoom offset or the letterbox
				// border, so neither the bars nor the area outside the zoom get drawn into.
				if(t_keepborders){
					if(this.m_offx<this.m_widthborder){
						bb_std_lang.print("offx < widthborder");
						this.m_sx=this.m_widthborder;
						this.m_sw=this.m_fdw-this.m_widthborder*2.0f;
					}else{
						this.m_sx=this.m_offx;
						this.m_sw=this.m_fdw-this.m_offx*2.0f;
					}
					if(this.m_offy<this.m_heightborder){
						bb_std_lang.print("offy < widthborder");
						this.m_sy=this.m_heightborder;
						this.m_sh=this.m_fdh-this.m_heightborder*2.0f;
					}else{
						this.m_sy=this.m_offy;
						this.m_sh=this.m_fdh-this.m_offy*2.0f;
					}
				}else{
					// Without keeping borders, the screen stretches non-uniformly to fill the
					// device and the scissor covers all of it.
					this.m_multiX=(float)bb_app.g_DeviceWidth()/this.m_vwidth;
					this.m_multiY=(float)bb_app.g_DeviceHeight()/this.m_vheight;
					this.m_offx=0.0f;
					this.m_offy=0.0f;
					this.m_sx=this.m_offx;
					this.m_sw=this.m_fdw-this.m_offx*2.0f;
					this.m_sy=this.m_offy;
					this.m_sh=this.m_fdh-this.m_offy*2.0f;
				}
				// Clamps the scissor rectangle inside the device.
				this.m_sx=bb_math.g_Max2(0.0f,this.m_sx);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_sy);
				this.m_sw=bb_math.g_Min2(this.m_sw,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_sh,this.m_fdh);
			}else{
				// Without zoom borders, the scissor is just the letterboxed area.
				this.m_sx=bb_math.g_Max2(0.0f,this.m_widthborder);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_heightborder);
				this.m_sw=bb_math.g_Min2(this.m_fdw-this.m_widthborder*2.0f,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_fdh-this.m_heightborder*2.0f,this.m_fdh);
			}
			this.m_widthborder=0.0f;
			this.m_heightborder=0.0f;
			this.m_scaledw=this.m_vwidth*this.m_multiX*this.m_vzoom;
			this.m_scaledh=this.m_vheight*this.m_multiY*this.m_vzoom;
			if(!t_keepborders){
				this.m_vxoff=0.0f;
				this.m_vyoff=0.0f;
			}else{
				// This centring offset is in device pixels. The next lines divide it by the scale
				// because the translate is applied after g_Scale, in virtual units.
				this.m_vxoff=(this.m_fdw-this.m_scaledw)*0.5f;
				this.m_vyoff=(this.m_fdh-this.m_scaledh)*0.5f;
			}
			this.m_vxoff=this.m_vxoff/this.m_multiX/this.m_vzoom;
			this.m_vyoff=this.m_vyoff/this.m_multiY/this.m_vzoom;
			// Clearing both flags makes later calls skip this block until the device or zoom
			// changes again.
			this.m_device_changed=0;
			this.m_zoom_changed=0;
		}
		// Resets the scissor to the full device first so the border-colour rectangle fills the
		// whole window.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		bb_graphics.g_SetColor((float)this.m_borderRed,(float)this.m_borderGreen,(float)this.m_borderBlue);
		bb_graphics.g_DrawRect(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(t_keepborders){
			bb_graphics.g_SetScissor(this.m_sx,this.m_sy,this.m_sw,this.m_sh);
		}
		bb_graphics.g_Scale(this.m_multiX*this.m_vzoom,this.m_multiY*this.m_vzoom);
		if(this.m_vzoom!=0.0f){
			bb_graphics.g_Translate(this.m_vxoff,this.m_vyoff);
		}
		return 0;
	}
	public final float p_VMouseX(boolean t_limit){
		// Recomputes the border from the current scale instead of reading m_widthborder, which the
		// update zeroes. Example: on 1024x768 with an 800x480 virtual screen, the border is 0 and
		// a mouse x of 640 maps to 500.
		float t_hborder=(this.m_fdw-this.m_vwidth*this.m_multiX)*0.5f;
		float t_x=(bb_input.g_MouseX()-t_hborder)/this.m_multiX/this.m_vzoom;
		// Clamps the result to 0..width-1.
		if(t_limit){
			float t_widthlimit=this.m_vwidth-1.0f;
			if(t_x>0.0f){
				if(t_x<t_widthlimit){
				}else{
					t_x=t_widthlimit;
				}
			}else{
				t_x=0.0f;
			}
		}
		return t_x;
	}
	public final float p_VMouseY(boolean t_limit){
		// In the same example the vertical border is 76.8, so a mouse y of 76.8 maps to 0.
		float t_hborder=(this.m_fdh-this.m_vheight*this.m_multiY)*0.5f;
		float t_y=(bb_input.g_MouseY()-t_hborder)/this.m_multiY/this.m_vzoom;
		if(t_limit){
			float t_heightlimit=this.m_vheight-1.0f;
			if(t_y>0.0f){
				if(t_y<t_heightlimit){
				}else{
					t_y=t_heightlimit;
				}
			}else{
				t_y=0.0f;
			}
		}
		return t_y;
	}
}
