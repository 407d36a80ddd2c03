/*
 * Serializable record of one course's grade details: name, overall grade, usual, midterm, final
 * and experiment results, unit and rank. Every value is a String as received, with no parsing or
 * checks, and the class only stores and returns these values.
 */
package com.elrotro.wisecampus.model.campus;

import java.io.Serializable;

public class SingleCourseGrade implements Serializable{
    /**
     * All eight fields are Strings, so no range or number checks happen, and an empty or missing
     * value stays as it is.
     */
    private String name;
    private String grades;
    private String usualResults;
    private String midExamResults;
    private String finalGrades;
    private String experimentResults;
    private String unit;
    private String rank;


    /**
     * Takes eight String parameters in field order: name, grades, usualResults, midExamResults,
     * finalGrades, experimentResults, unit, rank. Mixing up two neighbours, for example
     * midExamResults and finalGrades, still compiles and stores each value under the wrong field.
     */
    public SingleCourseGrade(String name, String grades, String usualResults,
                             String midExamResults, String finalGrades,
                             String experimentResults, String unit, String rank) {
        this.name = name;
        this.grades = grades;
        this.usualResults = usualResults;
        this.midExamResults = midExamResults;
        this.finalGrades = finalGrades;
        this.experimentResults = experimentResults;
        this.unit = unit;
        this.rank = rank;
    }

    public String getExperimentResults() {
        return experimentResults;
    }

    public String getFinalGrades() {
        return finalGrades;
    }

    /**
     * Returns the grades field, which is separate from finalGrades.
     */
    public String getGrades() {
        return grades;
    }

    public String getMidExamResults() {
        return midExamResults;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getUnit() {
        return unit;
    }

    public String getUsualResults() {
        return usualResults;
    }

    public void setExperimentResults(String experimentResults) {
        this.experimentResults = experimentResults;
    }

    public void setFinalGrades(String finalGrades) {
        this.finalGrades = finalGrades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public void setMidExamResults(String midExamResults) {
        this.midExamResults = midExamResults;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUsualResults(String usualResults) {
        this.usualResults = usualResults;
    }

    /**
     * Prints the fields in declaration order, the same order the constructor takes.
     */
    @Override
    public String toString() {
        return "SingleCourseGrade{" +
                "name='" + name + '\'' +
                ", grades='" + grades + '\'' +
                ", usualResults='" + usualResults + '\'' +
                ", midExamResults='" + midExamResults + '\'' +
                ", finalGrades='" + finalGrades + '\'' +
                ", experimentResults='" + experimentResults + '\'' +
                ", unit='" + unit + '\'' +
                ", rank='" + rank + '\'' +
                '}';
    }
}
