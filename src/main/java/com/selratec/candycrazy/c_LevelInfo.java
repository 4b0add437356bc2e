/*
 * Keeps star counts and lock flags for 100 levels plus the current and last menu page in
 * levelinfo.dat. The file holds the current page, the last page, then a stars and locked pair per
 * level, read and written in that order. m_level must already hold 100 objects, and every setter
 * saves at once.
 */
package com.selratec.candycrazy;

class c_LevelInfo {
	int m_locked;
	int m_stars;
	public final c_LevelInfo m_LevelInfo_new(){
		m_locked=1;
		m_stars=0;
		return this;
	}
	static int m_curPage;
	static int m_lastPage;
	static c_LevelInfo[] m_level;
	public static int m_load(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/levelinfo.dat","r");
		if(t_file!=null){
			m_curPage=t_file.p_ReadInt();
			m_lastPage=t_file.p_ReadInt();
			for(int t_fr=0;t_fr<=99;t_fr=t_fr+1){
				m_level[t_fr].m_stars=t_file.p_ReadInt();
				m_level[t_fr].m_locked=t_file.p_ReadInt();
			}
			t_file.p_Close();
			// The stored last page is replaced by one derived from the level count: 100 levels
			// give 100/10 - 1 = 9.
			m_lastPage=((int)((float)Math.floor((float)((c_GameScreen.m_TOTAL_LEVELS/10))))-1);
		}else{
			bb_std_lang.print(">> ERROR:: could not load level information data!");
		}
		return 0;
	}
	public static int m_save(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/levelinfo.dat","w");
		if(t_file!=null){
			t_file.p_WriteInt(m_curPage);
			m_lastPage=((int)((float)Math.floor((float)((c_GameScreen.m_TOTAL_LEVELS/10))))-1);
			t_file.p_WriteInt(m_lastPage);
			for(int t_fr=0;t_fr<=99;t_fr=t_fr+1){
				t_file.p_WriteInt(m_level[t_fr].m_stars);
				t_file.p_WriteInt(m_level[t_fr].m_locked);
			}
			t_file.p_Close();
		}else{
			bb_std_lang.print(">> ERROR:: could not save level information data!");
		}
		return 0;
	}
	public static int m_setStars(int t_ilevel,int t_istars){
		bb_std_lang.print("stars on level "+String.valueOf(t_ilevel-1)+":"+String.valueOf(t_istars));
		// Levels are 1-based; stars outside 0..3 become 0, and the count is only ever raised, so a
		// worse replay keeps the best score.
		if(t_istars<0 || t_istars>3){
			t_istars=0;
		}
		if(m_level[t_ilevel-1].m_stars<t_istars){
			m_level[t_ilevel-1].m_stars=t_istars;
			m_save();
		}
		return 0;
	}
	public static int m_unlockLevel(int t_ilevel){
		bb_std_lang.print("unlocking level:"+String.valueOf(t_ilevel));
		// Only levels 1 to 100 are accepted, and others are ignored without saving.
		if(t_ilevel>0 && t_ilevel<=100){
			m_level[t_ilevel-1].m_locked=0;
			m_save();
		}
		return 0;
	}
	public static int m_setPage(int t_iPage){
		bb_std_lang.print("Pagina atual:"+String.valueOf(m_curPage)+" mudando para:"+String.valueOf(t_iPage));
		m_curPage=t_iPage;
		// Clamped to 0..m_lastPage, e.g. 12 becomes 9 when the last page is 9.
		if(m_curPage>m_lastPage){
			m_curPage=m_lastPage;
		}
		if(m_curPage<0){
			m_curPage=0;
		}
		bb_std_lang.print("Pagina ativa:"+String.valueOf(t_iPage)+"->"+String.valueOf(m_curPage)+" ultima:"+String.valueOf(m_lastPage));
		m_save();
		return 0;
	}
}
