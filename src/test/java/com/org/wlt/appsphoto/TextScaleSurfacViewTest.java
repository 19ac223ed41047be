/*
 * Checks a two-finger pinch on a textScaleSurfacView around a 400 by 300 TextureView while the
 * default locale is German, whose decimal separator is a comma. The fingers start 200 pixels apart
 * and move to 220, after which the view's layout width must be 416.
 */
package com.org.wlt.appsphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScaleSurfacViewTest {

	/** Two fingers spread apart by spread pixels along x, or one finger for pointers 1. */
	private static MotionEvent fingers(int action, int pointers, float spread) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Pointer i sits at x = 100 + i * spread, all on y = 100; spread 200 puts the two
			// fingers at 100 and 300.
			coords[i].x = 100 + i * spread;
			coords[i].y = 100;
		}
		return MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void aPinchZoomsWhereTheDecimalSeparatorIsAComma() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			TextureView surface = new TextureView(activity);
			FrameLayout host = new FrameLayout(activity);
			host.addView(surface, new FrameLayout.LayoutParams(400, 300));
			activity.setContentView(host);
			shadowOf(Looper.getMainLooper()).idle();
			textScaleSurfacView zoom = new textScaleSurfacView(surface);
			zoom.setSize(400, 300);
			zoom.onTounchHandler(fingers(MotionEvent.ACTION_DOWN, 1, 0));
			// POINTER_DOWN with pointer index 1 in its index bits: the second finger lands while
			// the first is down.
			zoom.onTounchHandler(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200));
			zoom.onTounchHandler(fingers(MotionEvent.ACTION_MOVE, 2, 220));
			assertEquals(416, surface.getLayoutParams().width);
		} finally {
			// The default locale is shared by the whole JVM, so it is restored even when the
			// assertion fails.
			Locale.setDefault(locale);
		}
	}
}
