/*
 * Shows a ViewDialog built around a plain TextView with 300 by 200 pixels, and checks that after
 * showDialog its window's layout parameters carry exactly that width and height.
 */
package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewDialogTest {

	@Test
	public void aDialogGivenPixelsHasThatSize() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewDialog dialog = new ViewDialog(activity, new TextView(activity), 300, 200);
		dialog.showDialog();
		WindowManager.LayoutParams size = dialog.getDialog().getWindow().getAttributes();
		assertEquals(300, size.width);
		assertEquals(200, size.height);
	}
}
