// Stand-in for the LeanCloud SDK's GetDataCallback.
package com.avos.avoscloud;

public abstract class GetDataCallback {

    /** Called on the main looper with the bytes read, or null and the error. */
    public abstract void done(byte[] data, AVException e);
}
