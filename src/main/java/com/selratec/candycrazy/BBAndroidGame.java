package com.selratec.candycrazy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The Android side of the game; as a Runnable it is the update timer on the main looper.
 */
class BBAndroidGame extends BBGame implements Runnable{
	AndroidGame _activity;
	AndroidGame.GameView _view;
	Handler _handler=new Handler( Looper.getMainLooper() );
	long _startMillis=SystemClock.uptimeMillis();
	/**
	 * Zero until SetUpdateRate runs; it is kept through a suspend so ResumeGame can restart the
	 * timer at the same rate.
	 */
	int _updateRate;

	BBAndroidGame( AndroidGame activity,AndroidGame.GameView view ){
		_activity=activity;
		_view=view;
	}

	static BBAndroidGame AndroidGame(){
		return (BBAndroidGame)_game;
	}

	AndroidGame GetActivity(){
		return _activity;
	}

	AndroidGame.GameView GetGameView(){
		return _view;
	}

	public void run(){
		// Posted before the update so that a SetUpdateRate or Die during UpdateGame can remove or
		// replace it; the delay is whole milliseconds, so 60 Hz gives 1000/60 = 16 ms.
		_handler.postDelayed( this,1000/_updateRate );
		UpdateGame();
		_view.invalidate();
	}

	void SetUpdateRate( int hertz ){
		_handler.removeCallbacks( this );
		_updateRate=hertz;
		// A rate of 0 or less leaves the timer stopped.
		if( hertz>0 ) _handler.postDelayed( this,1000/hertz );
	}

	void SuspendGame(){
		_handler.removeCallbacks( this );
		super.SuspendGame();
	}

	void ResumeGame(){
		super.ResumeGame();
		SetUpdateRate( _updateRate );
	}

	void Die(){
		SetUpdateRate( 0 );
		_activity.finish();
	}

	int GetDeviceWidth(){
		return _view.getWidth();
	}

	int GetDeviceHeight(){
		return _view.getHeight();
	}

	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{ GetDesktopMode() };
	}

	BBDisplayMode GetDesktopMode(){
		return new BBDisplayMode( GetDeviceWidth(),GetDeviceHeight() );
	}

	String LoadState(){
		// Gives an empty string when nothing has been saved yet.
		return _activity.getPreferences( Context.MODE_PRIVATE ).getString( "state","" );
	}

	void SaveState( String state ){
		_activity.getPreferences( Context.MODE_PRIVATE ).edit().putString( "state",state ).apply();
	}

	int Millisecs(){
		// uptimeMillis does not advance during deep sleep.
		return (int)( SystemClock.uptimeMillis()-_startMillis );
	}

	void OpenUrl( String url ){
		_activity.startActivity( new Intent( Intent.ACTION_VIEW,Uri.parse( url ) ) );
	}

	String LoadString( String path ){
		try( InputStream in=OpenInputStream( path ) ){
			return in==null ? "" : new String( in.readAllBytes(),StandardCharsets.UTF_8 );
		}catch( IOException ex ){
			return "";
		}
	}

	InputStream OpenInputStream( String path ){
		try{
			if( path.startsWith( "monkey://data/" ) ) return _activity.getAssets().open( path.substring( 14 ) );
			if( path.startsWith( "monkey://internal/" ) ) return new FileInputStream( PathToFilePath( path ) );
		}catch( IOException ex ){
		}
		// Other prefixes, and a file that fails to open, give null, which LoadString turns into an
		// empty string.
		return null;
	}

	String PathToFilePath( String path ){
		if( !path.startsWith( "monkey://internal/" ) ) return path;
		return new File( _activity.getFilesDir(),path.substring( 18 ) ).getAbsolutePath();
	}

	/**
	 * Back goes to the app; other keys reach the input device under Monkey's key codes, a
	 * gamepad's D-pad as joystick buttons 8-11 of unit 0 (key codes 264-267), typed characters as
	 * KeyChar.
	 */
	boolean OnKey( KeyEvent event ){
		int key=event.getKeyCode();
		boolean down=event.getAction()==KeyEvent.ACTION_DOWN;
		if( key==KeyEvent.KEYCODE_BACK ){
			if( down ) BackPressed();
			return true;
		}
		int code=0;
		if( key>=KeyEvent.KEYCODE_A && key<=KeyEvent.KEYCODE_Z ) code=key-KeyEvent.KEYCODE_A+65;
		if( key>=KeyEvent.KEYCODE_0 && key<=KeyEvent.KEYCODE_9 ) code=key-KeyEvent.KEYCODE_0+48;
		// KEYCODE_DPAD_UP to KEYCODE_DPAD_RIGHT run up, down, left, right, giving 38, 40, 37 and
		// 39.
		if( key>=KeyEvent.KEYCODE_DPAD_UP && key<=KeyEvent.KEYCODE_DPAD_RIGHT ) code=new int[]{ 38,40,37,39 }[key-KeyEvent.KEYCODE_DPAD_UP];
		if( key==KeyEvent.KEYCODE_ENTER ) code=13;
		if( key==KeyEvent.KEYCODE_SPACE ) code=32;
		if( key==KeyEvent.KEYCODE_DEL ) code=8;
		if( key==KeyEvent.KEYCODE_ESCAPE ) code=27;
		// From a gamepad or joystick the arrows shift by 227: up, 38, becomes 265, which is
		// 256+0*32+9.
		if( code>=37 && code<=40 && ( event.isFromSource( InputDevice.SOURCE_GAMEPAD ) || event.isFromSource( InputDevice.SOURCE_JOYSTICK ) ) ) code+=256+8-37;
		if( code!=0 ) KeyEvent( down ? BBGameEvent.KeyDown : BBGameEvent.KeyUp,code );
		// Backspace, Enter and Escape are sent as characters with their own codes; other keys use
		// the event's Unicode character, which is 0 when it has none.
		int chr=code==8 || code==13 || code==27 ? code : event.getUnicodeChar();
		if( down && chr!=0 ) KeyEvent( BBGameEvent.KeyChar,chr );
		return code!=0 || chr!=0;
	}

	/**
	 * Every finger as it goes down, moves and goes up, in device pixels.
	 */
	boolean OnTouch( MotionEvent event ){
		int action=event.getActionMasked();
		int kind=BBGameEvent.TouchMove;
		if( action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN ) kind=BBGameEvent.TouchDown;
		if( action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP || action==MotionEvent.ACTION_CANCEL ) kind=BBGameEvent.TouchUp;
		for( int i=0;i<event.getPointerCount();i++ ){
			// A move reports every finger, while a down or up reports only the finger at the
			// action index; for example, a second finger landing is index 1 of a POINTER_DOWN.
			if( kind==BBGameEvent.TouchMove || i==event.getActionIndex() ) TouchEvent( kind,event.getPointerId( i ),event.getX( i ),event.getY( i ) );
		}
		return true;
	}
}
