package com.selratec.candycrazy;

import android.graphics.Canvas;

/**
 * What the game calls on the app side; c_GameDelegate is the one implementation.
 */
abstract class BBGameDelegate{
	abstract void StartGame();
	abstract void SuspendGame();
	abstract void ResumeGame();
	abstract void UpdateGame();
	abstract void RenderGame( Canvas canvas );
	abstract void KeyEvent( int event,int data );
	abstract void TouchEvent( int event,int finger,float x,float y );
	abstract void BackPressed();
}
