/*
 * Wraps the sound id the pool returned when the sample was loaded.
 */
package com.selratec.candycrazy;

class gxtkSample{
	int sound;

	gxtkSample(int sound){
		this.sound=sound;
	}
}
