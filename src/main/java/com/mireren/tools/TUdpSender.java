package com.mireren.tools;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Sends the discovery search. Cameras answer each search to the asker's port 5050, where
 * TUdpRecevier listens.
 */
public class TUdpSender {

	/** Each datagram starts with a header of this many bytes, the first of which holds its size. */
	public static final int HEADER_SIZE = 32;

	/** The discovery address: the system property dh.discovery.address, else the multicast group. */
	public String groupIp = System.getProperty("dh.discovery.address", "239.255.255.251");
	public int groupPort = 37810;
	/** The search datagram, header and JSON; every byte is below 0x80. */
	public byte[] sendbuff;

	public TUdpSender(Context context) {
		sendbuff = pack("{\"method\":\"DHDiscover.search\",\"params\":{\"mac\":\"\",\"uni\":1}}");
	}

	/**
	 * Puts the discovery header in front of json.
	 */
	public static byte[] pack(String json) {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		byte[] packet = new byte[HEADER_SIZE + body.length];
		// Only the size byte is set; the other 31 header bytes stay 0. For example, pack("{}")
		// gives 34 bytes, the first being 32.
		packet[0] = HEADER_SIZE;
		System.arraycopy(body, 0, packet, HEADER_SIZE, body.length);
		return packet;
	}

	/**
	 * Sends content, as built from sendbuff, to ip:port in one datagram; a failure is only printed.
	 */
	public void DoSendGroupMsg(String ip, int port, String content) {
		// A new socket is opened for each send and closed by try-with-resources.
		try (DatagramSocket socket = new DatagramSocket()) {
			// content's own UTF-8 bytes go out unchanged; no header is added here.
			byte[] data = content.getBytes(StandardCharsets.UTF_8);
			socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), port));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
