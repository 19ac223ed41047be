package com.mireren.dhplayer;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Short messages to the user, each in a dialog with one button that closes it.
 */
public class ToastDialog {

	/**
	 * Holds only the dialog from singleDialogShow; dialogShow alone leaves it unchanged.
	 */
	private static AlertDialog single;

	public static AlertDialog dialogShow(Context context, String message) {
		// With a null listener the button only closes the dialog.
		return new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.sure, null).show();
	}

	/**
	 * Like dialogShow, but closes the message this method showed before, so only one stays open.
	 */
	public static void singleDialogShow(Context context, String message) {
		if (single != null && single.isShowing()) {
			single.dismiss();
		}
		single = dialogShow(context, message);
	}
}
