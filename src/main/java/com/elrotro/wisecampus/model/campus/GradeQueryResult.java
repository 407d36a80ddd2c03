/*
 * Grade query result: the per-course grades list plus the year and term it covers.
 */
package com.elrotro.wisecampus.model.campus;

import java.util.ArrayList;
import java.util.List;

public class GradeQueryResult {

    private List<SingleCourseGrade> grades;
    private String year;
    private String term;

    /**
     * Starts with an empty list, so reading the grades gives an empty list rather than null when
     * none were set.
     */
    public GradeQueryResult() {
        grades = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public GradeQueryResult(List<SingleCourseGrade> grades, String year, String term) {
        this.grades = grades;
        this.year = year;
        this.term = term;
    }

    public List<SingleCourseGrade> getGrades() {
        return grades;
    }

    public String getTerm() {
        return term;
    }

    public String getYear() {
        return year;
    }

    public void setGrades(List<SingleCourseGrade> grades) {
        this.grades = grades;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Prints the grades through each SingleCourseGrade's own toString.
     */
    @Override
    public String toString() {
        return "GradeQueryResult{" +
                "grades=" + grades +
                ", year='" + year + '\'' +
                ", term='" + term + '\'' +
                '}';
    }
}
