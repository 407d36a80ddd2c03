// Stand-in for the LeanCloud SDK's UpdatePasswordCallback.
package com.avos.avoscloud;

public abstract class UpdatePasswordCallback {

    /** Called on the main looper; e is null on success. */
    public abstract void done(AVException e);
}
