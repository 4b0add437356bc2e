/*
 * Smoke puffs that grow, spin and then fade out. All puffs live in one shared static list. m_add
 * spawns a puff with random size, speed and angle, m_update advances every puff each frame and
 * removes the ones that have faded, and m_draw renders them in world space.
 */
package com.selratec.candycrazy;

class c_Smoke
{
	/**
	 * The shared list of live puffs, used by all three static methods.
	 */
	static c_List7 m_list;
	float m_alpha;
	float m_scale;
	float m_angle;
	int m_white;
	float m_x;
	float m_y;
	float m_speed;
	public c_Smoke(){
		m_alpha=0.0f;
		m_scale=0.0f;
		m_angle=0.0f;
		m_white=0;
		m_x=0.0f;
		m_y=0.0f;
		m_speed=0.0f;
	}
	/**
	 * World y is shifted up by 64 pixels per map row, so mapY 3 moves every puff up 192 pixels.
	 */
	public static int m_draw(int t_mapY,float t_offsetY,float t_offsetX){
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setAlpha(1.0f);
		c_Enumerator7 t_=c_Smoke.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Smoke t_s=t_.p_NextObject();
			c_IGGraph.m_setAlpha(t_s.m_alpha);
			c_IGGraph.m_setScale(t_s.m_scale,t_s.m_scale);
			c_IGGraph.m_setRotation(t_s.m_angle);
			// Only m_white equal to 1 selects the second smoke image, while any non-zero colour
			// gets the lower starting alpha in m_add.
			if(t_s.m_white==1){
				c_IGGraph.m_drawImage(c_Resources.m_imgSmoke2,(int)(t_s.m_x+t_offsetX),(int)(t_s.m_y-(float)(t_mapY*64)+t_offsetY),0);
			}else{
				c_IGGraph.m_drawImage(c_Resources.m_imgSmoke,(int)(t_s.m_x+t_offsetX),(int)(t_s.m_y-(float)(t_mapY*64)+t_offsetY),0);
			}
		}
		// Rotation, alpha and scale are reset so that the draws that follow are unaffected.
		c_IGGraph.m_setRotation(0.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		return 0;
	}
	public static int m_update(){
		c_Enumerator7 t_=c_Smoke.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Smoke t_s=t_.p_NextObject();
			t_s.m_scale=t_s.m_scale+t_s.m_speed;
			t_s.m_angle=t_s.m_angle+t_s.m_speed*10.0f;
			// A puff stops growing at scale 1.2, and only then fades by its speed each update. For
			// example, speed 0.05 and starting scale 0.1 take 23 updates to pass 1.2, then 16 more
			// to fade from 0.8 to 0.
			if(t_s.m_scale>1.2f){
				t_s.m_scale=1.2f;
				t_s.m_alpha=t_s.m_alpha-t_s.m_speed;
				if(t_s.m_alpha<=0.0f){
					c_Smoke.m_list.p_Remove6(t_s);
				}
			}
		}
		return 0;
	}
	public final c_Smoke m_Smoke_new(){
		return this;
	}
	public static int m_add(int t_x,int t_y,int t_color){
		c_Smoke t_s=(new c_Smoke()).m_Smoke_new();
		t_s.m_x=(float)t_x;
		t_s.m_y=(float)t_y;
		// The starting scale is up to about 0.2, and the speed is up to about 0.1 per update.
		t_s.m_scale=(float)bb_igfunctions.g_Rand(0,20)/100.0f;
		t_s.m_speed=(float)bb_igfunctions.g_Rand(1,5)/50.0f;
		t_s.m_angle=(float)bb_igfunctions.g_Rand(0,360);
		if(t_color!=0){
			t_s.m_alpha=0.5f;
		}else{
			t_s.m_alpha=0.8f;
		}
		t_s.m_white=t_color;
		c_Smoke.m_list.p_AddLast7(t_s);
		return 0;
	}
}
