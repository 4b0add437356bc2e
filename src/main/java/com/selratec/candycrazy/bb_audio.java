/*
 * Thin wrappers that pass sound, channel, rate and music calls to the gxtkAudio device stored by
 * g_SetAudioDevice, turning data paths into full ones with bb_data.g_FixDataPath. The wrappers
 * call through g_device, which bbInit sets to null, so the device must be set first.
 */
package com.selratec.candycrazy;

class bb_audio{
	static gxtkAudio g_device;
	
	public static int g_SetAudioDevice( gxtkAudio t_dev ){
		g_device=t_dev;
		return 0;
	}
	
	public static int g_SetChannelVolume( int t_channel,float t_volume ){
		g_device.SetVolume( t_channel,t_volume );
		return 0;
	}
	
	public static int g_SetMusicVolume( float t_volume ){
		g_device.SetMusicVolume( t_volume );
		return 0;
	}
	
	public static c_Sound g_LoadSound( String t_path ){
		gxtkSample t_sample=g_device.LoadSample( bb_data.g_FixDataPath( t_path ) );
		// Returns null when the device gives back no sample; g_PlaySound then skips it, so a
		// failed load plays nothing.
		if((t_sample)!=null){
			return (new c_Sound()).m_Sound_new( t_sample );
		}
		return null;
	}
	
	public static int g_SetChannelRate( int t_channel,float t_rate ){
		g_device.SetRate( t_channel,t_rate );
		return 0;
	}
	
	public static int g_PlaySound( c_Sound t_sound,int t_channel,int t_flags ){
		if((t_sound)!=null && (t_sound.m_sample)!=null){
			g_device.PlaySample( t_sound.m_sample,t_channel,t_flags );
		}
		return 0;
	}
	
	public static int g_PlayMusic( String t_path,int t_flags ){
		return g_device.PlayMusic( bb_data.g_FixDataPath( t_path ),t_flags );
	}
	
	public static int g_PauseMusic(){
		g_device.PauseMusic();
		return 0;
	}
	
	public static int g_StopMusic(){
		g_device.StopMusic();
		return 0;
	}
	
	public static int g_ResumeMusic(){
		g_device.ResumeMusic();
		return 0;
	}
}
