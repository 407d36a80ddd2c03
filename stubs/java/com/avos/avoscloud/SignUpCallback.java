// Stand-in for the LeanCloud SDK's SignUpCallback.
package com.avos.avoscloud;

public abstract class SignUpCallback {

    /** Called on the main looper; e is null on success. */
    public abstract void done(AVException e);
}
