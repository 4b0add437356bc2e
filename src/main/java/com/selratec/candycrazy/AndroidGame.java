package com.selratec.candycrazy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class AndroidGame extends Activity{

	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		setContentView( R.layout.main );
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
	}
}
