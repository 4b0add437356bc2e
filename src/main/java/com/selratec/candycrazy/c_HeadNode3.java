/*
 * Sentinel head node for c_Node5, where links to itself mark an empty circular list.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_HeadNode3 extends c_Node5{

    public final c_HeadNode3 m_HeadNode_new(){
        super.m_Node_new2();
        this.m__succ=this;
        this.m__pred=this;
        return this;
    }
}

//${TRANSCODE_END}
