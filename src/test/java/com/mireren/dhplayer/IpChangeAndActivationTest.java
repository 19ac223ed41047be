/*
 * Drives the IP change and activation dialogs of EditRtspActivity against the scanned cameras and
 * checks the list after each refresh. For a single camera, the first dialog's negative button
 * leads to a form prefilled with the selected address; for several, its positive button leads to a
 * multi-choice list of activated cameras and then a start address. The activation tests first set
 * the static MainActivity.isActivit, then choose one camera or all of them, confirm, and enter a
 * password.
 */
package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Changing the IP of one camera and of several, and activating one camera and all of them. */
public class IpChangeAndActivationTest extends ScreenTestBase {

	/** Opens the IP change of the selected camera and fills its dialog. */
	private AlertDialog changeOne(EditRtspActivity activity, String ip, String gateway, String password) {
		click(activity, R.id.revise_ip);
		// The negative button picks the one-camera path; the positive button picks the
		// several-camera path, as severalForm does.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View form = shadowOf(dialog).getView();
		// The form opens filled with the address of the selected camera, row 0.
		assertEquals(ACTIVATED_IP, text(form, R.id.ip_kk));
		setText(form, R.id.ip_kk, ip);
		setText(form, R.id.gateway_kk, gateway);
		setText(form, R.id.passw, password);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		return dialog;
	}

	@Test
	public void changeIpOfOneCameraAndTheRefreshListsIt() throws Exception {
		EditRtspActivity activity = launchAndScan();
		changeOne(activity, "127.0.0.51", "127.0.0.1", ADMIN_PASSWORD);
		waitForRefresh(activity);
		assertEquals("IPC-HDW1230S 127.0.0.51 activated", row(activity, 0));
	}

	@Test
	public void aWrongPasswordLeavesTheCameraAsItWas() throws Exception {
		EditRtspActivity activity = launchAndScan();
		// The wrong password is refused, so after the refresh row 0 still shows 127.0.0.11.
		changeOne(activity, "127.0.0.52", "127.0.0.1", "wrong");
		waitForRefresh(activity);
		assertEquals("IPC-HDW1230S 127.0.0.11 activated", row(activity, 0));
	}

	@Test
	public void aBadIpOrAnEmptyGatewayIsRefusedWithItsMessage() throws Exception {
		EditRtspActivity activity = launchAndScan();
		// 300 is above 255, so the address is rejected before anything else is checked.
		AlertDialog form = changeOne(activity, "300.1.1.1", "127.0.0.1", ADMIN_PASSWORD);
		assertEquals("The IP address is not valid.", latestMessage());
		changeOne(activity, "127.0.0.53", "", ADMIN_PASSWORD);
		assertEquals("Please enter the gateway.", latestMessage());
		// "127.0" has only two parts, so it gets the same refusal as an empty gateway.
		changeOne(activity, "127.0.0.53", "127.0", ADMIN_PASSWORD);
		assertEquals("Please enter the gateway.", latestMessage());
		// None of the three refused tries may put "Tee " into the captured output.
		assertFalse(output.toString().contains("Tee "));
		// The first form has closed after its positive press, even though its input was refused.
		assertFalse(form.isShowing());
	}

	/** Marks rows of the multiple-camera list, and returns the address form filled from start. */
	private AlertDialog severalForm(EditRtspActivity activity, String start, int... rows) {
		click(activity, R.id.revise_ip);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		ListView cameras = (ListView) shadowOf(choice).getView();
		// Of the four scanned cameras, two are activated, so only two rows are offered.
		assertEquals("only activated cameras are offered", 2, cameras.getAdapter().getCount());
		for (int row : rows) {
			// Each mark uses the row as both position and id.
			cameras.performItemClick(null, row, row);
		}
		press(choice, DialogInterface.BUTTON_POSITIVE);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View form = shadowOf(dialog).getView();
		setText(form, R.id.ip_kk, start);
		setText(form, R.id.passw, ADMIN_PASSWORD);
		return dialog;
	}

	/** Marks rows of the multiple-camera list, then gives them addresses from start. */
	private void changeSeveral(EditRtspActivity activity, String start, int... rows) {
		press(severalForm(activity, start, rows), DialogInterface.BUTTON_POSITIVE);
		// The batch result is reported from another thread, so the test polls for up to 10000 ms
		// for the confirmation message before refreshing.
		waitUntil("IP change message", () -> "The IP addresses were sent.".equals(
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10000);
		waitForRefresh(activity);
	}

	@Test
	public void changeIpOfSeveralCamerasGivesConsecutiveAddresses() throws Exception {
		EditRtspActivity activity = launchAndScan();
		changeSeveral(activity, "127.0.0.60", 0, 1);
		assertEquals("IPC-HDW1230S 127.0.0.60 activated", row(activity, 0));
		assertEquals("IPC-HDBW2231 127.0.0.61 activated", row(activity, 2));
		assertEquals("IPC-HFW2431S 127.0.0.12 inactive", row(activity, 1));
	}

	@Test
	public void batchAddressesStopBelow255() throws Exception {
		EditRtspActivity activity = launchAndScan();
		changeSeveral(activity, "127.0.0.254", 0, 1);
		assertEquals("IPC-HDW1230S 127.0.0.254 activated", row(activity, 0));
		assertEquals("IPC-HDBW2231 127.0.0.13 activated", row(activity, 2));
	}

	@Test
	public void batchChangeRefusesAGatewayWithTooFewParts() throws Exception {
		EditRtspActivity activity = launchAndScan();
		AlertDialog form = severalForm(activity, "127.0.0.60", 0, 1);
		// "127.0.0" has three parts instead of four, and the batch form refuses it with the
		// gateway message.
		setText(shadowOf(form).getView(), R.id.gateway_kk, "127.0.0");
		press(form, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Please enter the gateway.", latestMessage());
	}

	/** Licenses the screen, as the licensed start does, and refreshes so that it shows activation. */
	private EditRtspActivity licensed() throws Exception {
		EditRtspActivity activity = launchAndScan();
		// The static licence flag is set after the scan, and the refresh then shows the activation
		// button.
		MainActivity.isActivit = true;
		refresh(activity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.jihuobtn).getVisibility());
		return activity;
	}

	/** Goes through the activation dialogs: which button, the confirmation, then the password. */
	private void activate(EditRtspActivity activity, int which, String password) {
		click(activity, R.id.jihuobtn);
		// "which" picks the scope: the negative button activates the selected camera only, the
		// positive button activates all of them.
		press(ShadowAlertDialog.getLatestAlertDialog(), which);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		setText(shadowOf(form).getView(), R.id.password, password);
		press(form, DialogInterface.BUTTON_POSITIVE);
		waitForRefresh(activity);
	}

	@Test
	public void activationOfOneCameraAndTheRefreshListsItActivated() throws Exception {
		EditRtspActivity activity = licensed();
		// Row 1 is the inactive camera at 127.0.0.12.
		select(activity, 1);
		activate(activity, DialogInterface.BUTTON_NEGATIVE, "Newpass123");
		assertEquals("IPC-HFW2431S 127.0.0.12 activated", row(activity, 1));
		// Only the selected camera was activated; the other inactive one, at .14, is left as it
		// was.
		assertEquals("IPC-HFW1431S 127.0.0.14 inactive", row(activity, 3));
		select(activity, 1);
		// Logging in with the password set during activation reaches the IPC/Onvif chooser.
		setText(activity.getWindow().getDecorView(), R.id.passwordEditText, "Newpass123");
		clickAndLogIn(activity, R.id.play);
		assertTrue("logged in: the IPC/Onvif chooser shows",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.ipcbtn) != null);
	}

	@Test
	public void activationOfAllTouchesOnlyCamerasThatNeedIt() throws Exception {
		EditRtspActivity activity = licensed();
		select(activity, 1);
		activate(activity, DialogInterface.BUTTON_POSITIVE, "Newpass123");
		// After "all", every one of the four rows reads activated.
		for (int i = 0; i < 4; i++) {
			assertTrue(row(activity, i), row(activity, i).endsWith(" activated"));
		}
		String out = output.toString();
		// Activation is logged only for the MAC addresses ending in 12 and 14, the two inactive
		// cameras; the cameras ending in 11 and 13 were already activated and get no activation at
		// all.
		assertTrue(out.contains("activation of 3c:ef:8c:00:00:12: true"));
		assertTrue(out.contains("activation of 3c:ef:8c:00:00:14: true"));
		assertFalse(out.contains("activation of 3c:ef:8c:00:00:11"));
		assertFalse(out.contains("activation of 3c:ef:8c:00:00:13"));
	}
}
