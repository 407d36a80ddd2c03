// Stand-in for the LeanCloud SDK's AVPersistenceUtils.
package com.avos.avoscloud;

import java.io.Closeable;
import java.io.IOException;

public class AVPersistenceUtils {

    /** Closes the stream if there is one, ignoring any error. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
