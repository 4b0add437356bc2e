/*
 * Level-select screen that shows ten levels per page, in two rows of five tiles, each tile locked
 * or open with its number and star rating, and turns between pages with a sliding animation. A
 * small state machine in m_state drives both OnUpdate and OnRender: 3 slides the page in from the
 * right and drops the home button, 0 waits for taps, and 2 and 1 slide to the previous or next
 * page. The horizontal offset m_posX is shared by drawing and hit-testing. The current page lives
 * in c_LevelInfo.m_curPage and is saved after each page turn. OnLoad must run before rendering,
 * since every image is loaded there.
 */
package com.selratec.candycrazy;

class c_LevelScreen extends c_IGScreen{
	int m_adVisible;
	/**
	 * Horizontal offset of the current page: 800 on entry, 0 at rest, and moving toward +800 or
	 * -800 while paging; tiles, bar and arrows are drawn relative to it.
	 */
	float m_posX;
	/**
	 * Vertical position of the home button, eased from -100 (above the screen) down to 5 during
	 * the intro.
	 */
	float m_homeY;
	/**
	 * 3 = intro slide, 0 = idle and accepting taps, 2 = sliding to the previous page, 1 = sliding
	 * to the next page.
	 */
	int m_state;
	c_IGImage m_imgBg;
	c_IGImage m_imgBar;
	c_IGImage m_imgLocked;
	c_IGImage m_imgOpen;
	c_IGImage m_imgNumbers;
	c_IGImage m_imgNext;
	c_IGImage m_imgPrev;
	c_IGImage m_imgHome;
	public c_LevelScreen() {
		m_adVisible = 0;
		m_posX = 0.0f;
		m_homeY = 0.0f;
		m_state = 0;
		m_imgBg = null;
		m_imgBar = null;
		m_imgLocked = null;
		m_imgOpen = null;
		m_imgNumbers = null;
		m_imgNext = null;
		m_imgPrev = null;
		m_imgHome = null;
	}
	public final c_LevelScreen m_LevelScreen_new() {
		super.m_IGScreen_new();
		this.m_adVisible = 0;
		// Fills every empty slot among the 100 level records, so rendering and input can index
		// m_level without null checks.
		for (int t_i = 0; t_i <= 99; t_i = t_i + 1) {
			if (c_LevelInfo.m_level[t_i] == null) {
				c_LevelInfo.m_level[t_i] = new c_LevelInfo().m_LevelInfo_new();
			}
		}
		// Level 1 is marked unlocked before saved progress is loaded.
		c_LevelInfo.m_level[0].m_locked = 0;
		c_LevelInfo.m_load();
		this.m_posX = 800.0f;
		this.m_homeY = -100.0f;
		// Starts in the intro state with the page one screen-width to the right and the home
		// button above the top edge.
		this.m_state = 3;
		bb_std_lang.print(">> LevelInfo.curPage:" + String.valueOf(c_LevelInfo.m_curPage) + " / " + String.valueOf(c_LevelInfo.m_lastPage));

		return this;
	}
	/**
	 * Discards each loaded image and clears its reference, skipping those already null, so it can
	 * run both before a reload and on close without discarding twice.
	 */
	public final int p_unload() {
		if (this.m_imgBg != null) {
			this.m_imgBg.p_Discard();
		}
		this.m_imgBg = null;
		if (this.m_imgBar != null) {
			this.m_imgBar.p_Discard();
		}
		this.m_imgBar = null;
		if (this.m_imgLocked != null) {
			this.m_imgLocked.p_Discard();
		}
		this.m_imgLocked = null;
		if (this.m_imgOpen != null) {
			this.m_imgOpen.p_Discard();
		}
		this.m_imgOpen = null;
		if (this.m_imgNumbers != null) {
			this.m_imgNumbers.p_Discard();
		}
		this.m_imgNumbers = null;
		if (this.m_imgNext != null) {
			this.m_imgNext.p_Discard();
		}
		if (this.m_imgPrev != null) {
			this.m_imgPrev.p_Discard();
		}
		if (this.m_imgHome != null) {
			this.m_imgHome.p_Discard();
		}
		this.m_imgPrev = null;
		this.m_imgNext = null;
		this.m_imgHome = null;
		return 0;
	}
	@Override
	public final int p_OnLoad() {
		// Frees images from any earlier load before loading again.
		this.p_unload();
		this.m_imgBg = c_IGGraph.m_loadImage("title/background.png", 0);
		this.m_imgBar = c_IGGraph.m_loadImage("select/bkg.png", 0);
		this.m_imgOpen = c_IGGraph.m_loadImage("select/open.png", 0);
		this.m_imgLocked = c_IGGraph.m_loadImage("select/locked.png", 0);
		this.m_imgNumbers = c_IGGraph.m_loadImage("select/numbers.png", 0);
		this.m_imgPrev = c_IGGraph.m_loadImage("select/previous.png", 0);
		this.m_imgNext = c_IGGraph.m_loadImage("select/next.png", 0);
		this.m_imgHome = c_IGGraph.m_loadImage("select/home.png", 0);
		this.m_loaded = true;
		return 0;
	}
	/**
	 * Returns the pixel width p_drawNumber will use for num by summing the same per-digit
	 * advances. A hundreds digit adds width only when it is 1, and the tens digit is always
	 * counted, even when 0. Example: 12 gives 28 for the 1 plus 35 for the 2, 63 in total; 100
	 * gives 28+36+36=100.
	 */
	public final int p_numWidth(int t_num) {
		int t_w = 0;
		int t_centena = t_num / 100;
		if (t_centena == 1) {
			t_w += 28;
		}
		t_num -= t_centena * 100;
		int t_dezena = t_num / 10;
		t_num -= t_dezena * 10;
		int t_2 = t_dezena;
		// These advances must match those in p_drawNumber, or numbers are centred off their tiles.
		if (t_2 == 0 || t_2 == 3 || t_2 == 6 || t_2 == 8) {
			t_w += 36;
		} else {
			if (t_2 == 1) {
				t_w += 28;
			} else {
				if (t_2 == 2) {
					t_w += 35;
				} else {
					// 4?
					if (t_2 == 4) {
						t_w += 38;
					} else {
						// 5?
						if (t_2 == 5 || t_2 == 9) {
							t_w += 37;
						} else {
							// 7?
							if (t_2 == 7) {
								t_w += 32;
							}
						}
					}
				}
			}
		}
		int t_3 = t_num;
		if (t_3 == 0 || t_3 == 3 || t_3 == 6 || t_3 == 8) {
			t_w += 36;
		} else {
			if (t_3 == 1) {
				t_w += 28;
			} else {
				if (t_3 == 2) {
					t_w += 35;
				} else {
					// 4?
					if (t_3 == 4) {
						t_w += 38;
					} else {
						// 5?
						if (t_3 == 5 || t_3 == 9) {
							t_w += 37;
						} else {
							// 7?
							if (t_3 == 7) {
								t_w += 32;
							}
						}
					}
				}
			}
		}
		return t_w;
	}
	/**
	 * Draws num left to right from glyphs cut out of the m_imgNumbers strip, each 41 pixels tall
	 * at its own source x. t_x advances by the glyph width plus 2. The tens digit is drawn even
	 * when 0, so level 5 shows as 05, and a hundreds digit is drawn only when it is 1.
	 */
	public final int p_drawNumber(float t_x, float t_y, int t_num) {
		int t_centena = t_num / 100;
		if (t_centena == 1) {
			// A hundreds digit of 1 uses the same glyph and advance as the digit 1.
			c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 52, 0, 26, 41, 0);
			t_x += 28.0f;
		}
		t_num -= t_centena * 100;
		int t_dezena = t_num / 10;
		int t_unidade = t_num - t_dezena * 10;
		int t_2 = t_dezena;
		// 0?
		if (t_2 == 0) {
			c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 0, 0, 34, 41, 0);
			t_x += 36.0f;
		} else {
			// 1?
			if (t_2 == 1) {
				c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 52, 0, 26, 41, 0);
				t_x += 28.0f;
			} else {
				// 2?
				if (t_2 == 2) {
					c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 97, 0, 33, 41, 0);
					t_x += 35.0f;
				} else {
					// 3?
					if (t_2 == 3) {
						c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 149, 0, 34, 41, 0);
						t_x += 36.0f;
					} else {
						// 4?
						if (t_2 == 4) {
							c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 200, 0, 36, 41, 0);
							t_x += 38.0f;
						} else {
							// 5?
							if (t_2 == 5) {
								c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 253, 0, 35, 41, 0);
								t_x += 37.0f;
							} else {
								// 6?
								if (t_2 == 6) {
									c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 307, 0, 34, 41, 0);
									t_x += 36.0f;
								} else {
									// 7?
									if (t_2 == 7) {
										c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 358, 0, 30, 41, 0);
										t_x += 32.0f;
									} else {
										// 8?
										if (t_2 == 8) {
											c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 405, 0, 34, 41, 0);
											t_x += 36.0f;
										} else {
											// 9?
											if (t_2 == 9) {
												c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 458, 0, 35, 41, 0);
												t_x += 37.0f;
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
		int t_3 = t_unidade;
		// 0?
		if (t_3 == 0) {
			c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 0, 0, 34, 41, 0);
			t_x += 36.0f;
		} else {
			// 1?
			if (t_3 == 1) {
				c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 52, 0, 26, 41, 0);
				t_x += 28.0f;
			} else {
				// 2?
				if (t_3 == 2) {
					c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 97, 0, 33, 41, 0);
					t_x += 35.0f;
				} else {
					// 3?
					if (t_3 == 3) {
						c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 149, 0, 34, 41, 0);
						t_x += 36.0f;
					} else {
						// 4?
						if (t_3 == 4) {
							c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 200, 0, 36, 41, 0);
							t_x += 38.0f;
						} else {
							// 5?
							if (t_3 == 5) {
								c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 253, 0, 35, 41, 0);
								t_x += 37.0f;
							} else {
								// 6?
								if (t_3 == 6) {
									c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 307, 0, 34, 41, 0);
									t_x += 36.0f;
								} else {
									// 7?
									if (t_3 == 7) {
										c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 358, 0, 30, 41, 0);
										t_x += 32.0f;
									} else {
										// 8?
										if (t_3 == 8) {
											c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 405, 0, 34, 41, 0);
											t_x += 36.0f;
										} else {
											// 9?
											if (t_3 == 9) {
												c_IGGraph.m_drawImageArea(this.m_imgNumbers, (int)(t_x), (int)(t_y), 458, 0, 35, 41, 0);
												t_x += 37.0f;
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
	@Override
	public final int p_OnRender() {
		c_IGGraph.m_drawImage(this.m_imgBg, 0, 0, 0);
		// The bar image is stretched 12.5 times horizontally; the scale is reset right after, so
		// tiles and buttons draw at normal size.
		c_IGGraph.m_setScale(12.5f, 1.0f);
		// During the intro the bar slides in with the page; otherwise it stays put while pages
		// slide over it.
		if (this.m_state == 3) {
			c_IGGraph.m_drawImage(this.m_imgBar, (int)(this.m_posX), 79, 0);
		} else {
			c_IGGraph.m_drawImage(this.m_imgBar, 0, 79, 0);
		}
		c_IGGraph.m_setScale(1.0f, 1.0f);
		// Centred on x 400, half the 800-pixel page width used by the slide offsets.
		c_IGGraph.m_drawImage(this.m_imgHome, 400 - this.m_imgHome.p_width() / 2,
				(int)(this.m_homeY), 0);
		int t_offset = 0;
		// Top row: the page's first five levels at y 105. Each tile sits at posX + 93 +
		// column*130, which is the same position the tap test in OnUpdate uses.
		for (int t_i = c_LevelInfo.m_curPage * 10; t_i <= c_LevelInfo.m_curPage * 10 + 4; t_i = t_i + 1) {
			t_offset = t_i - c_LevelInfo.m_curPage * 10;
			if (c_LevelInfo.m_level[t_i].m_locked != 0) {
				c_IGGraph.m_drawImage(this.m_imgLocked, (int)(this.m_posX + 93.0f + (float)(t_offset) * 130.0f), 105, 0);
			} else {
				c_IGGraph.m_drawImage(this.m_imgOpen, (int)(this.m_posX + 93.0f + (float)(t_offset) * 130.0f), 105, 0);
				// Centres the 1-based number on the tile: 14 + 36.5 puts the centre 50.5 pixels
				// in, half the 101-pixel hit width, then subtracts half the number width. Example:
				// level 12 in column 1 at rest gives 93+14+36.5+130-31.5 = 242.
				this.p_drawNumber(this.m_posX + 14.0f + 93.0f + 36.5f + (float)(t_offset) * 130.0f
						- (((float)p_numWidth(t_i + 1)) / 2.0f), 130.0f, t_i + 1);
				// The star count picks how wide a slice of the star strip in the GUI font image to
				// show: 21, 52 or 81 pixels for 1, 2 or 3 stars. Any other count draws no stars.
				int t_starW = 0;
				// 1?
				if (c_LevelInfo.m_level[t_i].m_stars == 1) {
					t_starW = 21;
				} else {
					// 2?
					if (c_LevelInfo.m_level[t_i].m_stars == 2) {
						t_starW = 52;
					} else {
						// 3?
						if (c_LevelInfo.m_level[t_i].m_stars == 3) {
							t_starW = 81;
						}
					}
				}
				if (t_starW > 0) {
					c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, (int)(this.m_posX + 10.0f + 93.0f + (float)(t_offset) * 130.0f), 193, 3, 80, t_starW, 24, 0);
				}
			}
			// While paging back, the previous page is drawn 800 pixels to the left so it slides in
			// as the current one slides out. Its column offset works out the same as the current
			// page's, and it reads level t_i-10, which exists because state 2 is entered only when
			// curPage > 0.
			if (this.m_state == 2) {
				t_offset = t_i - 10 - (c_LevelInfo.m_curPage - 1) * 10;
				if (c_LevelInfo.m_level[t_i - 10].m_locked != 0) {
					c_IGGraph.m_drawImage(this.m_imgLocked, (int)(this.m_posX - 800.0f + 93.0f + (float)(t_offset) * 130.0f), 105, 0);
				} else {
					c_IGGraph.m_drawImage(this.m_imgOpen, (int)(this.m_posX - 800.0f + 93.0f + (float)(t_offset) * 130.0f), 105, 0);
					this.p_drawNumber(this.m_posX - 800.0f + 14.0f + 93.0f + 36.5f + (float)(t_offset) * 130.0f - (((float)p_numWidth(t_i - 9)) / 2.0f), 130.0f, t_i - 9);
					int t_starW2 = 0;
					// 1?
					if (c_LevelInfo.m_level[t_i - 10].m_stars == 1) {
						t_starW2 = 21;
					} else {
						// 2?
						if (c_LevelInfo.m_level[t_i - 10].m_stars == 2) {
							t_starW2 = 52;
						} else {
							// 3?
							if (c_LevelInfo.m_level[t_i - 10].m_stars == 3) {
								t_starW2 = 81;
							}
						}
					}
					if (t_starW2 > 0) {
						c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, (int)(this.m_posX - 800.0f + 10.0f + 93.0f + (float)(t_offset) * 130.0f), 193, 3, 80, t_starW2, 24, 0);
					}
				}
			}
			// While paging forward, the next page follows 800 pixels to the right using levels
			// t_i+10, which must stay within the 100 records.
			if (this.m_state == 1) {
				t_offset = t_i + 10 - (c_LevelInfo.m_curPage + 1) * 10;
				if (c_LevelInfo.m_level[t_i + 10].m_locked != 0) {
					c_IGGraph.m_drawImage(this.m_imgLocked, (int)(this.m_posX + 800.0f + 93.0f + (float)(t_offset) * 130.0f), 105, 0);
				} else {
					c_IGGraph.m_drawImage(this.m_imgOpen, (int)(this.m_posX + 800.0f + 93.0f + (float)(t_offset) * 130.0f), 105, 0);
					this.p_drawNumber(this.m_posX + 800.0f + 14.0f + 93.0f + 36.5f + (float)(t_offset) * 130.0f - (((float)p_numWidth(t_i + 11)) / 2.0f), 130.0f, t_i + 11);
					int t_starW3 = 0;
					// 1?
					if (c_LevelInfo.m_level[t_i + 10].m_stars == 1) {
						t_starW3 = 21;
					} else {
						// 2?
						if (c_LevelInfo.m_level[t_i + 10].m_stars == 2) {
							t_starW3 = 52;
						} else {
							// 3?
							if (c_LevelInfo.m_level[t_i + 10].m_stars == 3) {
								t_starW3 = 81;
							}
						}
					}
					if (t_starW3 > 0) {
						c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, (int)(this.m_posX + 800.0f + 10.0f + 93.0f + (float)(t_offset) * 130.0f), 193, 3, 80, t_starW3, 24, 0);
					}
				}
			}
		}
		// Bottom row: the page's levels 5 to 9 at y 256, with the same column layout, numbers at y
		// 281 and stars at y 344.
		for (int t_i2 = c_LevelInfo.m_curPage * 10 + 5; t_i2 <= c_LevelInfo.m_curPage * 10 + 9; t_i2 = t_i2 + 1) {
			t_offset = t_i2 - (c_LevelInfo.m_curPage * 10 + 5);
			if (c_LevelInfo.m_level[t_i2].m_locked != 0) {
				c_IGGraph.m_drawImage(this.m_imgLocked, (int)(this.m_posX + 93.0f + (float)(t_offset) * 130.0f), 256, 0);
			} else {
				c_IGGraph.m_drawImage(this.m_imgOpen, (int)(this.m_posX + 93.0f + (float)(t_offset) * 130.0f), 256, 0);
				this.p_drawNumber(this.m_posX + 14.0f + 93.0f + 36.5f + (float)(t_offset) * 130.0f
						- (((float)p_numWidth(t_i2 + 1)) / 2.0f), 281.0f, t_i2 + 1);
				int t_starW4 = 0;
				// 1?
				if (c_LevelInfo.m_level[t_i2].m_stars == 1) {
					t_starW4 = 21;
				} else {
					// 2?
					if (c_LevelInfo.m_level[t_i2].m_stars == 2) {
						t_starW4 = 52;
					} else {
						// 3?
						if (c_LevelInfo.m_level[t_i2].m_stars == 3) {
							t_starW4 = 81;
						}
					}
				}
				if (t_starW4 > 0) {
					c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, (int)(this.m_posX + 10.0f + 93.0f + (float)(t_offset) * 130.0f), 344, 3, 80, t_starW4, 24, 0);
				}
			}
			if (this.m_state == 2) {
				t_offset = t_i2 - 10 - ((c_LevelInfo.m_curPage - 1) * 10 + 5);
				if (c_LevelInfo.m_level[t_i2 - 10].m_locked != 0) {
					c_IGGraph.m_drawImage(this.m_imgLocked, (int)(this.m_posX - 800.0f + 93.0f + (float)(t_offset) * 130.0f), 256, 0);
				} else {
					c_IGGraph.m_drawImage(this.m_imgOpen, (int)(this.m_posX - 800.0f + 93.0f + (float)(t_offset) * 130.0f), 256, 0);
					this.p_drawNumber(this.m_posX - 800.0f + 14.0f + 93.0f + 36.5f + (float)(t_offset) * 130.0f - (((float)p_numWidth(t_i2 - 9)) / 2.0f), 281.0f, t_i2 - 9);
					int t_starW5 = 0;
					// 1?
					if (c_LevelInfo.m_level[t_i2 - 10].m_stars == 1) {
						t_starW5 = 21;
					} else {
						// 2?
						if (c_LevelInfo.m_level[t_i2 - 10].m_stars == 2) {
							t_starW5 = 52;
						} else {
							// 3?
							if (c_LevelInfo.m_level[t_i2 - 10].m_stars == 3) {
								t_starW5 = 81;
							}
						}
					}
					if (t_starW5 > 0) {
						c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, (int)(this.m_posX - 800.0f + 10.0f + 93.0f + (float)(t_offset) * 130.0f), 344, 3, 80, t_starW5, 24, 0);
					}
				}
			}
			if (this.m_state == 1) {
				t_offset = t_i2 + 10 - ((c_LevelInfo.m_curPage + 1) * 10 + 5);
				if (c_LevelInfo.m_level[t_i2 + 10].m_locked != 0) {
					c_IGGraph.m_drawImage(this.m_imgLocked, (int)(this.m_posX + 800.0f + 93.0f + (float)(t_offset) * 130.0f), 256, 0);
				} else {
					c_IGGraph.m_drawImage(this.m_imgOpen, (int)(this.m_posX + 800.0f + 93.0f + (float)(t_offset) * 130.0f), 256, 0);
					this.p_drawNumber(this.m_posX + 800.0f + 14.0f + 93.0f + 36.5f + (float)(t_offset) * 130.0f - (((float)p_numWidth(t_i2 + 11)) / 2.0f), 281.0f, t_i2 + 11);
					int t_starW6 = 0;
					// 1?
					if (c_LevelInfo.m_level[t_i2 + 10].m_stars == 1) {
						t_starW6 = 21;
					} else {
						// 2?
						if (c_LevelInfo.m_level[t_i2 + 10].m_stars == 2) {
							t_starW6 = 52;
						} else {
							// 3?
							if (c_LevelInfo.m_level[t_i2 + 10].m_stars == 3) {
								t_starW6 = 81;
							}
						}
					}
					if (t_starW6 > 0) {
						c_IGGraph.m_drawImageArea(c_Resources.m_fntGUI.m_Image, (int)(this.m_posX + 800.0f + 10.0f + 93.0f + (float)(t_offset) * 130.0f), 344, 3, 80, t_starW6, 24, 0);
					}
				}
			}
		}
		// Arrows move with the page during the intro and while idle, but stay fixed while paging,
		// since both pages slide beneath them. Each arrow shows only when curPage is above 0 or
		// below m_lastPage.
		int t_2 = this.m_state;
		if (t_2 == 3 || t_2 == 0) {
			if (c_LevelInfo.m_curPage > 0) {
				c_IGGraph.m_drawImage(this.m_imgPrev, (int)(this.m_posX + 7.0f), 205, 0);
			}
			if (c_LevelInfo.m_curPage < c_LevelInfo.m_lastPage) {
				c_IGGraph.m_drawImage(this.m_imgNext, (int)(this.m_posX + 728.0f), 205, 0);
			}
		} else {
			if (t_2 == 2 || t_2 == 1) {
				if (c_LevelInfo.m_curPage > 0) {
					c_IGGraph.m_drawImage(this.m_imgPrev, 7, 205, 0);
				}
				if (c_LevelInfo.m_curPage < c_LevelInfo.m_lastPage) {
					c_IGGraph.m_drawImage(this.m_imgNext, 728, 205, 0);
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate() {
		int t_2 = this.m_state;
		// 3?
		if (t_2 == 3) {
			// The home button drops by an eighth of its remaining distance per update, but at
			// least 0.5, so it reaches 5 instead of creeping toward it. From -100 the first step
			// is 13.125, giving -86.875.
			float t_homeVelY = (5.0f - this.m_homeY) * 0.125f;
			if (t_homeVelY < 0.5f) {
				t_homeVelY = 0.5f;
			}
			this.m_homeY += t_homeVelY;
			if (this.m_homeY > 5.0f) {
				this.m_homeY = 5.0f;
			}
			// The page moves left by 15% of its distance from 810. That distance grows as the page
			// moves, so the slide speeds up: from 800 the first step is 1.5, then about 1.7. It is
			// clamped at 0.
			this.m_posX -= (810.0f - this.m_posX) * 0.15f;
			if (this.m_posX <= 0.0f) {
				this.m_posX = 0.0f;
			}
			// The ad is requested only when both animations have settled, and taps are handled
			// only from then on.
			if (this.m_homeY >= 4.5f && this.m_posX <= 0.0f) {
				this.m_homeY = 5.0f;
				bb_std_lang.print("--- monkey calling show ad...");
				c_Resources.m_admob.ShowAd();
				this.m_state = 0;
			}
		} else {
			// 0?
			if (t_2 == 0) {
				// One tap is tested against every target. The home, arrow and tile boxes do not
				// overlap, so at most one of them acts.
				if (bb_input.g_MouseHit(0) != 0) {
					if (bb_autofit.g_VMouseY(true) <= 73.0f &&
							bb_autofit.g_VMouseX(true) >= 362.0f && bb_autofit.g_VMouseX(true) <= 438.0f) {
						c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1.0f);
						c_ScreenManager.m_setScreen(new c_TitleScreen().m_TitleScreen_new(), true);
					}
					if (bb_autofit.g_VMouseY(true) >= 205.0f && bb_autofit.g_VMouseY(true) <= 279.0f) {
						if (bb_autofit.g_VMouseX(true) <= 66.0f && c_LevelInfo.m_curPage > 0) {
							this.m_state = 2;
							c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1.0f);
						}
						// The forward limit comes from c_GameScreen.m_TOTAL_LEVELS (ten levels per
						// page, minus one for the last page index), not from m_lastPage, which
						// only decides whether the next arrow is drawn.
						if (bb_autofit.g_VMouseX(true) >= 728.0f && c_LevelInfo.m_curPage < (float)(Math.floor(((float)(c_GameScreen.m_TOTAL_LEVELS / 10)))) - 1.0f) {
							this.m_state = 1;
							c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1.0f);
						}
					}
					// Only unlocked tiles respond. The hit box is 101 by 120 pixels from the
					// tile's drawn position, and the game starts with the 1-based level number.
					for (int t_i = c_LevelInfo.m_curPage * 10; t_i <= c_LevelInfo.m_curPage * 10 + 4; t_i = t_i + 1) {
						if (c_LevelInfo.m_level[t_i].m_locked == 0) {
							int t_offset = t_i - c_LevelInfo.m_curPage * 10;
							float t_x = this.m_posX + 93.0f + (float)(t_offset) * 130.0f;
							if (bb_autofit.g_VMouseY(true) >= 105.0f && bb_autofit.g_VMouseY(true) <= 225.0f && bb_autofit.g_VMouseX(true)
									>= t_x && bb_autofit.g_VMouseX(true) <= t_x + 101.0f) {
								bb_std_lang.print("clicou em:" + String.valueOf(t_i + 1) + ", " + String.valueOf(t_offset + 1));
								c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1.0f);
								c_ScreenManager.m_setScreen(new c_GameScreen().m_GameScreen_new(t_i + 1), true);
								c_ScreenManager.m_fadeIn(0.5f);
							}
						}
					}
					// Same test for the bottom row, between y 256 and 376.
					for (int t_i2 = c_LevelInfo.m_curPage * 10 + 5; t_i2 <= c_LevelInfo.m_curPage * 10 + 9; t_i2 = t_i2 + 1) {
						if (c_LevelInfo.m_level[t_i2].m_locked == 0) {
							int t_offset2 = t_i2 - (c_LevelInfo.m_curPage * 10 + 5);
							float t_x2 = this.m_posX + 93.0f + (float)(t_offset2) * 130.0f;
							if (bb_autofit.g_VMouseY(true) >= 256.0f && bb_autofit.g_VMouseY(true) <= 376.0f && bb_autofit.g_VMouseX(true)
									>= t_x2 && bb_autofit.g_VMouseX(true) <= t_x2 + 101.0f) {
								bb_std_lang.print("clicou em:" + String.valueOf(t_i2 + 1) + ", " + String.valueOf(t_offset2 + 6));
								c_IGAudio.m_play(c_Resources.m_sndTouch, -1, 0, 1.0f);
								c_ScreenManager.m_setScreen(new c_GameScreen().m_GameScreen_new(t_i2 + 1), true);
								c_ScreenManager.m_fadeIn(0.5f);
							}
						}
					}
				}
			} else {
				// 2?
				if (t_2 == 2) {
					// The page eases toward 810 rather than 800, so each step is at least 1.5 and
					// the 800 threshold is crossed after a finite number of updates. From 0 the
					// first step is 121.5. At 800 the previous page is drawn at 0, so lowering
					// curPage and resetting posX to 0 leaves the picture unchanged.
					this.m_posX += (810.0f - this.m_posX) * 0.15f;
					if (this.m_posX >= 800.0f) {
						c_LevelInfo.m_curPage -= 1;
						this.m_posX = 0.0f;
						this.m_state = 0;
						// Saves once the page has changed, so the stored curPage matches the page
						// now shown.
						c_LevelInfo.m_save();
					}
				} else {
					// 1?
					if (t_2 == 1) {
						// Mirror of paging back: eases toward -810, switches to the next page once
						// past -800, then resets to 0.
						this.m_posX -= (this.m_posX + 810.0f) * 0.15f;
						if (this.m_posX <= -800.0f) {
							c_LevelInfo.m_curPage += 1;
							this.m_posX = 0.0f;
							this.m_state = 0;
							c_LevelInfo.m_save();
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnClose() {
		this.m_adVisible = 0;
		this.p_unload();
		return 0;
	}
	@Override
	public final int p_OnSuspend() {
		bb_std_lang.print(">>>>> SUSPEND LEVEL SCREEN <<<<<");
		c_IGAudio.m_pauseMusic();
		return 0;
	}
	@Override
	public final int p_OnResume() {
		bb_std_lang.print(">>>>> RESUME LEVEL SCREEN <<<<<");
		// Reapplies the configured volumes before restarting the music paused in OnSuspend.
		c_IGAudio.m_setAudioVol(c_Config.m_audioVol);
		c_IGAudio.m_setMusicVol(c_Config.m_musicVol);
		c_IGAudio.m_playMusic();
		return 0;
	}
	@Override
	public final int p_OnBack() {
		// Back leads to the title screen, like the home button, but with a quick fade-out and no
		// touch sound.
		c_ScreenManager.m_setScreen(new c_TitleScreen().m_TitleScreen_new(), true);
		c_ScreenManager.m_fadeOut(0.05f);
		return 0;
	}
}
