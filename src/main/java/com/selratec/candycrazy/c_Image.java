/*
 * Holds a surface, its size, a frame array and a handle offset. p_Discard releases the surface
 * only once; later calls find it null and do nothing.
 */
package com.selratec.candycrazy;

class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface;
	int m_width;
	int m_height;
	c_Frame[] m_frames;
	float m_tx;
	float m_ty;

	public final c_Image m_Image_new(gxtkSurface t_surf,int t_width,int t_height,int t_frameCount){
		m_surface=t_surf;
		m_width=t_width;
		m_height=t_height;
		// The frame array starts with every entry null.
		m_frames=new c_Frame[t_frameCount];
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
	public final int p_Discard(){
		if(m_surface!=null){
			m_surface.Discard();
			m_surface=null;
		}
		return 0;
	}
}
