package com.selratec.candycrazy;

class bb_hstable{
	/**
	 * Breaks the text at spaces into lines no wider than t_width in the current font. A single
	 * word wider than t_width gets a line of its own.
	 */
	public static int g_drawWrappedText(int t_x,int t_y,int t_width,String t_text,float t_spacing){
		if(c_IGGraph.m_curFont==null){
			return 0;
		}
		float t_lineH=(float)c_IGGraph.m_curFont.p_textHeight(t_text)*t_spacing;
		float t_py=(float)t_y;
		String t_line="";
		String[] t_words=bb_std_lang.split(t_text," ");
		for(int t_i=0;t_i<bb_std_lang.length(t_words);t_i=t_i+1){
			String t_word=t_words[t_i];
			if(t_word.length()==0){
				continue;
			}
			if(t_line.length()==0){
				t_line=t_word;
			}else{
				if(c_IGGraph.m_textWidth(t_line+" "+t_word)<=t_width){
					t_line=t_line+" "+t_word;
				}else{
					c_IGGraph.m_drawText(t_line,(float)t_x,t_py);
					t_py+=t_lineH;
					t_line=t_word;
				}
			}
		}
		if(t_line.length()!=0){
			c_IGGraph.m_drawText(t_line,(float)t_x,t_py);
		}
		return 0;
	}
}
