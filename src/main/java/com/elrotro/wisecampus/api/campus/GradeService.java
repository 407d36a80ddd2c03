/*
 * Posts a grade query to the campus API as JSON and parses the reply into a GradeQueryResult with
 * Gson.
 */
package com.elrotro.wisecampus.api.campus;

import com.google.gson.Gson;
import com.elrotro.wisecampus.model.campus.GradeQuery;
import com.elrotro.wisecampus.model.campus.GradeQueryResult;
import com.elrotro.wisecampus.support.exception.AppException;
import com.elrotro.wisecampus.support.util.ApiClient;

public class GradeService {

    public final static String TAG = GradeService.class.getSimpleName();

    /**
     * Null comes back only when an AppException is caught; a Gson parse failure is not caught
     * here.
     */
    public static GradeQueryResult queryGrades(GradeQuery query) {

        String queryJson = new Gson().toJson(query);
        String result;
        GradeQueryResult gradeQueryResult = null;
        try {
            result = ApiClient.getInstance().postJson("https://campus-api.example/api/v1/student/grades", queryJson);
            gradeQueryResult = new Gson().fromJson(result, GradeQueryResult.class);
        } catch (AppException e) {
            e.printStackTrace();
        }
        return gradeQueryResult;
    }


}
