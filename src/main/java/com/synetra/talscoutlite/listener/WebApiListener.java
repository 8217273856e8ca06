/*
 * A Retrofit service with four POST endpoints relative to the client's base URL. loginResult and
 * saveAnswer send a prebuilt RequestBody with a JSON content-type header and parse the reply into
 * a Gson JsonObject. The recording calls send form fields and map the reply onto RecordingResult.
 * Unlike the recording bodies in HttpRequestParamHandler, they send no token field.
 */
package com.synetra.talscoutlite.listener;

import com.synetra.talscoutlite.model.RecordingResult;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebApiListener {

    @Headers("Content-Type: application/json")
    @POST("testjoininterview")
    Call<JsonObject> loginResult(@Body RequestBody body);

    @FormUrlEncoded
    @POST("startrecording")
    Call<RecordingResult> startRecording(@Field("session_id") String sessionId, @Field("roomId") String roomId, @Field("role") String role);

    @FormUrlEncoded
    @POST("stoprecording")
    Call<RecordingResult> stopRecording(@Field("archive_id") String archiveId, @Field("roomId") String roomId, @Field("role") String role);

    @Headers("Content-Type: application/json")
    @POST("testsaveinterviewanswers")
    Call<JsonObject> saveAnswer(@Body RequestBody body);
}
