/*
 * Runs two on-screen cursors, each a button with two halves whose pressed half is kept in m_image
 * as 0, 1 or 2. m_update sets these each frame from mouse, keys and joystick, m_draw shows them,
 * and m_getDir combines the pair into one direction code. m_load must run first, and m_cursor1 and
 * m_cursor2 must already hold objects for it to position.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_Controls{

    public static int m_unload(){
    	if (m_imgCursor != null)m_imgCursor.p_Discard();
    	m_imgCursor = null;
    	m_visible = 0;
		return 0;
    }
    
	public static int m_load(){
		m_unload();
		m_imgCursor = c_IGGraph.m_loadAnimImage("cursor.png", 208, 78, 6, 0);
        c_IGGraph.m_setImageHandle(m_imgCursor, 102, 37);
		c_Controls.m_cursor1.p_setPos(110.0f, 440.0f);
		c_Controls.m_cursor2.p_setPos(690.0f, 440.0f);
		return 0;
	}
	
    public static int m_draw(){
        if (c_Controls.m_visible != 0){
        	c_IGGraph.m_setAlpha(0.7f);
            // Cursor1 uses odd frames and cursor2 even ones, so m_image 2 shows frame 5 on cursor1
            // and frame 4 on cursor2.
            c_IGGraph.m_drawImage(c_Controls.m_imgCursor, (int)c_Controls.m_cursor1.m_x, (int)c_Controls.m_cursor1.m_y, c_Controls.m_cursor1.m_image*2+1);
            c_IGGraph.m_drawImage(c_Controls.m_imgCursor, (int)c_Controls.m_cursor2.m_x, (int)c_Controls.m_cursor2.m_y, c_Controls.m_cursor2.m_image*2);
            c_IGGraph.m_setAlpha(1.0f);
        }
        return 0;
    }

    public static int m_update(){
        // Both states are cleared every update, so a half counts as pressed only while its input
        // is held.
        c_Controls.m_cursor1.m_image = 0;
        c_Controls.m_cursor2.m_image = 0;
        if (bb_input.g_MouseDown(0)!=0){
            if (c_Controls.m_visible != 0){
                // Both cursors share this height test on cursor1's y, which m_load sets equal for
                // both. An x up to 102 left of a cursor's handle gives 1, and up to 102 right
                // gives 2.
                if (bb_autofit.g_VMouseY(true) >= c_Controls.m_cursor1.m_y-37.0f && bb_autofit.g_VMouseY(true) <= c_Controls.m_cursor1.m_y+37.0f){
                    if (bb_autofit.g_VMouseX(true) >= c_Controls.m_cursor1.m_x-102.0f && bb_autofit.g_VMouseX(true) <= c_Controls.m_cursor1.m_x){
                    	c_Controls.m_cursor1.m_image = 1;
                    }
                    if (bb_autofit.g_VMouseX(true) > c_Controls.m_cursor1.m_x && bb_autofit.g_VMouseX(true) <= c_Controls.m_cursor1.m_x+102.0f){
                    	c_Controls.m_cursor1.m_image = 2;
                    }
                    if (bb_autofit.g_VMouseX(true) >= c_Controls.m_cursor2.m_x-102.0f && bb_autofit.g_VMouseX(true) <= c_Controls.m_cursor2.m_x){
                    	c_Controls.m_cursor2.m_image = 1;
                    }
                    if (bb_autofit.g_VMouseX(true) > c_Controls.m_cursor2.m_x && bb_autofit.g_VMouseX(true) <= c_Controls.m_cursor2.m_x+102.0f){
                    	c_Controls.m_cursor2.m_image = 2;
                    }
                }
            }
        }
        // Keys and joystick are checked after the mouse and override it: key 38 or 40 and button 9
        // or 11 steer cursor1, while key 37 or 39 and button 8 or 10 steer cursor2.
        if (bb_input.g_KeyDown(38)!= 0 || bb_input.g_JoyDown(9, 0)!= 0 ) c_Controls.m_cursor1.m_image = 1;
        if (bb_input.g_KeyDown(40)!= 0 || bb_input.g_JoyDown(11, 0)!= 0 ) c_Controls.m_cursor1.m_image = 2;
        if (bb_input.g_KeyDown(37)!= 0 || bb_input.g_JoyDown(8, 0)!= 0 ) c_Controls.m_cursor2.m_image = 1;
        if (bb_input.g_KeyDown(39)!= 0 || bb_input.g_JoyDown(10, 0)!= 0 ) c_Controls.m_cursor2.m_image = 2;
        return 0;
    }

    /**
     * Example: cursor1 at 1 with cursor2 at 2 gives 2, cursor1 at 2 alone gives 5, and neither
     * pressed gives 0.
     */
    public static int m_getDir(){
        if (c_Controls.m_cursor1.m_image == 1){
            if (c_Controls.m_cursor2.m_image == 1) return 8;
            if (c_Controls.m_cursor2.m_image == 2) return 2;
            if (c_Controls.m_cursor2.m_image == 0) return 1;
        }else{
            if (c_Controls.m_cursor1.m_image == 2){
                if (c_Controls.m_cursor2.m_image == 1) return 6;
                if (c_Controls.m_cursor2.m_image == 2) return 4;
                if (c_Controls.m_cursor2.m_image == 0) return 5;
            }else{
                if (c_Controls.m_cursor2.m_image == 1) return 7;
                if (c_Controls.m_cursor2.m_image == 2) return 3;
            }
        }
        return 0;
    }

    // Globals
    static int m_visible;
    static c_IGImage m_imgCursor;
    static c_Cursor m_cursor1;
    static c_Cursor m_cursor2;
}

//${TRANSCODE_END}
