/*
 * Sets the toolbar as the action bar, titles it with the app name and shows the package's
 * versionName as the subtitle. The navigation button is made to finish the screen.
 */
package com.elrotro.wisecampus.ui.user;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.base.BaseActivity;

/**
 * Shows the app's name and version over a short text on the app.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));
        try {
            // Example: versionName 1.2 gives the subtitle v1.2; if the package lookup throws, the
            // subtitle is simply left unset.
            getSupportActionBar().setSubtitle("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }
}
