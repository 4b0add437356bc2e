/*
 * Leaves a fading trail of player snapshots. m_add records position, state, frame name and
 * direction at full alpha. m_update fades each snapshot once per call and drops it at zero, and
 * m_draw renders them all with blend mode 1. All of them share one static list, which m_clear
 * empties.
 */
package com.selratec.candycrazy;

class c_PlayerShadow {
	int m_playerDir;
	float m_alpha;
	int m_playerState;
	String m_playerFrame;
	float m_posX;
	static c_List m_list;
	float m_posY;
	
	public c_PlayerShadow() {
		this.m_playerDir = 0;
		this.m_alpha = 0.0f;
		this.m_playerState = 0;
		this.m_playerFrame = "";
		this.m_posX = 0.0f;
		this.m_posY = 0.0f;
	}
	
	public static int m_clear() {
		c_PlayerShadow.m_list.p_Clear();
		return 0;
	}
	
	public static int m_draw(int t_mapY,float t_offsetY,float t_offsetX) {
		// Blend mode and alpha are reset to 0 and 1 after the loop, so later drawing is
		// unaffected.
		c_IGGraph.m_setBlend(1);
		c_Enumerator8 t_=c_PlayerShadow.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_PlayerShadow t_ps=t_.p_NextObject();
			// Direction 3 mirrors the sprite horizontally, and the scale is restored after each
			// shadow.
			if(t_ps.m_playerDir==3) {
				c_IGGraph.m_setScale(-1.0f,1.0f);
			}
			c_IGGraph.m_setAlpha(t_ps.m_alpha);
			int t_stateValue=t_ps.m_playerState;
			// States 0, -1, 1, 2 and 3 draw 12 px up, 5 and 6 draw 16 px up, and 7 is shifted a
			// further 4 px right and down. Any other state draws nothing.
			if(t_stateValue==0 || t_stateValue==-1) {
				// The screen point is 32+x and 64+y, minus the lift for the state, scrolled up 64
				// px per row in t_mapY and shifted by the offsets.
				c_Resources.m_imgPlayer.p_drawImage(t_ps.m_playerFrame,32.0f+t_ps.m_posX+t_offsetX,64.0f+t_ps.m_posY-12.0f-(float)(t_mapY*64)+t_offsetY);
			}
			else {
				if(t_stateValue==1) {
					c_Resources.m_imgPlayer.p_drawImage(t_ps.m_playerFrame,32.0f+t_ps.m_posX+t_offsetX,64.0f+t_ps.m_posY-12.0f-(float)(t_mapY*64)+t_offsetY);
				}
				else {
					if(t_stateValue==2) {
						c_Resources.m_imgPlayer.p_drawImage(t_ps.m_playerFrame,32.0f+t_ps.m_posX+t_offsetX,64.0f+t_ps.m_posY-12.0f-(float)(t_mapY*64)+t_offsetY);
					}
					else {
						if(t_stateValue==3) {
							c_Resources.m_imgPlayer.p_drawImage(t_ps.m_playerFrame,32.0f+t_ps.m_posX+t_offsetX,64.0f+t_ps.m_posY-12.0f-(float)(t_mapY*64)+t_offsetY);
						}
						else {
							if(t_stateValue==5) {
								c_Resources.m_imgPlayer.p_drawImage(t_ps.m_playerFrame,32.0f+t_ps.m_posX+t_offsetX,64.0f+t_ps.m_posY-16.0f-(float)(t_mapY*64)+t_offsetY);
							}
							else {
								if(t_stateValue==6) {
									c_Resources.m_imgPlayer.p_drawImage(t_ps.m_playerFrame,32.0f+t_ps.m_posX+t_offsetX,64.0f+t_ps.m_posY-16.0f-(float)(t_mapY*64)+t_offsetY);
								}
								else {
									if(t_stateValue==7) {
										c_Resources.m_imgPlayer.p_drawImage(t_ps.m_playerFrame,32.0f+t_ps.m_posX+t_offsetX+4.0f,4.0f+(64.0f+t_ps.m_posY-16.0f)-(float)(t_mapY*64)+t_offsetY);
									}
								}
							}
						}
					}
				}
			}
			if(t_ps.m_playerDir==3) {
				c_IGGraph.m_setScale(1.0f,1.0f);
			}
		}
		c_IGGraph.m_setBlend(0);
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
	
	public static int m_update() {
		c_Enumerator8 t_=c_PlayerShadow.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_PlayerShadow t_ps=t_.p_NextObject();
			// At 0.05 per call, a shadow starting at alpha 1 lasts about 20 updates.
			t_ps.m_alpha-=0.05f;
			if(t_ps.m_alpha<=0.0f) {
				c_PlayerShadow.m_list.p_Remove(t_ps);
			}
		}
		return 0;
	}
	
	public final c_PlayerShadow m_PlayerShadow_new() {
		return this;
	}
	
	public static int m_add(float t_x,float t_y,int t_state,String t_frame,int t_dir) {
		c_PlayerShadow t_ps=new c_PlayerShadow().m_PlayerShadow_new();
		t_ps.m_posX=t_x;
		t_ps.m_posY=t_y;
		t_ps.m_playerState=t_state;
		t_ps.m_playerFrame=t_frame;
		t_ps.m_playerDir=t_dir;
		t_ps.m_alpha=1.0f;
		c_PlayerShadow.m_list.p_AddLast(t_ps);
		return 0;
	}
}
