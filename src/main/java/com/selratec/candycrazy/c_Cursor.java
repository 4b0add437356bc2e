/*
 * Holds one on-screen control's position and its pressed state m_image, which c_Controls clears to
 * 0 each update and then sets to 1 or 2.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_Cursor  {

    // ***** Initialization *****
    
    public final c_Cursor m_Cursor_new(){
        this.m_image = 0;
        return this;
    }
    
    // ***** Public *****
    
    public final int p_setPos(float px,float py){
        this.m_x = px;
        this.m_y = py;
        return 0;
    }
    
    // ***** Fields *****
    
    int m_image = 0;
    float m_x = 0.0f;
    float m_y = 0.0f;
}

//${TRANSCODE_END}
