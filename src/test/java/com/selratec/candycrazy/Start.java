package com.selratec.candycrazy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start example, not a test: the host's part of a phone, under Robolectric. It starts
 * AndroidGame and plays the script named by -Dscript=FILE (no script: wait 10000), one step a line:
 * wait MS, tap/down/move/up X Y, key/hold/release NAME, type TEXT, pause, resume, shot FILE.
 * Run it with: mvn -q test -Dtest=Start [-Dscript=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start{
	ActivityController<AndroidGame> controller;
	AndroidGame activity;
	View view;
	Bitmap frame;
	int frames;

	@Test
	public void play() throws Exception{
		ShadowLog.stream=System.out;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000,0));
		controller=Robolectric.buildActivity(AndroidGame.class).setup();
		activity=controller.get();
		view=activity.findViewById(R.id.gameView);
		String script=System.getProperty("script");
		List<String> lines=script==null ? List.of("wait 10000") : Files.readAllLines(Paths.get(script));
		for(String line : lines){
			if(!line.isBlank()) step(line.trim().split("\\s+",2));
		}
		System.out.println("Activity finishing: "+activity.isFinishing());
	}

	/** Advances the clock ms milliseconds in frames of 1000/60 ms, drawing the view after each. */
	void advance(int ms){
		long end=SystemClock.uptimeMillis()+ms;
		while(SystemClock.uptimeMillis()<end){
			frames+=1;
			long next=Math.min(end,SystemClock.uptimeMillis()+1000L*frames/60-1000L*(frames-1)/60);
			ShadowLooper.idleMainLooper(next-SystemClock.uptimeMillis(),java.util.concurrent.TimeUnit.MILLISECONDS);
			if(frame==null) frame=Bitmap.createBitmap(Math.max(1,view.getWidth()),Math.max(1,view.getHeight()),Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(frame));
		}
	}

	void touch(int action,String args){
		String[] xy=args.split("\\s+");
		long now=SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now,now,action,Float.parseFloat(xy[0]),Float.parseFloat(xy[1]),0));
	}

	void key(int action,String name){
		activity.dispatchKeyEvent(new KeyEvent(action,KeyEvent.keyCodeFromString("KEYCODE_"+name)));
	}

	void step(String[] s) throws Exception{
		String arg=s.length>1 ? s[1] : "";
		switch(s[0]){
		case "wait": advance(Integer.parseInt(arg)); break;
		case "tap": touch(MotionEvent.ACTION_DOWN,arg); advance(17); touch(MotionEvent.ACTION_UP,arg); break;
		case "down": touch(MotionEvent.ACTION_DOWN,arg); break;
		case "move": touch(MotionEvent.ACTION_MOVE,arg); break;
		case "up": touch(MotionEvent.ACTION_UP,arg); break;
		case "key": key(KeyEvent.ACTION_DOWN,arg); advance(17); key(KeyEvent.ACTION_UP,arg); break;
		case "hold": key(KeyEvent.ACTION_DOWN,arg); break;
		case "release": key(KeyEvent.ACTION_UP,arg); break;
		case "type":
			for(KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(arg.toCharArray())) activity.dispatchKeyEvent(e);
			break;
		case "pause": controller.pause(); break;
		case "resume": controller.resume(); break;
		case "shot":
			try(FileOutputStream out=new FileOutputStream(arg)){ frame.compress(Bitmap.CompressFormat.PNG,100,out); }
			break;
		default: throw new IllegalArgumentException("Unknown step: "+String.join(" ",s));
		}
	}
}
