package com.monkey;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lenient number parsing as in Monkey: the number at the start of the text (after spaces, with
 * an optional sign) is read, anything after it is ignored, and text with no number gives 0.
 */
public class LangUtil {
	private static final Pattern INT=Pattern.compile("\\s*[+-]?\\d+");
	private static final Pattern FLOAT=Pattern.compile("\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	private static String lead(Pattern p,String s){
		Matcher m=p.matcher(s);
		return m.lookingAt() ? m.group().trim() : null;
	}
	/**
	 * Values past the int range are clipped to it.
	 */
	public static int parseInt(String s){
		String t=lead(INT,s);
		return t==null ? 0 : (int)Double.parseDouble(t);
	}
	public static float parseFloat(String s){
		String t=lead(FLOAT,s);
		return t==null ? 0 : Float.parseFloat(t);
	}
}
