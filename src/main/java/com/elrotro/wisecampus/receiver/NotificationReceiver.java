/*
 * Posts a notification on every broadcast it receives, without reading the intent, and opens
 * MainActivity when tapped. The title comes from the new_message string resource, while the
 * content text and ticker are constant literals. The class is marked deprecated.
 */
package com.elrotro.wisecampus.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.avos.avoscloud.AVOSCloud;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.main.MainActivity;

@Deprecated
public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		Intent resultIntent = new Intent(AVOSCloud.applicationContext, MainActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing pending intent and
		// updates its extras instead of creating a new one.
		PendingIntent pi = PendingIntent.getActivity(AVOSCloud.applicationContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AVOSCloud.applicationContext).setSmallIcon(R.drawable.app_logo).setContentTitle(AVOSCloud.applicationContext.getResources().getString(R.string.new_message)).setContentText("2").setTicker("23").setVibrate(new long[]{0, 1000});
		mBuilder.setLights(Color.argb(255, 55, 151, 199), 1000, 2000);
		mBuilder.setContentIntent(pi);
		mBuilder.setAutoCancel(true);
		NotificationManager mNotifyMgr = (NotificationManager) AVOSCloud.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Uses the same id 10086 as CustomReceiver, so a notification from either receiver
		// replaces the other's.
		mNotifyMgr.notify(10086, mBuilder.build());
	}
}
