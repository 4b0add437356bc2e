/*
 * Animates tiles in motion on a 13-column grid held in c_GameScreen.m_tiles, with positions in
 * pixels at 64 per cell. m_checkFall scans the grid, lifts each unsupported tile of a falling type
 * out of its cell (setting the cell to 0) and registers it through m_add. m_update then advances
 * every entry in the shared static list each frame and, on landing, writes the tile back into the
 * grid and removes the entry. m_render draws the entries still moving.
 */
package com.selratec.candycrazy;

class c_MovingBlocks {
	int m_fromX;
	int m_fromY;
	int m_tile;
	int m_dir;
	int m_toX;
	float m_speed;
	static c_List3 m_list;
	int m_toY;
	static float m_hspeed;
	
	public c_MovingBlocks() {
		this.m_fromX = 0;
		this.m_fromY = 0;
		this.m_tile = 0;
		this.m_dir = 0;
		this.m_toX = 0;
		this.m_speed = 0.0f;
		this.m_toY = 0;
	}
	
	public static int m_render(int t_mapY,float t_offsetY,float t_offsetX) {
		c_Enumerator3 t_=c_MovingBlocks.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_MovingBlocks t_mb=t_.p_NextObject();
			// Uses the tile value as the frame index, nudged 4 px right and 12 px up, and scrolled
			// up 64 px for each map row in t_mapY.
			c_IGGraph.m_drawImage(c_Resources.m_imgTiles,(int)((float)(t_mb.m_fromX+4)+t_offsetX),(int)((float)(t_mb.m_fromY-12-t_mapY*64)+t_offsetY),t_mb.m_tile);
		}
		return 0;
	}
	
	public static int m_update() {
		boolean f_isDone=false;
		c_Enumerator3 t_=c_MovingBlocks.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_MovingBlocks t_mb=t_.p_NextObject();
			f_isDone=false;
			int t_dirValue=t_mb.m_dir;
			if(t_dirValue==1) {
				if(t_mb.m_fromX<t_mb.m_toX) {
					// The int cast truncates any fraction of m_hspeed on each step, and an
					// overshoot is clamped to m_toX.
					t_mb.m_fromX=(int)(t_mb.m_fromX+c_MovingBlocks.m_hspeed);
					if(t_mb.m_fromX>=t_mb.m_toX) {
						f_isDone=true;
						t_mb.m_fromX=t_mb.m_toX;
					}
				}
				else {
					if(t_mb.m_fromX>t_mb.m_toX) {
						t_mb.m_fromX=(int)(t_mb.m_fromX-c_MovingBlocks.m_hspeed);
						if(t_mb.m_fromX<=t_mb.m_toX) {
							f_isDone=true;
							t_mb.m_fromX=t_mb.m_toX;
						}
					}
				}
			}
			else {
				if(t_dirValue==2) {
					// Speed grows by 2 before the move and is capped at 32 only afterwards, so a
					// block started by m_checkFall with speed 2 moves 4, 6, 8 px and so on per
					// frame.
					t_mb.m_speed+=2.0f;
					t_mb.m_fromY=(int)(t_mb.m_fromY+t_mb.m_speed);
					if(t_mb.m_speed>32.0f) {
						t_mb.m_speed=32.0f;
					}
					if(t_mb.m_fromY>=t_mb.m_toY) {
						t_mb.m_fromY=t_mb.m_toY;
						// fx is the target column and fy the row just under the landing cell; for
						// example toY 128 gives fy 3.
						int t_fx=(int)(Math.floor((t_mb.m_toX/64)));
						int t_fy=(int)(Math.floor(((t_mb.m_toY+64)/64)));
						// If the cell below is empty and not the player's cell, the fall is
						// extended by one row and the block keeps its speed.
						if(c_GameScreen.m_tiles[t_fy*13+t_fx]==0 && ((float)(t_fx)!=Math.floor(c_Player.m_posX/64.0f) || (float)(t_fy)!=Math.floor(c_Player.m_posY/64.0f))) {
							t_mb.m_toY+=64;
							f_isDone=false;
						}
						else {
							// Tile 14 plays the hit sound, adds six smoke puffs spread across the
							// cell (each 10 to 15 px further along, jittered by up to 10 px) and
							// starts a screen shake of 10; any other tile plays the second hit
							// sound.
							if(t_mb.m_tile==14) {
								c_IGAudio.m_play(c_Resources.m_sndHit,-1,0,1.0f);
								float t_p=(float)(t_fx*64);
								for(int t_f=0;t_f<=5;t_f=t_f+1) {
									int t_r=bb_igfunctions.g_Rand(-10,10);
									c_Smoke.m_add((int)((float)(t_r)+t_p),t_fy*64-bb_igfunctions.g_Rand(5,15),1);
									t_p+=(float)(bb_igfunctions.g_Rand(10,15));
								}
								c_ScreenShake.m_enable(10);
							}
							else {
								c_IGAudio.m_play(c_Resources.m_sndHit2,-1,0,1.0f);
							}
							f_isDone=true;
						}
					}
				}
			}
			if(f_isDone) {
				t_mb.m_fromX=t_mb.m_toX;
				// The index is column plus row times 13, taken from the target; for example toX
				// 192 and toY 320 give 3 + 5*13 = 68.
				c_GameScreen.m_tiles[(int)(Math.floor((t_mb.m_toX/64))+(float)(Math.floor((t_mb.m_toY/64))*13.0f))]=t_mb.m_tile;
				c_MovingBlocks.m_list.p_RemoveFirst2(t_mb);
			}
		}
		return 0;
	}
	
	public final c_MovingBlocks m_MovingBlocks_new() {
		return this;
	}
	
	public static int m_add(int t_startX,int t_startY,int t_endX,int t_endY,int t_tile,int t_spd) {
		c_MovingBlocks t_mb=new c_MovingBlocks().m_MovingBlocks_new();
		t_mb.m_fromX=t_startX;
		t_mb.m_fromY=t_startY;
		t_mb.m_toX=t_endX;
		t_mb.m_toY=t_endY;
		t_mb.m_tile=t_tile;
		t_mb.m_speed=(float)(t_spd);
		// Any change in x makes the move horizontal (dir 1); otherwise it is a vertical fall (dir
		// 2), which m_update may carry past t_endY.
		if(t_startX!=t_endX) {
			t_mb.m_dir=1;
		}
		else {
			t_mb.m_dir=2;
		}
		c_MovingBlocks.m_list.p_AddLast3(t_mb);
		return 0;
	}
	
	public static int m_checkFall(c_Player t_player) {
		int t_retval=0;
		// Rows are scanned bottom-up, 8 to 0, and each source cell is cleared at once. In a column
		// of stacked blocks, each block above then finds an empty cell, so the whole stack starts
		// falling in the same pass.
		for(int t_fy=8;t_fy>=0;t_fy=t_fy+-1) {
			for(int t_fx=0;t_fx<=12;t_fx=t_fx+1) {
				int t_tile1=c_GameScreen.m_tiles[t_fy*13+t_fx];
				// Only tiles 14, 21, 22 and 23 fall, and only while the m_bg value of the cell
				// above is not positive; row 0 has no cell above and counts as 0.
				if(t_tile1==14 || t_tile1==21 || t_tile1==22 || t_tile1==23) {
					int t_chain=0;
					if(t_fy>0) {
						t_chain=c_GameScreen.m_bg[(t_fy-1)*13+t_fx];
					}
					if(t_chain<=0) {
						int t_tile2=c_GameScreen.m_tiles[(t_fy+1)*13+t_fx];
						// The cell below must be empty, or hold tile 3 under tile 14, and must not
						// be the player's cell. Row 8 reads row 9, so the grid needs at least 10
						// rows.
						if((t_tile2==0 || t_tile2==3 && t_tile1==14) && ((float)(t_fx)!=Math.floor(c_Player.m_posX/64.0f) || (float)((t_fy+1))!=Math.floor(c_Player.m_posY/64.0f))) {
							c_MovingBlocks.m_add(t_fx*64,t_fy*64,t_fx*64,(t_fy+1)*64,c_GameScreen.m_tiles[t_fy*13+t_fx],2);
							c_GameScreen.m_tiles[t_fy*13+t_fx]=0;
							t_retval=1;
							// Tile 3 under a falling tile 14 becomes a c_FallingSand effect and
							// its cell is cleared.
							if(t_tile2==3) {
								c_FallingSand.m_add(t_fx,t_fy+1,3);
								c_GameScreen.m_tiles[(t_fy+1)*13+t_fx]=0;
							}
						}
					}
				}
			}
		}
		// Returns 1 if this scan set at least one block moving, and 0 otherwise.
		return t_retval;
	}
}
