// Stand-in for the support library's AppCompatActivity: a fragment host with a Toolbar action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /** Uses the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null; the support library's returns null without one.
        return new ActionBar(getActionBar());
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
