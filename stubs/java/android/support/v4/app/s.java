// Stand-in for the support library's fragment manager under its obfuscated name.
package android.support.v4.app;

public class s extends FragmentManager {
    s(FragmentActivity host) {
        super(host);
    }

    /** Begins a transaction. */
    public FragmentTransaction a() {
        return beginTransaction();
    }

    /** The added fragment with this id (a layout tag's id or a container id), or null. */
    public Fragment a(int id) {
        for (Fragment f : added) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }
}
