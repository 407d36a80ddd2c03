/*
 * Resets a password by SMS code and then logs straight in with the phone number. Text watchers
 * gate the buttons: sending needs a non-empty phone, and setting the password needs all three
 * fields filled plus a code already sent. sendVerifyCode hands off to SendCodeCallback, which sets
 * codeSent and starts StartActivity's shared countdown. resetPassword hands off to
 * ResetPasswordCallback, which calls loginWithPhone on success. Each request opens a LoadingDialog
 * first.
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

public class ForgetPasswordFragment extends BaseStatusFragment {

    EditText passwordEdit;
    EditText phoneEdit;
    EditText verifyCodeEdit;
    TextView setPasswordButton;
    TextView sendCodeButton;

    /**
     * Only SendCodeCallback sets this, after a successful request, and nothing here sets it back
     * to false; FormTextWatcher requires it.
     */
    boolean codeSent = false;

    /**
     * Created with the fragment itself, so they read its view fields directly; those fields exist
     * only after bindViews has run.
     */
    private TextWatcher formTextWatcher = new FormTextWatcher(this);
    private View.OnClickListener clickListener = new ForgetPasswordClickListener(this);
    private TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.fragment_forget_password, container, false);
        initViews(ret);
        return ret;
    }


    private void initViews(View root) {

        bindViews(root);
        // Starts disabled because the form is empty and no code has been sent yet; FormTextWatcher
        // enables it later.
        disableSetPasswordButton();
        setupListeners();
    }

    private void bindViews(View root) {

        passwordEdit = (EditText)root.findViewById(R.id.et_password);
        phoneEdit = (EditText) root.findViewById(R.id.et_phone);
        verifyCodeEdit = (EditText) root.findViewById(R.id.et_verify_code);
        setPasswordButton = (TextView) root.findViewById(R.id.tv_set_password);
        sendCodeButton = (TextView) root.findViewById(R.id.tv_send_verify_code);
    }

    void sendVerifyCode(String phoneNumber) {

        LoadingDialog.show(getActivity(), getString(R.string.sending_verify_code));
        // SendCodeCallback dismisses the dialog shown above, whether the request succeeded or
        // failed.
        AVUser.requestPasswordResetBySmsCodeInBackground(phoneNumber, new SendCodeCallback(this));

    }

    private void disableSetPasswordButton() {
        setPasswordButton.setEnabled(false);
    }
    private void setupListeners() {
        passwordEdit.addTextChangedListener(formTextWatcher);
        phoneEdit.addTextChangedListener(formTextWatcher);
        verifyCodeEdit.addTextChangedListener(formTextWatcher);
        setPasswordButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        // phoneEdit carries two watchers: one for the whole form and one just for the send-code
        // button.
        phoneEdit.addTextChangedListener(phoneTextWatcher);
    }

     /**
      * Checks password, phone and code in that order, toasts only the first failing field, and
      * returns true only when all pass.
      */
     final boolean validateInputs() {

         if (!InputValidator.isValidUsername(passwordEdit.getText().toString())) {
             ToastUtil.show(getString(R.string.wrong_password));
         } else if (!InputValidator.isValidPhone(phoneEdit.getText().toString())) {
             ToastUtil.show(getString(R.string.wrong_phone_number));
         } else if (!InputValidator.isValidPostalCode(verifyCodeEdit.getText().toString())) {
             ToastUtil.show(getString(R.string.wrong_verify_code));
         } else {
             return true;
         }
         return false;
     }

    final void resetPassword() {

        LoadingDialog.show(getActivity(),
                getString(R.string.changing_password));

        // The reset takes only the code and the new password; the phone number is used afterwards
        // by loginWithPhone.
        AVUser.resetPasswordBySmsCodeInBackground(verifyCodeEdit.getText().toString(), passwordEdit.getText().toString(),
                new ResetPasswordCallback(this));

    }

    final void loginWithPhone() {

        LoadingDialog.show(getActivity(),
                                      getString(R.string.logging_in));

        AVUser.loginByMobilePhoneNumberInBackground(phoneEdit.getText().toString(), passwordEdit.getText().toString(),
                                                   new LoginDoneCallback(this));
    }

    final void saveInstallation() {

        AVInstallation installation = AVInstallation.getCurrentInstallation();
        installation.saveInBackground(new ForgetPasswordPushSubscribeCallback(this));
    }


    public void updateCountdown(long millisUntilFinished) {
        // For 59400 ms left the label reads the resend text followed by "(59)", because integer
        // division drops the fraction.
        sendCodeButton.setText(getString(R.string.resend) + "(" + millisUntilFinished / 1000 + ")");
    }

    public void disableSendCodeButton() {
        sendCodeButton.setEnabled(false);
        // Half alpha marks the button as inactive during the countdown; resetSendCodeButton
        // restores the alpha, the text and the enabled state.
        sendCodeButton.setAlpha(0.5f);
    }

    public void resetSendCodeButton() {
         sendCodeButton.setText(getResources().getString(R.string.verification_code_send));
         sendCodeButton.setAlpha(1);
         sendCodeButton.setEnabled(true);
    }

    /**
     * Reports no status views and supplies no container; loadData is empty because the form loads
     * nothing up front.
     */
    @Override
    public boolean hasStatusViews() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public FrameLayout getContainer() {
        return null;
    }

}
