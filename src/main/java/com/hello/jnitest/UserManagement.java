package com.hello.jnitest;

/**
 * One camera user account, as RtspClass.ModifyUser sends it.
 */
public class UserManagement {
	/**
	 * All three start null; passWord is held as plain text.
	 */
	public String userName;
	public String passWord;
	public String userLevel;
}
