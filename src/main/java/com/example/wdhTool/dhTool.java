/*
 * Declares three static native entry points whose bodies live in native code.
 */
package com.example.wdhTool;

public class dhTool {
	public static native int InitIpc(String ip,String p);
	public static native int ipcExit();
	public static native int Callback();
}
