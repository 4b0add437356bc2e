/*
 * Sentinel head node for c_Node6, where links to itself mark an empty circular list.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_HeadNode4 extends c_Node6{

    public final c_HeadNode4 m_HeadNode_new(){
        super.m_Node_new2();
        this.m__succ=this;
        this.m__pred=this;
        return this;
    }
}

//${TRANSCODE_END}
