/*
 * Serializable result of a student info query, holding profile fields such as name, college,
 * major, class, birth, gender and GPA. Every field is a String, GPA included, so any numeric use
 * needs parsing by the caller.
 */
package com.elrotro.wisecampus.model.account;

import java.io.Serializable;

public class StudentInfoQueryResult implements Serializable{
    private String name;
    private String grade;
    private String college;
    private String major;
    private String class_name;
    private String birth;
    private String gender;
    private String gpa;

    /**
     * The parameter order differs from the field order, since college comes before grade here. For
     * example, new StudentInfoQueryResult("A", "Science", "2019", ...) stores "Science" as college
     * and "2019" as grade, and because all arguments are Strings, swapped positions still compile.
     */
    public StudentInfoQueryResult(String name, String college, String grade, String major, String class_name, String birth, String gender, String gpa) {
        this.name = name;
        this.college = college;
        this.grade = grade;
        this.major = major;
        this.class_name = class_name;
        this.birth = birth;
        this.gender = gender;
        this.gpa = gpa;
    }

    public String getBirth() {
        return birth;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCollege() {
        return college;
    }

    public String getGender() {
        return gender;
    }

    public String getGpa() {
        return gpa;
    }

    public String getGrade() {
        return grade;
    }

    public String getMajor() {
        return major;
    }

    public String getName() {
        return name;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGpa(String gpa) {
        this.gpa = gpa;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Lists the fields in declaration order, with grade before college, which is not the
     * constructor's order.
     */
    @Override
    public String toString() {
        return "StudentInfoQueryResult{" +
                "name='" + name + '\'' +
                ", grade='" + grade + '\'' +
                ", college='" + college + '\'' +
                ", major='" + major + '\'' +
                ", class_name='" + class_name + '\'' +
                ", birth='" + birth + '\'' +
                ", gender='" + gender + '\'' +
                ", gpa='" + gpa + '\'' +
                '}';
    }
}
