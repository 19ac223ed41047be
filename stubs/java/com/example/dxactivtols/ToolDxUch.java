/*
 * Stand-in for the vendor's camera activation library. It sends the activation message
 * (a 32-byte header, then JSON) over UDP to port 37810 and waits for the camera's
 * {"result":true|false} answer.
 */
package com.example.dxactivtols;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class ToolDxUch {

	private static final int PORT = 37810;
	private static final int HEADER_SIZE = 32;
	private static final int ANSWER_TIMEOUT_MS = 3000;

	/** Activates the camera with this MAC through the discovery address. */
	public static boolean initSDK2(String mac, String username, String password, String phone,
			String email) {
		String address = System.getProperty("dh.discovery.address", "239.255.255.251");
		return activate(address, mac, username, password, phone, email);
	}

	/** Activates the camera with this MAC, asking it at its own IP. */
	public static boolean initSDK(String mac, String username, String password, String ip,
			String phone, String email) {
		return activate(ip, mac, username, password, phone, email);
	}

	private static boolean activate(String address, String mac, String username, String password,
			String phone, String email) {
		try (DatagramSocket socket = new DatagramSocket()) {
			JSONObject params = new JSONObject().put("mac", mac).put("username", username)
					.put("password", password).put("phone", phone == null ? "" : phone)
					.put("email", email == null ? "" : email);
			byte[] body = new JSONObject().put("method", "DHDiscover.init").put("params", params)
					.toString().getBytes(StandardCharsets.UTF_8);
			byte[] packet = new byte[HEADER_SIZE + body.length];
			packet[0] = HEADER_SIZE;
			System.arraycopy(body, 0, packet, HEADER_SIZE, body.length);
			socket.send(new DatagramPacket(packet, packet.length, InetAddress.getByName(address), PORT));
			socket.setSoTimeout(ANSWER_TIMEOUT_MS);
			DatagramPacket answer = new DatagramPacket(new byte[4096], 4096);
			socket.receive(answer);
			String json = new String(answer.getData(), HEADER_SIZE, answer.getLength() - HEADER_SIZE,
					StandardCharsets.UTF_8);
			return new JSONObject(json).optBoolean("result", false);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
