/*
 * Application subclass holding process-wide session state: user info, term info, a last sync
 * timestamp and a list of server notifications. onCreate registers this object as the static
 * instance, creates an empty UserInfo and notification list, initializes AVOSCloud and sets
 * FeedbackActivity as the default push callback. logout unsubscribes push channels, clears the
 * cached schedule and user info and resets the sync time. requireUserInfo prompts for a fresh
 * login through a dialog when no user is held.
 */
package com.elrotro.wisecampus.support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.PushService;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.ServerNotification;
import com.elrotro.wisecampus.model.account.TermInfo;
import com.elrotro.wisecampus.model.account.UserInfo;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.account.LoginActivity;
import com.elrotro.wisecampus.ui.user.FeedbackActivity;

import java.util.ArrayList;

public class ApplicationInstance extends Application {

	private static ApplicationInstance instance;

	private UserInfo userInfo;

	private TermInfo termInfo;

	public long lastSyncTime = 0;

	public ArrayList<ServerNotification> notifications;

	/**
	 * Returns the object set in onCreate; if called before onCreate has run, it creates a plain
	 * object with new, which has no base context attached.
	 */
	public static ApplicationInstance getInstance() {
		if (null == instance)
			instance = new ApplicationInstance();
		return instance;
	}

	public TermInfo getTermInfo() {
		return termInfo;
	}

	public void logout(Activity activity) {
		PushService.unsubscribe(getApplicationContext(), "all");
		String username = "";
		if (userInfo != null)
			username = userInfo.getUserName();
		// Only an 8-character user name gets the extra channels: for a name like 12345678, it
		// unsubscribes from 1234 and from 12345678.
		if (username != null && username.length() == 8) {
			PushService.unsubscribe(getApplicationContext(), username.substring(0, 4));
			PushService.unsubscribe(getApplicationContext(), username);

		}
		// Replaces the user with an empty UserInfo rather than null, so after logout
		// requireUserInfo returns that object and shows no relogin dialog.
		userInfo = new UserInfo();
		AVUser.logOut();
		CacheStore.clearSchedule(activity);
		CacheStore.clearUserInfo(activity);
		lastSyncTime = 0;
	}

	public void setTermInfo(TermInfo termInfo) {
		this.termInfo = termInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * With no user, shows a non-cancelable relogin dialog and returns an empty UserInfo so callers
	 * still get a non-null object; the login screen opens only when the dialog button is pressed.
	 */
	public UserInfo requireUserInfo() {
		if (userInfo == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			new AlertDialog.Builder(this)
					.setCancelable(false)
					.setPositiveButton(R.string.relogin,
							new ReloginListener(this, intent))
					.setTitle(R.string.relogin_hint).create().show();
			return new UserInfo();
		} else {
			return userInfo;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		userInfo = new UserInfo();
		AVOSCloud.initialize(this, "YOUR_AVOSCLOUD_APP_ID",
				"YOUR_AVOSCLOUD_APP_KEY");
		PushService.setDefaultPushCallback(this, FeedbackActivity.class);
		notifications = new ArrayList<ServerNotification>();

	}
}
