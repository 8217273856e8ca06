/*
 * Runs the sign-in step for an interview. The candidate enters an email and a meeting id. A join
 * tap hides the keyboard and validates both fields, then checks for camera and microphone
 * permission and a network connection before posting the login request asynchronously. A
 * successful reply whose interviewType is "Automated" opens the quiz screen. Any other successful
 * reply goes through openInterview, which checks the interview status and, for limit "-1:-1", the
 * scheduled day and hour before opening the video conference screen. A grant of both missing
 * permissions re-runs the same join path from the start.
 */
package com.synetra.talscoutlite;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.synetra.talscoutlite.config.OpenTokConfig;
import com.synetra.talscoutlite.http.HttpRequestParamHandler;
import com.synetra.talscoutlite.listener.WebApiListener;
import com.synetra.talscoutlite.model.InterviewDetails;
import com.synetra.talscoutlite.model.LoginResult;
import com.synetra.talscoutlite.model.QuestionResult;
import com.synetra.talscoutlite.model.UserDetails;
import com.synetra.talscoutlite.util.ApiClient;
import com.synetra.talscoutlite.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form views and the loading overlay. Every network and navigation step starts from
 * onJoin, which the join button calls and which runs again after permissions are granted.
 */
public class LoginScreen extends Activity {

    /**
     * Tag used for this class's log lines.
     */
    private static final String TAG = LoginScreen.class.getSimpleName();

    private Button button;
    private EditText mEmail;
    private EditText mMeetingId;
    /**
     * The activity's content root, used only as the anchor view for the permission rationale
     * Snackbar.
     */
    private View mMainLayout;
    private int mMode = 0;

    /**
     * Request code that onRequestPermissionsResult matches to find the reply for the camera and
     * microphone request.
     */
    private static final int REQUEST_PERMISSION = 101;
    /**
     * Overlay shown while the login call is in flight and hidden in both onResponse and onFailure.
     */
    private RelativeLayout mLayoutLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature must be requested before setContentView, or the platform
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loginscreen);

        // android.R.id.content is the root frame the layout is placed into, so any Snackbar
        // anchored here spans the whole screen.
        mMainLayout = findViewById(android.R.id.content);
        mLayoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);
        button = (Button) findViewById(R.id.btn_join);
        mEmail = (EditText) findViewById(R.id.edt_email);
        mMeetingId = (EditText) findViewById(R.id.edt_meeting_id);

        // Hides the soft keyboard when the meeting id field loses focus.
        mMeetingId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJoin();
            }
        });

        // When the email field loses focus, moving the cursor to 0 scrolls a long address back to
        // its start.
        mEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    mEmail.setSelection(0);
                }
            }
        });

        mMeetingId.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    mMeetingId.setSelection(0);
                    // This listener replaces the one above, so it hides the keyboard as well.
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Steps run in a fixed order: hide the keyboard, read and validate the fields, check
     * permissions, then check connectivity. Only when all pass is the call built, the overlay
     * shown and the request enqueued. If validation fails, isValid marks the fields with errors
     * and nothing else happens.
     */
    private void onJoin() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        String meetingId = mMeetingId.getText().toString();
        String emailId = mEmail.getText().toString();

        if (isValid(emailId, meetingId)) {
            // Both CAMERA and RECORD_AUDIO must already be granted. If either is missing, the flow
            // goes to the permission request, and the login waits for onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                if (Utils.checkInternetConnection(getApplicationContext())) {
                    // The request body comes from the raw email and meeting id. The call is only
                    // created here; it is sent when onCallLogin enqueues it.
                    Call<JsonObject> response = ApiClient.getRetrofit().create(WebApiListener.class).loginResult(HttpRequestParamHandler.getLoginParams(emailId, meetingId));
                    mLayoutLoading.setVisibility(View.VISIBLE);
                    onCallLogin(response);
                } else {
                    Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            } else {
                requestCameraMicPermission();
            }
        }
    }

    private void requestCameraMicPermission() {
        Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");

        // shouldShowRequestPermissionRationale is true when the user has turned down at least one
        // of the two permissions before. In that case an indefinite Snackbar explains why, and the
        // system dialog appears only after OK is tapped.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECORD_AUDIO)) {
            Log.i(TAG, "Displaying camera permission rationale to provide additional context.");
            Snackbar.make(mMainLayout, R.string.permission_camera_mic_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(LoginScreen.this,
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION);
                        }
                    })
                    .show();
        } else {
            // No rationale is needed, so both permissions are asked for at once with the shared
            // request code.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION);
        }
    }

    /**
     * Returns true only when the current time is at least one second past scheduleDate, given as
     * "yyyy-MM-dd HH:mm:ss". The current time is formatted and parsed again in the same pattern,
     * which drops its milliseconds. A schedule that lies in the future takes the negative branch
     * and returns false.
     */
    private boolean checkTime(String scheduleDate) {
        boolean isDateRemaining = false;

        Calendar cal = Calendar.getInstance();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = sdf.format(cal.getTime());
        Log.e("CurrentDateTime", currentDate);

        Date Date1 = null;
        try {
            Date1 = sdf.parse(currentDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        Date Date2 = null;
        try {
            Date2 = sdf.parse(scheduleDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Example: schedule "2020-01-01 10:00:00" and now "2020-01-01 10:02:05" give millse
        // 125000. That splits into 0 hours, 2 minutes and 5 seconds, so the result is true.
        long millse = Date1.getTime() - Date2.getTime();

        if(millse < 0) {
        } else {
            long mills = Math.abs(millse);
            // The hour, minute and second parts are taken from one millisecond count. Hours is not
            // wrapped, so a gap of several days still shows up as a large hour value.
            int Hours = (int) (mills / (1000 * 60 * 60));
            int Mins = (int) (mills / (1000 * 60)) % 60;
            long Secs = (int) (mills / 1000) % 60;
            String diff = Hours + ":" + Mins + ":" + Secs;
            Log.e("DateDiff", diff);

            if (Hours > 0) {
                isDateRemaining = true;
            } else if (Mins > 0) {
                isDateRemaining = true;
            } else if (Secs > 0) {
                isDateRemaining = true;
            }
        }
        return  isDateRemaining;
    }

    /**
     * Only a reply to REQUEST_PERMISSION with exactly two grants calls onJoin again. That call
     * reads and validates the fields afresh. A refusal of either permission shows a toast and
     * stops.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                onJoin();
            }
            else {
                Toast.makeText(this,  "Please allow permission to continue sign up.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the login call on a background thread. Retrofit delivers onResponse or onFailure on
     * the main thread, so views and dialogs can be touched here directly.
     */
    private void onCallLogin(Call<JsonObject> response) {
        response.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                mLayoutLoading.setVisibility(View.GONE);

                if (response.code() == 200) {
                    try {
                        // response.body() is a Gson JsonObject. It is turned into a string and
                        // parsed again as an org.json object, so getString can read interviewType.
                        // A missing key throws JSONException, which is only logged.
                        JSONObject result = new JSONObject(response.body().toString());
                        Log.e(TAG, result.toString());

                        if (result.getString("interviewType").equals("Automated")) {
                            QuestionResult questionResult = new Gson().fromJson(result.toString(), QuestionResult.class);
                            Intent intent = new Intent(LoginScreen.this, QuizActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes this login screen from the
                            // back stack, so Back from the quiz does not come back here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("questions", questionResult);
                            startActivity(intent);
                        } else {
                            LoginResult loginResult = new Gson().fromJson(result.toString(), LoginResult.class);
                            openInterview(loginResult);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    try {
                        // For a non-200 status the server's message is read from errorBody. Only
                        // the exact text "Interview already attended" gets its own alert. Any
                        // other message, unreadable body or JSON without "message" shows the
                        // generic user error.
                        String result = response.errorBody().string();
                        Log.e(TAG, result);

                        JSONObject obj = new JSONObject(result);
                        if (obj.getString("message").equals("Interview already attended")) {
                            showAlert("Interview already attended");
                        } else {
                            showAlert(getString(R.string.error_user));
                        }
                    } catch (IOException | JSONException e) {
                        Log.e(TAG, e.toString());
                        showAlert(getString(R.string.error_user));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mLayoutLoading.setVisibility(View.GONE);

                Log.e(TAG, t.toString());
                // Only timeout, SSL and unknown-host failures show a toast. Any other failure is
                // logged, and the overlay is simply hidden.
                if (t instanceof SocketTimeoutException || t instanceof SSLException || t instanceof UnknownHostException) {
                    Toast.makeText(LoginScreen.this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Intent with Extra data's
     *
     * @param result
     */
    private void openInterview(LoginResult result) {
        // Pass the values to OpenTok config
        OpenTokConfig.TOKEN = result.getOpentokToken();
        // The OpenTok token is stored in the shared static config before any checks, so it is set
        // even when no conference screen opens.
        UserDetails userDetails = result.getUserDetails();

        final InterviewDetails interviewDetails = result.getInterviewDetails();

        // Only the statuses "Scheduled" and "Rescheduled" go further. Any other status ends the
        // method without a message.
        if (interviewDetails.getStatus().equals("Scheduled") || interviewDetails.getStatus().equals("Rescheduled")) {


            // An interview limit of "-1:-1" means the join must fall inside a window around the
            // scheduled time. Any other limit opens the conference at once.
            if (interviewDetails.getInterviewLimit().equals("-1:-1")) {

              /*
               * Compare date with Current date
               */
                final Date UnixDate = new Date(interviewDetails.getInterviewDate());
                // parseSDF and GMTDate are used only for the log line below. Both formats use the
                // device's default time zone.
                SimpleDateFormat parseSDF = new SimpleDateFormat("MM dd, yyyy");
                String GMTDate = parseSDF.format(UnixDate);
                Log.e("UnixDate", GMTDate);

                Calendar calendar = Calendar.getInstance();
                Date cDa = calendar.getTime();

                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                // The dates are formatted as "yyyy-MM-dd" and parsed back, which cuts both down to
                // midnight. The before, after and equals checks then compare calendar days only.
                String ap = s.format(UnixDate);// api Date
                String cD = s.format(cDa);// Current date


                Date apiD = null, currentD = null;
                try {
                    apiD = s.parse(ap);
                    currentD = s.parse(cD);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

                if (apiD.after(currentD)) {
                    //future date
                    Toast.makeText(LoginScreen.this, "Future date", Toast.LENGTH_SHORT).show();
                } else if (apiD.before(currentD)) {
                    //expired date
                    Toast.makeText(LoginScreen.this, "Expired", Toast.LENGTH_SHORT).show();
                } else if (apiD.equals(currentD)) {
                    //This is the current date
                    SimpleDateFormat sp = new SimpleDateFormat("HH:mm");
                    String apiTime = sp.format(UnixDate);
                    String currentTime = sp.format(cDa);
                    Log.e("Date", "api: " + apiTime + "cDa: " + currentTime);


                    // Only the two hour digits of "HH:mm" are compared, and minutes are ignored.
                    // Example: an interview at 09:30 and a current time of 14:10 give 14 - 9 = 5,
                    // which falls in 0..7, so the join opens.
                    int apiHrs = Integer.parseInt(apiTime.substring(0, 2));
                    int currentTimeHrs = Integer.parseInt(currentTime.substring(0, 2));

                    //currentTimeHrs - apiHrs --> 0 to 7 may join; anything else is the wrong time
                    switch (currentTimeHrs - apiHrs) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            //right time = JOIN
                            Intent intent = new Intent(this, VideoConferenceActivity.class);

                            // The candidate, interview details, interviewer, user details and both
                            // skill lists are passed under fixed keys that VideoConferenceActivity
                            // reads.
                            intent.putExtra("CANDIDATE", result.getInterviewDetails().getCandidate());
                            intent.putExtra("INTERVIEWER_DETAILS", interviewDetails);
                            intent.putExtra("INTERVIEWER", result.getInterviewDetails().getInterviewer());
                            intent.putExtra("USER_DETAILS", userDetails);
                            intent.putParcelableArrayListExtra("PRIMARY_SKILL", result.getInterviewDetails().getPrimaryskill());
                            intent.putParcelableArrayListExtra("SECONDARY_SKILL", result.getInterviewDetails().getSecondaryskill());
                            startActivity(intent);
                            break;
                        default:
                            //Wrong interview time
                            break;
                    }
                } else {
                    System.out.println("How to get here?");
                }

            } else {
                // This is the same intent the same-day branch builds, with the same extras, but it
                // is started with no date or time check.
                final Intent intent = new Intent(this, VideoConferenceActivity.class);
                intent.putExtra("CANDIDATE", result.getInterviewDetails().getCandidate());
                intent.putExtra("INTERVIEWER_DETAILS", interviewDetails);
                intent.putExtra("INTERVIEWER", result.getInterviewDetails().getInterviewer());
                intent.putExtra("USER_DETAILS", userDetails);
                intent.putParcelableArrayListExtra("PRIMARY_SKILL", result.getInterviewDetails().getPrimaryskill());
                intent.putParcelableArrayListExtra("SECONDARY_SKILL", result.getInterviewDetails().getSecondaryskill());
                startActivity(intent);
            }
        }
    }

    /**
     * Both fields are always checked, so both error markers can show after one tap. An empty email
     * fails the pattern match, and an empty meeting id fails the isEmpty check.
     */
    private boolean isValid(String emailId, String meetingId) {
        boolean isValid = true;
        if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            mEmail.setError(getString(R.string.emailIdVerification));
            isValid = false;
        }
        if (TextUtils.isEmpty(meetingId)) {
            mMeetingId.setError(getString(R.string.roomIdVerification));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Shows a modal message with one OK button that only dismisses it. Because the dialog uses
     * this activity as its context, the activity must still be running when a late network reply
     * arrives.
     */
    private void showAlert(String msg){
        final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen.this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
