/*
 * Spawns sparkles around a moving point and keeps their list alive. p_update3 moves the point to
 * the given position, adds one sparkle at most every 25 ms, updates every sparkle and drops the
 * faded ones, and p_draw3 draws them. The list exists only when the emitter is built with
 * m_SparkleEmitter_new and after p_remove sets it to null, so draw and update must not be called
 * before the one or after the other.
 */
package com.selratec.candycrazy;

class c_SparkleEmitter
{
	c_List5 m_list;
	float m_x;
	float m_y;
	int m_timer;
	public c_SparkleEmitter(){
		m_list=null;
		m_x=0.0f;
		m_y=0.0f;
		m_timer=0;
	}
	public final int p_draw3(int t_mapY,float t_offsetY,float t_offsetX){
		c_Enumerator5 t_=this.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Sparkle t_s=t_.p_NextObject();
			t_s.p_draw3(t_mapY,t_offsetY,t_offsetX);
		}
		return 0;
	}
	public final int p_update3(float t_fx,float t_fy){
		c_Sparkle t_s=null;
		this.m_x=t_fx;
		this.m_y=t_fy;
		// The absolute difference from the last spawn time gates spawning to more than 25 ms
		// apart.
		if(bb_math.g_Abs(bb_app.g_Millisecs()-this.m_timer)>25){
			t_s=(new c_Sparkle()).m_Sparkle_new();
			// Each new sparkle appears in a box from x+13 to x+49 and from y+32 to y+40 relative
			// to the point.
			t_s.m_x=(float)bb_igfunctions.g_Rand((int)(13.0f+this.m_x),(int)(49.0f+this.m_x));
			t_s.m_y=(float)bb_igfunctions.g_Rand((int)(32.0f+this.m_y),(int)(40.0f+this.m_y));
			this.m_list.p_AddLast5(t_s);
			this.m_timer=bb_app.g_Millisecs();
		}
		c_Enumerator5 t_2=this.m_list.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			t_s=t_2.p_NextObject();
			t_s.p_update2();
			// A sparkle is dropped once its alpha is 0.01 or below.
			if(t_s.m_alpha<=0.01f){
				this.m_list.p_Remove4(t_s);
			}
		}
		return 0;
	}
	/**
	 * Clears the list and drops it, after which the emitter cannot be drawn or updated.
	 */
	public final int p_remove(){
		this.m_list.p_Clear();
		this.m_list=null;
		return 0;
	}
	public final c_SparkleEmitter m_SparkleEmitter_new(float t_fx,float t_fy){
		this.m_x=t_fx;
		this.m_y=t_fy;
		this.m_list=(new c_List5()).m_List_new();
		// Setting the timer at creation makes the first sparkle appear only after 25 ms.
		this.m_timer=bb_app.g_Millisecs();
		return this;
	}
	public final c_SparkleEmitter m_SparkleEmitter_new2(){
		return this;
	}
}
