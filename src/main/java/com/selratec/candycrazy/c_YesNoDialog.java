/*
 * Static yes/no dialog. m_add stores a message, a question and an id, then resets the dialog below
 * the screen and can show it at once. State 1 slides it up to y 172, state 2 holds it, and state 3
 * slides it down to 500, then returns to state 0 and clears the message. m_click returns 1 for
 * yes, 2 for no and 0 for anything else.
 */
package com.selratec.candycrazy;

class c_YesNoDialog{
	static c_IGImage m_image;
	static float m_x;
	static float m_y;
	static int m_state;
	static String m_message;
	static String m_question;
	static int m_id;
	static public int m_load(){
		if(m_image!=null){
			m_image.p_Discard();
		}
		m_image=c_IGGraph.m_loadImage("hstable/yesno.png",0);
		if(m_image.m_image!=null){
			bb_std_lang.print("yesno image loaded!");
		}else{
			bb_std_lang.print("no yesno image???");
		}
		return 0;
	}
	static public int m_draw(){
		if(m_state!=0){
			// Nothing is drawn until the panel rises above y 490.
			if(m_y<490.0f){
				c_IGGraph.m_setAlpha(1.0f);
				c_IGGraph.m_drawImageArea(m_image,(int)m_x,(int)m_y,0,0,386,139,0);
				c_IGGraph.m_setFont(c_HighScore.m_font);
				bb_hstable.g_drawWrappedText((int)m_x,(int)m_y,490,m_message,1.1f);
				bb_hstable.g_drawWrappedText((int)m_x,(int)(m_y+20.0f),490,m_question,1.1f);
				// Centres each label in a 125-wide button: Yes is centred at x+110.5 and No at
				// x+275.5.
				c_IGGraph.m_drawText("Yes",m_x+48.0f+62.5f-c_HighScore.m_font.p_textWidth("Yes")/2.0f,m_y+100.0f);
				c_IGGraph.m_drawText("No",m_x+213.0f+62.5f-c_HighScore.m_font.p_textWidth("No")/2.0f,m_y+100.0f);
			}
		}
		return 0;
	}
	static public int m_update(){
		float t_mult=2.0f;
		int t_4=m_state;
		if(t_4==0){
		}else{
			if(t_4==1){
				// Each frame closes 40% of the remaining distance (0.2·2). From 500 the first step
				// reaches 368.8, and it snaps to 172 once within half a pixel.
				m_y-=(m_y-172.0f)*0.2f*t_mult;
				if(m_y<=172.5f){
					m_y=172.0f;
					m_state=2;
				}
			}else{
				if((t_4)==2){
				}else{
					if(t_4==3){
						// Same 40% approach toward 500, snapping at 499.5.
						m_y+=(500.0f-m_y)*0.2f*t_mult;
						if(m_y>=499.5f){
							m_y=500.0f;
							m_state=0;
							m_message="";
						}
					}
				}
			}
		}
		return 0;
	}
	static public int m_reset(){
		m_y=500.0f;
		m_x=207.0f;
		m_state=0;
		m_id=-1;
		return 0;
	}
	static public int m_show(){
		if(m_state==0){
			m_state=1;
		}
		return 0;
	}
	static public int m_add(int t_dialogId,String t_msg1,String t_msg2,int t_showDialog){
		// m_reset sets the state to 0, so this check always passes and any open dialog is
		// replaced.
		m_reset();
		if(m_state==0){
			m_message=t_msg1;
			m_question=t_msg2;
			m_id=t_dialogId;
			if(t_showDialog!=0){
				m_show();
			}
		}
		return 0;
	}
	static public int m_click(int t_mx,int t_my){
		int t_r=0;
		// The buttons share the band y+100..y+124. Yes spans x+48..x+170 and No spans
		// x+213..x+335. The dialog state is not checked here.
		if(t_my>=m_y+100.0f && t_my<=m_y+124.0f){
			if(t_mx>=m_x+48.0f && t_mx<=m_x+170.0f){
				c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
				t_r=1;
			}else{
				if(t_mx>=m_x+213.0f && t_mx<=m_x+335.0f){
					c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
					t_r=2;
				}
			}
		}
		return t_r;
	}
	static public int m_unload(){
		if(m_image!=null){
			m_image.p_Discard();
		}
		return 0;
	}
}
