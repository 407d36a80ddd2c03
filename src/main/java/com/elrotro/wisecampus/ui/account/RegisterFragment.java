/*
 * Registration screen with a two-step flow. The user fills password and phone, and send-code opens
 * a dialog; on confirm, a sign-up of pendingUser triggers an SMS code. After that,
 * SendVerifyCodeCallback sets verifyCodeSent and locks both fields. RegisterInputWatcher then
 * enables the register button once all three fields are filled, and register calls
 * verifyMobilePhone, whose PhoneVerifyCallback sends the user to MainActivity. The send-code view
 * is driven from outside through updateCountdown, disableSendCodeButton and resetSendCodeButton.
 */
package com.elrotro.wisecampus.ui.account;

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
import com.elrotro.wisecampus.support.util.InputValidator;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;

public class RegisterFragment extends BaseStatusFragment {
    TextView registerButton;
    /**
     * Filled by ConfirmSendCodeListener and signed up before the code is verified; one instance
     * lives per fragment, so a repeated send reuses it.
     */
    AVUser pendingUser = new AVUser();
    EditText passwordInput;
    EditText phoneInput;
    EditText verifyCodeInput;
    /**
     * Set to true only by SendVerifyCodeCallback on success; RegisterInputWatcher keeps the
     * register button disabled until then.
     */
    boolean verifyCodeSent = false;
    /**
     * Kept by SendCodeInputWatcher, which watches the phone and the password fields.
     */
    boolean canSendCode = false;

    private View.OnClickListener clickListener = new RegisterClickListener(this);
    private TextWatcher registerInputWatcher = new RegisterInputWatcher(this);
    private TextWatcher sendCodeInputWatcher = new SendCodeInputWatcher(this);
    private TextView sendVerifyCodeView;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        bindViews(view);
        disableRegisterButton();
        bindListeners();
    }

    void showConfirmSendDialog(String phoneNumber) {
        // The message embeds the phone number the code will be sent to, and the confirm listener
        // receives the same string.
        String message = "您将要向" + phoneNumber + "发送短信，如果不小心输错电话号码，无法修改。如果输错了号码，或者在提示验证码发送成功之后没有收到验证码，请用您刚才填写的学号/手机号和密码进入应用，将信息反馈给我们，或者致信support@mail.example。";
        // The dialog is cancelable, so Back or an outside tap closes it without running either
        // button listener.
        new android.support.v7.app.AlertDialog.Builder(getActivity(),
                R.style.Base_Theme_AppCompat_Light_Dialog_Alert).setMessage(message).setPositiveButton(getString(R.string.confirm), new ConfirmSendCodeListener(this, phoneNumber)).setNegativeButton(getString(R.string.cancel), new CancelSendCodeListener(this)).setCancelable(true).show();
    }

    private void disableRegisterButton() {
        registerButton.setEnabled(false);
    }

    private void bindViews(View view) {
        passwordInput = (EditText) view.findViewById(R.id.et_password);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        verifyCodeInput = (EditText) view.findViewById(R.id.et_verify_code);
        registerButton = (TextView) view.findViewById(R.id.tv_register);
        sendVerifyCodeView = (TextView) view.findViewById(R.id.tv_send_verify_code);
    }

    private void bindListeners() {
        // registerInputWatcher is attached to all three fields, so any edit rechecks the whole
        // register condition.
        passwordInput.addTextChangedListener(registerInputWatcher);
        phoneInput.addTextChangedListener(registerInputWatcher);
        verifyCodeInput.addTextChangedListener(registerInputWatcher);
        registerButton.setOnClickListener(clickListener);
        sendVerifyCodeView.setOnClickListener(clickListener);
        // phoneInput and passwordInput carry both watchers, so each change to either updates both
        // the register button and canSendCode.
        phoneInput.addTextChangedListener(sendCodeInputWatcher);
        passwordInput.addTextChangedListener(sendCodeInputWatcher);
    }

    @Override
    public void loadData() {

    }

    final void verifyMobilePhone() {
        LoadingDialog.show(getActivity(), getString(R.string.registering));
        // Only the typed code is passed.
        AVUser.verifyMobilePhoneInBackground(verifyCodeInput.getText().toString(), new PhoneVerifyCallback(this));
    }

    /**
     * Send-step check: tests the password field, then the phone, toasting the first failure and
     * returning false; it returns true only when both pass.
     */
    final boolean isSendCodeInputValid() {
        if (!InputValidator.isValidUsername(passwordInput.getText().toString())) {
            ToastUtil.show(getString(R.string.wrong_password));
        } else if (!InputValidator.isValidPhone(phoneInput.getText().toString())) {
            ToastUtil.show(getString(R.string.wrong_phone_number));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same checks as isSendCodeInputValid followed by the verify code field, in that order; only
     * the first failing check is reported.
     */
    final boolean isRegisterInputValid() {
        if (!InputValidator.isValidUsername(passwordInput.getText().toString())) {
            ToastUtil.show(getString(R.string.wrong_password));
        } else if (!InputValidator.isValidPhone(phoneInput.getText().toString())) {
            ToastUtil.show(getString(R.string.wrong_phone_number));
        } else if (!InputValidator.isValidPostalCode(verifyCodeInput.getText().toString())) {
            ToastUtil.show(getString(R.string.wrong_verify_code));
        } else {
            return true;
        }
        return false;
    }

    final void saveInstallation() {
        // Push channels are subscribed in RegisterPushSubscribeCallback after this save finishes.
        AVInstallation.getCurrentInstallation().saveInBackground(new RegisterPushSubscribeCallback(this));
    }

    public void updateCountdown(long millisUntilFinished) {
        // Integer division turns milliseconds into whole seconds, e.g. 59500 ms shows "(59)".
        sendVerifyCodeView.setText(getString(R.string.resend) + "(" + millisUntilFinished / 1000 + ")");
    }

    public void disableSendCodeButton() {
        // Half alpha greys the view while disabled; resetSendCodeButton restores full alpha, the
        // label and clickability.
        sendVerifyCodeView.setEnabled(false);
        sendVerifyCodeView.setAlpha(0.5f);
    }

    public void resetSendCodeButton() {
        sendVerifyCodeView.setText(getResources().getString(R.string.verification_code_send));
        sendVerifyCodeView.setAlpha(1.0f);
        sendVerifyCodeView.setEnabled(true);
    }

    @Override
    public boolean hasStatusViews() {
        return false;
    }

    @Override
    public FrameLayout getContainer() {
        // No status container is provided, consistent with hasStatusViews returning false.
        return null;
    }
}
