package com.selratec.candycrazy;

/**
 * List node holding c_FloatingCandies. A removed node keeps its own links, so an enumerator standing on it can
 * still move on.
 */
class c_Node6 {
	c_Node6 m__succ=null;
	c_Node6 m__pred=null;
	c_FloatingCandies m__data=null;
	public final c_Node6 m_Node_new(c_Node6 t_succ,c_Node6 t_pred,c_FloatingCandies t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node6 m_Node_new2(){
		return this;
	}
	public final int p_Remove2(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
