/*
 * Immediate-mode drawing. g_context holds the matrix, matrix stack, colour, alpha, blend and
 * scissor, and g_renderDevice is set only between g_BeginRender and g_EndRender. Setters always
 * update g_context and pass the value to the device only while rendering. Each draw runs
 * p_Validate on the context, then draws through the device. The loaders split one surface into
 * frames, and the matrix calls compose onto the current matrix.
 */
package com.selratec.candycrazy;

import android.graphics.Canvas;

class bb_graphics{
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;

	public static int g_BeginRender(Canvas t_canvas){
		g_renderDevice=g_device;
		g_renderDevice.m_canvas=t_canvas;
		// Each frame starts with an empty matrix stack, the identity matrix, opaque white, blend 0
		// and a scissor that covers the canvas.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)t_canvas.getWidth(),(float)t_canvas.getHeight());
		return 0;
	}
	public static int g_EndRender(){
		if(g_renderDevice!=null){
			g_renderDevice.m_canvas=null;
		}
		g_renderDevice=null;
		return 0;
	}
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=gxtkSurface.Load(bb_data.g_FixDataPath(t_path));
		if(t_surf==null){
			return null;
		}
		// Frames lie side by side in one row: a 300-wide surface with 3 frames gives 100-wide
		// frames at x 0, 100 and 200.
		int t_w=t_surf.Width()/t_frameCount;
		c_Image t_img=(new c_Image()).m_Image_new(t_surf,t_w,t_surf.Height(),t_frameCount);
		for(int t_i=0;t_i<t_frameCount;t_i++){
			t_img.m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i*t_w,0);
		}
		return t_img;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=gxtkSurface.Load(bb_data.g_FixDataPath(t_path));
		if(t_surf==null){
			return null;
		}
		c_Image t_img=(new c_Image()).m_Image_new(t_surf,t_frameWidth,t_frameHeight,t_frameCount);
		int t_x=0;
		int t_y=0;
		for(int t_i=0;t_i<t_frameCount;t_i++){
			// Wraps to the next row when a frame would pass the right edge: on a 256-wide surface
			// with 64x64 frames, frames 0-3 fill row 0 and frames 4 and 5 sit at y 64, x 0 and 64.
			if(t_x+t_frameWidth>t_surf.Width()){
				t_x=0;
				t_y+=t_frameHeight;
			}
			t_img.m_frames[t_i]=(new c_Frame()).m_Frame_new(t_x,t_y);
			t_x+=t_frameWidth;
		}
		return t_img;
	}
	static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		t_c.m_ix=t_ix;
		t_c.m_iy=t_iy;
		t_c.m_jx=t_jx;
		t_c.m_jy=t_jy;
		t_c.m_tx=t_tx;
		t_c.m_ty=t_ty;
		t_c.m_tformed=(t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f) ? 1 : 0;
		t_c.m_matDirty=1;
		return 0;
	}
	static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// The given matrix applies before the current one: if the current matrix is a translate by
		// (10,20), Scale(2,2) maps the point (1,1) to (12,22).
		return g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
	}
	public static int g_Translate(float t_x,float t_y){
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static int g_Scale(float t_x,float t_y){
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		int t_sp=t_c.m_matrixSp;
		float[] t_m=t_c.m_matrixStack;
		// Six floats are stored per saved matrix, so m_matrixSp counts floats, not entries.
		t_m[t_sp]=t_c.m_ix;
		t_m[t_sp+1]=t_c.m_iy;
		t_m[t_sp+2]=t_c.m_jx;
		t_m[t_sp+3]=t_c.m_jy;
		t_m[t_sp+4]=t_c.m_tx;
		t_m[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		float[] t_m=g_context.m_matrixStack;
		// Restoring through g_SetMatrix also recomputes m_tformed and sets m_matDirty.
		g_SetMatrix(t_m[t_sp],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		if(g_renderDevice!=null){
			g_renderDevice.SetBlend(t_blend);
		}
		return 0;
	}
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		if(g_renderDevice!=null){
			g_renderDevice.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		}
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		// Needs a render in progress, since g_renderDevice is null outside g_BeginRender and
		// g_EndRender.
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// The image's handle (m_tx, m_ty) lands on (x, y), and the frame's offset picks its area
		// of the shared surface.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		return g_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_rotation,t_scaleX,t_scaleY,t_frame);
	}
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		float t_cos=(float)Math.cos(t_rotation*Math.PI/180.0);
		float t_sin=(float)Math.sin(t_rotation*Math.PI/180.0);
		g_PushMatrix();
		g_Translate(t_x,t_y);
		// Rotation is in degrees; at 90 the image's x axis maps to (0,-1).
		g_Transform(t_cos,-t_sin,t_sin,t_cos,0.0f,0.0f);
		g_Scale(t_scaleX,t_scaleY);
		// The steps run translate, rotate, scale, then the handle offset, so the image turns and
		// scales about its handle placed at (x, y).
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		// Restores the caller's matrix, so the draw leaves the transform unchanged.
		g_PopMatrix();
		return 0;
	}
}
