/*
 * Undo history kept as a static stack of board snapshots. m_add records the player's position, the
 * game state, a player copy, and the 130-entry tile and background arrays. m_goBack pops the
 * newest snapshot and writes it back into c_Player and c_GameScreen. m_clear must run before a new
 * level so that no old snapshots carry over.
 */
package com.selratec.candycrazy;

class c_Undo{
	static int m_count;
	static int m_lastX;
	static int m_lastY;
	static c_Stack4 m_list;
	int m_posX;
	int m_posY;
	int m_state;
	c_Player m_player;
	int[] m_tiles;
	int[] m_bg;
	public c_Undo(){
		m_posX=0;
		m_posY=0;
		m_state=0;
		m_player=null;
		m_tiles=new int[130];
		m_bg=new int[130];
	}
	static public int m_clear(){
		m_list.p_Clear();
		m_count=0;
		return 0;
	}
	public final c_Undo m_Undo_new(){
		return this;
	}
	static public int m_add(){
		c_Undo t_u=new c_Undo().m_Undo_new();
		// The position is cast to int, so any fraction is dropped and restored as a whole number.
		t_u.m_posX=(int)c_Player.m_posX;
		t_u.m_posY=(int)c_Player.m_posY;
		t_u.m_state=c_GameScreen.m_state;
		t_u.m_player=c_GameScreen.m_player.p_copy();
		t_u.m_tiles=(int[])bb_std_lang.sliceArray(c_GameScreen.m_tiles,0,130);
		t_u.m_bg=(int[])bb_std_lang.sliceArray(c_GameScreen.m_bg,0,130);
		m_list.p_Push10(t_u);
		m_count+=1;
		m_lastX=t_u.m_posX;
		m_lastY=t_u.m_posY;
		return 0;
	}
	static public int m_goBack(){
		c_Undo t_u=null;
		// An empty stack makes undo do nothing, with no sound.
		if(!m_list.p_IsEmpty()){
			t_u=m_list.p_Pop();
			if(t_u!=null){
				// Leaves a shadow of the player at the current spot before it is overwritten.
				c_PlayerShadow.m_add(c_Player.m_posX,c_Player.m_posY,c_GameScreen.m_player.p_getState(),c_GameScreen.m_player.p_getFrame(),c_GameScreen.m_player.m_dir);
				c_GameScreen.m_state=t_u.m_state;
				c_Player.m_posX=(float)t_u.m_posX;
				c_Player.m_posY=(float)t_u.m_posY;
				c_GameScreen.m_player=t_u.m_player;
				c_GameScreen.m_tiles=(int[])bb_std_lang.sliceArray(t_u.m_tiles,0,130);
				c_GameScreen.m_bg=(int[])bb_std_lang.sliceArray(t_u.m_bg,0,130);
				// Empties the transient effect lists so no falling sand, smoke or moving block
				// carries over onto the restored board.
				c_FloatingCandies.m_list.p_Clear();
				c_FallingSand.m_list.p_Clear();
				c_Smoke.m_list.p_Clear();
				c_MovingBlocks.m_list.p_Clear();
				c_IGAudio.m_play(c_Resources.m_sndUndo,-1,0,1.0f);
			}
		}
		return 0;
	}
}
