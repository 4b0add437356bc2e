/*
 * Shows picked-up candies rising and fading, each with a sparkle emitter attached. m_add appends
 * one to the shared m_list and plays the pickup sound. m_update lifts each candy by up to 100
 * pixels along m_tween's easeOut curve, then fades it and removes both the candy and its emitter.
 * m_draw renders the emitter and then the candy relative to the map scroll, and m_tween must be
 * set before m_update runs.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_FloatingCandies  {
    c_SparkleEmitter m_emitter=null;
    float m_alpha;
    float m_x;
    float m_y;
    int m_color;
    float m_srcY;
    int m_time;

    static c_List4 m_list;
    static c_Tween m_tween;
    
    // ***** Static Public *****
    
    public static int m_draw(float mapY,float offsetY,float offsetX){
        c_Enumerator4 enumerator = c_FloatingCandies.m_list.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
        	c_FloatingCandies candy = enumerator.p_NextObject();
            candy.m_emitter.p_draw3((int)mapY, offsetY, offsetX);
            c_IGGraph.m_setAlpha(candy.m_alpha);
            c_IGGraph.m_drawImage(c_Resources.m_imgCandies, (int)(candy.m_x+offsetX), (int)((candy.m_y-mapY*64.0f)+offsetY), candy.m_color);
        }
        c_IGGraph.m_setAlpha(1.0f);
        return 0;
    }

    public static int m_update(){
        c_Enumerator4 enumerator = c_FloatingCandies.m_list.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
            c_FloatingCandies candy = enumerator.p_NextObject();
            candy.m_y = candy.m_srcY-m_tween.p_easeOut(0.0f, 100.0f, candy.m_time, 100.0f);
            // Time steps by 4, so the rise spans 25 updates. On the 26th update time passes 100
            // and is clamped, and fading then starts at 0.05 per update for about 20 more updates.
            candy.m_time += 4;
            candy.m_emitter.p_update3(candy.m_x+8.0f, candy.m_y+32.0f);
            if (candy.m_time > 100){
                candy.m_time = 100;
                candy.m_alpha -= 0.05f;
                if (candy.m_alpha <= 0.0f){
                    m_list.p_Remove3(candy);
                    candy.m_emitter.p_remove();
                    candy.m_emitter=null;
                }
            }
        }
        return 0;
    }
    
    // ***** Initialization *****

    public final c_FloatingCandies m_FloatingCandies_new(){
        return this;
    }

    // ***** Static Public *****

    public static int m_add(int x,int y,int color){
        c_FloatingCandies candy = new c_FloatingCandies().m_FloatingCandies_new();
        // The candy code becomes an image frame by subtracting 21, so code 23 draws frame 2.
        candy.m_color = color-21;
        candy.m_alpha = 1.0f;
        candy.m_x = x*64;
        candy.m_y = y*64;
        candy.m_srcY = candy.m_y;
        candy.m_time = 0;
        candy.m_emitter = new c_SparkleEmitter().m_SparkleEmitter_new(candy.m_x+8.0f, candy.m_y+32.0f);
        c_FloatingCandies.m_list.p_AddLast4(candy);
        c_IGAudio.m_play(c_Resources.m_sndPickUp, -1, 0, 1.0f);
        return 0;
    }
}

//${TRANSCODE_END}
