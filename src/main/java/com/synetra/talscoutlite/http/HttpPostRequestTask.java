/*
 * Sends one POST request off the main thread and hands the reply back to an HttpRequestListener.
 * The request body is already built, for example by HttpRequestParamHandler. onPreExecute shows a
 * blocking progress dialog. doInBackground posts the body to a base URL, taken from the
 * interview.api.url system property or a built-in default, with the api path appended.
 * onPostExecute closes the dialog and passes the action tag and the reply text to the listener. A
 * missing connection and an I/O failure both come back as the string "ERROR".
 */
package com.synetra.talscoutlite.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.synetra.talscoutlite.listener.HttpRequestListener;
import com.synetra.talscoutlite.util.Utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpPostRequestTask extends AsyncTask<String, Integer, String> {

    Context context;
    ProgressDialog progressDialog;
    String action;
    HttpRequestListener responseDeligate;
    String api, dialogText;
    RequestBody requestBody;


    public HttpPostRequestTask(Context context, HttpRequestListener responseDeligate, String api, String action,
                               RequestBody requestBody, String dialogText) {

        this.context = context;
        this.responseDeligate = responseDeligate;
        this.api = api;
        this.action = action;
        this.dialogText = dialogText;
        this.requestBody = requestBody;
        Log.v("HttpPostRequestTask","Constructor");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        // Without cancel, the user cannot close the dialog; it stays up until onPostExecute
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(dialogText);
        progressDialog.show();
    }


    @Override
    protected String doInBackground(String... params) {

        Log.v("HttpPostRequestTask","doInBackground IN ");
        String response = null;
        // When offline, no request is made and the result is "ERROR", so the listener cannot tell
        // this case apart from a network failure.
        if (Utils.checkInternetConnection(context)) {
            OkHttpClient client = new OkHttpClient();
            try {

                Request request = new Request.Builder()
                        .url(System.getProperty("interview.api.url", "https://beta.interview-api.example/androidapi/") + api)
                        .post(requestBody)
                        .build();
                // execute() blocks this worker thread. OkHttp does not throw on HTTP error status
                // codes, so an error page's body text is returned rather than "ERROR".
                response = client.newCall(request).execute().body().string();

            } catch (IOException e) {
                Log.e("IOEXCEPTION",e.toString());
                response = "ERROR";
            }
        } else {
            response = "ERROR";
        }


        return  response;
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The action string lets one listener tell apart the replies of several tasks that share
        // it.
        responseDeligate.httpRequestResponse(action, s);
        Log.d("" + action, "" + s);
    }
}
