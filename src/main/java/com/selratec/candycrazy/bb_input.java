/*
 * Static input calls over the BBInputDevice in g_device, plus showing and hiding the soft keyboard
 * for the game view. Mouse button b reads key 1+b, so button 0 is finger 0. Joystick button b of
 * unit u reads key 256+u*32+b; for example, unit 0 button 8 is 264, a gamepad's D-pad left.
 */
package com.selratec.candycrazy;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class bb_input{
	static BBInputDevice g_device;

	public static int g_KeyDown( int t_key ){
		return g_device.KeyDown( t_key );
	}

	public static int g_KeyHit( int t_key ){
		return g_device.KeyHit( t_key );
	}

	public static int g_MouseDown( int t_button ){
		return g_device.KeyDown( 1+t_button );
	}

	public static int g_MouseHit( int t_button ){
		return g_device.KeyHit( 1+t_button );
	}

	public static float g_MouseX(){
		return g_device.MouseX();
	}

	public static float g_MouseY(){
		return g_device.MouseY();
	}

	public static int g_JoyDown( int t_button,int t_unit ){
		return g_device.KeyDown( 256+t_unit*32+t_button );
	}

	public static int g_GetChar(){
		return g_device.GetChar();
	}

	/**
	 * Starts with no characters waiting, so keys pressed before do not reach the text.
	 */
	public static int g_EnableKeyboard(){
		g_device._chars.clear();
		AndroidGame.GameView t_view=BBAndroidGame.AndroidGame().GetGameView();
		// Focus makes the view the soft keyboard's target, and its text arrives through the view's
		// input connection.
		t_view.requestFocus();
		g_Ime().showSoftInput( t_view,0 );
		return 0;
	}

	public static int g_DisableKeyboard(){
		g_Ime().hideSoftInputFromWindow( BBAndroidGame.AndroidGame().GetGameView().getWindowToken(),0 );
		return 0;
	}

	static InputMethodManager g_Ime(){
		return (InputMethodManager)BBAndroidGame.AndroidGame().GetActivity().getSystemService( Context.INPUT_METHOD_SERVICE );
	}
}
