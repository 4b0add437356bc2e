/*
 * Animates tiles crumbling away, with each instance splitting one 64-pixel tile into eight 8-pixel
 * strips that shrink and fade at their own speeds. m_add puts an instance into the shared m_list
 * and plays a sound and smoke. m_update shrinks the strips and drops finished instances, and
 * m_draw renders the rest relative to the map scroll.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_FallingSand  {
    /**
     * m_add fills only indexes 0 to 7, so the rest stay 0 and never keep an instance alive.
     */
    float[] m_scale=new float[64];
    int m_posX;
    int m_posY;
    int m_tile;
    float[] m_spd=new float[64];
    
    static c_List6 m_list;

    // ***** Static Public *****
    
    public static int m_draw(float mapY,float offsetY,float offsetX) {
        c_Enumerator6 enumerator = c_FallingSand.m_list.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
            c_FallingSand falling = enumerator.p_NextObject();
            for (int f = 0; f<=7; f++) {
            	// The negative y scale flips each strip. The (1-scale)*32 term moves it down as it
            	// shrinks, by 16 pixels at scale 0.5.
            	c_IGGraph.m_setScale(1.0f, -falling.m_scale[f]);
            	c_IGGraph.m_setAlpha(falling.m_scale[f]);
            	c_IGGraph.m_drawImageArea(c_Resources.m_imgTiles, (int)(falling.m_posX+f*8+offsetX), (int)(falling.m_posY-mapY*64.0f+offsetY-2.0f+64.0f+(1.0f-falling.m_scale[f])*32.0f), f*8, 0, 8, 64, falling.m_tile);
            }
        }
        c_IGGraph.m_setScale(1.0f, 1.0f);
        c_IGGraph.m_setAlpha(1.0f);
        return 0;
    }

    public static int m_update(){
        c_Enumerator6 enumerator = c_FallingSand.m_list.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
        	c_FallingSand falling = enumerator.p_NextObject();
        	// An instance is removed once no strip has a positive scale. A strip at 0.98 losing
        	// 0.02 per update lasts 49 updates, and one losing 0.05 lasts about 20.
        	boolean deactivate = true;
            for (int f = 0; f<=63; f++) {
                if (falling.m_scale[f] > 0.0f){ 
                	deactivate = false;
                	falling.m_scale[f] -= falling.m_spd[f];
                }
            }
            if(deactivate) m_list.p_Remove5(falling);
        }
        return 0;
    }
    
    // ***** Initialization *****

    public final c_FallingSand m_FallingSand_new(){
        return this;
    }

    // ***** Static Public *****

    public static int m_add(int x,int y,int tile){
        c_FallingSand falling = new c_FallingSand().m_FallingSand_new();
        falling.m_posX = x*64;
        falling.m_posY = y*64;
        falling.m_tile = tile;
        for(int f=0;f<=7;f++){
            falling.m_scale[f] = (float)(bb_igfunctions.g_Rand(98,100))/100.0f;
            falling.m_spd[f] = (float)(bb_igfunctions.g_Rand(2,5))/100.0f;
        }
        c_FallingSand.m_list.p_AddLast6(falling);
        c_IGAudio.m_play(c_Resources.m_sndSand, -1, 0, 1.0f);
        
        for (int fr = 0; fr<=10; fr++) { //add smoke
    		int r = bb_igfunctions.g_Rand(falling.m_posX,falling.m_posX+63);
    		c_Smoke.m_add(r, falling.m_posY+58+bb_igfunctions.g_Rand(0,3), 0);
    	}
        return 0;
    }
}

//${TRANSCODE_END}
