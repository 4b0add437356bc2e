/*
 * Sentinel head node for c_Node4, where links to itself mark an empty circular list.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_HeadNode2 extends c_Node4{

    public final c_HeadNode2 m_HeadNode_new(){
        super.m_Node_new2();
        this.m__succ=this;
        this.m__pred=this;
        return this;
    }
}

//${TRANSCODE_END}
