// Stand-in for the support library's notification builder (obfuscated name).
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

public class bc {
    private final Notification.Builder builder;

    /** Since API 26 a notification needs a channel; this one carries the app's name. */
    public bc(Context context) {
        NotificationChannel channel = new NotificationChannel("default",
                context.getApplicationInfo().loadLabel(context.getPackageManager()),
                NotificationManager.IMPORTANCE_DEFAULT);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        builder = new Notification.Builder(context, channel.getId());
    }

    /** Small icon. */
    public bc a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public bc a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public bc b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Ticker. */
    public bc c(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    /** Vibration pattern. */
    public bc a(long[] pattern) {
        builder.setVibrate(pattern);
        return this;
    }

    /** LED colour and on/off times. */
    public bc a(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
        return this;
    }

    /** Intent sent on a tap. */
    public bc a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Whether a tap dismisses it. */
    public bc a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
