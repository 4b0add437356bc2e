/*
 * A single static text-entry dialog driven once per frame. m_add opens it with a prompt and a
 * maximum length. m_update runs the states 0 idle, 1 slide in, 2 typing and 3 slide out, and
 * m_draw renders the current position. On Enter, Ok, Escape or Cancel, m_done becomes 1, and
 * Escape and Cancel also empty m_text, so callers poll m_done and then read m_text.
 */
package com.selratec.candycrazy;

class c_TextInput {
	static String m_message;
	static String m_text;
	static int m_state;
	static int m_blink;
	static int m_maxSize;
	static int m_blinkTimer;
	static int m_done;
	static float m_y;
	static float m_x;
	
	public static int m_draw() {
		// Nothing is drawn while idle or once the panel has slid to 480 or below, the same
		// threshold that ends the slide-out.
		if (m_state == 0 || m_y >= 480.0f) {
			return 0;
		}
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_drawImageArea(c_YesNoDialog.m_image, (int)m_x, (int)m_y, 0, 0, 386, 139, 0);
		c_IGGraph.m_drawImageArea(c_YesNoDialog.m_image, (int)(m_x + 36.0f), (int)(m_y + 44.0f), 0, 143, 318, 36, 0);
		c_IGGraph.m_setFont(c_HighScore.m_font);
		bb_hstable.g_drawWrappedText((int)m_x, (int)m_y, 490, m_message, 1.1f);
		if (m_blink == 0) {
			// Appending the extra glyph only on alternate blink phases makes it flash after the
			// typed text.
			c_IGGraph.m_drawText(m_text + bb_igfunctions.g_Chr(182), m_x + 44.0f, m_y + 52.0f);
		} else {
			c_IGGraph.m_drawText(m_text, m_x + 44.0f, m_y + 52.0f);
		}
		// Each label is centred on a 125-wide button: Ok's centre is x+110.5, minus half the text
		// width.
		c_IGGraph.m_drawText("Ok", m_x + 48.0f + 62.5f - c_HighScore.m_font.p_textWidth("Ok") / 2.0f, m_y + 100.0f);
		c_IGGraph.m_drawText("Cancel", m_x + 213.0f + 62.5f - c_HighScore.m_font.p_textWidth("Cancel") / 2.0f, m_y + 100.0f);
		return 0;
	}
	
	/**
	 * Returns 1 for the Ok area (x+48 to x+170) and 2 for the Cancel area (x+213 to x+335), both
	 * within the band y+100 to y+124. Anything else returns 0.
	 */
	public static int m_click(int t_mx, int t_my) {
		if (t_my >= m_y + 100.0f && t_my <= m_y + 124.0f) {
			if (t_mx >= m_x + 48.0f && t_mx <= m_x + 170.0f) {
				return 1;
			}
			if (t_mx >= m_x + 213.0f && t_mx <= m_x + 335.0f) {
				return 2;
			}
		}
		return 0;
	}
	
	public static int m_update() {
		float t_mult = 2.0f;
	
		int t_1 = m_state;
		if (t_1 == 0) {
			// ---------------- idle
		} else if (t_1 == 1) {
			// ---------------- slide in
			m_y = m_y - (m_y - 100.0f) * 0.2f * t_mult;
			if (m_y <= 100.5f) {
				m_y = 100.0f;
				m_state = 2;
				bb_input.g_EnableKeyboard();						
			}
		} else if (t_1 == 2) {
			// ------------------- input
			if (bb_math.g_Abs(bb_app.g_Millisecs() - m_blinkTimer) > 150) {
				m_blink = 1 - m_blink;
				m_blinkTimer = bb_app.g_Millisecs();
			}
			int key = bb_input.g_GetChar();
			// Backspace
			if (key == 8) {
				m_text = bb_igfunctions.g_Left(m_text, m_text.length() - 1);
			} else if (key ==  13) {
				// Enter
				if (m_text.length() > 2) {
					m_state = 3;
					m_done = 1;										
					bb_input.g_DisableKeyboard();
				}
			} else if (key == 27) {
				// Escape
				m_state = 3;
				m_done = 1;
				m_text = "";
				bb_input.g_DisableKeyboard();					
			} else if (key >= 32 && key < 128) {
				// Ascii chars
				if (m_text.length() < m_maxSize) {
					m_text = m_text + String.valueOf((char)key);
				}
			}
	
			if (bb_input.g_MouseHit(0) != 0) {
				// The mouse position is read in virtual coordinates, the same space as m_x and
				// m_y.
				int t_resp = m_click((int)bb_autofit.g_VMouseX(true), (int)bb_autofit.g_VMouseY(true));
				if (t_resp == 1) {
					// Ok
					if (m_text.length() > 2) {
						m_state = 3;
						m_done = 1;
						c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1.0f);
						bb_input.g_DisableKeyboard();
					}
				}
				if (t_resp == 2) {
					// Cancel
					m_state = 3;
					m_text = "";
					m_done = 1;
					c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1.0f);
					bb_input.g_DisableKeyboard();
				}
			}
		} else if (t_1 == 3) {
			// ---------------- slide out
			m_y = m_y + (500.0f - m_y) * 0.2f * t_mult;
			if (m_y >= 480.0f) {
				m_y = 500.0f;
				m_state = 0;
			}
		}
		return 0;
	}
	
	/**
	 * m_done and m_y are left unchanged.
	 */
	public static int m_reset() {
		m_text = "";
		m_state = 0;
		m_blink = 0;
		return 0;
	}
	
	/**
	 * m_y is not set here, so the slide-in starts wherever the last slide-out left it, 500 after a
	 * completed close.
	 */
	public static int m_add(String t_msg, int t_size) {
		m_message = t_msg;
		m_state = 1;
		m_text = "";
		m_maxSize = t_size;
		m_blinkTimer = bb_app.g_Millisecs();
		m_blink = 0;
		m_done = 0;
		return 0;
	}
}
