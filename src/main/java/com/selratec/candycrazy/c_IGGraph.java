/*
 * Static drawing layer over bb_graphics and bb_autofit that clamps and caches render state. A
 * frame starts with m_beginRender, which refreshes the virtual display and stores the start time.
 * Drawing then goes through m_drawImage, m_drawImageArea, m_drawText and m_drawRect, and
 * m_endRender turns that start time into the frame's duration. Scale, rotation and current font
 * live in static fields that every later draw call reads, so a caller that changes them must
 * restore them afterwards.
 */
package com.selratec.candycrazy;

class c_IGGraph {
	static int m_blend;
	static float m_XScale;
	static float m_YScale;
	static float m_angle;
	static float m_alpha;
	static int m_frameTimer;
	static int m_fullscreen;
	static int m_vWidth;
	static int m_vHeight;
	static int m_curR;
	static int m_curB;
	static int m_curG;
	static c_IGFont m_curFont;
	/**
	 * Registers the virtual resolution with autofit and clamps the fullscreen flag to 0 or 1, so 5
	 * is stored as 1 and -2 as 0.
	 */
	public static int m_setupVideo(int t_width,int t_height,int t_full_screen){
		bb_autofit.g_SetVirtualDisplay(t_width,t_height,1.0f);
		if(t_full_screen>1){
			t_full_screen=1;
		}
		if(t_full_screen<0){
			t_full_screen=0;
		}
		m_fullscreen=t_full_screen;
		m_vWidth=t_width;
		m_vHeight=t_height;
		return 0;
	}
	/**
	 * On success the frame size is set to -1 instead of the real size, and null comes back when
	 * loading fails.
	 */
	public static c_IGImage m_loadAnimImage(String t_file,int t_frameWidth,int t_frameHeight,int t_numFrames,int t_flags){
		c_IGImage t_ci=((new c_IGImage()).m_IGImage_new());
		bb_std_lang.print("Loading anim image "+t_file);
		t_ci.m_image=bb_graphics.g_LoadImage2(t_file,t_frameWidth,t_frameHeight,t_numFrames,t_flags);
		if(t_ci.m_image==null){
			bb_std_lang.print("Imagem nao encontrada:"+t_file);
			t_ci=null;
		}else{
			t_ci.m_frameW=-1;
			t_ci.m_frameH=-1;
		}
		return t_ci;
	}
	/**
	 * An empty name raises a language error, and the loaded image's own width and height become
	 * the frame size.
	 */
	public static c_IGImage m_loadImage(String t_file,int t_flags){
		c_IGImage t_igi=((new c_IGImage()).m_IGImage_new());
		if(t_file.compareTo("")==0){
			bb_std_lang.error("You need an image name!");
		}else{
			bb_std_lang.print("loading image "+t_file+"...");
		}
		t_igi.m_image=bb_graphics.g_LoadImage(t_file,1,t_flags);
		if(t_igi.m_image==null){
			bb_std_lang.print("Imagem nao encontrada:"+t_file);
			t_igi=null;
		}else{
			t_igi.m_frameW=t_igi.m_image.p_Width();
			t_igi.m_frameH=t_igi.m_image.p_Height();
		}
		return t_igi;
	}
	public static int m_setImageHandle(c_IGImage t_img,int t_handleX,int t_handleY){
		if(t_img!=null){
			if(t_img.m_image!=null){
				t_img.m_image.p_SetHandle((float)(t_handleX),(float)(t_handleY));
			}
		}
		return 0;
	}
	public static int m_imageHeight(c_IGImage t_img){
		if(t_img!=null){
			if(t_img.m_image!=null){
				return t_img.m_image.p_Height();
			}
		}
		return 0;
	}
	public static c_IGFont m_loadFont(String t_filename){
		return c_IGFont.m_load(t_filename);
	}
	/**
	 * Skips the backend call when the mode matches the cached one, so the cache is only accurate
	 * if blend is never set directly through bb_graphics.
	 */
	public static int m_setBlend(int t_blend_mode){
		if(m_blend!=t_blend_mode){
			bb_graphics.g_SetBlend(t_blend_mode);
			m_blend=t_blend_mode;
		}
		return 0;
	}
	public static int m_beginRender(boolean t_Borders){
		m_frameTimer=bb_app.g_Millisecs();
		bb_autofit.g_UpdateVirtualDisplay(true,t_Borders);
		m_setBlend(0);
		return 0;
	}
	public static int m_setAlpha(float t_fAlpha){
		// Clamped to 0..1 before caching and applying, e.g. 1.5 becomes 1.0.
		if(t_fAlpha<0.0f){
			t_fAlpha=0.0f;
		}
		m_alpha=t_fAlpha>1.0f ? 1.0f : t_fAlpha;
		bb_graphics.g_SetAlpha(m_alpha);
		return 0;
	}
	/**
	 * Each channel is clamped to 0..255, so (300, -4, 128) is applied as (255, 0, 128).
	 */
	public static int m_setColor(int t_r,int t_g,int t_b){
		if(t_r<0){
			t_r=0;
		}else{
			if(t_r>255){
				t_r=255;
			}
		}
		if(t_g<0){
			t_g=0;
		}else{
			if(t_g>255){
				t_g=255;
			}
		}
		if(t_b<0){
			t_b=0;
		}else{
			if(t_b>255){
				t_b=255;
			}
		}
		m_curR=t_r;
		m_curB=t_b;
		m_curG=t_g;
		bb_graphics.g_SetColor((float)(t_r),(float)(t_g),(float)(t_b));
		return 0;
	}
	public static int m_drawRect(float t_x,float t_y,float t_width,float t_height){
		bb_graphics.g_DrawRect(t_x,t_y,t_width,t_height);
		return 0;
	}
	public static int m_endRender(int t_mx,int t_my){
		// m_frameTimer holds elapsed milliseconds only after this call, having held the start time
		// since m_beginRender.
		m_frameTimer=bb_app.g_Millisecs()-m_frameTimer;
		return 0;
	}
	public static int m_setScale(float t_fSX,float t_fSY){
		m_XScale=t_fSX;
		m_YScale=t_fSY;
		return 0;
	}
	public static int m_drawImage(c_IGImage t_img,int t_posX,int t_posY,int t_frame){
		if(t_img!=null){
			if(t_img.m_image!=null){
				// Only unit scale with zero angle takes the plain call, and anything else takes
				// the transformed one.
				if(m_XScale==1.0f && m_YScale==1.0f && m_angle==0.0f){
					bb_graphics.g_DrawImage(t_img.m_image,(float)(t_posX),(float)(t_posY),t_frame);
				}else{
					bb_graphics.g_DrawImage2(t_img.m_image,(float)(t_posX),(float)(t_posY),m_angle,m_XScale,m_YScale,t_frame);
				}
			}
		}
		return 0;
	}
	public static int m_setFont(c_IGFont t_fnt){
		// A null font is ignored, so the previous font stays current.
		if(t_fnt!=null){
			m_curFont=t_fnt;
		}
		return 0;
	}
	public static int m_textWidth(String t_txt){
		// Without a current font the width is 0, and m_drawText draws nothing.
		if(m_curFont!=null){
			return m_curFont.p_textWidth(t_txt);
		}
		return 0;
	}
	public static int m_drawImageArea(c_IGImage t_img,int t_posX,int t_posY,int t_srcX,int t_srcY,int t_width,int t_height,int t_frame){
		if(t_img!=null){
			if(t_img.m_image!=null){
				bb_graphics.g_DrawImageRect2(t_img.m_image,(float)(t_posX),(float)(t_posY),t_srcX,t_srcY,t_width,t_height,m_angle,m_XScale,m_YScale,t_frame);
			}
		}
		return 0;
	}
	public static int m_drawText(String t_txt,float t_x,float t_y){
		if(m_curFont!=null){
			m_curFont.p_drawText(t_txt,t_x,t_y);
		}
		return 0;
	}
	public static int m_setRotation(float t_fAngle){
		m_angle=t_fAngle;
		return 0;
	}
}
