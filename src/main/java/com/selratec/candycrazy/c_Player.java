/*
 * Drives the one player figure on a 13 by 10 tile grid with 64 pixels per tile. p_update2 runs
 * once per frame as a state machine keyed on m_state. It reads arrow keys or c_Controls directions
 * and moves the figure pixel by pixel toward a target. It also changes c_GameScreen.m_tiles when a
 * candy is collected, when tiles 7 or 8 are dug out or when a tile 14 is pushed. Before each
 * player-started move it calls c_Undo.m_add, and it takes input only once c_MovingBlocks is idle.
 * p_render and p_getFrame pick the sprite from m_state and m_frame, and p_setPos2 places the
 * figure in static position fields that all instances share.
 */
package com.selratec.candycrazy;

class c_Player
{
	/**
	 * Facing and walking direction. Only 7 (left) and 3 (right) are stored; these match the
	 * c_Controls.m_getDir codes tested alongside arrow keys 37 and 39, while 1 and 5 are its up
	 * and down codes.
	 */
	int m_dir;
	/**
	 * Pixels moved per update while walking or climbing. At 5, one 64-pixel tile takes 13 updates,
	 * and the last step is clamped to the tile edge.
	 */
	float m_speed;
	/**
	 * Index into the sprite array of the current state. Each state wraps or clamps it to its own
	 * range (idle 0-1, walk 0-5, fall 0-1, push 0-3, climb 0-3, win 0-2), and entering a new
	 * animation sets it to 0.
	 */
	int m_frame;
	/**
	 * Sub-state while m_state is 5: 0 waits on the ladder for input, 1 climbs up toward m_toY and
	 * 2 climbs down.
	 */
	int m_climbState;
	// -1 wait for key release, 0 idle, 1 walk, 2 fall, 3 push, 4 walk on, 5 ladder, 6 jump off ladder, 7 win, 8 kick from ladder
	int m_state;
	/**
	 * Millisecond time of the last frame advance. It is compared as an absolute difference with
	 * bb_app.g_Millisecs, so an interval also counts as elapsed when the clock reads lower than
	 * the stored value.
	 */
	int m_animTimer;
	/**
	 * Added to m_posY each falling update and then raised by 0.5, capped at 16; it goes back to 2
	 * on landing. Going 2, 2.5, 3 and so on, it reaches the cap after 28 updates.
	 */
	float m_fallSpeed;
	/**
	 * Degrees along the jump-off arc of state 6. It steps by 12, so a jump takes 15 updates.
	 */
	float m_angle;
	/**
	 * Set to 1 once the fall sound has played, so one long fall plays it once. It is cleared on
	 * landing and while idle on a floor.
	 */
	int m_bigFall;
	/**
	 * Static, so every instance, including those from p_copy, shares one position in map pixels.
	 * The tile column is floor(m_posX/64).
	 */
	static float m_posX;
	static float m_posY;
	/**
	 * Target of a vertical move. Its unit depends on m_state: tile rows while falling (state 2),
	 * but pixels for climbing (state 5) and as the arc centre for jumping (state 6).
	 */
	int m_toY;
	/**
	 * Start of a jump off a ladder; the jump always ends 64 pixels left or right of it.
	 */
	float m_fromX;
	float m_fromY;
	/**
	 * Target of a horizontal move: a tile column while walking, but a pixel x (the arc centre)
	 * while jumping.
	 */
	int m_toX;
	/**
	 * Sprite names per animation, indexed by m_frame and passed to
	 * c_Resources.m_imgPlayer.p_drawImage.
	 */
	static String[] m_idle;
	static String[] m_walk;
	static String[] m_fall;
	static String[] m_push;
	static String[] m_climb;
	static String[] m_win;
	c_Player() {
		// Zeroes every field; m_Player_new then applies p_reset's starting values.
		m_dir=0;
		m_speed=0.0f;
		m_frame=0;
		m_climbState=0;
		m_state=0;
		m_animTimer=0;
		m_fallSpeed=0.0f;
		m_angle=0.0f;
		m_bigFall=0;
		m_toY=0;
		m_fromX=0.0f;
		m_fromY=0.0f;
		m_toX=0;
	}
	public final int p_reset(){
		// Starting values are facing left, speed 5 and fall speed 2, with state -1 so input is
		// ignored until all keys are released. Position is left unchanged.
		m_dir=7;
		m_speed=5.0f;
		m_frame=0;
		m_climbState=0;
		m_state=-1;
		m_animTimer=bb_app.g_Millisecs();
		m_fallSpeed=2.0f;
		m_angle=0.0f;
		m_bigFall=0;
		return 0;
	}
	public final c_Player m_Player_new(){
		p_reset();
		return this;
	}
	public final int p_setPos2(int nx,int ny){
		// Converts a tile coordinate to pixels: tile (3,2) becomes (192,128).
		m_posX=(float)(nx*64);
		m_posY=(float)(ny*64);
		return 0;
	}
	public final int p_render(float mapX,float mapY,float offsetY,float offsetX){
		// Floating candies and falling tiles are drawn first, so the figure covers them, and smoke
		// is drawn last, on top.
		c_FloatingCandies.m_draw(mapY,offsetY,offsetX);
		c_FallingSand.m_draw(mapY,offsetY,offsetX);
		// Facing right mirrors the sprite horizontally. The scale goes back to 1,1 after drawing,
		// so later draws are not mirrored.
		if(m_dir==3){
			c_IGGraph.m_setScale(-1.0f,1.0f);
		}
		if(!((m_state)==0) && !((m_state)==-1)){
			if(m_state==1){
				// Screen y is the pixel y plus one tile, minus 12, minus mapY rows of 64 pixels,
				// plus offsetY. Example: at (128,320) with mapY 2 and no offsets, the sprite is
				// drawn at (160, 244).
				c_Resources.m_imgPlayer.p_drawImage(m_walk[m_frame],m_posX+32.0f+offsetX,m_posY+64.0f-12.0f-mapY*64.0f+offsetY);
			}else{
				if(m_state==2){
					c_Resources.m_imgPlayer.p_drawImage(m_fall[m_frame],m_posX+32.0f+offsetX,m_posY+64.0f-12.0f-mapY*64.0f+offsetY);
				}else{
					if(m_state==3){
						c_Resources.m_imgPlayer.p_drawImage(m_push[m_frame],m_posX+32.0f+offsetX,m_posY+64.0f-12.0f-mapY*64.0f+offsetY);
					}else{
						if(m_state==5){
							// Ladder, kick and jump sprites sit 16 pixels up instead of 12, which
							// puts them 4 pixels higher than the walking ones.
							c_Resources.m_imgPlayer.p_drawImage(m_climb[m_frame],m_posX+32.0f+offsetX,m_posY+64.0f-16.0f-mapY*64.0f+offsetY);
						}else{
							if(m_state==8){
								c_Resources.m_imgPlayer.p_drawImage(String.valueOf("kick.png"),m_posX+32.0f+offsetX,m_posY+64.0f-16.0f-mapY*64.0f+offsetY);
							}else{
								if(m_state==6){
									c_Resources.m_imgPlayer.p_drawImage(String.valueOf("fall2.png"),m_posX+32.0f+offsetX,m_posY+64.0f-16.0f-mapY*64.0f+offsetY);
								}else{
									if(m_state==7){
										// The win sprite is shifted a further 4 pixels right and
										// down from the ladder placement.
										c_Resources.m_imgPlayer.p_drawImage(m_win[m_frame],m_posX+32.0f+offsetX+4.0f,4.0f+(m_posY+64.0f-16.0f)-mapY*64.0f+offsetY);
									}
								}
							}
						}
					}
				}
			}
		}else{
			c_Resources.m_imgPlayer.p_drawImage(m_idle[m_frame],m_posX+32.0f+offsetX,m_posY+64.0f-12.0f-mapY*64.0f+offsetY);
		}
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_Smoke.m_draw((int)mapY,offsetY,offsetX);
		return 0;
	}
	// candy tiles are 21 to 23 on the 13x10 map
	public final int p_countCandies(){
		int x=0;
		int y=0;
		int t=0;
		int n=0;
		n=0;
		y=0;
		// Scans all 130 cells row by row. The idle state calls this on every update to detect the
		// win.
		while(y<10){
			x=0;
			while(x<13){
				t=c_GameScreen.m_tiles[x+y*13];
				if(t>=21 && t<=23){
					n+=1;
				}
				x+=1;
			}
			y+=1;
		}
		return n;
	}
	// row 9 below the player always counts as floor
	public final int p_floorBelow(){
		int ta=0;
		// Returns 0 only when the cell one row below holds 0 or 16, which makes the player fall.
		// Any other code, including ladder tile 15, holds the player up.
		int kx=(int)(float)Math.floor(m_posX/64.0f);
		int ky=(int)((float)Math.floor(m_posY/64.0f)+1.0f);
		if(ky!=9){
			ta=c_GameScreen.m_tiles[kx+ky*13];
			if(ta==0 || ta==16){
				return 0;
			}
		}
		return 1;
	}
	public final int p_tileAt(int offX,int offY){
		// Reads the cell at an offset, in tiles, from the player's own cell. A column outside
		// 0..12 gives -1, which matches no code the callers test for, so there it acts as a wall.
		int x=(int)((float)Math.floor(m_posX/64.0f)+(float)offX);
		int y=(int)((float)Math.floor(m_posY/64.0f)+(float)offY);
		if(x<0 || x>12){
			return -1;
		}
		return c_GameScreen.m_tiles[x+y*13];
	}
	public final int p_getCandies(){
		// Collecting a candy clears its cell and hands its column, row and tile code to
		// c_FloatingCandies, which p_render draws.
		int tx=p_tileAt(0,0);
		if(tx>=21 && tx<=23){
			int x=(int)(float)Math.floor(m_posX/64.0f);
			int y=(int)(float)Math.floor(m_posY/64.0f);
			c_GameScreen.m_tiles[x+y*13]=0;
			c_FloatingCandies.m_add(x,y,tx);
		}
		return 0;
	}
	public final int p_wallRight(){
		// Returns 0 when the right neighbour can be entered: 0, or any code above 8 except 14.
		// Codes 1 to 8, 14 and cells off the grid count as wall; for example, 9 is free and 7 is a
		// wall, which p_update2 then checks again for digging.
		int x=(int)((float)Math.floor(m_posX/64.0f)+1.0f);
		int y=(int)(float)Math.floor(m_posY/64.0f);
		if(x>=0 && x<=12 && y>=0 && y<=9){
			int t=c_GameScreen.m_tiles[x+y*13];
			if(t==0 || t>8 && t!=14){
				return 0;
			}
		}
		return 1;
	}
	public final c_Player p_copy(){
		// Builds a fresh player and copies every instance field. The position is not copied
		// because it is static and already shared.
		c_Player o=new c_Player().m_Player_new();
		o.m_fromX=m_fromX;
		o.m_fromY=m_fromY;
		o.m_toX=m_toX;
		o.m_toY=m_toY;
		o.m_dir=m_dir;
		o.m_state=m_state;
		o.m_speed=m_speed;
		o.m_frame=m_frame;
		o.m_animTimer=m_animTimer;
		o.m_climbState=m_climbState;
		o.m_fallSpeed=m_fallSpeed;
		o.m_angle=m_angle;
		o.m_bigFall=m_bigFall;
		return o;
	}
	public final int p_pushStone(int d){
		// d of 7 pushes the tile on the left and d of 3 the one on the right, but only when the
		// cell two columns away is on the grid and holds 0. Example: from column 5 pushing left,
		// the tile at column 4 leaves the map and c_MovingBlocks slides it as tile 14 from x 256
		// to x 192.
		int x=(int)(float)Math.floor(m_posX/64.0f);
		int y=(int)(float)Math.floor(m_posY/64.0f);
		if(d==7){
			m_toX=x-2;
			if(m_toX>=0){
				if(c_GameScreen.m_tiles[m_toX+y*13]==0){
					// c_Undo.m_add runs before the map changes, as it does in every player-started
					// move in this class.
					c_Undo.m_add();
					c_GameScreen.m_tiles[(x-1)+y*13]=0;
					c_MovingBlocks.m_add((int)(m_posX-64.0f),(int)m_posY,(int)(m_posX-128.0f),(int)m_posY,14,2);
					m_frame=0;
					m_state=3;
					c_IGAudio.m_play(c_Resources.m_sndPush,-1,0,1.0f);
				}
			}
		}else{
			if(d==3){
				m_toX=x+2;
				if(m_toX<=12){
					if(c_GameScreen.m_tiles[m_toX+y*13]==0){
						c_Undo.m_add();
						c_GameScreen.m_tiles[(x+1)+y*13]=0;
						c_MovingBlocks.m_add((int)(m_posX+64.0f),(int)m_posY,(int)(m_posX+128.0f),(int)m_posY,14,2);
						m_frame=0;
						m_state=3;
						c_IGAudio.m_play(c_Resources.m_sndPush,-1,0,1.0f);
					}
				}
			}
		}
		return 0;
	}
	public final int p_wallLeft(){
		int x=(int)((float)Math.floor(m_posX/64.0f)-1.0f);
		int y=(int)(float)Math.floor(m_posY/64.0f);
		if(x>=0 && x<=12 && y>=0 && y<=9){
			int t=c_GameScreen.m_tiles[x+y*13];
			if(t==0 || t>8 && t!=14){
				return 0;
			}
		}
		return 1;
	}
	public final int p_update2(){
		// The controls and the three effect lists update every frame, whatever the state, before
		// the state machine runs.
		c_Controls.m_update();
		c_FloatingCandies.m_update();
		c_FallingSand.m_update();
		c_Smoke.m_update();
		if(m_state==-1){
			// State -1 holds until no key is down, so a key still held after p_reset does not move
			// the player at once.
			if(bb_igfunctions.g_anykeyDown()==0){
				m_state=0;
			}
		}else{
			if(m_state==0){
				if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>500){
					m_frame+=1;
					if(m_frame>1){
						m_frame=0;
					}
					m_animTimer=bb_app.g_Millisecs();
				}
				// Win: no candy cells are left and no block is moving. It returns at once, so no
				// input is read in the winning frame.
				if(p_countCandies()==0 && c_MovingBlocks.m_list.p_Count()==0){
					m_frame=0;
					m_state=7;
					c_Undo.m_clear();
					return 0;
				}
				c_MovingBlocks.m_update();
				// Input is taken only when c_MovingBlocks.m_checkFall(this) returns 0 and its list
				// is empty; otherwise the player stays put this frame.
				if(c_MovingBlocks.m_checkFall(this)==0 && c_MovingBlocks.m_list.p_Count()==0){
					if(p_floorBelow()==0){
						m_frame=0;
						int ty=p_tileAt(0,0);
						// With no floor, a ladder tile (15 or 16) in the player's own cell catches
						// the player: x is snapped to the tile edge and state 5 starts. Otherwise
						// a fall toward the next row begins.
						if(ty==15 || ty==16){
							m_posX=(float)Math.floor(m_posX/64.0f)*64.0f;
							m_state=5;
							m_climbState=0;
						}else{
							m_state=2;
							m_toY=(int)((float)Math.floor(m_posY/64.0f)+1.0f);
						}
					}else{
						m_bigFall=0;
						p_getCandies();
						// right takes priority over left
						if(bb_input.g_KeyDown(39)!=0 || c_Controls.m_getDir()==3){
							if(p_wallRight()==0){
								c_Undo.m_add();
								m_dir=3;
								m_toX=(int)((float)Math.floor(m_posX/64.0f)+1.0f);
								m_frame=0;
								m_state=1;
							}else{
								// When the right side is blocked, a 7 or 8 there is dug out: the
								// cell is cleared, the walk goes into it and c_FallingSand gets
								// the cell with code 7. A 14 is pushed instead.
								int tr=p_tileAt(1,0);
								if(tr==7 || tr==8){
									c_Undo.m_add();
									c_GameScreen.m_tiles[(int)((float)Math.floor((m_posX+64.0f)/64.0f)+(float)Math.floor(m_posY/64.0f)*13.0f)]=0;
									m_dir=3;
									m_toX=(int)((float)Math.floor(m_posX/64.0f)+1.0f);
									m_frame=0;
									m_state=1;
									c_FallingSand.m_add((int)(float)Math.floor((m_posX+64.0f)/64.0f),(int)(float)Math.floor(m_posY/64.0f),7);
								}else{
									if(tr==14){
										m_dir=3;
										p_pushStone(3);
									}
								}
							}
						}else{
							if(bb_input.g_KeyDown(37)!=0 || c_Controls.m_getDir()==7){
								if(p_wallLeft()==0){
									c_Undo.m_add();
									m_dir=7;
									m_toX=(int)((float)Math.floor(m_posX/64.0f)-1.0f);
									m_frame=0;
									m_state=1;
								}else{
									int tl=p_tileAt(-1,0);
									if(tl==7 || tl==8){
										c_Undo.m_add();
										c_GameScreen.m_tiles[(int)((float)Math.floor((m_posX-64.0f)/64.0f)+(float)Math.floor(m_posY/64.0f)*13.0f)]=0;
										m_dir=7;
										m_toX=(int)((float)Math.floor(m_posX/64.0f)-1.0f);
										m_frame=0;
										m_state=1;
										c_FallingSand.m_add((int)(float)Math.floor((m_posX-64.0f)/64.0f),(int)(float)Math.floor(m_posY/64.0f),7);
									}else{
										if(tl==14){
											m_dir=7;
											p_pushStone(7);
										}
									}
								}
							}
						}
						int ta=0;
						// Vertical input is checked after the horizontal branch even if that
						// branch started a move, so a ladder entry here replaces a walk begun in
						// the same frame. Down enters the ladder when the cell below is a ladder
						// tile, or when the player's own cell is one and there is no floor.
						if(bb_input.g_KeyDown(40)!=0 || c_Controls.m_getDir()==5){
							int ta2=p_tileAt(0,1);
							ta=p_tileAt(0,0);
							if(ta2==15 || ta2==16 || (ta==15 || ta==16) && p_floorBelow()==0){
								c_Undo.m_add();
								m_frame=0;
								m_climbState=0;
								m_posX=(float)Math.floor(m_posX/64.0f)*64.0f;
								m_state=5;
							}
						}else{
							// Up enters the ladder only when the player's own cell is a ladder
							// tile.
							if(bb_input.g_KeyDown(38)!=0 || c_Controls.m_getDir()==1){
								ta=p_tileAt(0,0);
								if(ta==15 || ta==16){
									c_Undo.m_add();
									m_frame=0;
									m_climbState=0;
									m_posX=(float)Math.floor(m_posX/64.0f)*64.0f;
									m_state=5;
								}
							}
						}
					}
				}
			}else{
				if(m_state==1){
					// Walk frames advance every 50 ms through 0 to 5.
					if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>50){
						m_frame+=1;
						if(m_frame>5){
							m_frame=0;
						}
						m_animTimer=bb_app.g_Millisecs();
					}
					if(m_dir==7){
						m_posX-=m_speed;
						// The first test clamps the overshoot: walking from 192 toward 128, the
						// 13th step would reach 127 and is set to 128. The repeated test then
						// handles arrival.
						if(m_posX<=(float)(m_toX*64)){
							m_posX=(float)(m_toX*64);
						}
						if(m_posX<=(float)(m_toX*64)){
							m_posX=(float)(m_toX*64);
							p_getCandies();
							if(c_MovingBlocks.m_checkFall(this)==0 && c_MovingBlocks.m_list.p_Count()==0){
								if(p_floorBelow()==0){
									m_frame=0;
									int ty2=p_tileAt(0,0);
									if(ty2==15 || ty2==16){
										m_posX=(float)Math.floor(m_posX/64.0f)*64.0f;
										m_state=5;
										m_climbState=0;
									}else{
										m_state=2;
										m_toY=(int)((float)Math.floor(m_posY/64.0f)+1.0f);
									}
								}else{
									// Holding the key, with a floor below and a free cell ahead,
									// extends the walk by one column without leaving state 1, and
									// records one undo step per tile. A continued walk does not
									// dig or push.
									if((bb_input.g_KeyDown(37)!=0 || c_Controls.m_getDir()==7) && p_floorBelow()!=0 && p_wallLeft()==0){
										c_Undo.m_add();
										m_toX-=1;
									}else{
										m_state=0;
										m_frame=0;
									}
								}
							}else{
								m_state=0;
								m_frame=0;
							}
						}
					}else{
						if(m_dir==3){
							// Mirror of the leftward walk, with the comparisons reversed.
							m_posX+=m_speed;
							if(m_posX>=(float)(m_toX*64)){
								m_posX=(float)(m_toX*64);
							}
							if(m_posX>=(float)(m_toX*64)){
								m_posX=(float)(m_toX*64);
								p_getCandies();
								if(c_MovingBlocks.m_checkFall(this)==0 && c_MovingBlocks.m_list.p_Count()==0){
									if(p_floorBelow()==0){
										m_frame=0;
										int ty3=p_tileAt(0,0);
										if(ty3==15 || ty3==16){
											m_posX=(float)Math.floor(m_posX/64.0f)*64.0f;
											m_state=5;
											m_climbState=0;
										}else{
											m_state=2;
											m_toY=(int)((float)Math.floor(m_posY/64.0f)+1.0f);
										}
									}else{
										if((bb_input.g_KeyDown(39)!=0 || c_Controls.m_getDir()==3) && p_floorBelow()!=0 && p_wallRight()==0){
											c_Undo.m_add();
											m_toX+=1;
										}else{
											m_state=0;
											m_frame=0;
										}
									}
								}else{
									m_state=0;
									m_frame=0;
								}
							}
						}
					}
				}else{
					if(m_state==2){
						if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>50){
							m_frame+=1;
							if(m_frame>1){
								m_frame=0;
							}
							m_animTimer=bb_app.g_Millisecs();
						}
						// Speed is added before it grows, so the first falling update moves 2
						// pixels.
						m_posY+=m_fallSpeed;
						m_fallSpeed+=0.5f;
						if(m_fallSpeed>16.0f){
							m_fallSpeed=16.0f;
						}
						if(m_posY>=(float)(m_toY*64)){
							m_posY=(float)(m_toY*64);
						}
						// On reaching the target row, m_toY is advanced first, so with no floor
						// the fall goes on into the next row without a pause. The sound plays the
						// first time that happens, so only falls of two or more rows play it.
						if(m_posY>=(float)(m_toY*64)){
							m_toY+=1;
							if(p_floorBelow()==1){
								m_state=0;
								m_frame=0;
								m_fallSpeed=2.0f;
								m_bigFall=0;
							}else{
								if(m_bigFall==0){
									c_IGAudio.m_play(c_Resources.m_sndFall,-1,0,1.0f);
									m_bigFall=1;
								}
							}
						}
					}else{
						if(m_state==8){
							// After a tile is pushed from the ladder, the player stays on the
							// ladder until the slide ends, then waits for input again in state 5.
							c_MovingBlocks.m_update();
							if(c_MovingBlocks.m_list.p_Count()==0 && c_MovingBlocks.m_checkFall(this)==0){
								m_state=5;
							}
						}else{
							if(m_state==3){
								// Push frames advance every 50 ms up to 3 and hold there.
								if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>50){
									m_frame+=1;
									if(m_frame>3){
										m_frame=3;
									}
									m_animTimer=bb_app.g_Millisecs();
								}
								c_MovingBlocks.m_update();
								if(c_MovingBlocks.m_list.p_Count()==0 && c_MovingBlocks.m_checkFall(this)==0){
									m_state=0;
									m_frame=0;
								}
							}else{
								if(m_state==4){
									if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>60){
										m_frame+=1;
										if(m_frame>5){
											m_frame=0;
										}
										m_animTimer=bb_app.g_Millisecs();
									}
									if(m_dir==7){
										m_posX-=m_speed;
										if(m_posX<=(float)(m_toX*64)){
											m_posX=(float)(m_toX*64);
										}
										if(m_posX<=(float)(m_toX*64)){
											p_getCandies();
											if((bb_input.g_KeyDown(37)!=0 || c_Controls.m_getDir()==7) && p_floorBelow()!=0 && p_wallLeft()==0){
												m_toX-=1;
											}else{
												if(c_MovingBlocks.m_list.p_Count()==0 && c_MovingBlocks.m_checkFall(this)==0){
													m_state=0;
													m_frame=0;
												}
											}
										}
									}else{
										if(m_dir==3){
											m_posX+=m_speed;
											if(m_posX>=(float)(m_toX*64)){
												m_posX=(float)(m_toX*64);
											}
											if(m_posX>=(float)(m_toX*64)){
												p_getCandies();
												if((bb_input.g_KeyDown(39)!=0 || c_Controls.m_getDir()==3) && p_floorBelow()!=0 && p_wallRight()==0){
													m_toX+=1;
												}else{
													if(c_MovingBlocks.m_list.p_Count()==0 && c_MovingBlocks.m_checkFall(this)==0){
														m_state=0;
														m_frame=0;
													}
												}
											}
										}
									}
								}else{
									if(m_state==5){
										// Left and right are tested separately, so with both held
										// the right branch runs second and can overwrite the jump
										// the left branch set up.
										if(m_climbState==0){
											c_MovingBlocks.m_update();
											if(c_MovingBlocks.m_checkFall(this)==0 && c_MovingBlocks.m_list.p_Count()==0){
												if(bb_input.g_KeyDown(37)!=0 || c_Controls.m_getDir()==7){
													int tl2=p_tileAt(-1,0);
													// A free cell to the left starts a jump whose arc
													// centre is 32 pixels left of the player at the same
													// height, starting at angle 0.
													if(tl2==0 || tl2>8 && tl2!=14){
														c_Undo.m_add();
														m_angle=0.0f;
														m_dir=7;
														m_frame=0;
														m_state=6;
														m_fromX=m_posX;
														m_fromY=m_posY;
														m_toX=(int)(m_posX-32.0f);
														m_toY=(int)m_posY;
														c_IGAudio.m_play(c_Resources.m_sndJump,-1,0,1.0f);
													}else{
														if(tl2==14){
															// A 14 beside the ladder is pushed only when the
															// cell beyond it holds 0. The player stays put in
															// state 8 while it slides.
															if(p_tileAt(-2,0)==0){
																c_Undo.m_add();
																m_dir=7;
																int px=(int)(float)Math.floor(m_posX/64.0f);
																int py=(int)(float)Math.floor(m_posY/64.0f);
																c_GameScreen.m_tiles[(px-1)+py*13]=0;
																c_MovingBlocks.m_add((int)(m_posX-64.0f),(int)m_posY,(int)(m_posX-128.0f),(int)m_posY,14,2);
																c_IGAudio.m_play(c_Resources.m_sndPush,-1,0,1.0f);
																m_state=8;
															}
														}else{
															if(tl2==7 || tl2==8){
																c_Undo.m_add();
																c_GameScreen.m_tiles[(int)((float)Math.floor((m_posX-64.0f)/64.0f)+(float)Math.floor(m_posY/64.0f)*13.0f)]=0;
																m_dir=7;
																m_frame=0;
																m_angle=0.0f;
																m_state=6;
																m_fromX=m_posX;
																m_fromY=m_posY;
																m_toX=(int)(m_posX-32.0f);
																m_toY=(int)m_posY;
																c_IGAudio.m_play(c_Resources.m_sndJump,-1,0,1.0f);
																c_FallingSand.m_add((int)(float)Math.floor((m_posX-64.0f)/64.0f),(int)(float)Math.floor(m_posY/64.0f),7);
															}
														}
													}
												}
												if(bb_input.g_KeyDown(39)!=0 || c_Controls.m_getDir()==3){
													int tr2=p_tileAt(1,0);
													if(tr2==0 || tr2>8 && tr2!=14){
														c_Undo.m_add();
														m_dir=3;
														m_frame=0;
														m_angle=180.0f;
														m_state=6;
														m_fromX=m_posX;
														m_fromY=m_posY;
														m_toX=(int)(m_posX+32.0f);
														m_toY=(int)m_posY;
														c_IGAudio.m_play(c_Resources.m_sndJump,-1,0,1.0f);
													}else{
														if(tr2==14){
															if(p_tileAt(2,0)==0){
																c_Undo.m_add();
																m_dir=3;
																int px2=(int)(float)Math.floor(m_posX/64.0f);
																int py2=(int)(float)Math.floor(m_posY/64.0f);
																c_GameScreen.m_tiles[(px2+1)+py2*13]=0;
																c_MovingBlocks.m_add((int)(m_posX+64.0f),(int)m_posY,(int)(m_posX+128.0f),(int)m_posY,14,2);
																c_IGAudio.m_play(c_Resources.m_sndPush,-1,0,1.0f);
																m_state=8;
															}
														}else{
															if(tr2==7 || tr2==8){
																c_Undo.m_add();
																c_GameScreen.m_tiles[(int)((float)Math.floor((m_posX+64.0f)/64.0f)+(float)Math.floor(m_posY/64.0f)*13.0f)]=0;
																m_dir=3;
																m_frame=0;
																m_angle=180.0f;
																m_state=6;
																m_fromX=m_posX;
																m_fromY=m_posY;
																m_toX=(int)(m_posX+32.0f);
																m_toY=(int)m_posY;
																c_IGAudio.m_play(c_Resources.m_sndJump,-1,0,1.0f);
																c_FallingSand.m_add((int)(float)Math.floor((m_posX+64.0f)/64.0f),(int)(float)Math.floor(m_posY/64.0f),7);
															}
														}
													}
												}
												if(bb_input.g_KeyDown(38)!=0 || c_Controls.m_getDir()==1){
													// Up is allowed into an empty cell or a ladder tile,
													// and m_toY is set in pixels, one tile higher.
													int ta3=p_tileAt(0,-1);
													if(ta3==0 || ta3==15 || ta3==16){
														c_Undo.m_add();
														m_toY=(int)(m_posY-64.0f);
														m_climbState=1;
														c_IGAudio.m_play(c_Resources.m_sndStairs,-1,0,1.0f);
													}
												}
												if(bb_input.g_KeyDown(40)!=0 || c_Controls.m_getDir()==5){
													// Down climbs only into a ladder tile. Any other
													// code below ends climbing: 0 starts a fall to the
													// next row, and anything else returns to idle.
													int ta4=p_tileAt(0,1);
													if(ta4==15 || ta4==16){
														if(ta4==0 || ta4==15 || ta4==16){
															c_Undo.m_add();
															m_toY=(int)(m_posY+64.0f);
															m_climbState=2;
															c_IGAudio.m_play(c_Resources.m_sndStairs,-1,0,1.0f);
														}
													}else{
														m_frame=0;
														if(ta4==0){
															m_state=2;
															m_toY=(int)((float)Math.floor(m_posY/64.0f)+1.0f);
														}else{
															m_state=0;
														}
													}
												}
											}
										}else{
											if(m_climbState==1){
												if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>50){
													m_frame+=1;
													if(m_frame>3){
														m_frame=0;
													}
													m_animTimer=bb_app.g_Millisecs();
												}
												m_posY-=m_speed;
												// At the target, an empty own cell means the player
												// has climbed off the top and goes idle; otherwise
												// the player waits on the ladder again.
												if(m_posY<=(float)m_toY){
													m_posY=(float)m_toY;
													if(p_tileAt(0,0)==0){
														m_frame=0;
														m_state=0;
													}else{
														m_climbState=0;
													}
												}
											}else{
												if(m_climbState==2){
													if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>50){
														// Climbing down plays the climb frames backwards,
														// from 3 to 0.
														m_frame-=1;
														if(m_frame<0){
															m_frame=3;
														}
														m_animTimer=bb_app.g_Millisecs();
													}
													m_posY+=m_speed;
													if(m_posY>=(float)m_toY){
														m_posY=(float)m_toY;
														m_climbState=0;
													}
												}
											}
										}
									}else{
										if(m_state==6){
											// arc of radius 32 around the point halfway to the next tile
											if(m_dir==3){
												// A rightward jump from x 192 has m_toX 224 and the
												// angle runs from 180 down to 0. So x goes from 192,
												// through 224 at 90 degrees (32 pixels above the
												// start), to 256, and the end snaps to exactly
												// m_fromX+64.
												m_posX=(float)m_toX+(float)Math.cos(m_angle*bb_std_lang.D2R)*32.0f;
												m_posY=(float)m_toY-(float)Math.sin(m_angle*bb_std_lang.D2R)*32.0f;
												m_angle-=12.0f;
												if(m_angle<=0.0f){
													m_angle=0.0f;
													m_state=0;
													m_frame=0;
													m_posX=m_fromX+64.0f;
													m_posY=m_fromY;
												}
											}else{
												// A leftward jump raises the angle from 0 to 180,
												// moving x from m_toX+32 (the start) to m_toX-32,
												// which is 64 pixels left.
												m_posX=(float)m_toX+(float)Math.cos(m_angle*bb_std_lang.D2R)*32.0f;
												m_posY=(float)m_toY-(float)Math.sin(m_angle*bb_std_lang.D2R)*32.0f;
												m_angle+=12.0f;
												if(m_angle>=180.0f){
													m_angle=0.0f;
													m_state=0;
													m_frame=0;
													m_posX=m_fromX-64.0f;
													m_posY=m_fromY;
												}
											}
										}else{
											if(m_state==7){
												// Win frames advance every 100 ms up to 2 and hold,
												// and the figure is turned to face left.
												if(bb_math.g_Abs(bb_app.g_Millisecs()-m_animTimer)>100){
													m_dir=7;
													m_frame+=1;
													if(m_frame>2){
														m_frame=2;
													}
													m_animTimer=bb_app.g_Millisecs();
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_getState(){
		return m_state;
	}
	public final String p_getFrame(){
		// Gives the sprite name p_render would draw for the current state and frame. States with
		// no branch here return an empty string.
		if(m_state==0 || m_state==-1){
			return m_idle[m_frame];
		}else{
			if(m_state==1){
				return m_walk[m_frame];
			}else{
				if(m_state==2){
					return m_fall[m_frame];
				}else{
					if(m_state==3){
						return m_push[m_frame];
					}else{
						if(m_state==5){
							return m_climb[m_frame];
						}else{
							if(m_state==6){
								return String.valueOf("fall2.png");
							}else{
								if(m_state==7){
									return m_win[m_frame];
								}else{
									if(m_state==8){
										return String.valueOf("kick.png");
									}
								}
							}
						}
					}
				}
			}
		}
		return "";
	}
}
