/*
 * Easing curves that map a time in 0..duration to a value rising from begin by |finish-begin|. The
 * change is an absolute value, so every curve rises from begin. The fields hold intermediate
 * values of the elastic curve.
 */
package com.selratec.candycrazy;

class c_Tween{
	static float m_s;
	float m_p;
	float m_a;
	float m_p4;
	public c_Tween(){
		m_p=.0f;
		m_a=.0f;
		m_p4=.0f;
	}
	public final c_Tween m_Tween_new(){
		return this;
	}
	public final float p_easeOut(float t_begin,float t_finish,float t_time,float t_duration){
		float t_change=bb_math.g_Abs2(t_finish-t_begin);
		// Sine of (time/duration)·π/2, so the value is begin at time 0 and begin plus the change
		// at time = duration.
		return t_begin+(float)Math.sin(t_time/t_duration*1.5707963267949f*57.295779513082f*bb_std_lang.D2R)*t_change;
	}
	public final float p_easeBackOut(float t_begin,float t_finish,float t_time,float t_duration){
		float t_change=bb_math.g_Abs2(t_finish-t_begin);
		// With u = time/duration, the factor (u-1)²((s+1)(u-1)+s)+1 is 0 at u=0 and 1 at u=1 for
		// any m_s.
		return t_begin+((t_time/t_duration-1.0f)*(t_time/t_duration-1.0f)*((m_s+1.0f)*(t_time/t_duration-1.0f)+m_s)+1.0f)*t_change;
	}
	public final float p_elasticEaseOut(float t_begin,float t_finish,float t_time,float t_duration){
		float t_change=bb_math.g_Abs2(t_finish-t_begin);
		// The endpoints are returned exactly, so a finished tween lands on the target without
		// elastic residue.
		if(t_time==0.0f){
			return t_begin;
		}
		if(t_time/t_duration==1.0f){
			return t_begin+t_change;
		}
		// The oscillation period is 30% of the duration, and the amplitude decays as 2^(-10u).
		m_p=t_duration*0.3f;
		m_a=t_change;
		m_p4=m_p/4.0f;
		return t_begin+m_a*(float)Math.pow(2.0,-10.0f*(t_time/t_duration))*(float)Math.sin((t_time/t_duration*t_duration-m_p4)*6.28318530717959f/m_p*57.295779513082f*bb_std_lang.D2R)+t_change;
	}
}
