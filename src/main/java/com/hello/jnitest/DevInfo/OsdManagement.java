/*
 * Holds one on-screen text overlay as public string fields with default position strings;
 * isTimeType is true only for Date, Time or DateAndTime and false when the type is null.
 */
package com.hello.jnitest.DevInfo;

public class OsdManagement {
	public String TextStringType;// PlainText, Date, Time, DateAndTime
	public String PlainText;
	public boolean isNew;
	public String FontSize;
	public String x = "-0.958888";
	public String y = "0.888888";
	public String token;

	public OsdManagement(boolean _new) {
		super();
		this.isNew = _new;
		PlainText = "";
	}

	public boolean isTimeType() {
		return TextStringType != null
				&& (TextStringType.equals("Date") || TextStringType.equals("Time") || TextStringType
						.equals("DateAndTime"));
	}

}
