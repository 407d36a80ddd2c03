/*
 * Base for background tasks that can show a progress dialog. Subclasses do the work in
 * runInBackground and get it back in onResult, or in onNoResult when the result is null. Network,
 * app, JSON syntax and illegal-state exceptions are caught and turned into a null result with
 * failed set. setShowProgress(true) has to be called before execute so the dialog exists when
 * onPreExecute shows it. A back press on the dialog sets cancelled, which suppresses both
 * callbacks.
 */
package com.elrotro.wisecampus.support;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonSyntaxException;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.exception.AppException;
import com.elrotro.wisecampus.support.exception.NetworkException;

public abstract  class ProgressAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	ProgressDialog progressDialog;

	boolean failed = false;

	String message = "加载中..";

	boolean cancelled = false;

	boolean showProgress = false;

	boolean cancelable = true;

	protected Context context;

	public ProgressAsyncTask(Context context) {
		this.context = context;
	}

	protected abstract Result runInBackground(Params... params) throws NetworkException;

	protected abstract void onResult(Result result);

	protected abstract void onNoResult();

	public void setMessage(String msg) {
		this.message = msg;
		if (null != progressDialog) {
			progressDialog.setMessage(this.message);
		}
	}

	public void setShowProgress(boolean flag) {

		this.showProgress = flag;
		// Creates the dialog only once; a later call with false just clears the flag and leaves an
		// existing dialog as it is.
		if (null == progressDialog && flag) {
			progressDialog = new ProgressDialog(context, R.style.Base_V11_Theme_AppCompat_Light_Dialog);
			progressDialog.setMessage(message);
			progressDialog.setCancelable(cancelable);
			progressDialog.setOnKeyListener(new BackKeyListener(this));
		}
	}

	@Override
	protected Result doInBackground(Params... params) {
		try {
			return runInBackground(params);
		} catch (NetworkException e) {
			failed = true;
		} catch (AppException | JsonSyntaxException| IllegalStateException e) {
			failed = true;
		}
		// Also reached when a subclass returns null, so onNoResult is called for both failures and
		// empty output; only the failed flag tells them apart.
		return null;
	}

	@Override
	protected void onPostExecute(Result result) {
		// When cancelled, neither callback runs and the dialog is not dismissed here.
		if (!cancelled) {
			if (null != result) {
				onResult(result);
			} else {
				onNoResult();
			}

			if (null != progressDialog && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (showProgress) {
			progressDialog.show();
		}
	}

}
