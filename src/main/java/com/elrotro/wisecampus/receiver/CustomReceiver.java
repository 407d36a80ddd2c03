/*
 * Turns an incoming AVOSCloud push broadcast into a status-bar notification. It parses the JSON
 * payload from the intent extras, takes its alert and title values, and posts a notification that
 * opens NotificationActivity when tapped. After posting, it resets the shared lastSyncTime on
 * ApplicationInstance to 0. Any exception, such as missing extras or malformed JSON, is caught and
 * only logged, so no notification appears in that case.
 */
package com.elrotro.wisecampus.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.avos.avoscloud.AVOSCloud;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.home.NotificationActivity;

import java.util.Iterator;

import org.json.JSONObject;

public class CustomReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		try {

			String action = intent.getAction();
			String channel = intent.getExtras().getString("com.avos.avoscloud.Channel");
			JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
			// Empty defaults let a payload without alert or title still produce a notification,
			// only with blank text.
			String content = "";
			String title = "";
			Iterator<?> itr = json.keys();
			while (itr.hasNext()) {
				String key = (String) itr.next();
				if (key.equals("alert"))
					content = json.getString(key);
				if (key.equals("title"))
					title = json.getString(key);
			}

			Intent resultIntent = new Intent(AVOSCloud.applicationContext, NotificationActivity.class);
			PendingIntent pi = PendingIntent.getActivity(AVOSCloud.applicationContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AVOSCloud.applicationContext).setSmallIcon(R.drawable.app_logo_small).setContentTitle(title).setContentText(content)
					.setTicker(content).setVibrate(new long[] { 0, 1000 });
			mBuilder.setLights(Color.argb(255, 55, 151, 199), 1000, 2000);
			mBuilder.setContentIntent(pi);
			mBuilder.setAutoCancel(true);
			NotificationManager mNotifyMgr = (NotificationManager) AVOSCloud.applicationContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 10086 makes each new push replace the previous notification instead of
			// stacking another one.
			mNotifyMgr.notify(10086, mBuilder.build());

			ApplicationInstance application = ApplicationInstance.getInstance();
			// Reached only when everything above succeeded; if parsing or posting throws, the sync
			// time is left unchanged.
			application.lastSyncTime = 0;

		} catch (Exception e) {
			Log.e("notification", "Exception: " + e.getMessage());
		}
	}
}
