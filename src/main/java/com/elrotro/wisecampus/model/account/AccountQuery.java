/*
 * Request body for the account check, serialized by Gson with its field names as JSON keys.
 */
package com.elrotro.wisecampus.model.account;

public class AccountQuery {
    /**
     * The field names are the JSON keys, so renaming either field changes what the server
     * receives.
     */
    private String student_id;
    private String IDNumber;

    public AccountQuery(String student_id, String IDNumber) {
        this.IDNumber = IDNumber;
        this.student_id = student_id;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    @Override
    public String toString() {
        return "AccountQuery{" +
                "student_id='" + student_id + '\'' +
                ", IDNumber='" + IDNumber + '\'' +
                '}';
    }
}
