/*
 * Keeps at most one loading ProgressDialog open across the app through static state. show closes
 * any current dialog before creating a new one for the given activity, and dismiss closes the
 * dialog and forgets it.
 */
package com.elrotro.wisecampus.support.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.elrotro.wisecampus.R;

public class LoadingDialog {

	private static ProgressDialog dialog;

	private static String message = "加载中..";

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	public static void show(Activity act, String msg) {
		message = msg;
		// Dismissing first matters because createDialog overwrites the static field; without it
		// the previous dialog would stay on screen with no reference left to close it.
		dismiss();
		createDialog(act).setMessage(message);
		dialog.show();
	}

	private static ProgressDialog createDialog(Activity act) {
		dialog = new ProgressDialog(act, R.style.Base_V11_Theme_AppCompat_Light_Dialog);
		return dialog;
	}

}
