/*
 * Loads the native dhdisc-jni library on class load and exposes its discovery calls as static
 * natives.
 */
package com.test.dhdiscovery;

public class DHDisJni {

	static {
		System.loadLibrary("dhdisc-jni");
	}

	public DHDisJni() {
		super();

	}
	
	public static native int DiscoveryInit();
	
	public static native int RequestFun(String str);
	
	public static native String responseFun(int interval);

}
