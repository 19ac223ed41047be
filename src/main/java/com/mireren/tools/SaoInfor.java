/*
 * Public fields describing one discovered device, filled by SaxJson.getJson from its JSON
 * announcement.
 */
package com.mireren.tools;

public class SaoInfor {
	public int mDcActivated;
	public boolean mDcDhcp;

	public String mDcIp;
	public String mDcMac;
	public String mDcGate;
	public String mDcMask;
	public String mDcType;
	public int mDcHttpPort;
	public int mDcPort;
	public String mDcSerial;
	public String mFind;

}
