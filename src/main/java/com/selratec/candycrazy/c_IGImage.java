/*
 * Wraps a loaded image and its frame size; the width and height queries give -1 once no image is
 * held, and p_Discard nulls the image so a second call does nothing.
 */
package com.selratec.candycrazy;

class c_IGImage {
	c_Image m_image;
	int m_frameW;
	int m_frameH;
	public final c_IGImage m_IGImage_new(){
		m_image=null;
		m_frameW=0;
		m_frameH=0;
		return this;
	}
	public final int p_Discard(){
		if(m_image!=null){
			m_image.p_Discard();
			m_image=null;
		}
		return 0;
	}
	public final int p_width(){
		if(m_image!=null){
			return m_image.p_Width();
		}
		return -1;
	}
	public final int p_height(){
		if(m_image!=null){
			return m_image.p_Height();
		}
		return -1;
	}
}
