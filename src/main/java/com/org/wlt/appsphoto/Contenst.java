/*
 * Holds two static string tables of equal length, 45 entries each: relative paths to per-tool HTML
 * pages, and package names or short labels for the same tools in the same order.
 */
package com.org.wlt.appsphoto;

public class Contenst {
	/**
	 * Each path is folder/name.html with the same word twice; index i here pairs with index i of
	 * AllPackName, for example index 29 calc/calc.html with com.android.calculator2 and the last
	 * entry dianlevel with com.mireren.dianlevel, so inserting or removing an entry in one array
	 * without the other shifts every later pair.
	 */
	public static final String[] _path = { "okvideo/okvideo.html",
				"ipdiscover/ipdiscover.html",
				"onvif/onvif.html",
				"ipctest/ipctest.html",
				"hdmii/hdmii.html",
				"tvout/tvout.html",
				"cvi/cvi.html",
				"ahd/ahd.html",
				"videomonitor/videomonitor.html",
				"tvi/tvi.html",
				"sdi/sdi.html",
				"tdr/tdr.html",
				"reticlesort/reticlesort.html",
				"linefinder/linefinder.html",
				"fastipdiscover/fastipdiscover.html",
				"ping/ping.html",
				"ipscan/ipscan.html",
				"bwtest/bwtest.html",
				"dhcp/dhcp.html",
				"linklisten/linklisten.html",
				"portblink/portblink.html",
				"traceroute/traceroute.html",
				"poepu/poepu.html",
				"poe/poe.html",
				"redlight/redlight.html",
				"lightunit/lightunit.html",
				"recorder/recorder.html",
				"musicplayer/musicplayer.html",
				"videoplayer/videoplayer.html",
				"calc/calc.html",
				"serialtool/serialtool.html",
				"nodepad/nodepad.html",
				"flashlight/flashlight.html",
				"gb28181/gb28181.html",
				"dhtool/dhtool.html",
				"hktool/hktool.html",
				"rtsp/rtsp.html",
				"universal/universal.html",
				"localupgrade/localupgrade.html",
				"sysconfig/sysconfig.html",
				"theme/theme.html",
				"rj45cabletdr/rj45cabletdr.html",
				"jobs/jobs.html",
				"onvifserver/onvifserver.html",
				"dianlevel/dianlevel.html"
				
	};
	/**
	 * Indices 15 to 21 hold the plain labels net1 to net7 instead of dotted package names, at the
	 * same positions as ping through traceroute in _path; index 29 names a com.android package
	 * rather than one under com.mireren.
	 */
	public static final String[] AllPackName = {
			"com.mireren.ipdiscoryvideo",
			"com.mireren.ipexploration",
			"com.mireren.onviftooljs",
			"com.mireren.privateIPView",

			"com.mireren.hdmi",
			"com.mireren.demo",
			"com.mireren.cvi",
			"com.mireren.ahd",
			"com.mireren.cvbs",
			"com.mireren.tvi",
			"com.mireren.sdi",
			"com.mireren.tdrbreak",
			
			 "com.mireren.wangxiantest"
			,"com.mireren.xunxianqi",
			  "com.mireren.kipexploration",
			  "net1",
			  "net2",
			  "net3",
			  "net4",
			  "net5",
			  "net6",
			  "net7",
			
			   "com.mireren.power12",
			  "com.mireren.poe",
			  "com.mireren.vfl",
			  "com.mireren.guanggonglvji",
			  "com.mireren.audiorecorder",
			  "com.mireren.newmusicplayer",
			  "com.mireren.videoplay",
			  
			   "com.android.calculator2",
			  "com.mireren.serialport",
			  "com.mireren.notepad",
			  "com.mireren.shoudiantong",
			  
			  
			   "com.mireren.skgserver",
				"com.mireren.dhplayer",
			   "com.mireren.hkplayer",
		        "com.mireren.rtspplayer",
		        "com.mireren.wanyongbiao",
			  
			   "com.mireren.czm.applicationcenter",
			  "com.mireren.sys.setting",
			  "com.mireren.czm.themes", 
			  
			
			   "com.mireren.tdrwangxian",
		        "com.mireren.joblist",
		        "com.mireren.onvifserver",
		        "com.mireren.dianlevel"
	};

	

}
