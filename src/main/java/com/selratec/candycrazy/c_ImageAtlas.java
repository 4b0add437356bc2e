/*
 * Reads an atlas description and its image, then draws named sub-rectangles of that image.
 * p_loadImageAtlas fills m_packedList with one c_PackedData per entry line, keyed by the
 * upper-cased name. p_drawImage looks that name up and copies the region through c_IGGraph.
 */
package com.selratec.candycrazy;

import com.monkey.LangUtil;

class c_ImageAtlas {
	c_StringMap m_packedList;
	c_IGImage m_image;
	public final c_ImageAtlas m_ImageAtlas_new(){
		m_packedList=null;
		m_image=null;
		m_packedList=(new c_StringMap()).m_StringMap_new();
		return this;
	}
	public final void p_loadImageAtlas(String t_atlas,String t_strImage){
		if(m_packedList==null){
			m_packedList=(new c_StringMap()).m_StringMap_new();
		}
		bb_std_lang.print(">> --- loading image atlas ---"+t_atlas+".atlas");
		String t_str=bb_app.g_LoadString(t_atlas+".atlas");
		bb_std_lang.print("str:"+t_str);
		if(t_str.length()<1){
			bb_std_lang.error("atlas "+t_atlas+".atlas could not be read!");
		}
		// First line is split on spaces, and its second token names the image when no image path
		// is passed in.
		String[] t_lines=bb_std_lang.split(t_str,"\n");
		String[] t_files=bb_std_lang.split(t_lines[0]," ");
		// Entries run from the second line up to, not including, the last line; lines with fewer
		// than nine tab-separated fields are skipped and only the first seven fields are read.
		for(int t_f=1;t_f<bb_std_lang.length(t_lines)-1;t_f=t_f+1){
			String[] t_params=bb_std_lang.split(t_lines[t_f],"\t");
			if(bb_std_lang.length(t_params)>=9){
				c_PackedData t_pd=(new c_PackedData()).m_PackedData_new();
				t_pd.m_file=t_params[0].toUpperCase();
				t_pd.m_x=LangUtil.parseInt(t_params[1].trim());
				t_pd.m_y=LangUtil.parseInt(t_params[2].trim());
				t_pd.m_w=LangUtil.parseInt(t_params[3].trim());
				t_pd.m_h=LangUtil.parseInt(t_params[4].trim());
				t_pd.m_offsetX=LangUtil.parseInt(t_params[5].trim());
				t_pd.m_offsetY=LangUtil.parseInt(t_params[6].trim());
				bb_std_lang.print("packed list:"+t_pd.m_file+" at: ("+String.valueOf(t_pd.m_x)+","+String.valueOf(t_pd.m_y)+")");
				m_packedList.p_Set2(t_pd.m_file,t_pd);
			}
		}
		bb_std_lang.resize(t_lines,1);
		bb_std_lang.resize(t_files,1);
		if(m_image!=null){
			m_image.p_Discard();
		}
		if(t_strImage.compareTo("")!=0){
			m_image=c_IGGraph.m_loadImage(t_strImage,0);
		}else{
			// Drops the last character of that second token before using it as the image path.
			m_image=c_IGGraph.m_loadImage(bb_std_lang.slice(t_files[1],0,t_files[1].length()-1),0);
		}
		if(m_image==null){
			bb_std_lang.print("loading error");
		}else{
			bb_std_lang.print("loaded ok!");
		}
	}
	public final int p_drawImage(String t_name,float t_x,float t_y){
		if(this!=null){
			if(m_packedList!=null){
				// Upper-casing here and when storing makes lookups case-insensitive.
				c_PackedData t_pd=m_packedList.p_Get(t_name.toUpperCase());
				if(t_pd==null){
					bb_std_lang.print("error... packed data "+t_name.toUpperCase()+" not  found!");
				}else{
					if(m_image!=null){
						// Clips the source width to the image's right edge, e.g. x 200 and w 100
						// on a 256-wide image give w 56, and the clipped width stays in the stored
						// entry.
						if(t_pd.m_x+t_pd.m_w>m_image.p_width()){
							t_pd.m_w=m_image.p_width()-t_pd.m_x;
						}
						c_IGGraph.m_drawImageArea(m_image,(int)(t_x),(int)(t_y),t_pd.m_x,t_pd.m_y,t_pd.m_w,t_pd.m_h,0);
					}
				}
			}
		}
		return 0;
	}
}
