/*
 * Parses one device's JSON announcement into a SaoInfor and appends it to the caller's list, which
 * is returned, not copied. mLogOnMap records each MAC seen, so a repeat announcement returns null
 * instead of adding a duplicate. A malformed message has its stack trace printed and is skipped,
 * leaving the list as it was.
 */
package com.mireren.tools;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SaxJson {
	public static ArrayList<SaoInfor> getJson(String content,ArrayList<SaoInfor> mListUnActived,HashMap<String, String> mLogOnMap)
	{
		if (mListUnActived == null) {
			return null;
		}

		ArrayList<SaoInfor> deviceInfor = mListUnActived;

			SaoInfor saoInfor = new SaoInfor();
			{
				try {
					System.out.println("con:" + content);
					JSONObject jsonObject = new JSONObject(content);
					saoInfor.mDcMac = jsonObject.getString("mac");
					// The MAC is recorded before the remaining fields parse; a message that fails
					// later frees it again in the catch below.
					if (mLogOnMap.get(saoInfor.mDcMac) == null){
						mLogOnMap.put(saoInfor.mDcMac,"true");
					} else {
						return null;
					}

					JSONObject jsonParan = jsonObject.getJSONObject("params");
					JSONObject jsonType = jsonParan.getJSONObject("deviceInfo");
					saoInfor.mDcType = jsonType.getString("DeviceType").trim();
					saoInfor.mDcHttpPort = jsonType.getInt("HttpPort");
					try {
						// When both letters appear, "B" wins, e.g. "AB" becomes "B"; a value with
						// neither letter is kept as given, and a missing key gives "C".
						saoInfor.mFind = jsonType.getString("Find") + "";
						if (saoInfor.mFind.contains("B")){//如果有“B”这个字母，就设置为B
							saoInfor.mFind = "B";
						}else if(saoInfor.mFind.contains("A")){//如果有“A”这个字母，就设置为A
							saoInfor.mFind = "A";
						}
					} catch (Exception e) {
						e.printStackTrace();
						saoInfor.mFind = "C";//默认设置为C
					}

					saoInfor.mDcSerial = jsonType.getString("SerialNo").trim();
					saoInfor.mDcPort = jsonType.getInt("Port");

					try {
						int inittemp = jsonType.getInt("Init");
						// Only the low two bits count, and they reduce to bit 0: Init 5 gives 1,
						// activated, while 6 gives 2, not activated; a missing Init counts as not
						// activated.
						int temp = inittemp & 3;
						if (temp == 0 || temp == 2) {
							saoInfor.mDcActivated = 0;
						} else {
							saoInfor.mDcActivated = 1;
						}

					} catch (Exception e) {
						e.printStackTrace();
						saoInfor.mDcActivated = 0;
					}
					JSONObject jsonnet = jsonType.getJSONObject("IPv4Address");
					saoInfor.mDcGate = jsonnet.getString("DefaultGateway");
					saoInfor.mDcDhcp = jsonnet.getBoolean("DhcpEnable");
					saoInfor.mDcIp = jsonnet.getString("IPAddress");
					saoInfor.mDcMask = jsonnet.getString("SubnetMask");
					// Reached only after every required field has parsed, so a partial entry never
					// enters the list.
					deviceInfor.add(saoInfor);
				} catch (Exception e) {
					e.printStackTrace();
					mLogOnMap.remove(saoInfor.mDcMac);
				}
			}
		return deviceInfor;
	}
}
