/*
 * A horizontal slider whose knob the user drags along a track of width m_w that starts at m_x.
 * Dragging works across calls: a press on the knob starts it, later frames with the button held
 * move the value, and releasing plays the touch sound. The knob's position comes from m_value,
 * m_min and m_max, while dragging writes m_value as a 0..1 fraction of the track.
 */
package com.selratec.candycrazy;

class c_Slider
{
	float m_x;
	float m_y;
	int m_w;
	int m_h;
	float m_minX;
	float m_maxX;
	float m_value;
	float m_min;
	float m_max;
	int m_dragging;
	c_IGImage m_image;
	float m_offsetX;
	int m_changed;
	public c_Slider(){
		m_x=0.0f;
		m_y=0.0f;
		m_w=0;
		m_h=0;
		m_minX=0.0f;
		m_maxX=0.0f;
		m_value=0.0f;
		m_min=0.0f;
		m_max=0.0f;
		m_dragging=0;
		m_image=null;
		m_changed=0;
		m_offsetX=0.0f;
	}
	public final c_Slider m_Slider_new(){
		return this;
	}
	public final c_Slider p_create(float t_x,float t_y,int t_w,int t_h,float t_value,float t_min,float t_max){
		m_x=t_x;
		// m_y stores the track's vertical centre, not its top.
		m_y=t_y+(float)t_h/2.0f;
		m_w=t_w;
		m_h=t_h;
		m_minX=t_x;
		m_maxX=(float)t_w+t_x;
		m_value=t_value;
		m_min=t_min;
		m_max=t_max;
		m_dragging=0;
		return this;
	}
	public final int p_draw(float t_offsetY){
		// The knob's x offset. For example, min 0, max 1, value 0.5 and w 200 give 100 pixels
		// along the track.
		float t_curPos=m_value/(m_max-m_min)*(float)m_w;
		c_IGGraph.m_drawImage(m_image,(int)(m_x+t_curPos),(int)(m_y+t_offsetY),0);
		return 0;
	}
	public final int p_mouseOver(int t_mx,int t_my,float t_offsetY){
		float t_curPos=m_value/(m_max-m_min)*(float)m_w;
		// The hit box is centred on the knob position plus m_offsetX, and spans half the image's
		// width and height on each side.
		float t_px=m_offsetX+m_x+t_curPos;
		float t_py=t_offsetY+m_y;
		int t_iw=m_image.p_width()/2;
		int t_ih=m_image.p_height()/2;
		if((float)t_mx>=t_px-(float)t_iw && (float)t_mx<=t_px+(float)t_iw){
			if((float)t_my>=t_py-(float)t_ih && (float)t_my<=t_py+(float)t_ih){
				return 1;
			}
		}
		return 0;
	}
	public final int p_update(int t_mx,int t_my,float t_offsetY){
		if(bb_input.g_MouseDown(0)!=0){
			float t_curPos=m_value/(m_max-m_min)*(float)m_w;
			float t_px=m_x+t_curPos;
			// While dragging, the mouse x is clamped to the track. For example, with m_x 100 and w
			// 200, a mouse at 350 clamps to 200, which gives value 1.0.
			if(m_dragging!=0){
				float t_relPos=(float)t_mx-m_x;
				if(t_relPos<0.0f){
					t_relPos=0.0f;
				}
				if(t_relPos>(float)m_w){
					t_relPos=(float)m_w;
				}
				m_value=t_relPos/(float)m_w;
				m_changed=1;
			}else{
				// A new drag starts only when the press lands on the knob, and it snaps the value
				// to the mouse x.
				if(p_mouseOver(t_mx,t_my,t_offsetY)!=0){
					m_dragging=1;
					float t_relPos2=(float)t_mx-m_x;
					if(t_relPos2<0.0f){
						t_relPos2=0.0f;
					}
					if(t_relPos2>(float)m_w){
						t_relPos2=(float)m_w;
					}
					m_value=t_relPos2/(float)m_w;
				}else{
					// A press off the knob ends any drag, and m_changed reports whether one was
					// running.
					if(m_dragging==1){
						m_changed=1;
					}else{
						m_changed=0;
					}
					m_dragging=0;
				}
			}
		}else{
			// Releasing after a drag plays the touch sound once. Both flags are then cleared, so
			// m_changed stays 1 only while the button is held.
			if(m_dragging!=0){
				c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
			}
			m_dragging=0;
			m_changed=0;
		}
		return 0;
	}
}
