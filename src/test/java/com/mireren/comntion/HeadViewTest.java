/*
 * Robolectric tests of HeadView, the title bar, with the system property wlt.ethernet.pn set to
 * "2" before each view is built. One test drops the active network, sends the connectivity
 * broadcast and checks that the registered listener hears exactly one false; it then taps the exit
 * button twice. The other counts the receivers HeadView registers with the application and checks
 * that destroying the host activity removes them all.
 */
package com.mireren.comntion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;

/** The title bar on a device with two ethernet ports: its network report and its receivers. */
@RunWith(RobolectricTestRunner.class)
public class HeadViewTest {

	@Test
	public void aLostNetworkIsReportedAndASecondExitTapDoesNoHarm() {
		// The override comes before the HeadView constructor, so the view is built with the
		// two-port value in place.
		ShadowSystemProperties.override("wlt.ethernet.pn", "2");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout host = new RelativeLayout(activity);
		activity.setContentView(host);
		HeadView head = new HeadView(activity, host, null);
		List<Boolean> states = new ArrayList<Boolean>();
		// The listener appends each reported state in order, so the list shows both how many
		// reports came and what each said.
		head.setNetWorkStatueListener(states::add);

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is the no-connection case the broadcast below reports.
		shadowOf(cm).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The broadcast is only queued on the main looper; without idling it, the receiver would
		// not have run and the list would still be empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(false), states);

		head.outButton.performClick();
		// The second tap asserts nothing: the test passes as long as it throws nothing.
		head.outButton.performClick();
	}

	@Test
	public void theReceiversGoWhenTheHostScreenCloses() {
		ShadowSystemProperties.override("wlt.ethernet.pn", "2");
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		RelativeLayout host = new RelativeLayout(controller.get());
		controller.get().setContentView(host);
		new HeadView(controller.get(), host, null);
		// Building one HeadView leaves four receivers registered with the application.
		assertEquals(4, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		// Running the host through pause, stop and destroy must unregister every one of them,
		// taking the count to zero.
		controller.pause().stop().destroy();
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}
}
