package com.mireren.comntion;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * Shared helpers: the root shell with its output, this device's address, file digests, the soft
 * keyboard and the screen size.
 */
public class CommonUtil {

	/**
	 * Created on first use by getInstance and kept for the life of the process.
	 */
	private static CommonUtil instance;

	public static synchronized CommonUtil getInstance() {
		if (instance == null) {
			instance = new CommonUtil();
		}
		return instance;
	}

	/**
	 * Receives the output of a root command, one line per call.
	 */
	public interface HandlerCmdText {
		void doHandler(String line);
	}

	/**
	 * Runs cmd in a root shell, as EditRtspActivity.rootCmd does, and hands each line the shell
	 * prints to handler; returns once the shell has ended.
	 */
	public void rootCmd2(String cmd, HandlerCmdText handler) {
		try {
			Process process = Runtime.getRuntime().exec(Build.TYPE.equals("user") ? "deadbeef" : "su");
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			// The trailing exit ends the shell, so readLine below reaches null. Without it the
			// loop would wait forever.
			os.writeBytes(cmd + "\n");
			os.writeBytes("exit\n");
			os.flush();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			// Reads standard output only. It blocks the calling thread until the shell exits, and
			// handler runs on that thread.
			while ((line = reader.readLine()) != null) {
				handler.doHandler(line);
			}
			os.close();
			process.waitFor();
		} catch (Exception e) {
			// Any failure, including one thrown by handler, is only printed; handler gets no
			// signal.
			e.printStackTrace();
		}
	}

	/**
	 * Returns this device's first non-loopback IPv4 address, or "" when it has none.
	 */
	public String getV4Ip() {
		try {
			// Interfaces and addresses are taken in the order the system lists them. An IPv6-only
			// device, or any failure, gives "".
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns the file's MD5 as 32 lower-case hex digits, or null when it cannot be read.
	 */
	public static String getFileMD5(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) != -1) {
				md.update(buffer, 0, length);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : md.digest()) {
				// %02x writes two digits per byte, read unsigned: 0x0a gives "0a", and -1 gives
				// "ff".
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void hideKeyBroad(Activity activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	public int getWidthPixels(Activity activity) {
		return getMetrics(activity).widthPixels;
	}

	public int getHeightPixels(Activity activity) {
		return getMetrics(activity).heightPixels;
	}

	private DisplayMetrics getMetrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		// A fresh DisplayMetrics is filled on every call.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}
}
