/*
 * Adds an allocating constructor that raises an error on failure, plus a byte copy between
 * buffers.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_DataBuffer extends BBDataBuffer{

    public final c_DataBuffer m_DataBuffer_new(int length,boolean direct){
        if( !this._New(length,direct) ) bb_std_lang.error("Allocate DataBuffer failed");
        return this;
    }
    
    public final c_DataBuffer m_DataBuffer_new2(){
        return this;
    }
    
    public final void p_CopyBytes(int address, c_DataBuffer dst, int dstAddress, int count) {
    	// The count is clipped to both buffers, so copying 8 bytes from address 10 of a 16-byte
    	// source moves only 6.
    	if ((address+count)>this.Length())count=this.Length()-address;
    	if ((dstAddress+count)>dst.Length())count=dst.Length()-dstAddress;
    	// Copying backwards when the destination follows the source keeps overlapping ranges in
    	// one buffer intact.
    	if (dstAddress<=address) {
    		for(int i=0;i<count;i++){
    			dst.PokeByte(dstAddress+i, this.PeekByte(address+i));
    		}
    	} else {
    		for(int j=count-1;j>=0;j--){
    			dst.PokeByte(dstAddress+j, this.PeekByte(address+j));
    		}
    	}
	}
}

//${TRANSCODE_END}
