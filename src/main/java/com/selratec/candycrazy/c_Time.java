/*
 * An elapsed-time clock in hours, minutes and seconds that counts by polling. p_reset starts the
 * count from the current time. Each p_update2 call adds at most one second once 1000 ms have
 * passed. p_stop freezes the count until the next p_reset, and p_getTime formats the result.
 */
package com.selratec.candycrazy;

class c_Time {
	int m_hours;
	int m_minutes;
	int m_seconds;
	int m_timer;
	int m_stopped;
	
	public c_Time() {
		m_hours = 0;
		m_minutes = 0;
		m_seconds = 0;
		m_timer = 0;
		m_stopped = 0;
	}
	
	final public int p_reset() {
		m_hours = 0;
		m_minutes = 0;
		m_seconds = 0;
		m_timer = bb_app.g_Millisecs();
		m_stopped = 0;
		return 0;
	}
	
	final public c_Time m_Time_new() {
		p_reset();
		return this;
	}
	
	/**
	 * Each field is zero-padded to two digits, so 1 h 5 m 9 s gives "01:05:09". Hours of 100 or
	 * more print in full.
	 */
	final public String p_getTime() {
		String t_s;
		if (m_hours < 10) {
			t_s = "0" + String.valueOf(m_hours) + ":";
		} else {
			t_s = String.valueOf(m_hours) + ":";
		}
		if (m_minutes < 10) {
			t_s += "0" + String.valueOf(m_minutes) + ":";
		} else {
			t_s += String.valueOf(m_minutes) + ":";
		}
		if (m_seconds < 10) {
			t_s += "0" + String.valueOf(m_seconds);
		} else {
			t_s += String.valueOf(m_seconds);
		}
		return t_s;
	}
	
	final public int p_stop() {
		m_stopped = 1;
		return 0;
	}
	
	final public int p_update2() {
		// While stopped, m_timer is not refreshed, so the counter stays frozen.
		if (bb_math.g_Abs(bb_app.g_Millisecs() - m_timer) >= 1000) {
			if (m_stopped == 0) {
				if (m_seconds < 59) {
					m_seconds += 1;
				} else {
					m_seconds = 0;
					if (m_minutes < 59) {
						m_minutes += 1;
					} else {
						m_minutes = 0;
						m_hours += 1;
					}
				}
				// The next second is measured from this call rather than from the previous mark.
				m_timer = bb_app.g_Millisecs();
			}
		}
		return 0;
	}
}
