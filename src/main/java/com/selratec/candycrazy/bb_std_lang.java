package com.selratec.candycrazy;

import java.lang.reflect.Array;

/**
 * Monkey's language helpers. Slice bounds follow Monkey: a negative index counts from the end,
 * and bounds are clipped to the length.
 */
class bb_std_lang {
	static final String[] emptyStringArray=new String[0];
	static final float D2R=0.017453292519943295f;

	static void print(String t_s){
		android.util.Log.i("[Monkey]",t_s);
	}
	/**
	 * The message is kept: the game finishes quietly on "" and reports any other.
	 */
	static void error(String t_s){
		throw new RuntimeException(t_s);
	}
	static int length(Object[] t_arr){
		return t_arr.length;
	}
	/**
	 * Literal separator; empty fields are kept, so "a,,b," gives four.
	 */
	static String[] split(String t_str,String t_sep){
		java.util.ArrayList<String> t_bits=new java.util.ArrayList<String>();
		int t_i=0;
		int t_j;
		while((t_j=t_str.indexOf(t_sep,t_i))!=-1){
			t_bits.add(t_str.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
		}
		t_bits.add(t_str.substring(t_i));
		return t_bits.toArray(emptyStringArray);
	}
	private static int clip(int t_i,int t_len){
		if(t_i<0){
			t_i+=t_len;
		}
		return Math.max(0,Math.min(t_i,t_len));
	}
	static String slice(String t_str,int t_from,int t_to){
		int t_len=t_str.length();
		t_from=clip(t_from,t_len);
		return t_str.substring(t_from,Math.max(t_from,clip(t_to,t_len)));
	}
	/**
	 * Works on any array (int[] too) and gives an array of the same type, for the caller to cast.
	 */
	static Object sliceArray(Object t_arr,int t_from,int t_to){
		int t_len=Array.getLength(t_arr);
		t_from=clip(t_from,t_len);
		t_to=Math.max(t_from,clip(t_to,t_len));
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_to-t_from);
		System.arraycopy(t_arr,t_from,t_res,0,t_to-t_from);
		return t_res;
	}
	static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,Array.getLength(t_arr));
	}
	/**
	 * New slots hold "", as Monkey strings are never null.
	 */
	static String[] resize(String[] t_arr,int t_n){
		String[] t_res=(String[])resize(t_arr,t_n,String.class);
		for(int t_i=t_arr.length;t_i<t_n;t_i=t_i+1){
			t_res[t_i]="";
		}
		return t_res;
	}
	static Object[] resize(Object[] t_arr,int t_n,Class<?> t_class){
		Object[] t_res=(Object[])Array.newInstance(t_class,t_n);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_n,t_arr.length));
		return t_res;
	}
}
