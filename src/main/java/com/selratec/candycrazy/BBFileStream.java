package com.selratec.candycrazy;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file opened "r" (read), "w" (write, emptied first) or "u" (read and write, kept); the
 * path goes through BBAndroidGame.PathToFilePath, so monkey://internal/X is X in the files dir.
 * Failures give false, or 0 bytes moved.
 */
class BBFileStream {
	RandomAccessFile _file;

	boolean Open(String path,String mode){
		if(!mode.equals("r") && !mode.equals("w") && !mode.equals("u")){
			return false;
		}
		try{
			_file=new RandomAccessFile(BBAndroidGame.AndroidGame().PathToFilePath(path),mode.equals("r") ? "r" : "rw");
			if(mode.equals("w")){
				_file.setLength(0);
			}
			return true;
		}catch(IOException e){
			return false;
		}
	}
	int Length(){
		try{
			return (int)_file.length();
		}catch(IOException e){
			return 0;
		}
	}
	int Seek(int position){
		try{
			_file.seek(position);
			return position;
		}catch(IOException e){
			return 0;
		}
	}
	int Read(BBDataBuffer buffer,int offset,int count){
		try{
			return Math.max(0,_file.read(buffer._data.array(),offset,count));
		}catch(IOException e){
			return 0;
		}
	}
	int Write(BBDataBuffer buffer,int offset,int count){
		try{
			_file.write(buffer._data.array(),offset,count);
			return count;
		}catch(IOException e){
			return 0;
		}
	}
	void Close(){
		try{
			_file.close();
		}catch(IOException e){
		}
		_file=null;
	}
}
