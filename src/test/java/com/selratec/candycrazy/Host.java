/*
 * Drives the game's activity under Robolectric as a test host. The constructor sends log output to
 * stdout, gives every media source a fake length so music can be prepared without real files, and
 * starts AndroidGame with its game view. advance moves the main looper's clock in 60 Hz steps and
 * redraws the view into one reused bitmap after each step, so frame always holds the latest screen
 * for pixel checks and the shot step. tap and press hold their input for one 17 ms frame so the
 * game sees the down before the up, and step turns one script line into these calls.
 */
package com.selratec.candycrazy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a phone, under Robolectric: starts AndroidGame, runs its clock frame by frame
 * drawing the screen after each frame, and gives it fingers, keys and lifecycle events. Used by
 * Start and the tests.
 */
class Host{
	ActivityController<AndroidGame> controller;
	AndroidGame activity;
	View view;
	Bitmap frame;
	/**
	 * Counts frames over the Host's life; advance derives each frame's length from it so lengths
	 * run 16, 17, 17 ms and average exactly 1000/60.
	 */
	int frames;

	Host(){
		ShadowLog.stream=System.out;
		// MediaInfo takes a 2000 ms duration and no preparation delay, and this applies to every
		// data source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000,0));
		controller=Robolectric.buildActivity(AndroidGame.class).setup();
		activity=controller.get();
		view=activity.findViewById(R.id.gameView);
	}

	/** Advances the clock ms milliseconds in frames of 1000/60 ms, drawing the view after each. */
	void advance(int ms){
		long end=SystemClock.uptimeMillis()+ms;
		while(SystemClock.uptimeMillis()<end){
			frames+=1;
			// Frame n lasts floor(1000n/60)-floor(1000(n-1)/60) ms, 16 for n 1; min clips the last
			// frame at end, so advance(17) on a fresh host runs 16 ms, then frame 2 cut to 1 ms.
			long next=Math.min(end,SystemClock.uptimeMillis()+1000L*frames/60-1000L*(frames-1)/60);
			ShadowLooper.idleMainLooper(next-SystemClock.uptimeMillis(),TimeUnit.MILLISECONDS);
			// Made once at the view's first size, at least 1x1 because createBitmap rejects zero
			// sizes.
			if(frame==null) frame=Bitmap.createBitmap(Math.max(1,view.getWidth()),Math.max(1,view.getHeight()),Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(frame));
		}
	}

	void touch(int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now,now,action,x,y,0));
	}

	void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		advance(17);
		touch(MotionEvent.ACTION_UP,x,y);
	}

	void key(int action,String name){
		activity.dispatchKeyEvent(new KeyEvent(action,KeyEvent.keyCodeFromString("KEYCODE_"+name)));
	}

	void press(String name){
		key(KeyEvent.ACTION_DOWN,name);
		advance(17);
		key(KeyEvent.ACTION_UP,name);
	}

	void type(String text){
		for(KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) activity.dispatchKeyEvent(e);
	}

	/** One script step: wait, tap/down/move/up, key/hold/release, type, pause, resume or shot. */
	void step(String line) throws Exception{
		// The limit of 2 keeps all after the command as one argument, so type keeps its spaces;
		// 'tap 400 240' gives arg '400 240' and xy {400,240}.
		String[] s=line.trim().split("\\s+",2);
		String arg=s.length>1 ? s[1] : "";
		String[] xy=arg.split("\\s+");
		switch(s[0]){
		case "wait": advance(Integer.parseInt(arg)); break;
		case "tap": tap(Float.parseFloat(xy[0]),Float.parseFloat(xy[1])); break;
		case "down": touch(MotionEvent.ACTION_DOWN,Float.parseFloat(xy[0]),Float.parseFloat(xy[1])); break;
		case "move": touch(MotionEvent.ACTION_MOVE,Float.parseFloat(xy[0]),Float.parseFloat(xy[1])); break;
		case "up": touch(MotionEvent.ACTION_UP,Float.parseFloat(xy[0]),Float.parseFloat(xy[1])); break;
		case "key": press(arg); break;
		case "hold": key(KeyEvent.ACTION_DOWN,arg); break;
		case "release": key(KeyEvent.ACTION_UP,arg); break;
		case "type": type(arg); break;
		case "pause": controller.pause(); break;
		case "resume": controller.resume(); break;
		case "shot":
			// frame is set only by advance, so a shot needs an earlier wait, tap or key.
			try(FileOutputStream out=new FileOutputStream(arg)){ frame.compress(Bitmap.CompressFormat.PNG,100,out); }
			break;
		default: throw new IllegalArgumentException("Unknown step: "+line);
		}
	}
}
