/*
 * Holds a list of score strings that starts as an empty array rather than null.
 */
package com.selratec.candycrazy;

class c_ScoreList
{
	String[] m_list;
	public c_ScoreList(){
		m_list=bb_std_lang.emptyStringArray;
	}
	public final c_ScoreList m_ScoreList_new(){
		return this;
	}
}
