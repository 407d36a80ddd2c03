// Stand-in for the support library's drawer toggle (obfuscated name): ties the action bar's home
// button to a DrawerLayout.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class c implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDesc;
    private final int closeDesc;

    public c(Activity activity, DrawerLayout drawerLayout, int openDesc, int closeDesc) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDesc = openDesc;
        this.closeDesc = closeDesc;
    }

    /** The drawer opened. */
    @Override
    public void a(View drawerView) {
        a();
    }

    /** The drawer closed. */
    @Override
    public void b(View drawerView) {
        a();
    }

    /** Describes the home button by what a tap on it will do to the drawer. */
    public void a() {
        activity.getActionBar().setHomeActionContentDescription(
                drawerLayout.isDrawerOpen() ? closeDesc : openDesc);
    }

    public void a(Configuration newConfig) {
        a();
    }

    /** The home button opens or closes the drawer. */
    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        drawerLayout.setDrawerOpen(!drawerLayout.isDrawerOpen());
        return true;
    }
}
