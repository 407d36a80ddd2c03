// Stand-in for the LeanCloud SDK's FindCallback.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {

    /** Called on the main looper with the objects found; e is null on success. */
    public abstract void done(List<T> list, AVException e);
}
