package com.selratec.candycrazy;

/**
 * Candies falling over the victory scene. The list has no remove, so a candy that falls below the
 * 480-high view goes back above the top.
 */
class c_CandyRain{
	static c_List2 m_list;
	float m_x;
	float m_y;
	float m_speed;
	int m_frame;
	public c_CandyRain(){
		m_x=.0f;
		m_y=.0f;
		m_speed=.0f;
		m_frame=0;
	}
	public final c_CandyRain m_CandyRain_new(){
		return this;
	}
	/**
	 * Places the candy above the view at a random column, speed and colour.
	 */
	public final int p_reset(){
		m_x=(float)bb_igfunctions.g_Rand(0,732);
		m_y=(float)(-68-bb_igfunctions.g_Rand(0,480));
		m_speed=(float)bb_igfunctions.g_Rand(2,6);
		m_frame=bb_igfunctions.g_Rand(0,2);
		return 0;
	}
	public static int m_start(){
		m_list.p_Clear();
		for(int t_i=0;t_i<30;t_i=t_i+1){
			c_CandyRain t_c=(new c_CandyRain()).m_CandyRain_new();
			t_c.p_reset();
			m_list.p_AddLast2(t_c);
		}
		return 0;
	}
	public static int m_update(){
		c_Enumerator2 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CandyRain t_c=t_.p_NextObject();
			t_c.m_y+=t_c.m_speed;
			if(t_c.m_y>480.0f){
				t_c.p_reset();
			}
		}
		return 0;
	}
	public static int m_draw(){
		c_IGGraph.m_setAlpha(1.0f);
		c_Enumerator2 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CandyRain t_c=t_.p_NextObject();
			c_IGGraph.m_drawImage(c_Resources.m_imgCandies,(int)t_c.m_x,(int)t_c.m_y,t_c.m_frame);
		}
		return 0;
	}
}
