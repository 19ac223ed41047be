/*
 * Declares static native methods implemented in the GetRtspUrl library; no Java logic runs here
 * beyond loading that library. Callers pass credentials or RtspData, NetworkSetting, OsdManagement
 * and UserManagement objects in and get strings, ints or device-info objects back.
 */
package com.mireren.rtsp;

import com.hello.jnitest.DevInfo.OsdManagement;
import com.hello.jnitest.DevInfo.OsdOptions;
import com.hello.jnitest.DevInfo.Time;
import com.hello.jnitest.NetworkSetting;
import com.hello.jnitest.UserManagement;

/**
 * 注释简介：RTSP 用于获取rtspURL
 */
public class RtspClass {

	static {
		// Runs once when the class is first used; if the library cannot be loaded, the
		// UnsatisfiedLinkError escapes and no method here is callable.
		System.loadLibrary("GetRtspUrl");
	}
	
	/**
	 * 初始化onvif环境
	 */
	public native static int initEnv();
	
	/**
	 * 退出onvif环境
	 */
	public native static void exitEnv();
	
	/**
	 * url探测
	 */
	public native static int rtspProbe(String ip, String username, String password);

	/**
	 * url获取
	 */
	public native static RtspData getUrl(RtspData rtspData);
	
	/**
	 * 获取主次码流的url
	 */
	public native static String getStreamUrl(int mType);  

	/**
	 * 获取抓拍pic的url
	 */
	public native static String GetSnapshootUri();
	
	/**
	 * 设置设备网络设置
	 */
	public native static String SetNetworkSetting(NetworkSetting networkSetting);

	/**
	 * 获取设备的osd
	 */
	public native static OsdOptions GetOSDOptions();
	
	/**
	 * 创建osd
	 */
	public native static void CreateOSD(OsdManagement osd);
	
	/**
	 * 修改osd
	 * @param osd
	 */
	public native static void SetOsd(OsdManagement osd);

	public native static Object[] GetOSDs();

	public native static void SetOsdDateAndTime(OsdManagement dateAndTime);

	public native static String DevMaintenance(int reset);

	/**
	 * 修改用户信息
	 */
	public native static String ModifyUser(UserManagement user);

	/**
	 * 获取设备的实际时间
	 */
	public native static Time GetDevTime();
}
