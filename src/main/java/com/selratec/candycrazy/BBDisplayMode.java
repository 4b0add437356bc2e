/*
 * A display mode's size; GetDesktopMode fills it with the view's pixel size.
 */
package com.selratec.candycrazy;

class BBDisplayMode{
	int width;
	int height;

	BBDisplayMode( int width,int height ){
		this.width=width;
		this.height=height;
	}
}
