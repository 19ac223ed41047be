/*
 * Plain holder of on-screen text limits and counts, all kept as strings.
 */
package com.hello.jnitest.DevInfo;

public class OsdOptions {
	public String PlainTextNum;
	public String DateAndTimeNum;
	public String FontSizeRangeMax;
	public String FontSizeRangeMin;
	String isSupportModifyFontColor;
}
