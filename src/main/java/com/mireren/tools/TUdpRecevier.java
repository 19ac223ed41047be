package com.mireren.tools;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Receives the cameras' discovery answers on UDP port 5050. It listens only while a scan runs:
 * from DoStart until no answer and no further DoStart has come for QUIET_MS.
 */
public class TUdpRecevier {

	public static final int PORT = 5050;
	static final int QUIET_MS = 2000;

	public interface onCallBackData {
		void onCallBack(byte[] buffer);
	}

	private final onCallBackData callBack;
	private DatagramSocket socket;
	/**
	 * Volatile because both DoStart and the listener thread write it, and stopListening reads it
	 * under the lock.
	 */
	private volatile long lastActivity;

	public TUdpRecevier(onCallBackData callBack) {
		this.callBack = callBack;
	}

	/**
	 * Starts listening, or keeps the listener that is still running for another QUIET_MS.
	 */
	public synchronized void DoStart() {
		lastActivity = System.currentTimeMillis();
		if (socket != null) {
			return;
		}
		try {
			socket = new DatagramSocket(PORT);
			// The 200 ms receive timeout is how often the thread checks for quiet. A scan with no
			// answers closes within about 2200 ms.
			socket.setSoTimeout(200);
		} catch (Exception e) {
			e.printStackTrace();
			// socket stays null, so the next DoStart tries to bind again.
			return;
		}
		final DatagramSocket listening = socket;
		new Thread("TUdpRecevier") {
			@Override
			public void run() {
				byte[] buffer = new byte[8192];
				while (true) {
					DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
					try {
						listening.receive(packet);
						lastActivity = System.currentTimeMillis();
						// The data is copied because buffer is reused for the next packet.
						callBack.onCallBack(Arrays.copyOf(packet.getData(), packet.getLength()));
					} catch (SocketTimeoutException e) {
						if (stopListening(listening, false)) {
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
						stopListening(listening, true);
						return;
					}
				}
			}
		}.start();
	}

	/**
	 * Closes the listener when forced or quiet; in one lock with DoStart, so no DoStart is lost.
	 */
	private synchronized boolean stopListening(DatagramSocket listening, boolean force) {
		// Exactly QUIET_MS since the last activity still counts as active.
		if (!force && System.currentTimeMillis() - lastActivity <= QUIET_MS) {
			return false;
		}
		listening.close();
		socket = null;
		return true;
	}
}
