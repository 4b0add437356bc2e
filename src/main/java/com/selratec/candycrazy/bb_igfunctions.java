package com.selratec.candycrazy;

class bb_igfunctions{
	/**
	 * Whole number from t_lo to t_hi, both ends included.
	 */
	public static int g_Rand(int t_lo,int t_hi){
		return t_lo+(int)((double)bb_random.g_Rnd()*(double)(t_hi-t_lo+1));
	}
	public static String g_Chr(int t_code){
		return String.valueOf((char)t_code);
	}
	/**
	 * Code of the first character, 0 for an empty string.
	 */
	public static int g_Asc(String t_str){
		if(t_str.length()==0){
			return 0;
		}
		return t_str.charAt(0);
	}
	/**
	 * Eight upper-case hex digits, zero-padded.
	 */
	public static String g_Hex(int t_n){
		return String.format("%08X",t_n);
	}
	public static int g_Len(String t_str){
		return t_str.length();
	}
	public static String g_Left(String t_str,int t_n){
		return t_str.substring(0,Math.max(0,Math.min(t_n,t_str.length())));
	}
	public static String g_Right(String t_str,int t_n){
		return t_str.substring(t_str.length()-Math.max(0,Math.min(t_n,t_str.length())));
	}
	/**
	 * t_start is 1-based.
	 */
	public static String g_Mid(String t_str,int t_start,int t_count){
		int t_from=Math.max(0,Math.min(t_start-1,t_str.length()));
		int t_to=Math.max(t_from,Math.min(t_from+t_count,t_str.length()));
		return t_str.substring(t_from,t_to);
	}
	/**
	 * Key codes start at 8, so the mouse buttons (1-3) do not count as keys.
	 */
	public static int g_anykey(){
		for(int t_k=8;t_k<256;t_k=t_k+1){
			if(bb_input.g_KeyHit(t_k)!=0){
				return 1;
			}
		}
		return 0;
	}
	public static int g_anykeyDown(){
		for(int t_k=8;t_k<256;t_k=t_k+1){
			if(bb_input.g_KeyDown(t_k)!=0){
				return 1;
			}
		}
		return 0;
	}
}
