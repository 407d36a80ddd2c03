/*
 * Wraps a student ID as the body of the student info request, and it can be set only through the
 * constructor.
 */
package com.elrotro.wisecampus.model.account;

/**
 * Gson sends the field name as the JSON key, so student_id is the request body's only key.
 */
public class StudentInfoQuery {
    private String student_id;

    public StudentInfoQuery(String student_id) {
        this.student_id = student_id;
    }
}
