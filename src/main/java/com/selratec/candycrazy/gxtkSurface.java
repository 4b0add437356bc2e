/*
 * Wraps a bitmap decoded from a game input stream. Load gives null when the stream cannot be
 * opened or decoded, and Discard drops the bitmap.
 */
package com.selratec.candycrazy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;

class gxtkSurface{
	Bitmap bitmap;

	static gxtkSurface Load(String path){
		InputStream in=BBAndroidGame.AndroidGame().OpenInputStream(path);
		if(in==null) return null;
		Bitmap bitmap=null;
		try{
			bitmap=BitmapFactory.decodeStream(in);
			in.close();
		}catch(Exception ex){
		}
		if(bitmap==null) return null;
		gxtkSurface surface=new gxtkSurface();
		surface.bitmap=bitmap;
		return surface;
	}
	int Width(){
		return bitmap.getWidth();
	}
	int Height(){
		return bitmap.getHeight();
	}
	void Discard(){
		bitmap=null;
	}
}
