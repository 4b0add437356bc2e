package com.selratec.candycrazy;

/**
 * An image drawn at m_posX, m_posY that reports clicks inside its bounds.
 */
class c_Button{
	c_IGImage m_image;
	float m_posX;
	float m_posY;
	public c_Button(){
		m_image=null;
		m_posX=.0f;
		m_posY=.0f;
	}
	public final c_Button m_Button_new2(){
		return this;
	}
	public final int p_draw2(){
		c_IGGraph.m_drawImage(m_image,(int)m_posX,(int)m_posY,0);
		return 0;
	}
	/**
	 * True when the virtual mouse lies on the image; false when no image is held.
	 */
	public final boolean p_click(){
		if(m_image==null || m_image.m_image==null){
			return false;
		}
		float t_mx=bb_autofit.g_VMouseX(true);
		float t_my=bb_autofit.g_VMouseY(true);
		return t_mx>=m_posX && t_mx<m_posX+(float)m_image.p_width() && t_my>=m_posY && t_my<m_posY+(float)m_image.p_height();
	}
	public final int p_Discard(){
		if(m_image!=null){
			m_image.p_Discard();
		}
		m_image=null;
		return 0;
	}
}
