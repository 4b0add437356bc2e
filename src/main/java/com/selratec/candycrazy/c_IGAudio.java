/*
 * Wraps sound effects and music. m_loadAudio loads a sound and adds ".wav" when the name has no
 * dot. m_play picks either a given channel or the next round-robin one. The static helpers keep
 * volumes in c_Config and control the music stream. Channels run from 0 to m_MAX_CHANNELS
 * inclusive and share the m_curSound counter.
 */
package com.selratec.candycrazy;

class c_IGAudio
{
	static int m_MAX_CHANNELS;
	static int m_curSound;
	c_Sound m_sound;
	int m_channel;
	public static int m_setupAudio()
	{
		c_Config.m_audioVol=1.0f;
		c_Config.m_musicVol=0.7f;
		return 0;
	}
	public static int m_setAudioVol(float t_vol)
	{
		c_Config.m_audioVol=t_vol;
		// The bound is inclusive, so channel m_MAX_CHANNELS itself is also set.
		for(int t_f=0;t_f<=m_MAX_CHANNELS;t_f=t_f+1){
			bb_audio.g_SetChannelVolume(t_f,t_vol);
		}
		return 0;
	}
	public static int m_setMusicVol(float t_vol)
	{
		c_Config.m_musicVol=t_vol;
		bb_audio.g_SetMusicVolume(t_vol);
		return 0;
	}
	public final c_IGAudio m_IGAudio_new()
	{
		m_sound=null;
		m_channel=0;
		return this;
	}
	public static c_IGAudio m_loadAudio(String t_file)
	{
		String t_Extension=".wav";
		c_IGAudio t_iga=new c_IGAudio().m_IGAudio_new();
		if(t_file.indexOf(".")!=-1){
			bb_std_lang.print("loading:"+t_file);
			t_iga.m_sound=bb_audio.g_LoadSound(t_file);
			// A failed load is only logged. The returned object then holds a null sound, which
			// m_play reports instead of playing.
			if(t_iga.m_sound==null){
				bb_std_lang.print("Error loading sound "+t_file);
			}else{
				bb_std_lang.print("Loaded sound "+t_file);
			}
		}else{
			bb_std_lang.print("loading:"+t_file+t_Extension);
			t_iga.m_sound=bb_audio.g_LoadSound(t_file+t_Extension);
			if(t_iga.m_sound==null){
				bb_std_lang.print("Error loading sound "+t_file);
			}else{
				bb_std_lang.print("Loaded sound "+t_file+t_Extension);
			}
		}
		return t_iga;
	}
	/**
	 * If t_channel is 0 or more, the sound plays on that channel and the channel is returned. A
	 * negative value takes the next channel round-robin. When volume is 0 or the audio is null,
	 * nothing plays.
	 */
	public static int m_play(c_IGAudio t_audio,int t_channel,int t_flags,float t_rate)
	{
		if(t_audio==null){
			bb_std_lang.print("Audio inexistente!");
			t_channel=0;
		}else{
			if(c_Config.m_audioVol>0.0f){
				if(t_audio.m_sound==null){
					bb_std_lang.print("Erro ao tocar audio!");
				}else{
					if(t_channel>=0){
						t_audio.m_channel=t_channel;
						// Both branches set a rate, so a rate left by an earlier play on this
						// channel is reset to 1.0.
						if(t_rate!=1.0f){
							bb_audio.g_SetChannelRate(t_channel,t_rate);
						}else{
							bb_audio.g_SetChannelRate(t_channel,1.0f);
						}
						bb_audio.g_PlaySound(t_audio.m_sound,t_channel,t_flags);
						return t_channel;
					}
					t_audio.m_channel=m_curSound;
					if(t_rate!=1.0f){
						bb_audio.g_SetChannelRate(m_curSound,t_rate);
					}else{
						bb_audio.g_SetChannelRate(m_curSound,1.0f);
					}
					bb_audio.g_PlaySound(t_audio.m_sound,m_curSound,t_flags);
					// Round-robin advance: with m_MAX_CHANNELS at 7, a sound on channel 7 sends
					// the next one to channel 0.
					m_curSound+=1;
					if(m_curSound>m_MAX_CHANNELS){
						m_curSound=0;
					}
					return t_audio.m_channel;
				}
			}
			// Nothing played, so this returns the next round-robin channel without advancing
			// m_curSound.
			t_channel=m_curSound;
		}
		return t_channel;
	}
	public static void m_loadMusic(String t_filename,int t_loop,int t_pause)
	{
		String t_Extension="ogg";
		bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		bb_std_lang.print("Music Extension:"+t_Extension);
		bb_audio.g_SetMusicVolume(c_Config.m_musicVol);
		if(t_filename.indexOf(".")!=-1){
			bb_std_lang.print("name has . - playing:"+t_filename);
			// Any nonzero t_loop is passed on as 1.
			if(t_loop==0){
				bb_audio.g_PlayMusic(t_filename,0);
			}else{
				bb_audio.g_PlayMusic(t_filename,1);
			}
		}else{
			String t_fname=t_filename+"."+t_Extension;
			bb_std_lang.print("playing:"+t_fname);
			if(t_loop==0){
				bb_audio.g_PlayMusic(t_fname,0);
			}else{
				bb_audio.g_PlayMusic(t_fname,1);
			}
		}
		// With t_pause set to 1, the music starts and is paused at once, ready for m_playMusic to
		// resume it.
		if(t_pause==1){
			bb_audio.g_PauseMusic();
		}
	}
	public static int m_stopMusic()
	{
		bb_audio.g_StopMusic();
		return 0;
	}
	public static int m_pauseMusic()
	{
		bb_audio.g_PauseMusic();
		return 0;
	}
	public static int m_playMusic()
	{
		bb_audio.g_ResumeMusic();
		return 0;
	}
}
