// Stand-in for the LeanCloud SDK's PushService: channels kept on the current installation.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {

    static Class<? extends Activity> defaultPushCallback;

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultPushCallback = cls;
    }

    /**
     * This stub ignores cls, while the SDK opens that activity for pushes on this channel.
     */
    public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
        AVInstallation.getCurrentInstallation().setSubscribed(channel, true);
    }

    public static void unsubscribe(Context context, String channel) {
        AVInstallation.getCurrentInstallation().setSubscribed(channel, false);
    }
}
