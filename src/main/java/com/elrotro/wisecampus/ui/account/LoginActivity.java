package com.elrotro.wisecampus.ui.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.base.BaseActivity;

/**
 * Login screen. Only the login button gets a click listener; the other views are just looked up.
 */
public class LoginActivity extends BaseActivity {

    private EditText usernameInput;
    private EditText passwordInput;
    private TextView loginButton;
    private TextView forgetPasswordButton;
    private View.OnClickListener clickListener = new LoginActivityClickListener(this);

    /**
     * Views must be found before listeners are attached, because setListeners uses the fields
     * findViews fills.
     */
    private void initView() {
        findViews();
        initData();
        setListeners();

    }

    private void findViews() {
        usernameInput = (EditText)findViewById(R.id.et_username);
        passwordInput = (EditText)findViewById(R.id.et_password);
        loginButton = (TextView)findViewById(R.id.tv_login);
        forgetPasswordButton = (TextView)findViewById(R.id.tv_forget_password);
    }

    private void initData() {

    }

    private void setListeners() {
        loginButton.setOnClickListener(clickListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Runs after setContentView so findViewById can see the inflated activity_login views.
        initView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    /**
     * Returning true for action_settings marks that click as handled. Every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
