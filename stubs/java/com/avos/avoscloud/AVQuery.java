// Stand-in for the LeanCloud SDK's AVQuery, run against the in-process store.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {

    private final String className;
    private final Map<String, Collection<?>> where = new HashMap<>();

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        where.put(key, Collections.singletonList(value));
        return this;
    }

    public AVQuery<T> whereContainedIn(String key, Collection<?> values) {
        where.put(key, new ArrayList<>(values));
        return this;
    }

    /** Answers with the stored objects of the class that meet every condition. */
    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        // Searches at once on the calling thread, unlike the SDK; only the answer is posted later.
        final List<T> found = (List<T>) (List<?>) AVObject.find(className, where);
        AVOSCloud.post(() -> callback.done(found, null));
    }
}
