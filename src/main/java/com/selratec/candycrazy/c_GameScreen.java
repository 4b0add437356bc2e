/*
 * Runs one level of a tile-grid puzzle screen: it loads a level file into two shared 10×13 grids,
 * draws them in three layered passes with the player and moving blocks on top, and handles input
 * in a small state machine. The static m_state picks what p_OnUpdate and p_OnRender do: 0 plays, 1
 * shows the sliding pause menu, 2 shows the level-complete grade, and 3 and 4 show the final
 * victory scene, with 4 adding the online winners-list dialog. p_pauseGame saves the state in
 * m_oldState and p_resumeGame restores it. p_OnRender also moves play into state 2 once the
 * player's state reaches 7. After the last level, finishing fades out into state 3, and other
 * paths leave for the level or title screen.
 */
package com.selratec.candycrazy;

class c_GameScreen extends c_IGScreen
{
	/**
	 * Shared by the whole class and replaced with a new player by each constructor call, so the
	 * undo, shadow and moving-block code always works on the latest game screen's player.
	 */
	static c_Player m_player;
	
	int curLevel = 0;
	/**
	 * X position of the level-complete banner; it starts off screen at -600 and is eased toward
	 * 112 in state 2.
	 */
	float completeX = 0.0f;
	
	/**
	 * Flag, 0 or 1, toggled by the eye button or a key; zoomLevel follows it over a few frames
	 * rather than jumping.
	 */
	int zoomOut = 0;
	/**
	 * Scale applied to the map while zoomed out, kept between 0.7 and 1.0 by p_OnUpdate.
	 */
	float zoomLevel = 0.0f;
	
	/**
	 * Row-major 10×13 grids indexed as row * 13 + column: m_tiles holds foreground tile ids and
	 * m_bg holds background frame ids, where 0 means empty.
	 */
	static int[] m_tiles;
	static int[] m_bg;
	
	/**
	 * Set to 1 once the last level is finished and the fade-out starts, so state 2 stops taking
	 * input and waits for the fade to finish.
	 */
	int fadingOut = 0;
	/**
	 * Victory king animation frame, cycled 0→1→2→3 by timers held in kingTimer.
	 */
	int kingFrame = 0;
	
	/**
	 * Player start cell read from the level file, or -1 when no level is loaded.
	 */
	int startX = 0;
	int startY = 0;
	
	c_Time time = null;
	
	/**
	 * Vertical offset of the pause menu, slid from 500 down to 0 before its buttons accept clicks.
	 */
	float pauseY = 0.0f;
	
	/**
	 * Flags, 0 or 1, that each cost one grade point or star when the level is finished.
	 */
	int usedRestart = 0;
	int usedUndo = 0; 
	
	/**
	 * Current screen state, 0 to 4, read by p_OnRender, p_OnUpdate, p_OnBack, p_OnSuspend and
	 * p_OnResume.
	 */
	static int m_state;
	/**
	 * State saved by p_pauseGame and restored by p_resumeGame; 3 here also makes the pause render
	 * draw the victory scene.
	 */
	static int m_oldState;
	
	int kingTimer = 0;
	
	static int m_TOTAL_LEVELS;
	
	/**
	 * Step of the winners-list flow in state 4: 0 opens the dialog, 1 waits for yes/no, 2 collects
	 * the name and posts it, 3 shows the result.
	 */
	int hsState = 0;
	
	/**
	 * A level number above m_TOTAL_LEVELS wraps to 1, so m_TOTAL_LEVELS must be set before this
	 * runs. The level is not loaded here; p_OnLoad does that.
	 */
	public final c_GameScreen m_GameScreen_new(int level)
	{
		super.m_IGScreen_new();
		
		c_GameScreen.m_player = (new c_Player()).m_Player_new(); 
		
		this.curLevel = level;
		
		if (this.curLevel > c_GameScreen.m_TOTAL_LEVELS)
			this.curLevel = 1;
		
		this.completeX = -600.0f;
		this.zoomOut = 0;
		this.zoomLevel = 1.0f;
		
		this.fadingOut = 0;
		this.kingFrame = 0;
		
		return this;
	}
	
	/**
	 * Clears both grids and marks the start cell unset. It needs m_tiles and m_bg to hold at least
	 * 130 entries. The return value is always 0.
	 */
	public final int p_newMap()
	{
		int fx, fy;
		
		for (fy = 0; fy < 10; fy++)
		{
			for (fx = 0; fx < 13; fx++)
			{
				c_GameScreen.m_tiles[(fy * 13) + fx] = 0;
				c_GameScreen.m_bg[(fy * 13) + fx] = 0;
			}
		}

		this.startX = -1;
		this.startY = -1;
		
		return 0;
	}
	
	/**
	 * Reads "levels/levelN.txt" as a flat string with two characters per cell, background first
	 * and then tile, in 130 cells, followed by the start column and row characters. Each
	 * character's code is used directly as the id. If the file is empty, the grids are cleared
	 * instead. Either way, the undo history and player shadow are cleared and a new timer is
	 * created, which replaces any existing one.
	 */
	public final int p_loadLevel()
	{
		String map = bb_app.g_LoadString("levels/level" + String.valueOf(this.curLevel) + ".txt");
		int x, y, index = 0;
		
		m_player.p_reset();
		
		// Only an empty string sends this to the error branch; the loop reads 262 characters, so a
		// shorter non-empty file would fail partway through the grid.
		if (map.length() > 0)
		{
			for (y = 0; y < 10; y++)
			{
				for (x = 0; x < 13; x++)
				{
					// Cell (x, y) takes characters 2*(y*13+x) and the one after it; for example,
					// cell (1, 0) reads characters 2 and 3.
					c_GameScreen.m_bg[(y * 13) + x] = map.charAt(index);
					c_GameScreen.m_tiles[(y * 13) + x] = map.charAt(index + 1);
					index += 2;
				}
			}
			
			this.startX = map.charAt(index);
			this.startY = map.charAt(index + 1);
			
			// The player is placed only after both grids are filled, so its position refers to the
			// new map.
			m_player.p_setPos2(this.startX, this.startY);
			
			c_Controls.m_visible = 1;
		}
		else
		{
			bb_std_lang.print(">> ERROR:: could not load level!");
			
			p_newMap();
		}
		
		c_Undo.m_clear();
		c_PlayerShadow.m_clear();
		
		this.time = (new c_Time()).m_Time_new();
		
		return 0;
	}
	
	/**
	 * Resets to state 0 and loads the level. p_newMap runs first so the grids start cleared even
	 * if the level file is empty, and time.p_reset relies on p_loadLevel having created the timer.
	 */
	@Override
	public final int p_OnLoad()
	{
		c_GameScreen.m_state = 0;
		c_GameScreen.m_oldState = 0;
		
		p_newMap();
		p_loadLevel();
		
		c_YesNoDialog.m_load();
		
		m_player.m_dir = 3;
		
		this.time.p_reset();
		
		this.pauseY = 500.0f;
		
		this.usedRestart = 0;
		this.usedUndo = 0; 
		
		this.completeX = -600.0f;
		this.zoomOut = 0;
		this.zoomLevel = 1.0f;

		this.fadingOut = 0;
		
		m_loaded = true;
		return 0;
	}
	
	/**
	 * Centres text on x = 400 using the current horizontal scale; offset shifts both x and y,
	 * which the victory text uses for a one-pixel drop shadow. For example, a width of 200 at
	 * scale 1 gives x = 300.
	 */
	public final int p_centerText(String text, float y, float offset)
	{
		c_IGGraph.m_drawText(text, 400.0f + offset - (c_IGGraph.m_textWidth(text) * c_IGGraph.m_XScale) / 2.0f, y + offset);
		
		return 0;
	}
	
	/**
	 * Draws the visible rows in three passes: top-down for background cells and pieces placed one
	 * column to the right of solid tiles (ids 1 to 8), bottom-up for pieces placed one row above
	 * solid tiles, then bottom-up for the tile sprites themselves. Moving blocks, the player and
	 * the shadow are drawn last so they sit on top. Each cell is 64 pixels, and startx stays 0, so
	 * all 13 columns are always drawn. The playerX and playerY arguments are not read; the
	 * vertical scroll comes from c_Player.m_posY.
	 */
	public final int p_drawMap(float playerX, float playerY)
	{
		int x, index;
		int startx = 0;
		int starty;
		int fx, fy, i;
		
		int tile;
		
		int x1, y1, neighbour, left;
		
		// ofs shifts the map horizontally, ofs2 vertically
		float ofs = 0.0f;
		float ofs2 = 0.0f;
		
		// Top visible row, found from the player's y with a 259-pixel margin; for example, posY
		// 900 gives floor(641 / 64) = 10.
		starty = (int)(float)(Math.floor((c_Player.m_posY - 259.0f) / 64.0f));

		int h = 8;
		
		if (this.zoomOut == 0)
		{
			if (starty < 0) starty = 0;
			// Clamps the window to the grid: row 10 from the example becomes 2, and the loop then
			// runs rows 2 to 10, with row 10 skipped by the bounds check.
			if (starty + 7 > 9) starty = 2; 
		}
		else
		{
			starty = 0;
			h = 10;
		}
		
		// Fractional scroll within the top row: posY 259 gives starty 0 and ofs2 2. posY 100 gives
		// 0 - (-159) + 2 = 161, which the next check caps at 96.
		ofs2 = starty * 64 - (c_Player.m_posY - 259.0f) + 2;
		
		if ((c_Player.m_posY - 259.0f < 0) && (ofs2 > 96))
			ofs2 = 96;
		
		if (this.zoomOut != 0)
		{
			// While zoomed, the scroll is replaced: at zoomLevel 1 the offsets are ofs = -84 and
			// ofs2 = 0, and at 0.7 they are ofs = 181.2 and ofs2 = 76.8. The offsets are added
			// before the scale matrix is applied.
			ofs2 = 256 * (1.0f - this.zoomLevel);
			ofs = 800 - (884 * this.zoomLevel);
			
			// This push must be matched by the pop after the sprites are drawn, or later drawing,
			// including the controls, would stay scaled.
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(this.zoomLevel, this.zoomLevel);
		}
		
		for (i = starty; i <= starty + h; i++)
		{
			fy = i;
			y1 = (fy - starty) * 64; 
			
			if ((fy >= 0) && (fy < 10))
			{
				for (x = 0; x < 13; x++)
				{
					fx = x;
					
					x1 = (fx - startx) * 64; 
					index = x + (fy * 13);
					
					if (c_GameScreen.m_bg[(fy * 13) + fx] > 0) c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 + ofs2), c_GameScreen.m_bg[(fy * 13) + fx]);
						
					tile = c_GameScreen.m_tiles[index];
					
					// fx < 12 keeps index + 1 inside the same row, so the right-hand neighbour
					// check never wraps into the next row.
					if ((tile > 0) && (tile < 9) && (fx < 12) && (fy < 10))
					{
						// Right-side pieces are drawn only when the cell to the right is empty or
						// not solid (0 or above 8). The cell above decides the frame, and row 0
						// has no cell above, so it takes the default frame.
						if ((c_GameScreen.m_tiles[index + 1] == 0) || (c_GameScreen.m_tiles[index + 1] > 8))
						{
							if (fy > 0)
							{
								neighbour = c_GameScreen.m_tiles[index - 13];
								
								if ((neighbour != 1) && (neighbour != 7))
								{
									if (tile < 7)
									{
										if (tile == 3)
											c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 - 64 + ofs2), 31);
										else
											c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 - 64 + ofs2), 48);
									}
									else
										c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 - 64 + ofs2), 32);
								}
							}
							else
							{
								if (tile < 7)
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 - 64 + ofs2), 48);
								else
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 - 64 + ofs2), 32);
							}
						}
						
						// index + 13 is read only when fy < 9; the bottom row uses the same frames
						// as a non-empty neighbour below.
						if (fy < 9)
						{
							neighbour = c_GameScreen.m_tiles[index + 13];
							
							if ((neighbour == 0) || (neighbour > 8))
							{
								switch(tile)
								{
								case 1:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 39);
									break;
								case 2:
								case 3:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 41);
									break;
								case 7:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 38);
									break;
								case 8:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 40);
									break;
								}
							}
							else
							{
								switch(tile)
								{
								case 1:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 27);
									break;
								case 2:
								case 3:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 41);
									break;
								case 7:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 37);
									break;
								case 8:
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 40);
									break;
								}
							}
						}
						else
						{
							switch(tile)
							{
							case 1:
								c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 27);
								break;
							case 2:
							case 3:
								c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 41);
								break;
							case 7:
								c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 37);
								break;
							case 8:
								c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 64 + ofs), (int)(y1 + ofs2), 40);
								break;
							}
						}
					}
				}
			}
		}

		// Runs bottom-up so that pieces drawn into the row above a tile are drawn before that
		// row's own pieces when the pass reaches it.
		for (i = starty + h; i >= starty; i--)
		{
			fy = i;
			y1 = (fy - starty) * 64; 
			
			if ((fy >= 0) && (fy < 10))
			{
				for (x = 0; x < 13; x++)
				{
					fx = x;
					
					x1 = (fx - startx) * 64; 
					index = x + (fy * 13);
					
					tile = c_GameScreen.m_tiles[index];
					
					if ((tile > 0) && (tile < 9) && (fx < 13) && (fy < 10))
					{
						if (fy > 0)
						{
							neighbour = c_GameScreen.m_tiles[index - 13];
							
							if (neighbour == neighbour)
							{
								if (fx > 0)
								{
									// Reads the cell diagonally up and to the left; together with
									// the left cell, it picks between two frame sets for the piece
									// above this tile.
									neighbour	 = c_GameScreen.m_tiles[(index - 1) - 13];
									
									left = c_GameScreen.m_tiles[index - 1];

									if ((left > 0) && (left < 9) && ((neighbour == 0) || (neighbour > 8)))
									{
										if (tile < 7)
										{
											if (tile == 3)
												c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 34);
											else
												c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 46);
										}
										else
											c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 30);
									}
									else
									{
										if (tile < 7)
										{
											if (tile == 3)
												c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 33);
											else
												c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 45);
										}
										else
											c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 29);
									}
								}
								else
								{
									if (tile < 7)
										c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 46);
									else
										c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 30);
								}
							}
						}
						else
						{
							if (fx > 0)
							{
								left = c_GameScreen.m_tiles[index - 1];

								if ((left > 0) && (left < 9))
								{
									if (tile < 7)
										c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 46);
									else
										c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 30);
								}
								else
								{
									if (tile < 7)
										c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 45);
									else
										c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 29);
								}
							}
							else
							{
								if (tile < 7)
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 46);
								else
									c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 64 + ofs2), 30);
							}
						}
					}
				}
			}
		}
		
		// Tile sprites are drawn bottom-up so that tall sprites drawn with a negative y offset are
		// covered by the rows above them.
		for (i = starty + h; i >= starty; i--)
		{
			fy = i;
			
			if ((fy >= 0) && (fy < 10))
			{
				for (x = 0; x < 13; x++)
				{
					fx = x;
					index = fx + (fy * 13);
					x1 = (fx - startx) * 64;
					y1 = (fy - starty) * 64;
					
					// Ids 14 and 21 to 23 are shifted 4 pixels right and 12 up, and ids 15 and 16
					// are shifted 26 up; all other ids sit on the cell origin.
					if (c_GameScreen.m_tiles[index] > 0)
					{
						if ((c_GameScreen.m_tiles[index] == 14) || (c_GameScreen.m_tiles[index] == 21) || (c_GameScreen.m_tiles[index] == 22) || (c_GameScreen.m_tiles[index] == 23))
							c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + 4 + ofs), (int)(y1 - 12 + ofs2), c_GameScreen.m_tiles[index]);
						else
						if ((c_GameScreen.m_tiles[index] == 15) || (c_GameScreen.m_tiles[index] == 16))
							c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 - 26 + ofs2), c_GameScreen.m_tiles[index]);
						else
						if (c_GameScreen.m_tiles[index] == 7)
							c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 + ofs2), c_GameScreen.m_tiles[index]);
						else
							c_IGGraph.m_drawImage(c_Resources.m_imgTiles, (int)(x1 + ofs), (int)(y1 + ofs2), c_GameScreen.m_tiles[index]);
					}
				}
			}							
		}
		
		// These receive the same starty and offsets so they line up with the grid, and they are
		// drawn inside the zoom transform.
		c_MovingBlocks.m_render(starty, ofs2, ofs);
		
		m_player.p_render(startx, starty, ofs2, ofs);	
		
		c_PlayerShadow.m_draw(starty, ofs2, ofs);
		
		if (this.zoomOut != 0)
			bb_graphics.g_PopMatrix();
		
		// Drawn after the matrix pop so the on-screen controls keep their normal size while
		// zoomed.
		c_Controls.m_draw();
		
		return 0;
	}

	/**
	 * Draws the background, the state's scene and, outside states 3 and 4, a translucent overlay.
	 * It also switches from play to state 2 when the player's state is 7, which stops the timer
	 * and hides the controls. Screen shake is updated every frame before anything else is drawn.
	 */
	@Override
	public final int p_OnRender()
	{
		int x;
		
		c_IGGraph.m_drawImage(c_Resources.m_imgBkg, 0, 0, 0);
		
		c_ScreenShake.m_update();
		
		switch (c_GameScreen.m_state)
		{
		case 0:
		case 1:
			// While paused from the victory scene, oldState is 3 and that scene is drawn instead
			// of the map.
			if (c_GameScreen.m_oldState == 3) // game is complete so draw game beaten screen
			{
				for (x = 0; x <= 12; x++)
				{
					c_IGGraph.m_drawImage(c_Resources.m_imgTiles, x * 64, 352, 46);
					c_IGGraph.m_drawImage(c_Resources.m_imgTiles, x * 64, 416, 1);
				}
				
				c_IGGraph.m_drawImage(c_Resources.m_imgCandyMountain, 74, 321, 0);
				c_IGGraph.m_drawImage(c_Resources.m_imgKing, 110, 257, 0);
				
				c_CandyRain.m_draw();
				
				c_IGGraph.m_setAlpha(0.65f);
				c_IGGraph.m_setColor(0, 0, 0);
				c_IGGraph.m_drawRect(-2, -2, 802, 50);
				c_IGGraph.m_setColor(255, 255, 255);
				c_IGGraph.m_drawRect(-2, 48, 802, 2);
				c_IGGraph.m_setAlpha(1.0f);
				
				c_IGGraph.m_setScale(2, 2);
				
				c_IGGraph.m_drawText("CONGRATULATIONS!", 400 - c_IGGraph.m_textWidth("CONGRATULATIONS!"), 10);
				
				c_IGGraph.m_setScale(1, 1);
				
				p_centerText("YOU ARE NOW THE KING OF CANDY!", 90.0f, 0.0f);
			}
			else
			{
				p_drawMap(this.startX, this.startY);
				
				c_IGGraph.m_setAlpha(0.65f);
				c_IGGraph.m_setColor(0, 0, 0);
				c_IGGraph.m_drawRect(-2, -2, 802, 50);
				c_IGGraph.m_setColor(255, 255, 255);
				c_IGGraph.m_drawRect(-2, 48, 802, 2);
				c_IGGraph.m_setAlpha(1.0f);
				
				c_IGGraph.m_setFont(c_Resources.m_fntGUI);
				
				c_IGGraph.m_drawText("LEVEL " + String.valueOf(this.curLevel), 10, 15);
				c_IGGraph.m_drawText("TIME " + this.time.p_getTime(), 200, 15);
				
				c_IGGraph.m_drawImage(c_Resources.m_imgEye, 500, 5, 0);
				c_IGGraph.m_drawImage(c_Resources.m_imgUndo, 620, 10, 0);
				
				c_IGGraph.m_drawRect(720, 10, 10, 30);
				c_IGGraph.m_drawRect(734, 10, 10, 30);
				
				// Pause layer: a dark wash, then the bar, title and four buttons, all offset by
				// pauseY so they slide up as p_OnUpdate lowers it. Button x positions match the
				// click ranges in p_OnUpdate.
				if (c_GameScreen.m_state == 1)
				{
					c_IGGraph.m_setColor(0, 0, 0);
					c_IGGraph.m_setAlpha(0.3f);
					c_IGGraph.m_drawRect(-2, -2, 804, 484);
					c_IGGraph.m_setAlpha(1.0f);
					
					c_IGGraph.m_setColor(255, 255, 255);
					
					c_IGGraph.m_drawImage(c_Resources.m_imgBar, 0, (int)(pauseY + 155), 0);
					
					c_IGGraph.m_drawImage(c_Resources.m_imgPaused, 275, (int)(86 + 30 + pauseY), 0);
					
					c_IGGraph.m_drawImage(c_Resources.m_imgExit, 122, (int)(189 + pauseY), 0);
					c_IGGraph.m_drawImage(c_Resources.m_imgRetry, 275, (int)(189 + pauseY), 0);
					c_IGGraph.m_drawImage(c_Resources.m_imgOptions, 427, (int)(189 + pauseY), 0);
					c_IGGraph.m_drawImage(c_Resources.m_imgResume, 584, (int)(189 + pauseY), 0);
					
					c_Options.m_draw();
				}
				else
					if (m_player.m_state == 7)
					{
						// The move to state 2 happens here in the render pass, so the complete
						// screen starts on the next update.
						this.time.p_stop();
						c_Controls.m_visible = 0;
						c_GameScreen.m_state = 2;
					}
			}
			break;
		// The undo history and shadow are cleared every frame while the complete screen shows, so
		// no undo can reach back into the finished level.
		case 2:
			c_Undo.m_clear();
			c_PlayerShadow.m_clear();
			
			p_drawMap(this.startX, this.startY);
			
			c_IGGraph.m_setFont(c_Resources.m_fntGUI);
			c_IGGraph.m_setAlpha(0.65f);
			c_IGGraph.m_setColor(0, 0, 0);
			c_IGGraph.m_drawRect(-2, -2, 802, 50);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_drawRect(-2, 48, 802, 2);
			c_IGGraph.m_setAlpha(1.0f);
			
			c_IGGraph.m_setFont(c_Resources.m_fntGUI);
			
			c_IGGraph.m_drawText("LEVEL " + String.valueOf(this.curLevel), 10, 15);
			c_IGGraph.m_drawText("TIME " + this.time.p_getTime(), 200, 15);
			
			c_IGGraph.m_drawImage(c_Resources.m_imgComplete, (int)(completeX), 100, 0);
			
			// The grade appears only once the banner has settled at x = 112, which p_OnUpdate sets
			// once it passes 111.
			if (this.completeX >= 112)
			{
				c_IGGraph.m_setColor(0, 0, 0);
				c_IGGraph.m_setAlpha(0.5f);
				c_IGGraph.m_drawRect(-10, 190, 820, 80);
				c_IGGraph.m_drawRect(-10, 290, 820, 72);
				c_IGGraph.m_setAlpha(1.0f);
				c_IGGraph.m_setColor(255, 255, 255);
	
				// x counts the bonuses met (no undo, no restart, under one minute), from 0 to 3.
				// It picks the grade glyph's source x (81, 52 or 21); with 0 bonuses no grade
				// glyph is drawn.
				x = 0;
				
				if (this.usedUndo == 0)
				{
					p_centerText("NO UNDO USED!", 200, 0);
					x++;
				}
				else
					p_centerText("UNDO USED :(", 200, 0);
				
				if (this.usedRestart == 0)
				{
					p_centerText("NO RESTART USED!", 220, 0);
					x++;
				}
				else
					p_centerText("RESTART USED :(", 220, 0);
			
				if (this.time.m_minutes < 1)
				{
					p_centerText("FINISHED UNDER 1 MINUTE!", 240, 0);
					x++;
				}
				else
					p_centerText("FINISHED OVER 1 MINUTE :(", 240, 0);
				
				p_centerText("GRADE", 300, 0);
				
				switch (x)
				{
				case 3:										
					c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, 359, 330, 3, 80, 81, 24, 0);
					break;
				case 2:
					c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, 359, 330, 3, 80, 52, 24, 0);
					break;
				case 1:
					c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, 359, 330, 3, 80, 21, 24, 0);
					break;
				}
			}
			break;
		// Victory scene. State 4 draws the same scene with the dialog, name input and score list
		// on top. When kingFrame is 3, frame 1 is shown.
		case 3:
		case 4:
			for (x = 0; x <= 12; x++)
			{
				c_IGGraph.m_drawImage(c_Resources.m_imgTiles, x * 64, 352, 46);
				c_IGGraph.m_drawImage(c_Resources.m_imgTiles, x * 64, 416, 1);
			}
			
			c_IGGraph.m_drawImage(c_Resources.m_imgCandyMountain, 74, 321, 0);

			if (this.kingFrame < 3)
				c_IGGraph.m_drawImage(c_Resources.m_imgKing, 110, 257, this.kingFrame);
			else
				c_IGGraph.m_drawImage(c_Resources.m_imgKing, 110, 257, 1);
			
			c_CandyRain.m_draw();
			
			//text
			c_IGGraph.m_setAlpha(0.65f);
			c_IGGraph.m_setColor(0, 0, 0);
			c_IGGraph.m_drawRect(-2, -2, 802, 50);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_drawRect(-2, 48, 802, 2);
			c_IGGraph.m_setAlpha(1.0f);
			
			c_IGGraph.m_setScale(2, 2);
			
			// At scale 2, subtracting the full unscaled text width is half the doubled width,
			// which centres the text on 400.
			c_IGGraph.m_drawText("CONGRATULATIONS!", 400 - c_IGGraph.m_textWidth("CONGRATULATIONS!"), 10);
			
			c_IGGraph.m_setScale(1, 1);
			
			// Each line is drawn in black offset by one pixel and then in white on top, giving a
			// drop shadow.
			c_IGGraph.m_setColor(0, 0, 0);
			p_centerText("YOU ARE NOW THE KING OF CANDY!", 90.0f, 1);
			p_centerText("FOR MORE GAMES, FOLLOW US ON", 160.0f, 1);
			p_centerText("TWITTER AND FACEBOOK!", 180.0f, 1);

			c_IGGraph.m_setColor(255, 255, 255);
			p_centerText("YOU ARE NOW THE KING OF CANDY!", 90.0f, 0);
			p_centerText("FOR MORE GAMES, FOLLOW US ON", 160.0f, 0);
			p_centerText("TWITTER AND FACEBOOK!", 180.0f, 0);			

			c_IGGraph.m_drawImage(c_Resources.m_imgTwitter, 304, 230, 0);
			c_IGGraph.m_drawImage(c_Resources.m_imgFacebook, 432, 230, 0);
			
			if (c_GameScreen.m_state == 4)
			{
				c_YesNoDialog.m_draw();
				c_TextInput.m_draw();
				
				c_HighScore.m_render();
			}

			break;
		}
		
		if ((c_GameScreen.m_state != 3) && (c_GameScreen.m_state != 4))
		{
			c_IGGraph.m_setAlpha(0.8f);
			c_IGGraph.m_drawImage(c_Resources.m_imgOverlay, 0, 51, 0);
			c_IGGraph.m_setAlpha(1.0f);
		}		
		
		return 0;
	}
	
	/**
	 * Restores the state saved by p_pauseGame, reapplies the configured volumes and music, shows
	 * the controls and puts pauseY back to 500 so the next pause slides in again.
	 */
	public final int p_resumeGame()
	{
		c_GameScreen.m_state = c_GameScreen.m_oldState;

		c_IGAudio.m_setAudioVol(c_Config.m_audioVol);
		c_IGAudio.m_setMusicVol(c_Config.m_musicVol);
		
		c_IGAudio.m_playMusic();
		
		c_Controls.m_visible = 1;
		
		this.pauseY = 500.0f; 
		
		return 0;
	}
	
	/**
	 * Does nothing when already paused, so m_oldState is never overwritten with 1. In state 2 it
	 * saves the state and pauses music but stays in state 2, and p_OnResume restarts music for
	 * that case.
	 */
	public final int p_pauseGame()
	{ 
		if (c_GameScreen.m_state != 1)
		{
			c_GameScreen.m_oldState = c_GameScreen.m_state;
			
			if (c_GameScreen.m_state != 2)
			{
				c_GameScreen.m_state = 1;
				c_Controls.m_visible = 0;
			}
			
			c_IGAudio.m_pauseMusic();
    	}
		
		return 0;
	}
	
	/**
	 * Advances the current state one frame. State 0 runs the player and input, 1 animates and
	 * handles the pause menu, 2 eases in the banner and advances levels, and 3 and 4 animate the
	 * king, with 4 also driving the winners-list steps.
	 */
	@Override
	public final int p_OnUpdate()
	{
		float spd;
		
		switch (c_GameScreen.m_state)
		{
		case 0:
			this.time.p_update2();
			m_player.p_update2();
			c_PlayerShadow.m_update();
			
			// Zooming out multiplies by 0.9 per frame (1.0, 0.9, 0.81, 0.729, then clamped to
			// 0.7). Zooming in adds 1.1 times the level, so 0.7 becomes 1.47 and is clamped to 1.0
			// in a single frame.
			if (this.zoomOut != 0)
			{
				if (this.zoomLevel > 0.7f)
				{
					this.zoomLevel *= 0.9f;
					if (this.zoomLevel < 0.7f)
						this.zoomLevel = 0.7f;
				}
				else
					this.zoomLevel = 0.7f;
			}
			else
			{
				if (this.zoomLevel < 1.0f)
				{
					this.zoomLevel += this.zoomLevel * 1.1f;
					if (this.zoomLevel > 1.0f)
						this.zoomLevel = 1.0f;
				}
				else
					this.zoomLevel = 1.0f;
			}
			
			// Click regions are in virtual screen coordinates: the eye at x 500 to 557 toggles
			// zoom, undo is at x 620 to 654, and pause at x 720 to 744 only counts for y up to 40.
			// The key checks run only on frames without a mouse hit.
			if (bb_input.g_MouseHit(0) != 0)
			{
				if ((bb_autofit.g_VMouseY(true) >= 5) && (bb_autofit.g_VMouseY(true) <= 43) && (bb_autofit.g_VMouseX(true) >= 500) && (bb_autofit.g_VMouseX(true) <= 557))
					this.zoomOut = (this.zoomOut == 0 ? 1 : 0);
				
				if (bb_autofit.g_VMouseY(true) <= 40)
				{
					if ((bb_autofit.g_VMouseX(true) >= 620) && (bb_autofit.g_VMouseX(true) <= 654))
					{
						c_Undo.m_goBack();
						
						this.usedUndo = 1;
					}
					
					if ((bb_autofit.g_VMouseX(true) >= 720) && (bb_autofit.g_VMouseX(true) <= 744))
					{
						c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1);
						p_pauseGame();
					}
				}
			}
			else
				if (bb_input.g_KeyHit(13) != 0)
					p_pauseGame();
				else
					if (bb_input.g_KeyHit(32) != 0)
						this.zoomOut = (this.zoomOut == 0 ? 1 : 0);
			break;
		case 1:
			if (this.pauseY > 0)
			{
				// The menu moves 10% of the remaining distance each frame, at least 2 pixels: 500,
				// 450, 405, and so on. Values below 1 snap to 0.
				spd = this.pauseY * 0.1f;
	
				if (spd < 2)
					spd = 2;
			
				this.pauseY -= spd;
				
				if (this.pauseY < 1)
					this.pauseY = 0;
			}
			else
			{
				this.pauseY = 0;
				
				c_Options.m_update();
				
				// Buttons respond only when c_Options is in state 3; otherwise clicks go to the
				// options panel that c_Options.m_update handles.
				if ((bb_input.g_MouseHit(0) != 0) && (c_Options.m_state == 3))
				{
					if ((bb_autofit.g_VMouseY(true) >= 189) && (bb_autofit.g_VMouseY(true) < 289))
					{					
						if ((bb_autofit.g_VMouseX(true) >= 122) && (bb_autofit.g_VMouseX(true) < 222))
						{
							c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1);
							
							c_ScreenManager.m_setScreen((new c_LevelScreen().m_LevelScreen_new()), true);
							c_ScreenManager.m_fadeIn(0.5f);
							
							c_IGAudio.m_playMusic();
						}
						
						if ((bb_autofit.g_VMouseX(true) >= 275) && (bb_autofit.g_VMouseX(true) < 375))
						{
							c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1);
							
							// p_loadLevel replaces the timer, so the old one is kept and put back,
							// and the clock keeps running across a restart.
							c_Time tempTime = this.time;
							
							p_loadLevel();
							
							p_resumeGame();
							
							this.time = tempTime;
							
							this.usedRestart = 1;
						}

						if ((bb_autofit.g_VMouseX(true) >= 427) && (bb_autofit.g_VMouseX(true) < 527))
						{
							c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1);
							
							c_Options.m_show();
						}

						if ((bb_autofit.g_VMouseX(true) >= 584) && (bb_autofit.g_VMouseX(true) < 684))
						{
							p_resumeGame();
							
							c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1);
						}
					}
				}
			}
			break;
		// While fading after the last level, this waits until the screen manager's alpha is
		// exactly 0 before entering the victory scene and loading the victory music.
		case 2:
			if (this.fadingOut != 0)
			{
				if (c_ScreenManager.m_getAlpha() == 0.0f)
				{
					c_IGAudio.m_stopMusic();
					
					c_GameScreen.m_state = 3;
					
					c_CandyRain.m_start();
					
					this.fadingOut = 0;
					this.kingTimer = bb_app.g_Millisecs();
					
					c_IGAudio.m_loadMusic("music/victory", 1, 0);
				}
			}
			else
			{
				m_player.p_update2();
				
				// Eases the banner 10% of the way to 112 per frame: from -600 the first step adds
				// 71.2. Once past 111 it snaps to 112.
				if (this.completeX < 111)
				{
					this.completeX += (112 - this.completeX) * 0.1f;
					if (this.completeX > 112) this.completeX = 112;
				}
				else
					this.completeX = 112.0f;
				
				// Waits for any click or key, but only after the floating-candy list is empty.
				if (((bb_input.g_MouseHit(0) != 0) || (bb_igfunctions.g_anykey() != 0)) && (c_FloatingCandies.m_list.p_Count() == 0))
				{
					this.curLevel += 1;
					
					// r counts the same three bonuses as the grade in p_OnRender and is stored as
					// the stars of the level just finished (curLevel - 1 after the increment).
					int r = 0;
					
					if (this.usedUndo == 0) r++;
					if (this.usedRestart == 0) r++;
					
					if (this.time.m_minutes < 1) r++;
						
					c_LevelInfo.m_setStars(this.curLevel - 1, r);
					
					if (this.curLevel > c_GameScreen.m_TOTAL_LEVELS)
					{
						this.time.p_stop();
						
						c_ScreenManager.m_fadeOut(0.05f);
						this.fadingOut = 1;
					}
					else
					{
						c_Controls.m_visible = 1;
						
						c_LevelInfo.m_unlockLevel(this.curLevel);
						
						// Ten levels per page, using integer division: level 11 gives (11 - 1) /
						// 10 = page 1.
						c_LevelInfo.m_setPage((int)(float)(Math.floor((float)((this.curLevel - 1) / 10))));
						
						c_ScreenManager.m_setScreen((new c_LevelScreen().m_LevelScreen_new()), true);
						c_ScreenManager.m_fadeIn(0.5f);
					}
				}
			}
			break;
		case 4:
			// King animation: frame 0 holds 600 ms, 1 holds 50, 2 holds 400 and 3 holds 50, then
			// it loops. Abs keeps a timer wrap from stalling the cycle.
			switch (this.kingFrame)
			{
			case 0:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 600)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 1;
				}
				break;
			case 1:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 50)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 2;
				}
				break;
			case 2:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 400)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 3;
				}
				break;
			case 3:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 50)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 0;
				}
				break;
			}
			
			c_CandyRain.m_update();

			c_YesNoDialog.m_update();
			c_TextInput.m_update();
			
			c_HighScore.m_update();
			
			switch (this.hsState)
			{
			case 0:
				// Shown once on entering state 4, and hsState moves on at once so the dialog is
				// not added again every frame.
				c_YesNoDialog.m_add(2, "You finished the game!", "Add your name on the online winners list?", 1);
				
				c_TextInput.m_reset();
				
				c_HighScore.m_state = 0;
				
				this.hsState = 1;
				
				break;
			case 1:
				// A dialog answer of 2 leaves for the title screen. An answer of 1 asks for a name
				// when none has been typed, or marks the existing text as finished.
				if ((bb_input.g_MouseHit(0) != 0) && (c_YesNoDialog.m_state == 2))
				{
					int n = c_YesNoDialog.m_click((int)bb_autofit.g_VMouseX(true), (int)bb_autofit.g_VMouseY(true));
					
					if (n == 2)
					{
						c_YesNoDialog.m_state = 0;
						
						c_Controls.m_visible = 0;
						
						this.curLevel = 1;
						
						c_IGAudio.m_stopMusic();
						
						c_ScreenManager.m_setScreen((new c_TitleScreen().m_TitleScreen_new()), true);
						c_ScreenManager.m_fadeIn(0.5f);
					}
					else
						if (n == 1)
						{
							if (c_TextInput.m_text.compareTo("") == 0)
							{
								c_TextInput.m_add("Please enter your name:", 20);
								c_YesNoDialog.m_state = 3;
							}
							else
							{
								c_TextInput.m_done = 1;
								c_TextInput.m_state = 2;
								
								c_YesNoDialog.m_state = 0;
							}
							
							this.hsState = 2;
						}
				}
				break;
			// Once input is finished and TextInput.m_state is non-zero, a trimmed-length check is
			// skipped: text under 2 characters goes back to the title, otherwise the name is
			// posted. Setting m_state to 0 keeps this from posting twice.
			case 2:
				
				if (c_TextInput.m_done != 0)
					if (c_TextInput.m_state != 0)
					{
						if (c_TextInput.m_text.length() < 2)
						{
							c_HighScore.m_state = 0;
							
							c_IGAudio.m_stopMusic();
							c_TextInput.m_state = 0;								
							c_YesNoDialog.m_state = 0;
							
							c_Controls.m_visible = 0;
							
							this.curLevel = 1;
							
							c_IGAudio.m_stopMusic();
							
							c_ScreenManager.m_setScreen((new c_TitleScreen().m_TitleScreen_new()), true);
							c_ScreenManager.m_fadeIn(0.5f);
						}
						else
						{
							String s = c_HighScore.m_encryptUserName(c_TextInput.m_text.trim());
							
							c_TextInput.m_state = 0;
							
							c_HighScore.m_requester.p_doPostRequest("name=" + s);
						}
					}
					
				// Handles a finished request, or a timeout after a name was entered, and resets
				// the request timer. A reply under 5 characters counts as an error and returns to
				// step 1 with a retry dialog.
				if ((c_HighScore.m_requester.m_done != 0) || ((c_HighScore.m_requester.p_timeOut() != 0) && (c_TextInput.m_done != 0)))
				{
					c_HighScore.m_requester.m_done = 0;
					c_HighScore.m_requester.m_timer = bb_app.g_Millisecs();
					
					if (c_HighScore.m_requester.m_retVal.length() < 5)
					{
						//error sending data!
						
						c_YesNoDialog.m_add(2, "Error sending data!", "Error connecting to server, retry?",  1);
						
						this.hsState = 1;
					}
					else
						if (c_HighScore.m_state == 0)
						{
							c_HighScore.m_start();
							
							this.hsState = 3;
						}
				}
				
				break;
			// Waits for the score list to return to state 0, then any click leaves for the title
			// screen.
			case 3:
				if (c_HighScore.m_state == 0)
				{
					if (bb_input.g_MouseHit(0) != 0)
					{
						c_Controls.m_visible = 0;
						
						this.curLevel = 1;
						
						c_IGAudio.m_stopMusic();
						
						c_ScreenManager.m_setScreen((new c_TitleScreen().m_TitleScreen_new()), true);
						c_ScreenManager.m_fadeIn(0.5f);
					}
				}
				
				break;
			}

			break;
		case 3:
			switch (this.kingFrame)
			{
			case 0:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 600)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 1;
				}
				break;
			case 1:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 50)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 2;
				}
				break;
			case 2:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 400)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 3;
				}
				break;
			case 3:
				if (bb_math.g_Abs(bb_app.g_Millisecs() - this.kingTimer) > 50)
				{
					this.kingTimer = bb_app.g_Millisecs();
					this.kingFrame = 0;
				}
				break;
			}

			c_CandyRain.m_update();
			
			// Any key, or a click outside the icon row (y 230 to 294), moves to state 4. Clicks on
			// the two icons open their social links instead.
			if (bb_igfunctions.g_anykey() != 0)
			{
				c_GameScreen.m_state = 4;
				this.hsState = 0;
			}
			
			if (bb_input.g_MouseHit(0) != 0)
			{
				if ((bb_autofit.g_VMouseY(true) >= 230) && (bb_autofit.g_VMouseY(true) <= 294))
				{
					if ((bb_autofit.g_VMouseX(true) >= 304) && (bb_autofit.g_VMouseX(true) <= 368))
						bb_app.g_OpenUrl("http://twitter.example/studio");
					
					if ((bb_autofit.g_VMouseX(true) >= 432) && (bb_autofit.g_VMouseX(true) <= 496))
						bb_app.g_OpenUrl("https://facebook.example/studio");
				}
				else
				{
					c_GameScreen.m_state = 4;
					this.hsState = 0;
				}
			}
		
			break;
		}
		
		return 0;
	}
	
	/**
	 * Releases the dialog resources loaded in p_OnLoad.
	 */
	@Override
	public final int p_OnClose()
	{
		c_YesNoDialog.m_unload();
		
		return 0;
	}
	
	/**
	 * Pauses when the app is suspended; skipped when already paused so the saved state is kept.
	 */
	@Override
	public final int p_OnSuspend()
	{
		if (c_GameScreen.m_state != 1)
			p_pauseGame();
		
		return 0;
	}
	
	/**
	 * In state 2, p_pauseGame only paused the music, so only the music is restarted here.
	 */
	@Override
	public final int p_OnResume()
	{	
		if (c_GameScreen.m_state == 1)
			p_resumeGame();
		else
			if (c_GameScreen.m_state == 2)
				c_IGAudio.m_playMusic();
		
		return 0;
	}	
	
	/**
	 * Back pauses from play, resumes from pause, and leaves the victory scene for the title
	 * screen. State 4 has no case here, so back does nothing there.
	 */
	@Override
	public final int p_OnBack()
	{
		switch (c_GameScreen.m_state)
		{
		case 0:
			p_pauseGame();
			break;
		case 1:
			p_resumeGame();
			break;
		// Advances like a click in state 2, but without waiting for the floating candies, and it
		// unlocks the next level before storing stars. While fading out it does nothing.
		case 2:
			if (this.fadingOut == 0)
			{
				m_player.p_update2();
				
				this.curLevel += 1;
				
				if (this.curLevel > c_GameScreen.m_TOTAL_LEVELS)
				{
					this.time.p_stop();
					
					c_ScreenManager.m_fadeOut(0.05f);
					this.fadingOut = 1;
				}
				else
				{
					c_LevelInfo.m_unlockLevel(this.curLevel);
					c_LevelInfo.m_setPage((int)(float)(Math.floor((float)((this.curLevel - 1) / 10))));
					
					c_Controls.m_visible = 1;
					
					int r = 0;
					
					if (this.usedUndo == 0) r++;
					if (this.usedRestart == 0) r++;
					
					if (this.time.m_minutes < 1) r++;
					
					c_LevelInfo.m_setStars(this.curLevel - 1, r);
					
					c_ScreenManager.m_setScreen((new c_LevelScreen().m_LevelScreen_new()), true);
					c_ScreenManager.m_fadeIn(0.5f);
				}
			}
			break;
		case 3:
			c_Controls.m_visible = 0;
			
			this.curLevel = 1;
			
			c_IGAudio.m_stopMusic();
			
			c_ScreenManager.m_setScreen((new c_TitleScreen().m_TitleScreen_new()), true);
			c_ScreenManager.m_fadeIn(0.5f);
			break;
		}
		
		return 0;
	}	
}
