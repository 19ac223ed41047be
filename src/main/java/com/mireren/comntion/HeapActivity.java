package com.mireren.comntion;

import android.app.Activity;

/**
 * Common base of the app's screens; the screens need nothing beyond Activity from it.
 */
public class HeapActivity extends Activity {
}
