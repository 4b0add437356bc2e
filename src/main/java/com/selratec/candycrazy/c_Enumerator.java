/*
 * Walks a c_Stack3's m_data from index 0 up to p_Length2. p_NextObject does no bounds check, so
 * call p_HasNext before each call.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_Enumerator  {
	c_Stack3 m_stack=null;
	int m_index=0;

	public final c_Enumerator m_Enumerator_new(c_Stack3 stack){
		this.m_stack=stack;
		return this;
	}
	public final c_Enumerator m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return this.m_index<this.m_stack.p_Length2();
	}
	public final c_DataBuffer p_NextObject(){
		this.m_index+=1;
		return this.m_stack.m_data[this.m_index-1];
	}
}

//${TRANSCODE_END}
