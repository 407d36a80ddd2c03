// Stand-in for the support library's FragmentManager: the fragments an activity hosts.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();
    boolean resumed;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The added fragment with this id (a layout tag's id or a container id), or null. */
    public Fragment findFragmentById(int id) {
        // This stub returns the first added match, whereas the support library searches from the
        // most recently added fragment.
        for (Fragment f : added) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    /** Attaches the fragment under the given id and runs it up to onActivityCreated. */
    View add(Fragment f, int id, ViewGroup container) {
        f.activity = host;
        f.id = id;
        added.add(f);
        f.onAttach(host);
        f.onCreate(null);
        f.view = f.onCreateView(host.getLayoutInflater(), container, null);
        f.onActivityCreated(null);
        return f.view;
    }
}
