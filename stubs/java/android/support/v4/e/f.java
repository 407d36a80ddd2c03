// Stand-in for the support library's LruCache (obfuscated name), over android.util.LruCache.
package android.support.v4.e;

import android.util.LruCache;

public class f<K, V> extends LruCache<K, V> {
    public f(int maxSize) {
        super(maxSize);
    }

    /** The cached value, or null. */
    public V a(K key) {
        return get(key);
    }
}
