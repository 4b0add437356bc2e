/*
 * A c_Map2 whose String keys are ordered by String.compareTo, which is case-sensitive and works on
 * UTF-16 code units.
 */
package com.selratec.candycrazy;

class c_StringMap extends c_Map2 {
	final public c_StringMap m_StringMap_new() {
		super.m_Map_new();
		return this;
	}
	@Override
	final public int p_Compare2(String t_lhs,String t_rhs) {
		return t_lhs.compareTo(t_rhs);
	}
}
