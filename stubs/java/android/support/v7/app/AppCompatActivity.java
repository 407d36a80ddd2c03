// Stand-in for the support library's AppCompatActivity: a fragment host with a Toolbar action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.s;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /** Uses the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }

    /** Rebuilds the options menu. */
    public void d() {
        invalidateOptionsMenu();
    }

    /** The fragment manager. */
    public s f() {
        return (s) getSupportFragmentManager();
    }
}
