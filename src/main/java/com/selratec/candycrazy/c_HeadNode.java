/*
 * Sentinel head node for c_Node3, where links to itself mark an empty circular list.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_HeadNode extends c_Node3{

    public final c_HeadNode m_HeadNode_new(){
        super.m_Node_new2();
        this.m__succ=this;
        this.m__pred=this;
        return this;
    }
}

//${TRANSCODE_END}
