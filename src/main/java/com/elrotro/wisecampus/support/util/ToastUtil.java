/*
 * Shows short toasts through one reused Toast on the application context, so a new message
 * replaces the text of the current one.
 */
package com.elrotro.wisecampus.support.util;

import android.widget.Toast;

import com.elrotro.wisecampus.support.ApplicationInstance;

public class ToastUtil {
	private static Toast toast;

	public static void show(String text) {
		if(toast == null){
			toast = Toast.makeText(ApplicationInstance.getInstance(), "", Toast.LENGTH_SHORT);
		}
		// Concatenating with an empty string shows a null argument as the text null instead of
		// throwing.
		toast.setText("" + text);
		toast.show();
	}
}
