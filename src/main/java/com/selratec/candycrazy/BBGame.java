package com.selratec.candycrazy;

import android.graphics.Canvas;

/**
 * The one game; every call into the delegate goes through Run, where an error ends the game.
 */
abstract class BBGame{
	static BBGame _game;
	BBGameDelegate _delegate;
	boolean _started;

	BBGame(){
		_game=this;
	}

	static BBGame Game(){
		return _game;
	}

	void SetDelegate( BBGameDelegate delegate ){
		_delegate=delegate;
	}

	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
	abstract String LoadState();
	abstract void SaveState( String state );
	abstract void SetUpdateRate( int hertz );
	abstract String LoadString( String path );
	abstract int Millisecs();
	abstract void OpenUrl( String url );
	abstract void Die();

	void SetMouseVisible( boolean visible ){
	}

	/**
	 * Calls nothing before the game starts or after it ends. An empty message (EndApp) ends the
	 * game quietly.
	 */
	void Run( Runnable call ){
		if( !_started || _delegate==null ) return;
		try{
			call.run();
		}catch( RuntimeException ex ){
			if( !"".equals( ex.getMessage() ) ){
				bb_std_lang.print( "Monkey Runtime Error : "+ex.getMessage() );
				ex.printStackTrace();
			}
			_delegate=null;
			Die();
		}
	}

	void StartGame(){
		if( _started ) return;
		_started=true;
		Run( () -> _delegate.StartGame() );
	}

	void SuspendGame(){
		Run( () -> _delegate.SuspendGame() );
	}

	void ResumeGame(){
		Run( () -> _delegate.ResumeGame() );
	}

	void UpdateGame(){
		Run( () -> _delegate.UpdateGame() );
	}

	void RenderGame( Canvas canvas ){
		Run( () -> _delegate.RenderGame( canvas ) );
	}

	void KeyEvent( int event,int data ){
		Run( () -> _delegate.KeyEvent( event,data ) );
	}

	void TouchEvent( int event,int finger,float x,float y ){
		Run( () -> _delegate.TouchEvent( event,finger,x,y ) );
	}

	void BackPressed(){
		Run( () -> _delegate.BackPressed() );
	}
}
