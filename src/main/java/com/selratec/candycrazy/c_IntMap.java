/*
 * c_Map subtype comparing int keys by subtraction: 3 against 7 gives -4.
 */
package com.selratec.candycrazy;

class c_IntMap extends c_Map{
	public final c_IntMap m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
