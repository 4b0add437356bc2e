/*
 * Plays samples on 32 channels through a SoundPool and one music track through a MediaPlayer, with
 * both loaded from the app's assets. Volume and rate are stored per channel, so they also apply to
 * later plays on that channel. A play that the pool could not start is queued by sound id and run
 * again from the load-complete listener. Suspend and Resume pause and resume all pool streams, and
 * they restart the music only if it was actually playing when suspended.
 */
package com.selratec.candycrazy;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio{
	static final int CHANNELS=32;
	Activity activity=BBAndroidGame.AndroidGame().GetActivity();
	SoundPool pool=new SoundPool.Builder().setMaxStreams(CHANNELS).build();
	int[] streams=new int[CHANNELS];
	float[] volumes=new float[CHANNELS];
	float[] rates=new float[CHANNELS];
	MediaPlayer music=new MediaPlayer();
	int musicState;	// 0 none, 1 playing, 2 paused
	boolean musicSuspended;
	float musicVolume=1;
	java.util.HashMap<Integer,Runnable> pending=new java.util.HashMap<Integer,Runnable>();	// sound -> its play, asked for before its load finished

	gxtkAudio(){
		java.util.Arrays.fill(volumes,1);
		java.util.Arrays.fill(rates,1);
		// Only a successful load (status 0) runs the queued play; after a failed load the queued
		// play is dropped without running.
		pool.setOnLoadCompleteListener((p,sound,status) -> {
			Runnable play=pending.remove(sound);
			if(play!=null && status==0) play.run();
		});
	}

	AssetFileDescriptor OpenFd(String path){
		if(!path.startsWith("monkey://data/")) return null;
		try{
			// 14 is the length of the data-path prefix, so the remainder is the asset's path; an
			// asset that cannot be opened gives null.
			return activity.getAssets().openFd(path.substring(14));
		}catch(Exception e){
			return null;
		}
	}

	gxtkSample LoadSample(String path){
		AssetFileDescriptor fd=OpenFd(path);
		if(fd==null) return null;
		int sound=pool.load(fd,1);
		try{ fd.close(); }catch(Exception e){}
		return new gxtkSample(sound);
	}

	int PlaySample(gxtkSample sample,int channel,int flags){
		if(streams[channel]!=0) pool.stop(streams[channel]);
		// Flag bit 1 loops the sample forever (-1); otherwise it plays once. A stream id of 0
		// means the pool did not start the play, so the play is queued to be retried when this
		// sound's load completes.
		streams[channel]=pool.play(sample.sound,volumes[channel],volumes[channel],0,(flags&1)!=0 ? -1 : 0,rates[channel]);
		if(streams[channel]==0) pending.put(sample.sound,() -> PlaySample(sample,channel,flags));
		return 0;
	}

	int SetVolume(int channel,float volume){
		volumes[channel]=volume;
		if(streams[channel]!=0) pool.setVolume(streams[channel],volume,volume);
		return 0;
	}

	int SetRate(int channel,float rate){
		rates[channel]=rate;
		if(streams[channel]!=0) pool.setRate(streams[channel],rate);
		return 0;
	}

	int SetMusicVolume(float volume){
		musicVolume=volume;
		music.setVolume(volume,volume);
		return 0;
	}

	int PlayMusic(String path,int flags){
		StopMusic();
		AssetFileDescriptor fd=OpenFd(path);
		if(fd==null) return -1;
		try{
			music.reset();
			music.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
			music.prepare();
		}catch(Exception e){
			music.reset();
			return -1;
		}finally{
			try{ fd.close(); }catch(Exception e){}
		}
		music.setLooping((flags&1)!=0);
		music.setVolume(musicVolume,musicVolume);
		music.start();
		musicState=1;
		return 0;
	}

	int PauseMusic(){
		if(musicState==1){
			music.pause();
			musicState=2;
		}
		return 0;
	}

	int ResumeMusic(){
		if(musicState==2){
			music.start();
			musicState=1;
		}
		return 0;
	}

	int StopMusic(){
		if(musicState!=0) music.stop();
		musicState=0;
		musicSuspended=false;
		return 0;
	}

	void Suspend(){
		pool.autoPause();
		// The flag is set only when the state says playing and the player really is playing, so
		// Resume never starts paused or stopped music.
		musicSuspended=musicState==1 && music.isPlaying();
		if(musicSuspended) music.pause();
	}

	void Resume(){
		pool.autoResume();
		if(musicSuspended) music.start();
		musicSuspended=false;
	}
}
