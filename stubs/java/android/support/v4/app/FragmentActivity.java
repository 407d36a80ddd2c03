// Stand-in for the support library's FragmentActivity: hosts support fragments, inflates their
// <fragment> tags and passes its life and options menu on to them.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** A <fragment android:name android:id> tag: the fragment is created and its view returned. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String ns = "http://schemas.android.com/apk/res/android";
        Fragment f;
        try {
            // Only the android:name attribute is read; the support library also accepts a class
            // attribute, which this stub ignores.
            f = (Fragment) Class.forName(attrs.getAttributeValue(ns, "name"))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int id = attrs.getAttributeResourceValue(ns, "id", View.NO_ID);
        View view = fragments.add(f, id, (ViewGroup) parent);
        view.setId(id);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resumed = true;
        for (Fragment f : fragments.added) {
            f.onResume();
        }
    }

    @Override
    protected void onPause() {
        for (Fragment f : fragments.added) {
            f.onPause();
        }
        fragments.resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Fragments get no onStart, onStop or onDestroyView here, unlike the support library,
        // which sends them those calls too.
        for (Fragment f : fragments.added) {
            f.onDestroy();
            f.onDetach();
            f.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment f : fragments.added) {
            f.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Fragment f : fragments.added) {
            f.onSaveInstanceState(outState);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (Fragment f : fragments.added) {
            if (f.hasMenu && !f.hidden) {
                f.onCreateOptionsMenu(menu, getMenuInflater());
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** The shown fragments get the item first. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (Fragment f : fragments.added) {
            if (f.hasMenu && !f.hidden && f.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
