/*
 * One sparkle drawn from the tile sheet that turns slowly and fades by a fixed factor on each
 * update. c_SparkleEmitter creates, updates and removes sparkles.
 */
package com.selratec.candycrazy;

class c_Sparkle
{
	float m_alpha;
	float m_angle;
	float m_x;
	float m_y;
	int m_dir;
	public c_Sparkle(){
		m_alpha=0.0f;
		m_angle=0.0f;
		m_x=0.0f;
		m_y=0.0f;
		m_dir=0;
	}
	public final int p_draw3(int t_mapY,float t_offsetY,float t_offsetX){
		c_IGGraph.m_setAlpha(m_alpha);
		c_IGGraph.m_setRotation(m_angle);
		// Draws a tile-sheet region at the sparkle's position, offset by (-8,-7) and shifted up 64
		// pixels per map row, then resets the draw state.
		c_IGGraph.m_drawImageArea(c_Resources.m_imgTiles,(int)(m_x-8.0f+t_offsetX),(int)(m_y-7.0f-(float)(t_mapY*64)+t_offsetY),1,1,20,20,42);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setRotation(0.0f);
		return 0;
	}
	public final c_Sparkle m_Sparkle_new(){
		m_alpha=1.0f;
		m_angle=(float)bb_igfunctions.g_Rand(0,360);
		// Picks a random spin direction of +1 or -1.
		if(bb_igfunctions.g_Rand(0,100)>50){
			m_dir=1;
		}else{
			m_dir=-1;
		}
		return this;
	}
	public final int p_update2(){
		m_angle=m_angle+0.5f*(float)m_dir;
		// Alpha shrinks geometrically as 0.8 to the power of the update count, so it passes the
		// emitter's 0.01 cut-off after 21 updates.
		m_alpha=m_alpha*0.8f;
		return 0;
	}
}
