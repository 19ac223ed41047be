/*
 * Stand-in for the camera vendor's NetSDK, which is not to be had here. It keeps only whether the
 * SDK is set up, and says so on standard output.
 */
package com.company.NetSDK;

public class NetSDKLib {

	private static NetSDKLib instance;
	private boolean initialized;

	public static synchronized NetSDKLib getInstance() {
		if (instance == null) {
			instance = new NetSDKLib();
		}
		return instance;
	}

	public synchronized boolean init() {
		initialized = true;
		System.out.println("NetSDK init");
		return true;
	}

	public synchronized void cleanup() {
		if (initialized) {
			initialized = false;
			System.out.println("NetSDK cleanup");
		}
	}
}
