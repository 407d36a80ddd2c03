/*
 * Login screen that inflates the form and keeps the login button disabled until LoginInputWatcher
 * sees both fields filled. LoginClickListener then picks phone or username login. Both login calls
 * show a loading dialog and hand the result to PhoneLoginCallback or UsernameLoginCallback, which
 * call onLoginSuccess on success. That method stores credentials, starts term loading, subscribes
 * push channels through the installation save and opens MainActivity.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVUser;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.support.util.LoadTermInfoTask;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;
import com.elrotro.wisecampus.ui.main.MainActivity;

public class LoginFragment extends BaseStatusFragment {

    /**
     * Package-private views are read and toggled by the listener, watcher and callbacks in this
     * package.
     */
    TextView loginButton;
    private TextView forgetPasswordView;
    EditText usernameInput;
    EditText passwordInput;

    /**
     * Created with the fragment; they touch the views only once bindViews has assigned them in
     * onCreateView.
     */
    private View.OnClickListener clickListener = new LoginClickListener(this);
    private TextWatcher textWatcher = new LoginInputWatcher(this);

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        bindViews(view);
        // Disabled before the watchers are bound, so only a later text edit can enable it.
        disableLoginButton();
        bindListeners();
    }

    /**
     * Shared success path for both login callbacks: the user name comes from the server's user,
     * while the password is the text still in the input field.
     */
    void onLoginSuccess(AVUser avUser) {
        ApplicationInstance.getInstance().requireUserInfo().setUserName(avUser.getUsername());
        ApplicationInstance.getInstance().requireUserInfo().setPassword(passwordInput.getText().toString());
        CacheStore.saveUserInfo(getActivity(), ApplicationInstance.getInstance().requireUserInfo());
        new LoadTermInfoTask(getActivity()).execute();
        saveInstallation();
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    private void disableLoginButton() {
        loginButton.setEnabled(false);
    }

    private void bindViews(View view) {
        // If an id is missing from fragment_login the field stays null and bindListeners fails on
        // it.
        loginButton = (TextView) view.findViewById(R.id.tv_login);
        forgetPasswordView = (TextView) view.findViewById(R.id.tv_forget_password);
        usernameInput = (EditText) view.findViewById(R.id.et_username);
        passwordInput = (EditText) view.findViewById(R.id.et_password);
    }

    private void bindListeners() {
        loginButton.setOnClickListener(clickListener);
        forgetPasswordView.setOnClickListener(clickListener);
        usernameInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void loadData() {

    }

    final void loginByPhone() {
        LoadingDialog.show(getActivity(), getString(R.string.logging_in));
        // The username field carries the phone number here; LoginClickListener calls this only
        // after isValidPhone passes on that text.
        AVUser.loginByMobilePhoneNumberInBackground(usernameInput.getText().toString(), passwordInput.getText().toString(), new PhoneLoginCallback(this));
    }

    final void loginByUsername() {
        LoadingDialog.show(getActivity(), getString(R.string.logging_in));
        AVUser.logInInBackground(usernameInput.getText().toString(), passwordInput.getText().toString(), new UsernameLoginCallback(this));
    }

    private void saveInstallation() {
        // Push channel subscription runs in LoginPushSubscribeCallback, after this save completes.
        AVInstallation.getCurrentInstallation().saveInBackground(new LoginPushSubscribeCallback(this));
    }

    @Override
    public FrameLayout getContainer() {
        // No status container is provided, consistent with hasStatusViews returning false.
        return null;
    }

    @Override
    public boolean hasStatusViews() {
        return false;
    }
}
