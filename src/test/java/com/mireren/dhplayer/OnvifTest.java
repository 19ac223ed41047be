package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hello.jnitest.DevInfo.OsdManagement;
import com.mireren.rtsp.RtspClass;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Play, login failure, remembered passwords, OSD, user password, factory reset. */
public class OnvifTest extends ScreenTestBase {

	private static void setPassword(EditRtspActivity activity, String password) {
		setText(activity.getWindow().getDecorView(), R.id.passwordEditText, password);
	}

	/**
	 * Takes the next activity start the application recorded, or null when there is none.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Presses play, logs in, and returns the IPC/Onvif chooser. */
	private static View chooser(EditRtspActivity activity) {
		clickAndLogIn(activity, R.id.play);
		View view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertNotNull(view.findViewById(R.id.ipcbtn));
		return view;
	}

	@Test
	public void playSendsThePlayerTheCamerasStreamAndLogin() throws Exception {
		EditRtspActivity activity = launchAndScan();
		chooser(activity).findViewById(R.id.ipcbtn).performClick();
		Intent[] started = new Intent[1];
		// The player start comes from another thread, so the test polls for up to 10000 ms; the
		// one-slot array carries the intent out of the lambda.
		waitUntil("player intent", () -> (started[0] = nextStarted()) != null, 10000);
		assertEquals("android.intent.action.TIGERTIAN", started[0].getAction());
		assertEquals("rtsp://127.0.0.11:554/cam/realmonitor?channel=1&subtype=0", started[0].getStringExtra("rtsp"));
		assertEquals("admin", started[0].getStringExtra("userName"));
		assertEquals(ADMIN_PASSWORD, started[0].getStringExtra("password"));
	}

	@Test
	public void onvifStartsTheOnvifAppOnlyWhenInstalled() throws Exception {
		EditRtspActivity activity = launchAndScan();
		chooser(activity).findViewById(R.id.onvifbtn).performClick();
		// Idling runs anything queued; with the Onvif app not yet installed, no activity is
		// started.
		idle(0);
		assertNull(nextStarted());

		ComponentName onvif = new ComponentName("com.mireren.onviftooljs", "com.mireren.onviftooljs.Main");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(onvif);
		// The component needs a MAIN/LAUNCHER filter as well as registration before the second tap
		// starts it.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(onvif, launcher);
		chooser(activity).findViewById(R.id.onvifbtn).performClick();
		Intent started = nextStarted();
		assertEquals(onvif, started.getComponent());
		// The Onvif app receives the selected address and password as extras.
		assertEquals(ACTIVATED_IP, started.getStringExtra("addIp"));
		assertEquals(ADMIN_PASSWORD, started.getStringExtra("password"));
	}

	@Test
	public void loginFailureShowsUserErrorOrTimeout() throws Exception {
		EditRtspActivity activity = launchAndScan();
		setPassword(activity, "wrong");
		clickAndLogIn(activity, R.id.play);
		assertEquals("Wrong user name or password.", latestMessage());
		setPassword(activity, ADMIN_PASSWORD);
		setText(activity.getWindow().getDecorView(), R.id.localIPEditText, "127.0.0.99");
		clickAndLogIn(activity, R.id.play);
		assertEquals("The login timed out.", latestMessage());

		// This socket accepts connections on port 80 but never replies.
		try (ServerSocket silent = new ServerSocket(80, 1, InetAddress.getByName("127.0.0.97"))) {
			setText(activity.getWindow().getDecorView(), R.id.localIPEditText, "127.0.0.97");
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			long start = System.currentTimeMillis();
			click(activity, R.id.play);
			// The click must return within 2000 ms, so the login that hangs on the silent camera
			// runs off the main thread.
			assertTrue("the screen waits for no silent camera", System.currentTimeMillis() - start < 2000);
			// The timeout message is a new dialog, so the test waits up to 15000 ms for the latest
			// dialog to change.
			waitUntil("timeout", () -> ShadowAlertDialog.getLatestAlertDialog() != before, 15000);
			assertEquals("The login timed out.", latestMessage());
		}
	}

	@Test
	public void probeCodes() throws Exception {
		launchAndScan();
		// The codes as asserted: 0 for a good login, -2 for a wrong password or an inactive
		// camera, and 7 when nothing listens at the address.
		assertEquals(0, RtspClass.rtspProbe(ACTIVATED_IP, "admin", ADMIN_PASSWORD));
		assertEquals(-2, RtspClass.rtspProbe(ACTIVATED_IP, "admin", "wrong"));
		assertEquals(-2, RtspClass.rtspProbe(INACTIVE_IP, "admin", ADMIN_PASSWORD));
		assertEquals(7, RtspClass.rtspProbe("127.0.0.99", "admin", ADMIN_PASSWORD));
		HttpServer notOnvif = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.98"), 80), 1);
		notOnvif.createContext("/", exchange -> {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		notOnvif.start();
		try (ServerSocket silent = new ServerSocket(80, 1, InetAddress.getByName("127.0.0.97"))) {
			// -1 for an HTTP server that answers 404, and 28 for one that accepts the connection
			// and stays silent.
			assertEquals(-1, RtspClass.rtspProbe("127.0.0.98", "admin", ADMIN_PASSWORD));
			assertEquals(28, RtspClass.rtspProbe("127.0.0.97", "admin", ADMIN_PASSWORD));
		} finally {
			notOnvif.stop(0);
		}
	}

	/** Opens the remembered-password list the way a tap on the field's right-hand icon does. */
	private static AlertDialog memoryList(EditRtspActivity activity) {
		TextView field = activity.findViewById(R.id.passwordEditText);
		// A single ACTION_UP two pixels from the field's right edge lands on the icon.
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - 2, 5, 0));
		idle(0);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void anEditedPasswordThatLogsInIsRememberedPickedAndDeleted() throws Exception {
		EditRtspActivity activity = launchAndScan();
		setPassword(activity, "wrong");
		// The failed try with "wrong" is not stored; only the password that logs in is saved under
		// "memory" in the "DH" preferences.
		clickAndLogIn(activity, R.id.play);
		setPassword(activity, ADMIN_PASSWORD);
		clickAndLogIn(activity, R.id.play);
		assertEquals(ADMIN_PASSWORD, activity.getSharedPreferences("DH", 0).getString("memory", null));

		setPassword(activity, "other");
		AlertDialog list = memoryList(activity);
		// Only one password is remembered.
		assertEquals(1, list.getListView().getAdapter().getCount());
		shadowOf(list).clickOnItem(0);
		// Picking the entry and pressing OK puts it into the field, replacing "other".
		press(list, DialogInterface.BUTTON_POSITIVE);
		assertEquals(ADMIN_PASSWORD, text(activity.getWindow().getDecorView(), R.id.passwordEditText));

		list = memoryList(activity);
		// The neutral button deletes the stored password, so the key is gone.
		press(list, DialogInterface.BUTTON_NEUTRAL);
		assertNull(activity.getSharedPreferences("DH", 0).getString("memory", null));
	}

	/** Presses the OSD button and returns the OSD dialog's view once its snapshot has loaded. */
	private static View osdDialog(EditRtspActivity activity) {
		clickAndLogIn(activity, R.id.sureButton);
		View view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// The snapshot loads on another thread, so the test waits up to 10000 ms for the image to
		// be set.
		waitUntil("snapshot", () -> ((ImageView) view.findViewById(R.id.biv)).getDrawable() != null, 10000);
		return view;
	}

	private static String osdRow(View dialog, int position) {
		ListView list = dialog.findViewById(R.id.listview1);
		// Builds the row view through the adapter and reads its text1.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1))
				.getText().toString();
	}

	/** Taps OSD row position, sets its text and position, and presses OK. */
	private static void editOsd(View dialog, int position, String text, int positionButton) {
		ListView list = dialog.findViewById(R.id.listview1);
		// The item click opens the modify dialog, and idling lets it show.
		list.performItemClick(null, position, position);
		idle(0);
		AlertDialog modify = ShadowAlertDialog.getLatestAlertDialog();
		View form = shadowOf(modify).getView();
		setText(form, R.id.editext1, text);
		((RadioButton) form.findViewById(positionButton)).performClick();
		press(modify, DialogInterface.BUTTON_POSITIVE);
	}

	private static OsdManagement osdWithText(String text) {
		// GetOSDs returns plain objects, so each one is cast to read its text.
		for (Object o : RtspClass.GetOSDs()) {
			if (((OsdManagement) o).PlainText.equals(text)) {
				return (OsdManagement) o;
			}
		}
		return null;
	}

	@Test
	public void osdListEditAndCreate() throws Exception {
		EditRtspActivity activity = launchAndScan();
		View dialog = osdDialog(activity);
		ListView list = dialog.findViewById(R.id.listview1);
		// Two existing OSDs and two empty slots give four rows.
		assertEquals("two OSDs and two free slots", 4, list.getAdapter().getCount());
		// The time OSD's row starts with the current year.
		assertTrue(osdRow(dialog, 0), osdRow(dialog, 0).startsWith("1. <Time> " + Calendar.getInstance().get(Calendar.YEAR) + "/"));
		assertEquals("2.Channel name Channel 1", osdRow(dialog, 1));
		assertEquals("3. ", osdRow(dialog, 2));

		// Editing an existing OSD keeps its token, OSD_Name; radio3 moves it to x 0.65, y
		// 0.888888, and the font size is 32.
		editOsd(dialog, 1, "Gate <A>", R.id.radio3);
		OsdManagement edited = osdWithText("Gate <A>");
		assertEquals("OSD_Name", edited.token);
		assertEquals("0.65", edited.x);
		assertEquals("0.888888", edited.y);
		assertEquals("32", edited.FontSize);

		// Filling the empty slot in row 2 creates a new OSD with a token starting with OsdToken_;
		// radio2 places it at x -0.988888.
		editOsd(dialog, 2, "Dock 3", R.id.radio2);
		OsdManagement created = osdWithText("Dock 3");
		assertTrue(created.token.startsWith("OsdToken_"));
		assertEquals("-0.988888", created.x);
		// The camera now has three OSDs, and the date-and-time OSD is still first.
		assertEquals(3, RtspClass.GetOSDs().length);
		assertEquals("DateAndTime", ((OsdManagement) RtspClass.GetOSDs()[0]).TextStringType);
	}

	@Test
	public void changeUserPasswordAndTheNextLoginNeedsIt() throws Exception {
		EditRtspActivity activity = launchAndScan();
		clickAndLogIn(activity, R.id.revise_name);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		setText(shadowOf(dialog).getView(), R.id.password_kk, "Newpass9");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("The password was changed.", latestMessage());
		// The new password must not appear in the captured output.
		assertFalse("the new password stays out of the log", output.toString().contains("Newpass9"));
		// After the change, probes reject the old password and accept the new one.
		assertEquals(-2, RtspClass.rtspProbe(ACTIVATED_IP, "admin", ADMIN_PASSWORD));
		assertEquals(0, RtspClass.rtspProbe(ACTIVATED_IP, "admin", "Newpass9"));

		waitForRefresh(activity);
		setPassword(activity, "Newpass9");
		clickAndLogIn(activity, R.id.revise_name);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Changing the password of the unknown user "nobody" is reported as a failure.
		setText(shadowOf(dialog).getView(), R.id.name_kk, "nobody");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Changing the password failed.", latestMessage());
	}

	@Test
	public void factoryResetMakesTheCameraNeedActivation() throws Exception {
		EditRtspActivity activity = launchAndScan();
		// The positive button confirms the reset.
		clickAndLogIn(activity, R.id.restore_cButton);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("The camera was reset to factory settings.", latestMessage());
		waitForRefresh(activity);
		// After the reset, camera 0 lists as inactive, so play is disabled, as for any inactive
		// camera.
		assertEquals("IPC-HDW1230S 127.0.0.11 inactive", row(activity, 0));
		assertFalse(activity.findViewById(R.id.play).isEnabled());
	}
}
