/*
 * Installs a bundled asset into a directory reached only through root commands. CopyFile streams
 * the asset to a staging file under /sdcard/, then retries a root move plus chmod up to COUNT
 * times. It stops once the staging file is gone or its MD5 matches the target's. target must end
 * with a separator because names are joined by plain concatenation, e.g. "/data/local/" and
 * "x.bin" give "/data/local/x.bin".
 */
package com.mireren.tools;

import android.content.Context;

import com.mireren.dhplayer.EditRtspActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class CopyFileTools {
	private static final String PATH = "/sdcard/";
	private final static int COUNT = 4;


	public static void CopyFile(Context c,String ASSETS_NAME,String target,String commpay){
		InputStream myInput = null;
		FileOutputStream myOutput = null;
		try {

			myInput = c.getResources().getAssets().open(ASSETS_NAME);
			myOutput = new FileOutputStream(PATH + ASSETS_NAME);
			// A copy that fails partway is deleted, so the loop below finds no file and stops at once.
			byte[] buffer = new byte[7168];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.close();
			myInput.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (myInput != null) myInput.close();
				if (myOutput != null) {
					// The copy is incomplete, so it is not moved into the target.
					new File(PATH + ASSETS_NAME).delete();
					myOutput.close();
				}
			} catch (Exception e1) {
			}
		}

		for(int i = 0;i<COUNT;i++) {
			File f = new File(PATH + ASSETS_NAME);
			if (f.exists()) {
				EditRtspActivity.rootCmd("busybox mv " + PATH + ASSETS_NAME + " " + target + ASSETS_NAME);
				// commpay is passed to chmod as the mode string, e.g. "755".
				EditRtspActivity.rootCmd("chmod "+commpay+" " + target + ASSETS_NAME);
				File file = new File(PATH + ASSETS_NAME);
				// A successful mv removes the staging file, so the next pass breaks; if it
				// remains, matching hashes show the target already holds the same bytes.
				if (file.exists()) {
					String md1 = getMD5(PATH + ASSETS_NAME);
					String md2 = getMD5(target + ASSETS_NAME);
					if (md1.equals(md2)) {
						break;
					}
				}
			} else {
				break;
			}
		}

	}

	/**
	 * Returns the lowercase hex MD5 with leading zeros dropped by BigInteger, or "0" on any read
	 * error, so two unreadable files compare equal.
	 */
	private static String getMD5(String file) {
		String value = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			MessageDigest md = MessageDigest.getInstance("MD5");

			byte[] buffer = new byte[1024];

			int length = -1;
			while ((length = fis.read(buffer, 0, 1024)) != -1) {
				md.update(buffer, 0, length);
			}
			BigInteger bi = new BigInteger(1, md.digest());
			value = bi.toString(16);
		} catch (Exception e) {
			e.printStackTrace();
			return "0";
		} finally {
			try {
				if (fis != null) fis.close();
			} catch (Exception e) {
			}
		}
		return value;
	}
}
