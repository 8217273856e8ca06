/*
 * Static builders that turn screen values into UTF-8 JSON request bodies for the POST endpoints.
 * Each builder fills a fresh JSONObject and serialises it. If a JSONException occurs, it is logged
 * and the builder returns null, so callers must be ready for a null body. On Android's org.json,
 * accumulate on a key not yet present behaves like put, so a null argument leaves that key out of
 * the JSON.
 */
package com.synetra.talscoutlite.http;

import android.text.TextUtils;
import android.util.Log;

import com.synetra.talscoutlite.model.Primaryskill;
import com.synetra.talscoutlite.model.Question;
import com.synetra.talscoutlite.model.Secondaryskill;
import com.synetra.talscoutlite.util.TagNames;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestParamHandler {


    /**
     * Builds the login body {"email", "meetid"}. Both values are plain strings and are not
     * checked.
     */
    public static RequestBody getLoginParams(String email, String meetingId) {
        RequestBody requestBody = null;
        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.accumulate("email", email);
            jsonObj.accumulate("meetid", meetingId);

            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        } catch (JSONException je) {
            Log.e("JSON_LOGIN", je.toString());
        }
        return requestBody;
    }

    /**
     * Builds the feedback body, with one JSON array per skill list. Each entry is {skillname,
     * rating, comment}, kept in list order. An empty list gives an empty array. A null list throws
     * a NullPointerException, which is not caught here.
     */
    public static RequestBody getCandidateFeedBackParams(Float overAllRate, List<Primaryskill> primarySkill, List<Secondaryskill> secondarySkill, String reason, String roomid, String role, String saystrength, String sayimprovements, String candidate_email, String recommend) {
        RequestBody requestBody = null;
        try {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArray1 = new JSONArray();
            for (Primaryskill primaryskill1 : primarySkill) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("skillname", primaryskill1.getSkill());
                jsonObj.put("rating", primaryskill1.getRating());
                jsonObj.put("comment", primaryskill1.getComment());

                jsonArray.put(jsonObj);
                Log.e("obj", jsonObj.toString());
            }
            for (Secondaryskill secondaryskill1 : secondarySkill) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("skillname", secondaryskill1.getSkill());
                jsonObj.put("rating", secondaryskill1.getRating());
                jsonObj.put("comment", secondaryskill1.getComment());

                jsonArray1.put(jsonObj);
                Log.e("obj", jsonObj.toString());
            }


            // The two skill arrays are keyed by TagNames constants, and every other key is a
            // literal. All of them sit at the top level of one object.
            JSONObject jsonObj = new JSONObject();
            jsonObj.accumulate("role", role);
            jsonObj.accumulate("meetid", roomid);
            jsonObj.accumulate("strength", saystrength);
            jsonObj.accumulate("improvement", sayimprovements);
            jsonObj.accumulate("recommend", recommend);
            jsonObj.accumulate(TagNames.PRIMARY_SKILL, jsonArray);
            jsonObj.accumulate(TagNames.SECONDARY_SKILL, jsonArray1);
            jsonObj.accumulate("reason", reason);
            // A NaN or infinite overall rating makes org.json throw a JSONException. The method
            // then returns null instead of a body.
            jsonObj.accumulate("overall_rating", overAllRate);
            jsonObj.accumulate("email", candidate_email);
            Log.e("JSON_LOGIN", jsonObj.toString());
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        } catch (JSONException je) {
            Log.e("JSON_LOGIN", je.toString());
        }

        return requestBody;
    }

    /**
     * Builds the body that rates the interviewer. The key is spelled "ratting", as the code has
     * it.
     */
    public static RequestBody getInterviewerFeedBackParams(String meeting_id, String role, int ratingInt, String comment, String reason, String interviewer_email) {
        RequestBody requestBody = null;
        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.accumulate("email", interviewer_email);
            jsonObj.accumulate("meetid", meeting_id);
            // The rating is sent as a decimal string, not a JSON number; for example, 4 becomes
            // "4".
            jsonObj.accumulate("ratting", Integer.toString(ratingInt));
            jsonObj.accumulate("comment", comment);
            jsonObj.accumulate("reason", reason);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            Log.e("JSON_LOGIN", jsonObj.toString());
        } catch (JSONException je) {
            Log.e("JSON_LOGIN", je.toString());
        }
        return requestBody;
    }

    /**
     * Builds the start-recording body {token, session_id, roomId, role}. The stop variant below
     * has the same shape but sends archive_id in place of session_id.
     */
    public static RequestBody getStartRecordingParams(String key, String session_id, String meeting_id, String role) {
        RequestBody requestBody = null;
        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.accumulate("token", key);
            jsonObj.accumulate("session_id", session_id);
            jsonObj.accumulate("roomId", meeting_id);
            jsonObj.accumulate("role", role);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        } catch (JSONException je) {
            Log.e("JSON_LOGIN", je.toString());
        }
        return requestBody;
    }


    public static RequestBody getStopRecordingParams(String key, String archiveId, String meeting_id, String role) {
        RequestBody requestBody = null;
        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.accumulate("token", key);
            jsonObj.accumulate("archive_id", archiveId);
            jsonObj.accumulate("roomId", meeting_id);
            jsonObj.accumulate("role", role);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        } catch (JSONException je) {
            Log.e("JSON_LOGIN", je.toString());
        }
        return requestBody;
    }


    /**
     * Builds {"answerstore": {candidateId, interviewId, archiveId, answers: [...]}}, with one
     * answer entry per question in list order. Every entry carries its answer as an array,
     * whatever the question type.
     */
    public static RequestBody getAnswerParam(List<Question> questions, String candidateId, String interviewId, String archiveId) {
        RequestBody requestBody = null;
        try {

            JSONArray jsonArray = new JSONArray();
            for (Question questionList : questions) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.accumulate("questionId", questionList.getQuestionId());
                jsonObj.accumulate("questionType", questionList.getQuestionType());
                jsonObj.accumulate("duration", questionList.getDuration());
                jsonObj.accumulate("startTime", questionList.getStartTime());
                jsonObj.accumulate("endTime", questionList.getEndTime());
                jsonObj.accumulate("answerStatus", questionList.getAnswerStatus());
                jsonObj.accumulate("question", questionList.getQuestion());

                // Calling equals on the question type throws a NullPointerException if the type is
                // null. Video answers always carry a single "video" marker, not the recorded
                // content.
                if (questionList.getQuestionType().equals("video")) {
                    JSONArray jsonArray1 = new JSONArray();
                    jsonArray1.put("video");
                    jsonObj.accumulate("answer", jsonArray1);
                } else if (questionList.getQuestionType().equals("multiple")) {

                    JSONArray jsonArray1 = new JSONArray();

                    // For multiple choice, each true flag at index i adds the 1-based label, so
                    // the flags [false, true, true] give ["2", "3"].
                    for (int i = 0; i < questionList.getAnswerMultiChoice().size(); i++) {
                        if (questionList.getAnswerMultiChoice().get(i)) {
                            jsonArray1.put(getOptionNumber(i));
                        }
                    }
                    jsonObj.accumulate("answer", jsonArray1);
                } else {

                    JSONArray jsonArray1 = new JSONArray();
                    // An empty or null free-text answer gives an empty array rather than [""].
                    if (!TextUtils.isEmpty(questionList.getAnswer())) {
                        jsonArray1.put(questionList.getAnswer());
                    }

                    jsonObj.accumulate("answer", jsonArray1);
                }
                // The options are serialised by Gson and parsed again, so they nest as real JSON
                // instead of as a quoted string. Null options serialise to "null", the JSONArray
                // constructor rejects that, and the whole body becomes null.
                JSONArray jsonArray1 = new JSONArray(new Gson().toJson(questionList.getOptions()));
                jsonObj.accumulate("options", jsonArray1);

                jsonArray.put(jsonObj);
            }

            JSONObject mainJsonObj = new JSONObject();
            mainJsonObj.accumulate("candidateId", candidateId);
            mainJsonObj.accumulate("interviewId", interviewId);
            mainJsonObj.accumulate("archiveId", archiveId);
            mainJsonObj.accumulate("answers", jsonArray);

            JSONObject mainObj = new JSONObject();
            mainObj.accumulate("answerstore", mainJsonObj);

            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mainObj.toString());

            Log.e("RESULT", mainObj.toString());
        } catch (JSONException je) {
            Log.e("JSON_LOGIN", je.toString());
        }
        return requestBody;
    }

    /**
     * Maps a 0-based index from 0 to 9 onto the labels "1" to "10". Any index outside that range
     * throws an ArrayIndexOutOfBoundsException.
     */
    private static String getOptionNumber(int i) {
        String[] options = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        return options[i];
    }
}
