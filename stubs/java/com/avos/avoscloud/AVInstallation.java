// Stand-in for the LeanCloud SDK's AVInstallation (this device's push registration).
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.List;

public class AVInstallation extends AVObject {

    static AVInstallation current;

    private final List<String> channels = new ArrayList<>();

    private AVInstallation() {
        super("_Installation");
        put("channels", channels);
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null)
            current = new AVInstallation();
        return current;
    }

    /** Adds or removes a push channel and stores the installation. */
    void setSubscribed(String channel, boolean subscribed) {
        channels.remove(channel);
        if (subscribed)
            channels.add(channel);
        save();
    }
}
