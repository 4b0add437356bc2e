/*
 * Implements a bitmap font. m_load reads an atlas image and a text file of comma-separated x, y,
 * width and height values for codes 32 to 255. The other methods measure or draw a string glyph by
 * glyph from those tables. Codes below 32 keep zero entries, and codes of 256 or more are skipped.
 */
package com.selratec.candycrazy;

import com.monkey.LangUtil;

class c_IGFont
{
	float m_spacing;
	c_IGImage m_Image;
	int[] m_posX;
	int[] m_posY;
	int[] m_width;
	int[] m_height;
	public final c_IGFont m_IGFont_new()
	{
		m_spacing=0.0f;
		m_Image=null;
		m_posX=new int[0];
		m_posY=new int[0];
		m_width=new int[0];
		m_height=new int[0];
		return this;
	}
	public static c_IGFont m_load(String t_filename)
	{
		c_IGFont t_f=new c_IGFont().m_IGFont_new();
		if(t_f.m_Image!=null){
			t_f.m_Image.p_Discard();
		}
		t_f.m_Image=c_IGGraph.m_loadImage(t_filename+".png",0);
		String t_file=bb_app.g_LoadString(t_filename+".txt");
		t_f.m_posX=new int[256];
		t_f.m_posY=new int[256];
		t_f.m_width=new int[256];
		t_f.m_height=new int[256];
		// The file needs at least 896 values (224 codes times 4), read in order starting from code
		// 32.
		String[] t_data=bb_std_lang.split(t_file,",");
		int t_i=0;
		for(int t_char=32;t_char<256;t_char=t_char+1){
			t_f.m_posX[t_char]=LangUtil.parseInt((t_data[t_i]).trim())+1;
			t_f.m_posY[t_char]=LangUtil.parseInt((t_data[t_i+1]).trim());
			t_f.m_width[t_char]=LangUtil.parseInt((t_data[t_i+2]).trim());
			t_f.m_height[t_char]=LangUtil.parseInt((t_data[t_i+3]).trim());
			// Clamps glyphs that reach the image bottom: with an image 64 tall, y at 50 and height
			// 20, the height becomes 13.
			if(t_f.m_posY[t_char]+t_f.m_height[t_char]>=c_IGGraph.m_imageHeight(t_f.m_Image)){
				t_f.m_height[t_char]=c_IGGraph.m_imageHeight(t_f.m_Image)-t_f.m_posY[t_char]-1;
			}
			t_i+=4;
		}
		return t_f;
	}
	public final int p_textWidth(String t_texto)
	{
		int t_size=0;
		for(int t_f=0;t_f<=t_texto.length()-1;t_f=t_f+1){
			int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if(t_v<256){
				// The total is truncated to an int after each character, so fractional spacing is
				// partly lost.
				t_size=(int)((float)t_size+(float)m_width[t_v]+m_spacing);
			}
		}
		return t_size;
	}
	public final void p_drawText(String t_texto,float t_x,float t_y)
	{
		if(m_Image!=null){
			for(int t_f=0;t_f<=t_texto.length()-1;t_f=t_f+1){
				int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
				if(t_v<256){
					if(t_v!=32){
						c_IGGraph.m_drawImageArea(m_Image,(int)(float)Math.floor(t_x),(int)(float)Math.floor(t_y),m_posX[t_v],m_posY[t_v],m_width[t_v]+1,m_height[t_v]+1,0);
					}
					// Spaces are not drawn but still advance x, and the advance is scaled by
					// m_XScale.
					t_x+=((float)m_width[t_v]+m_spacing)*c_IGGraph.m_XScale;
				}
			}
		}
	}
	public final int p_textHeight(String t_texto)
	{
		int t_size=0;
		for(int t_f=0;t_f<=t_texto.length()-1;t_f=t_f+1){
			int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if(t_v<256){
				if(m_height[t_v]>t_size){
					t_size=m_height[t_v];
				}
			}
		}
		return t_size;
	}
}
