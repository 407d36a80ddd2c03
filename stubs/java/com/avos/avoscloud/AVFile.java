// Stand-in for the LeanCloud SDK's AVFile: a file known by its URL.
package com.avos.avoscloud;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AVFile {

    private final String url;

    public AVFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Reads the bytes of the URL on a worker thread and answers on the main looper. */
    public void getDataInBackground(final GetDataCallback callback) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                byte[] data = in.readAllBytes();
                AVOSCloud.post(() -> callback.done(data, null));
            } catch (IOException e) {
                AVOSCloud.post(() -> callback.done(null, new AVException(e.toString())));
            }
        }).start();
    }
}
