/*
 * Activity and view that pass Android's lifecycle, key, touch, drawing and soft-keyboard callbacks
 * to the game object reached through BBAndroidGame.AndroidGame(). onCreate builds the game and
 * runs the program's init and main. The view starts the game at its first size and forwards every
 * draw and touch. The activity forwards pauses, resumes and keys.
 */
package com.selratec.candycrazy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class AndroidGame extends Activity{

	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		setContentView( R.layout.main );
		// The game object is not kept here; later calls reach it through
		// BBAndroidGame.AndroidGame(), which casts the static BBGame._game, so it is built before
		// bbInit and bbMain run.
		new BBMonkeyGame( this,(GameView)findViewById( R.id.gameView ) );
		bb_.bbInit();
		bb_.bbMain();
	}

	@Override
	public void onPause(){
		super.onPause();
		BBAndroidGame.AndroidGame().SuspendGame();
	}

	@Override
	public void onResume(){
		super.onResume();
		BBAndroidGame.AndroidGame().ResumeGame();
	}

	@Override
	public boolean onKeyDown( int keyCode,KeyEvent event ){
		// Down and up share OnKey, which reads the direction from the event's action; returning
		// true stops the system from acting on a handled key.
		return BBAndroidGame.AndroidGame().OnKey( event );
	}

	@Override
	public boolean onKeyUp( int keyCode,KeyEvent event ){
		return BBAndroidGame.AndroidGame().OnKey( event );
	}

	/**
	 * The screen the game draws on; it starts the game once it has a size.
	 */
	public static class GameView extends View{

		public GameView( Context context,AttributeSet attrs ){
			super( context,attrs );
			setFocusableInTouchMode( true );
		}

		@Override
		protected void onSizeChanged( int w,int h,int oldw,int oldh ){
			// Only the first call has an effect, since StartGame returns once started; until then
			// Run drops every update, draw and input.
			BBAndroidGame.AndroidGame().StartGame();
		}

		@Override
		protected void onDraw( Canvas canvas ){
			BBAndroidGame.AndroidGame().RenderGame( canvas );
		}

		@Override
		public boolean onTouchEvent( MotionEvent event ){
			return BBAndroidGame.AndroidGame().OnTouch( event );
		}

		@Override
		public boolean onCheckIsTextEditor(){
			return true;
		}

		/**
		 * A soft keyboard's text reaches the game as the hard keys' does: each character as KeyChar,
		 * Backspace 8, Enter 13; its key events (Del, Enter) go on to the activity's onKeyDown.
		 */
		@Override
		public InputConnection onCreateInputConnection( EditorInfo outAttrs ){
			outAttrs.inputType=InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
			return new BaseInputConnection( this,false ){
				@Override
				public boolean commitText( CharSequence text,int newCursorPosition ){
					// A newline becomes 13, so Enter from the soft keyboard matches Enter from
					// OnKey.
					for( int i=0;i<text.length();i++ ) BBAndroidGame.AndroidGame().KeyEvent( BBGameEvent.KeyChar,text.charAt( i )=='\n' ? 13 : text.charAt( i ) );
					return true;
				}

				@Override
				public boolean deleteSurroundingText( int beforeLength,int afterLength ){
					for( int i=0;i<beforeLength;i++ ) BBAndroidGame.AndroidGame().KeyEvent( BBGameEvent.KeyChar,8 );
					return true;
				}
			};
		}
	}
}
