/*
 * Gives beforeTextChanged and onTextChanged empty bodies and leaves afterTextChanged abstract,
 * since the interface method gets no body here.
 */
package com.elrotro.wisecampus.support.util;

import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses write only afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
