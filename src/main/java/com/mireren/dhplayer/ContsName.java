/*
 * Holds the MD5 string that MainActivity checks a file against, plus a flag.
 */
package com.mireren.dhplayer;

public class ContsName {

    public static final String MD5="5feb2f241b559561c600444e9ccd7149";    
	public static int LocalIPFlag = 1;
}
