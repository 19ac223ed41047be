/*
 * Runs PingRoot.rootCmd with a handler on the main looper and checks what reaches it: the
 * command's line as message 0, then message 88, in that order, with no "Stream closed" printed to
 * standard error meanwhile.
 */
package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The root shell's command runner: its lines and its end message. */
@RunWith(RobolectricTestRunner.class)
public class PingRootTest {

	private final List<String> seen = new ArrayList<String>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			seen.add(msg.what + ":" + msg.obj);
		}
	};

	@Test
	public void theLinesComeBeforeTheEndAndTheReadersStopAtTheEndOfTheirStream() {
		ShadowBuild.setType("userdebug");
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		// Standard error is captured with autoflush while the command runs, so that a reader still
		// reading after its stream closed would show up in the last assertion.
		System.setErr(new PrintStream(errors, true));
		try {
			assertTrue(new PingRoot(handler).rootCmd("ping -c 1 127.0.0.1"));
		} finally {
			System.setErr(err);
		}
		// The handler's messages are only delivered once the paused main looper is run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("0:su stand-in: skipped: ping -c 1 127.0.0.1", "88:"), seen);
		assertFalse(errors.toString(), errors.toString().contains("Stream closed"));
	}
}
