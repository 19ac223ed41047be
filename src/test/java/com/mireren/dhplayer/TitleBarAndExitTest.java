/*
 * Drives the title bar of the screen that launch opens, by clicks and system broadcasts, and
 * checks which drawable each icon's background was made from. The exit button, back key and clock
 * each end in System.exit(0), which exitStatus refuses and reports as a status, so the JVM keeps
 * running and the output captured by ScreenTestBase shows which clean-up ran.
 */
package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.company.NetSDK.NetSDKLib;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The title bar, and the three ways out. */
public class TitleBarAndExitTest extends ScreenTestBase {

	@Test
	public void helpOpensAPopupThatSaysTheManualIsMissing() throws Exception {
		EditRtspActivity activity = launch();
		activity.findViewById(R.id.title_image).performClick();
		idle(0);
		// The help popup is fetched as the newest popup window recorded by the application's
		// shadow.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertTrue(allText(popup.getContentView()).contains("The current specification version is too low"));
	}

	@Test
	public void iconsFollowBatteryNetworkAndCardBroadcasts() throws Exception {
		EditRtspActivity activity = launch();
		View battery = activity.findViewById(R.id.battery_image);
		// With scale 100, level 50 is half charge and discharging, shown as stat_sys_battery_43;
		// charging at 10 gives power1, and full at 100 gives stat_sys_battery_100.
		activity.sendBroadcast(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING));
		idle(0);
		assertEquals(R.drawable.stat_sys_battery_43, shadowOf(battery.getBackground()).getCreatedFromResId());
		activity.sendBroadcast(battery(10, BatteryManager.BATTERY_STATUS_CHARGING));
		idle(0);
		assertEquals(R.drawable.power1, shadowOf(battery.getBackground()).getCreatedFromResId());
		activity.sendBroadcast(battery(100, BatteryManager.BATTERY_STATUS_FULL));
		idle(0);
		assertEquals(R.drawable.stat_sys_battery_100, shadowOf(battery.getBackground()).getCreatedFromResId());

		View net = activity.findViewById(R.id.connect_net);
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives the error icon, a connected ethernet NetworkInfo the established
		// one; each change shows only after a CONNECTIVITY_ACTION broadcast.
		shadowOf(cm).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);
		assertEquals(R.drawable.stat_sys_ethernet_error, shadowOf(net.getBackground()).getCreatedFromResId());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);
		assertEquals(R.drawable.stat_sys_ethernet_established, shadowOf(net.getBackground()).getCreatedFromResId());

		View card = activity.findViewById(R.id.sdcard_image);
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.parse("file:///mnt/external_sd")));
		idle(0);
		assertEquals(R.drawable.not_sdcard, shadowOf(card.getBackground()).getCreatedFromResId());
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/external_sd")));
		idle(0);
		assertEquals(R.drawable.sdcard_in, shadowOf(card.getBackground()).getCreatedFromResId());
	}

	@Test
	public void exitButtonEndsTheProcessAfterItsCleanUp() throws Exception {
		EditRtspActivity activity = launch();
		// With isActivit set and the library initialised, the exit must also run the vendor
		// clean-up, so the output has to show both the rm of serverDh and "NetSDK cleanup".
		MainActivity.isActivit = true;
		NetSDKLib.getInstance().init();
		assertEquals(0, exitStatus(() -> activity.findViewById(R.id.exitBtn).performClick()));
		String out = output.toString();
		assertTrue(out.contains("rm /mnt/null/serverDh"));
		assertTrue(out.contains("NetSDK cleanup"));
	}

	@Test
	public void backKeyAndClockExitToo() throws Exception {
		EditRtspActivity activity = launch();
		assertEquals(0, exitStatus(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
		// startCamera resets isActivit to false, so this exit must skip the vendor clean-up.
		assertTrue("no vendor clean-up without the licence", !output.toString().contains("NetSDK cleanup"));
		assertEquals(0, exitStatus(() -> {
			activity.findViewById(R.id.now_time).performClick();
			idle(0);
		}));
	}

	private static Intent battery(int level, int status) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
				.putExtra("status", status);
	}

	/**
	 * Joins the text of view and all its descendants, depth first, parent before children, with no
	 * separator, so a phrase is found wherever the popup's layout puts it.
	 */
	private static String allText(View view) {
		StringBuilder text = new StringBuilder();
		if (view instanceof TextView) {
			text.append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(allText(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}

	/**
	 * Extends SecurityException, so it is unchecked and can leave System.exit through the app's
	 * and the looper's frames up to exitStatus.
	 */
	static final class ExitRefused extends SecurityException {
		final int status;

		ExitRefused(int status) {
			this.status = status;
		}
	}

	/** Runs action with System.exit refused, and returns the status it asked to exit with. */
	@SuppressWarnings("removal")
	private static int exitStatus(Runnable action) {
		// checkPermission allows everything, including removing this manager later; only checkExit
		// refuses, carrying the status out in ExitRefused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitRefused(status);
			}
		});
		try {
			action.run();
			// An exit posted to the main looper, rather than made in the click itself, only
			// happens while the looper is run here.
			idle(0);
		} catch (RuntimeException e) {
			// The refusal may arrive wrapped, so the whole cause chain is searched; any other
			// exception is rethrown unchanged.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof ExitRefused) {
					return ((ExitRefused) t).status;
				}
			}
			throw e;
		} finally {
			// Removed in finally, so System.exit works again for the rest of the run, also when
			// the action fails.
			System.setSecurityManager(null);
		}
		fail("the app did not exit");
		return -1;
	}
}
