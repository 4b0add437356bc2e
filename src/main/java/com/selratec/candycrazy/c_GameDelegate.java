/*
 * Passes the platform's lifecycle, frame and input callbacks on to the app object and to the
 * graphics, audio and input devices. StartGame must run first, because it creates the devices that
 * every other method here calls into.
 */
package com.selratec.candycrazy;

import android.graphics.Canvas;

/**
 * The one bridge from the game's events to the app and the devices.
 */
class c_GameDelegate extends BBGameDelegate{
	void StartGame(){
		bb_graphics.g_device=new gxtkGraphics();
		bb_audio.g_SetAudioDevice( new gxtkAudio() );
		bb_input.g_device=new BBInputDevice();
		bb_app.g_ValidateDeviceWindow( false );
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}

	void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
		bb_audio.g_device.Suspend();
	}

	/**
	 * Resuming runs in the reverse order of suspending: the audio device comes back before the
	 * app's OnResume runs.
	 */
	void ResumeGame(){
		bb_audio.g_device.Resume();
		bb_app.g__app.p_OnResume();
	}

	void UpdateGame(){
		bb_app.g_ValidateDeviceWindow( true );
		bb_app.g__app.p_OnUpdate();
		// The input device's update is ended only after the app's update has run.
		bb_input.g_device.EndUpdate();
	}

	void RenderGame( Canvas canvas ){
		bb_graphics.g_BeginRender( canvas );
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}

	void KeyEvent( int event,int data ){
		bb_input.g_device.KeyEvent( event,data );
	}

	void TouchEvent( int event,int finger,float x,float y ){
		bb_input.g_device.TouchEvent( event,finger,x,y );
	}

	void BackPressed(){
		bb_app.g__app.p_OnBack();
	}
}
