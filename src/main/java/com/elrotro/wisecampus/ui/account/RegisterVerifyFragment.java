/*
 * First registration step. Collects a student id and an id number, and keeps the next button
 * disabled until NextButtonWatcher sees both fields filled. Clicks go to NextStepClickListener,
 * and isInputValid checks the two fields in order, toasting the first failure.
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

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.InputValidator;
import com.elrotro.wisecampus.support.util.ToastUtil;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;

public class RegisterVerifyFragment extends BaseStatusFragment {

    /**
     * Package-private so NextButtonWatcher and the click listener in this package can read them.
     */
    EditText usernameInput;
    EditText idNumberInput;
    TextView nextButton;

    /**
     * Created with the fragment; they touch the views only after bindViews has run.
     */
    private TextWatcher inputWatcher = new NextButtonWatcher(this);
    private View.OnClickListener clickListener = new NextStepClickListener(this);

    public static RegisterVerifyFragment newInstance() {
        return new RegisterVerifyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register_verify, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        bindViews(view);
        // Disabled before the watcher is bound, so only a text edit can enable it.
        disableNextButton();
        bindListeners();
    }

    private void disableNextButton() {
        nextButton.setEnabled(false);
    }

    private void bindViews(View view) {
        usernameInput = (EditText) view.findViewById(R.id.et_username);
        idNumberInput = (EditText) view.findViewById(R.id.et_id_number);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
    }

    private void bindListeners() {
        usernameInput.addTextChangedListener(inputWatcher);
        idNumberInput.addTextChangedListener(inputWatcher);
        nextButton.setOnClickListener(clickListener);
    }

    @Override
    public boolean hasStatusViews() {
        // No status views; getContainer returns null to match.
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public FrameLayout getContainer() {
        return null;
    }

    /**
     * Returns true only when the student id passes isValid and the id number passes
     * isValidIdNumber; the student id is checked first, so when both are bad only its error is
     * shown.
     */
    final boolean isInputValid() {
        if (!InputValidator.isValid(usernameInput.getText().toString())) {
            ToastUtil.show(getString(com.elrotro.wisecampus.R.string.wrong_student_id));
        } else if (!InputValidator.isValidIdNumber(idNumberInput.getText().toString())) {
            ToastUtil.show(getString(com.elrotro.wisecampus.R.string.wrong_id_number));
        } else {
            return true;
        }
        return false;
    }
}
