/*
 * Carries one boolean answer, read through isResult; if it is never set, it reads false.
 */
package com.elrotro.wisecampus.model.account;

/**
 * Answer of the student check: result is true only when the student ID and ID number match.
 */
public class AccountQueryResult {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
