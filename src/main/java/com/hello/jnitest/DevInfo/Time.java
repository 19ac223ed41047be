/*
 * Plain holder of device date, time, time zone and time setting, each as a string.
 */
package com.hello.jnitest.DevInfo;

/**
 * 设备时间
 * 
 */
public class Time {
	public String year;
	public String month;
	public String day;
	public String hour;
	public String minute;
	public String second;
	public String timeZone;
	public String timeSetting;
}
