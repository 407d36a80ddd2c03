// Stand-in for the support library's FragmentTransaction: add, hide and show, run later.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();
    private int enter;
    private int exit;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** View animations played on the views shown and hidden by the later operations. */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
        return this;
    }

    /** Adds the fragment, its view going into the container. */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        int anim = enter;
        ops.add(() -> {
            ViewGroup container = manager.host.findViewById(containerId);
            View view = manager.add(fragment, containerId, container);
            if (view != null) {
                container.addView(view);
                animate(view, anim);
            }
            if (manager.resumed) {
                fragment.onResume();
            }
        });
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        int anim = exit;
        ops.add(() -> setHidden(fragment, true, anim));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        int anim = enter;
        ops.add(() -> setHidden(fragment, false, anim));
        return this;
    }

    /** The operations run after the current message. */
    public void commit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ops.forEach(Runnable::run);
            manager.host.invalidateOptionsMenu();
        });
    }

    private void setHidden(Fragment fragment, boolean hidden, int anim) {
        fragment.hidden = hidden;
        if (fragment.view != null) {
            // A running animation is still drawn on a view that becomes GONE.
            animate(fragment.view, anim);
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    private void animate(View view, int anim) {
        if (anim != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(manager.host, anim));
        }
    }
}
