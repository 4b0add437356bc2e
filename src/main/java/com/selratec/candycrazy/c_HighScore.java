/*
 * Runs a high-score panel as a state machine that is driven by calls made every frame. m_start
 * places the panel at y=480. m_update slides it up, fetches scores through the shared m_requester,
 * parses the reply into four tab lists and later slides the panel away. m_render draws the current
 * state, and m_click maps taps to tabs or the close button. All state is static, so m_load must
 * run before m_render draws, and m_requester must exist before the fetch.
 */
package com.selratec.candycrazy;

class c_HighScore
{
	/**
	 * Panel states: 0 is hidden and m_render draws nothing, 1 is sliding in, 98 is waiting for the
	 * server, 2 is showing scores, 4 is a failed connection and 3 is sliding out. m_update moves 1
	 * to 98 to 2 or 4, and a close tap leads to 3 and then 0.
	 */
	static int m_state;
	static c_IGFont m_font;
	static c_IGFont m_fntTabs;
	static c_IGFont m_fntNames;
	static c_IGImage m_imgBg;
	static float m_posX;
	static float m_posY;
	static int m_selectedTab;
	static int m_timeOut;
	static String m_eternals;
	static String m_yearly;
	static String m_monthly;
	static String m_daily;
	/**
	 * Holds one list per tab, indexed like m_selectedTab (0 eternals, 1 yearly, 2 monthly, 3
	 * daily). It needs four slots before a reply is parsed, because m_update fills slots 0 to 3.
	 */
	static c_ScoreList[] m_hiScores;
	static c_HttpRequester m_requester;
	public static int m_load()
	{
		if(m_imgBg!=null){
			m_imgBg.p_Discard();
		}
		m_font=c_IGGraph.m_loadFont("hstable/font01");
		m_fntTabs=c_IGGraph.m_loadFont("hstable/hstabs");
		m_fntNames=c_IGGraph.m_loadFont("hstable/hsnames");
		m_imgBg=c_IGGraph.m_loadImage("hstable/hiscore.png",0);
		return 0;
	}
	public static int m_render()
	{
		if(m_state>0){
			// Saves the caller's font here and restores it at the end, so drawing the panel leaves
			// the global font unchanged.
			c_IGFont t_curFont=c_IGGraph.m_curFont;
			c_IGGraph.m_drawImage(m_imgBg,(int)m_posX,(int)m_posY,0);
			c_IGGraph.m_setColor(139,111,45);
			// The outline offsets 21, 120, 215 and 310 match the tab click bands in m_click.
			if(m_selectedTab==0){
				c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+21.0f,186.0f,89.0f);
			}else{
				if(m_selectedTab==1){
					c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+120.0f,186.0f,85.0f);
				}else{
					if(m_selectedTab==2){
						c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+215.0f,186.0f,85.0f);
					}else{
						if(m_selectedTab==3){
							c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+310.0f,186.0f,85.0f);
						}
					}
				}
			}
			c_IGGraph.m_setFont(m_fntTabs);
			if(m_selectedTab==0){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText("ETERNALS",(m_posX+107.0f)-m_fntTabs.p_textWidth("ETERNALS")/2.0f,m_posY+28.0f);
			if(m_selectedTab==1){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText("YEARLY",(m_posX+107.0f)-m_fntTabs.p_textWidth("YEARLY")/2.0f,m_posY+126.0f);
			if(m_selectedTab==2){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText("MONTHLY",(m_posX+107.0f)-m_fntTabs.p_textWidth("MONTHLY")/2.0f,m_posY+216.0f);
			if(m_selectedTab==3){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText("DAILY",(m_posX+107.0f)-m_fntTabs.p_textWidth("DAILY")/2.0f,m_posY+312.0f);
			c_IGGraph.m_setColor(255,255,255);
			if(m_state==98){
				c_IGGraph.m_setFont(m_font);
				c_IGGraph.m_drawText("Connecting... please wait.",(m_posX+391.0f)-m_font.p_textWidth("Connecting... please wait.")/2.0f,m_posY+190.0f);
			}else{
				if(m_state==4){
					c_IGGraph.m_setFont(m_font);
					c_IGGraph.m_drawText("Could not connect to server.",(m_posX+391.0f)-m_font.p_textWidth("Could not connect to server.")/2.0f,m_posY+180.0f);
					c_IGGraph.m_drawText("Please check your Internet connection.",(m_posX+391.0f)-m_font.p_textWidth("Please check your Internet connection.")/2.0f,m_posY+200.0f);
				}else{
					if(m_state==2){
						c_IGGraph.m_setFont(m_fntNames);
						int t_cont=0;
						// Centres each name on x = posX+391 and stacks names 36 pixels apart from
						// posY+24, so the name at index 2 sits at posY+96.
						for(int t_f=0;t_f<=bb_std_lang.length(m_hiScores[m_selectedTab].m_list)-1;t_f=t_f+1){
							String t_s=m_hiScores[m_selectedTab].m_list[t_f];
							c_IGGraph.m_drawText(t_s,(m_posX+391.0f)-m_fntNames.p_textWidth(t_s)/2.0f,(m_posY+24.0f)+(float)(t_cont*36));
							t_cont+=1;
						}
					}
				}
			}
			c_IGGraph.m_setFont(t_curFont);
		}
		return 0;
	}
	public static int m_click(int t_mx,int t_my,int t_justX)
	{
		// A nonzero t_justX skips the tab tests, so while connecting only the close button
		// responds.
		if(t_justX==0){
			if(t_mx>=m_posX+8.0f && t_mx<=m_posX+198.0f){
				if(t_my>=m_posY+21.0f && t_my<=m_posY+21.0f+85.0f){
					m_selectedTab=0;
					c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
				}
				if(t_my>=m_posY+120.0f && t_my<=m_posY+120.0f+85.0f){
					m_selectedTab=1;
					c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
				}
				if(t_my>=m_posY+215.0f && t_my<=m_posY+215.0f+85.0f){
					m_selectedTab=2;
					c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
				}
				if(t_my>=m_posY+310.0f && t_my<=m_posY+310.0f+85.0f){
					m_selectedTab=3;
					c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
				}
			}
		}
		// The close button, 44 by 37 pixels at the top right, starts the slide-out from any state
		// that calls m_click.
		if(t_mx>=m_posX+561.0f && t_mx<=m_posX+561.0f+44.0f && t_my>=m_posY && t_my<=m_posY+37.0f){
			c_IGAudio.m_play(c_Resources.m_sndTouch,-1,0,1.0f);
			m_state=3;
		}
		return 0;
	}
	public static int m_update()
	{
		bb_asyncevent.g_UpdateAsyncEvents();
		if(m_state==98){
			if(bb_input.g_MouseHit(0)!=0){
				m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),1);
			}
			if(m_requester.m_done!=0){
				// An empty reply, or one without a "<scores>" line, counts as a failed connection.
				if(m_requester.m_retVal.compareTo("")==0){
					m_state=4;
				}else{
					String[] t_lines=bb_std_lang.split(m_requester.m_retVal,"\n");
					for(int t_f=0;t_f<=bb_std_lang.length(t_lines)-1;t_f=t_f+1){
						// The first line that equals "<scores>" after trimming is the marker. The
						// four lines after it hold the eternal, yearly, monthly and daily lists,
						// and any of those lines that falls past the end becomes empty.
						if(t_lines[t_f].trim().compareTo("<scores>")==0){
							if(t_f+1<bb_std_lang.length(t_lines)){
								m_eternals=t_lines[t_f+1].trim();
							}else{
								m_eternals="";
							}
							if(t_f+2<bb_std_lang.length(t_lines)){
								m_yearly=t_lines[t_f+2].trim();
							}else{
								m_yearly="";
							}
							if(t_f+3<bb_std_lang.length(t_lines)){
								m_monthly=t_lines[t_f+3].trim();
							}else{
								m_monthly="";
							}
							if(t_f+4<bb_std_lang.length(t_lines)){
								m_daily=t_lines[t_f+4].trim();
							}else{
								m_daily="";
							}
							// stop scanning the remaining lines
							t_f=999;
							m_state=2;
							for(int t_f2=0;t_f2<=3;t_f2=t_f2+1){
								m_hiScores[t_f2]=new c_ScoreList().m_ScoreList_new();
							}
							m_hiScores[0].m_list=bb_std_lang.split(m_eternals,",");
							m_hiScores[1].m_list=bb_std_lang.split(m_yearly,",");
							m_hiScores[2].m_list=bb_std_lang.split(m_monthly,",");
							m_hiScores[3].m_list=bb_std_lang.split(m_daily,",");
						}
					}
					// A state still at 98 here means no marker line was found, so a reply without
					// scores shows the connection error.
					if(m_state==98){
						m_state=4;
					}
				}
			}else{
				// Gives up after 20 seconds without a reply, measured as an absolute difference.
				if(bb_math.g_Abs(bb_app.g_Millisecs()-m_timeOut)>20000){
					m_state=4;
				}
			}
		}else{
			if(m_state==1){
				if(m_posY>30.5f){
					// Eases a quarter of the remaining distance toward 30 each frame: from 480 the
					// panel goes to 367.5, then 283.125, and it snaps to 30 once it passes 30.5.
					m_posY=m_posY+(30.0f-m_posY)*0.25f;
					if(m_posY<30.0f){
						m_posY=30.0f;
					}
				}else{
					m_posY=30.0f;
					// Sends the GET only after the panel has settled; m_timeOut records that
					// moment for the 20-second check.
					m_requester.p_doGetRequest();
					m_state=98;
					m_timeOut=bb_app.g_Millisecs();
				}
			}else{
				if(m_state==2 || m_state==4){
					if(bb_input.g_MouseHit(0)!=0){
						m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),0);
					}
				}else{
					if(m_state==3){
						if(m_posY<479.5f){
							m_posY=m_posY+(480.0f-m_posY)*0.25f;
						}else{
							m_posY=480.0f;
							m_state=0;
						}
					}
				}
			}
		}
		return 0;
	}
	public static int m_start()
	{
		m_posY=480.0f;
		m_state=1;
		return 0;
	}
	// Encodes the name as: key letter, length letter, XOR-ed hex bytes and a checksum byte.
	public static String m_encryptUserName(String t_username)
	{
		// The key starts from g_Rand(2,15), steps by one per character and wraps from 15 back to
		// 2. Its first value is written as the letter 65+key, so a key of 3 gives 'D'.
		int t_a=bb_igfunctions.g_Rand(2,15);
		String t_output1=bb_igfunctions.g_Chr(65+t_a);
		String t_output="";
		int t_soma=0;
		for(int t_f=0;t_f<=t_username.length()-1;t_f=t_f+1){
			t_output=t_output+bb_igfunctions.g_Right(bb_igfunctions.g_Hex(t_username.charAt(t_f)^t_a),2);
			t_soma+=t_username.charAt(t_f);
			t_a+=1;
			if(t_a>15){
				t_a=2;
			}
		}
		// The length letter is 65 plus the name length. The checksum is the sum of the characters
		// modulo 255, written as two hex digits: for "AB" the sum 131 gives "83".
		return t_output1+bb_igfunctions.g_Chr(65+bb_igfunctions.g_Len(t_username))+t_output+bb_igfunctions.g_Right(bb_igfunctions.g_Hex(t_soma%255),2);
	}
}
