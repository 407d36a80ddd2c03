/*
 * Holds the signed-in user's name, password and loaded student info. Setters fill all three, but
 * getters expose only the name and the student info, because the password has a setter and no
 * getter.
 */
package com.elrotro.wisecampus.model.account;

import java.io.Serializable;

/**
 * The signed-in user, cached by CacheStore through Java serialization. studentInfo stays null
 * until the student info has been loaded.
 */
public class UserInfo implements Serializable {
    private String userName;
    private String password;
    /**
     * Java serialization writes this field with the rest of the object, so any value stored here
     * has to be serializable too.
     */
    private StudentInfoQueryResult studentInfo;

    public StudentInfoQueryResult getStudentInfo() {
        return studentInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStudentInfo(StudentInfoQueryResult studentInfo) {
        this.studentInfo = studentInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
