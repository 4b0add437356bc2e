package com.selratec.candycrazy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Bytes of a Monkey DataBuffer, ints little-endian. The buffer always lives on the heap (the
 * direct flag is only a hint), so BBFileStream reads and writes its array directly.
 */
class BBDataBuffer {
	ByteBuffer _data;
	int _length;

	boolean _New(int length,boolean direct){
		_data=ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
		_length=length;
		return true;
	}
	void Discard(){
		_data=null;
		_length=0;
	}
	int Length(){
		return _length;
	}
	int PeekByte(int addr){
		return _data.get(addr);
	}
	void PokeByte(int addr,int value){
		_data.put(addr,(byte)value);
	}
	int PeekInt(int addr){
		return _data.getInt(addr);
	}
	void PokeInt(int addr,int value){
		_data.putInt(addr,value);
	}
}
