/*
 * Checks EditRtspActivity's main screen: a start without a licence, the scan list, the form that
 * selecting a row fills, the password show/hide toggle, and the serial-number message. The scanned
 * list holds four cameras, and each row reads model, address and activation state.
 */
package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Start, scan, select, show the password, show the serial number. */
public class MainScreenTest extends ScreenTestBase {

	@Test
	public void startOpensTheScreenWithActivationHiddenWithoutLicence() throws Exception {
		// launch opens the screen without waiting for a scan; with the licence flag false, the
		// activation button is GONE rather than only disabled.
		EditRtspActivity activity = launch();
		assertFalse(MainActivity.isActivit);
		assertEquals(View.GONE, activity.findViewById(R.id.jihuobtn).getVisibility());
		assertTrue(text(activity.findViewById(R.id.toview), R.id.title_name_word).startsWith("IP Camera Tool"));
	}

	@Test
	public void scanListsTheCamerasAndSelectsTheFirst() throws Exception {
		EditRtspActivity activity = launchAndScan();
		ListView list = activity.findViewById(R.id.listView2);
		assertEquals(4, list.getAdapter().getCount());
		// Rows read "model address state", and the first row is selected, so its address and
		// serial number fill the fields.
		assertEquals("IPC-HDW1230S 127.0.0.11 activated", row(activity, 0));
		assertEquals("IPC-HFW2431S 127.0.0.12 inactive", row(activity, 1));
		assertEquals(ACTIVATED_IP, text(activity.getWindow().getDecorView(), R.id.localIPEditText));
		assertEquals("6G01F2APAZ00011", text(activity.getWindow().getDecorView(), R.id.serial_numberEditText));
		assertTrue(activity.findViewById(R.id.play).isEnabled());

		refresh(activity);
		// A second scan adds no duplicates: the count stays at four.
		assertEquals("a refresh lists each camera once", 4, list.getAdapter().getCount());
	}

	@Test
	public void selectingACameraFillsTheFormAndFollowsItsActivationState() throws Exception {
		EditRtspActivity activity = launchAndScan();
		// Row 1 is inactive, so the activation button is enabled, and play, IP change, user, reset
		// and OSD are all disabled.
		select(activity, 1);
		View root = activity.getWindow().getDecorView();
		assertEquals(INACTIVE_IP, text(root, R.id.localIPEditText));
		assertEquals("255.255.255.0", text(root, R.id.subnet_maskEditText));
		assertEquals("127.0.0.1", text(root, R.id.gatewayEditText));
		assertTrue(activity.findViewById(R.id.jihuobtn).isEnabled());
		for (int id : new int[] { R.id.play, R.id.revise_ip, R.id.revise_name, R.id.restore_cButton, R.id.sureButton }) {
			assertFalse(activity.findViewById(id).isEnabled());
		}
		// Row 2 is activated, so the enabled buttons swap back and the password field can be
		// edited.
		select(activity, 2);
		assertEquals("127.0.0.13", text(root, R.id.localIPEditText));
		assertFalse(activity.findViewById(R.id.jihuobtn).isEnabled());
		assertTrue(activity.findViewById(R.id.play).isEnabled());
		assertTrue(activity.findViewById(R.id.passwordEditText).isEnabled());
	}

	@Test
	public void showButtonShowsAndHidesThePassword() throws Exception {
		EditRtspActivity activity = launch();
		TextView password = activity.findViewById(R.id.passwordEditText);
		click(activity, R.id.showButton);
		// Showing the password keeps TYPE_CLASS_TEXT and only changes the variation to visible
		// password; hiding it switches back to the password variation.
		assertEquals("a text field, so the keyboard still opens",
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
		assertEquals("Hide", text(activity.getWindow().getDecorView(), R.id.showButton));
		click(activity, R.id.showButton);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
		assertEquals("Show", text(activity.getWindow().getDecorView(), R.id.showButton));
	}

	@Test
	public void tappingTheSerialNumberShowsIt() throws Exception {
		EditRtspActivity activity = launchAndScan();
		select(activity, 2);
		// Tapping the serial number of row 2 shows it in a message.
		click(activity, R.id.serial_numberEditText);
		assertEquals("6G01F2APAZ00013", latestMessage());
	}
}
