/*
 * Request body for a grade query, made of a student id and an optional year and term.
 */
package com.elrotro.wisecampus.model.campus;

public class GradeQuery {
    private String student_id;
    private String year;
    private String term;

    /**
     * Leaves year and term null; with Gson's default settings, null fields are left out, so only
     * student_id is sent.
     */
    public GradeQuery(String student_id) {
        this.student_id = student_id;
    }

    /**
     * Gson writes all three fields as JSON keys under these exact names.
     */
    public GradeQuery(String student_id, String year, String term) {
        this.student_id = student_id;
        this.year = year;
        this.term = term;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getTerm() {
        return term;
    }

    public String getYear() {
        return year;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "GradeQuery{" +
                "student_id='" + student_id + '\'' +
                ", year='" + year + '\'' +
                ", term='" + term + '\'' +
                '}';
    }
}
