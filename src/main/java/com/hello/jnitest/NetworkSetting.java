package com.hello.jnitest;

/**
 * A camera's IPv4 settings, as the IP change dialog fills them.
 */
public class NetworkSetting {
	public String ipAddress;
	public String subMask;
	public String gateway;
}
