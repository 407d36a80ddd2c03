/*
 * Posts account and student-info queries to the campus API as Gson-serialized JSON through the
 * shared ApiClient and parses each reply into its result model. Both methods follow the same
 * pattern: on AppException they print the stack trace and return null.
 */
package com.elrotro.wisecampus.api.account;

import com.google.gson.Gson;
import com.elrotro.wisecampus.model.account.AccountQuery;
import com.elrotro.wisecampus.model.account.AccountQueryResult;
import com.elrotro.wisecampus.model.account.StudentInfoQuery;
import com.elrotro.wisecampus.model.account.StudentInfoQueryResult;
import com.elrotro.wisecampus.support.exception.AppException;
import com.elrotro.wisecampus.support.util.ApiClient;

public class StudentInfoApi {

    public final static String TAG = StudentInfoApi.class.getSimpleName();

    /**
     * The body carries the AccountQuery fields under their field names (student_id, IDNumber);
     * null means the request failed with an AppException.
     */
    public static AccountQueryResult checkAccount(AccountQuery query) {

        String queryJson = new Gson().toJson(query);
        String result;
        AccountQueryResult accountQueryResult = null;
        try {
            result = ApiClient.getInstance().postJson("https://campus-api.example/api/v1/checkStudent", queryJson);
            accountQueryResult = new Gson().fromJson(result, AccountQueryResult.class);
        } catch (AppException e) {
            e.printStackTrace();
        }
        return accountQueryResult;


    }


    /**
     * Returns the parsed StudentInfoQueryResult, or null after an AppException; other exceptions,
     * such as a parse failure, pass through.
     */
    public static StudentInfoQueryResult queryStudentInfo(StudentInfoQuery query) {

        String queryJson = new Gson().toJson(query);
        String result;
        StudentInfoQueryResult studentInfoQueryResult = null;
        try {
            result = ApiClient.getInstance().postJson("https://campus-api.example/api/v1/student", queryJson);
            studentInfoQueryResult = new Gson().fromJson(result, StudentInfoQueryResult.class);
        } catch (AppException e) {
            e.printStackTrace();
        }
        return studentInfoQueryResult;


    }
}
