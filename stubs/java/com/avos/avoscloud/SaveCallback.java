// Stand-in for the LeanCloud SDK's SaveCallback.
package com.avos.avoscloud;

public abstract class SaveCallback {

    /** Called on the main looper; e is null on success. */
    public abstract void done(AVException e);
}
