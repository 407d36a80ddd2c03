/*
 * Sends term, curriculum and exam requests to the campus API as JSON POST bodies through the
 * shared ApiClient instance and turns each response body into a model object with Gson.
 * getAvailableTerms builds its body from the current user's user name, while the other two methods
 * serialize the caller's query object as it is. Each method prints the stack trace and returns
 * null when it catches an AppException, so callers must check the result for null.
 */
package com.elrotro.wisecampus.api;

import com.google.gson.Gson;
import com.elrotro.wisecampus.model.account.TermInfo;
import com.elrotro.wisecampus.model.schedule.CurriculumQuery;
import com.elrotro.wisecampus.model.schedule.CurriculumQueryResult;
import com.elrotro.wisecampus.model.schedule.ExamQuery;
import com.elrotro.wisecampus.model.schedule.ExamQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.exception.AppException;
import com.elrotro.wisecampus.support.util.ApiClient;
import com.elrotro.wisecampus.support.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TermInfoFetcher {


    public final static String TAG = TermInfoFetcher.class.getSimpleName();

    /**
     * Sends {"student_id": <user name>} and parses the reply as TermInfo; a JSONException from
     * building the body or an AppException ends in the null return below.
     */
    public static TermInfo getAvailableTerms() {
        JSONObject object = new JSONObject();
        try {
            object.put("student_id", ApplicationInstance.getInstance().requireUserInfo().getUserName());

            String result;
            result = ApiClient.getInstance().postJson("https://campus-api.example/api/v1/student/availableTerms", object.toString());

            return new Gson().fromJson(result, TermInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (AppException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Besides AppException, the wider catch after it takes any other exception, such as a Gson
     * parse failure, shows a toast instead of printing, and still returns null.
     */
    public static CurriculumQueryResult queryCurriculums(CurriculumQuery query) {
        String queryJson = new Gson().toJson(query);
        String result;
        CurriculumQueryResult curriculumQueryResult = null;
        try {
            result = ApiClient.getInstance().postJson("https://campus-api.example/api/v1/student/curriculums", queryJson);
            curriculumQueryResult = new Gson().fromJson(result, CurriculumQueryResult.class);
        } catch (AppException e) {
            e.printStackTrace();
        }
        catch (Exception e){ToastUtil.show("出问题了");}

        return curriculumQueryResult;


    }

    /**
     * Only AppException is caught, so, unlike queryCurriculums, a parse failure from Gson reaches
     * the caller instead of becoming null.
     */
    public static ExamQueryResult queryExams(ExamQuery query) {

        String queryJson = new Gson().toJson(query);
        String result;
        ExamQueryResult examQueryResult = null;
        try {
            result = ApiClient.getInstance().postJson("https://campus-api.example/api/v1/student/exams", queryJson);
            examQueryResult = new Gson().fromJson(result, ExamQueryResult.class);
        } catch (AppException e) {
            e.printStackTrace();
        }
        return examQueryResult;
    }
}
