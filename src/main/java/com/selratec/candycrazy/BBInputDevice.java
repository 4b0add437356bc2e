package com.selratec.candycrazy;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Key codes: Monkey's for keys, 1 for finger 0 (the mouse's button 0), 256+unit*32+button for
 * joystick buttons.
 */
class BBInputDevice{
	boolean[] _keyDown=new boolean[512];
	int[] _keyHit=new int[512];
	ArrayDeque<Integer> _chars=new ArrayDeque<Integer>();
	float _mouseX;
	float _mouseY;

	void EndUpdate(){
		Arrays.fill( _keyHit,0 );
	}

	/**
	 * Characters wait until read, so several typed between two updates are all kept.
	 */
	void KeyEvent( int event,int data ){
		if( event==BBGameEvent.KeyDown && !_keyDown[data] ){
			_keyDown[data]=true;
			_keyHit[data]++;
		}
		if( event==BBGameEvent.KeyUp ) _keyDown[data]=false;
		if( event==BBGameEvent.KeyChar ) _chars.add( data );
	}

	void TouchEvent( int event,int finger,float x,float y ){
		if( finger!=0 ) return;
		_mouseX=x;
		_mouseY=y;
		if( event!=BBGameEvent.TouchMove ) KeyEvent( event==BBGameEvent.TouchDown ? BBGameEvent.KeyDown : BBGameEvent.KeyUp,1 );
	}

	int KeyDown( int key ){
		return _keyDown[key] ? 1 : 0;
	}

	int KeyHit( int key ){
		return _keyHit[key];
	}

	int GetChar(){
		return _chars.isEmpty() ? 0 : _chars.poll();
	}

	float MouseX(){
		return _mouseX;
	}

	float MouseY(){
		return _mouseY;
	}
}
