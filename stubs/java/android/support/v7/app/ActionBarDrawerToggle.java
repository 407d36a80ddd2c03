// Stand-in for the support library's ActionBarDrawerToggle: ties the action bar's home
// button to a DrawerLayout.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDesc;
    private final int closeDesc;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDesc,
            int closeDesc) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDesc = openDesc;
        this.closeDesc = closeDesc;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    /** Describes the home button by what a tap on it will do to the drawer. */
    public void syncState() {
        // Only the content description changes; the support library's toggle also draws and
        // animates the drawer indicator icon.
        activity.getActionBar().setHomeActionContentDescription(
                drawerLayout.isDrawerOpen() ? closeDesc : openDesc);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }

    /** The home button opens or closes the drawer. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        drawerLayout.setDrawerOpen(!drawerLayout.isDrawerOpen());
        return true;
    }
}
