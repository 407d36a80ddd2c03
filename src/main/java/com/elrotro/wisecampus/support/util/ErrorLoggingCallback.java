/*
 * Reports a failed background AVObject save by showing its error message in a toast; a successful
 * save passes null and shows nothing.
 */
package com.elrotro.wisecampus.support.util;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class ErrorLoggingCallback extends SaveCallback {
	final ApiClient apiClient;

	ErrorLoggingCallback(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void done(AVException e) {
		if (e != null) {
			ToastUtil.show(e.getMessage());
		}
	}
}
