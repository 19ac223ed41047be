package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the app as it starts, against a fresh camera stand-in for every test, and drives it as a
 * user would. Standard output is captured, so the root commands the app runs can be checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class ScreenTestBase {

	static final String ACTIVATED_IP = "127.0.0.11";
	static final String INACTIVE_IP = "127.0.0.12";
	static final String ADMIN_PASSWORD = "admin123";

	private Process camera;
	private PrintStream stdout;
	protected ByteArrayOutputStream output = new ByteArrayOutputStream();

	@Before
	public void startCamera() throws Exception {
		// A static field keeps its value from one test to the next, so every test starts with it
		// false, whatever an earlier test set.
		MainActivity.isActivit = false;
		// The camera runs in its own JVM from the compiled classes under target/camera. Its stderr
		// is merged into the one stream read below.
		camera = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", new File("target/camera").getAbsolutePath(), "Camera")
				.redirectErrorStream(true).start();
		BufferedReader reader = new BufferedReader(new InputStreamReader(camera.getInputStream()));
		String line;
		// Tests begin only once the camera prints its ready line, that is, once its ports are
		// bound. A null line means the process ended first.
		while ((line = reader.readLine()) != null && !line.equals("cameras ready")) {
			System.out.println(line);
		}
		assertNotNull("the camera stand-in did not start", line);
		stdout = System.out;
		// The tee is installed after startup, so the camera's startup lines stay out of output.
		System.setOut(new PrintStream(new TeeStream(stdout, output), true));
		// The camera's later lines, such as activation results and IP changes, go through the tee
		// too, so tests can check them in output. This thread ends when the process's stream
		// closes.
		new Thread(() -> reader.lines().forEach(System.out::println)).start();
	}

	@After
	public void stopCamera() throws Exception {
		System.setOut(stdout);
		camera.destroy();
		camera.waitFor();
	}

	/** Starts the app at its launcher, as the device does, and returns the screen it opens. */
	protected EditRtspActivity launch() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent next = null;
		// The next screen may be started some time after setup. This polls up to 50 times 20 ms,
		// about one second, before failing.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(20);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("MainActivity started nothing", next);
		assertEquals(true, main.isFinishing());
		return Robolectric.buildActivity(EditRtspActivity.class, next).setup().get();
	}

	/** Launches the app and waits out the scan that it starts by itself. */
	protected EditRtspActivity launchAndScan() throws Exception {
		EditRtspActivity activity = launch();
		waitForRefresh(activity);
		return activity;
	}

	protected void waitForScan(EditRtspActivity activity) {
		waitUntil("scan", () -> activity.findViewById(R.id.refreshButton).isEnabled()
				&& activity.findViewById(R.id.progressBar1).getVisibility() != View.VISIBLE, 10000);
	}

	/** Waits for a refresh that the app starts by itself, and for its scan. */
	protected void waitForRefresh(EditRtspActivity activity) {
		// A refresh shows by the button turning disabled. Waiting for that first keeps waitForScan
		// from returning before the refresh has begun.
		waitUntil("refresh", () -> !activity.findViewById(R.id.refreshButton).isEnabled(), 15000);
		waitForScan(activity);
	}

	protected void refresh(EditRtspActivity activity) {
		click(activity, R.id.refreshButton);
		waitForScan(activity);
	}

	protected static void click(EditRtspActivity activity, int id) {
		// performClick calls the listener even on a disabled view, so this check is what keeps a
		// test from clicking a button a user could not press.
		assertEquals("enabled " + activity.getResources().getResourceEntryName(id), true,
				activity.findViewById(id).isEnabled());
		activity.findViewById(id).performClick();
		idle(0);
	}

	/** Clicks a button that logs in to the camera first, and waits for the dialog of its answer. */
	protected static void clickAndLogIn(EditRtspActivity activity, int id) {
		// The newest dialog is kept before the click, so the wait ends only when a different
		// dialog appears.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(activity, id);
		waitUntil("login", () -> ShadowAlertDialog.getLatestAlertDialog() != before, 15000);
	}

	/** Selects row position of the camera list, as a tap does. */
	protected static void select(EditRtspActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listView2);
		list.performItemClick(list.getChildAt(position), position, position);
		idle(0);
	}

	protected static String row(EditRtspActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listView2);
		// The adapter builds the row with no view to reuse, so reading it does not depend on which
		// rows are on screen.
		View view = list.getAdapter().getView(position, null, list);
		return text(view, R.id.leixing) + " " + text(view, R.id.dizhi) + " " + text(view, R.id.zhuangtai);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static void setText(View root, int id, String value) {
		((TextView) root.findViewById(id)).setText(value);
	}

	/** The message of the newest dialog, which has to be showing. */
	protected static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog", dialog);
		assertEquals("dialog showing", true, dialog.isShowing());
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	protected static void press(AlertDialog dialog, int which) {
		Button button = dialog.getButton(which);
		button.performClick();
		idle(0);
	}

	/** Runs the main looper for ms milliseconds of real time, as the device would, its clock too. */
	protected static void idle(long ms) {
		// Each round advances the looper clock by 20 ms while real threads get 20 ms of wall time.
		// Even with ms 0, one round always runs, and the final idle runs whatever is due.
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			sleep(20);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void waitUntil(String what, BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			// The timeout is checked only after the condition fails, so a condition that turns
			// true near the end still passes. Each failed check idles 50 ms.
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			idle(50);
		}
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Both writes are synchronized, so bytes from the camera reader thread and the test thread do
	 * not interleave within one write.
	 */
	private static final class TeeStream extends java.io.OutputStream {
		private final java.io.OutputStream a, b;

		TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
			this.a = a;
			this.b = b;
		}

		@Override
		public synchronized void write(int c) throws java.io.IOException {
			a.write(c);
			b.write(c);
		}

		@Override
		public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
			a.write(buf, off, len);
			b.write(buf, off, len);
		}
	}
}
