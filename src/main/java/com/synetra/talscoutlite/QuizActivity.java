/*
 * Runs an automated interview from the QuestionResult passed in the intent. onCreate shows the
 * start page with the interview's name, question count and duration. startQuiz swaps in
 * OnlineTestFragment and connects the OpenTok session. When the session connects, onConnected
 * publishes the camera and asks the API to start recording, keeping the returned archive id for
 * stopQuiz. The public methods move the camera's view, run a seconds counter and end the quiz;
 * setVideoQuestion, enableVideo and stopQuiz all need startQuiz to have run first, because they
 * use mPublisher or mSession.
 */
package com.synetra.talscoutlite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.synetra.talscoutlite.config.OpenTokConfig;
import com.synetra.talscoutlite.fragment.OnlineTestFragment;
import com.synetra.talscoutlite.fragment.QuizStartFragment;
import com.synetra.talscoutlite.listener.WebApiListener;
import com.synetra.talscoutlite.model.QuestionResult;
import com.synetra.talscoutlite.model.RecordingResult;
import com.synetra.talscoutlite.util.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.synetra.talscoutlite.http.Constants.INTERVIEW_NAME;
import static com.synetra.talscoutlite.http.Constants.QUESTIONS;
import static com.synetra.talscoutlite.http.Constants.TOTAL_QUESTION;
import static com.synetra.talscoutlite.http.Constants.TOTAL_TIME;

/**
 * The automated interview: the start page, then the timed quiz, recorded through the interview's
 * OpenTok session while it runs. The camera's view sits in the screen's corner, or inside the
 * page of a video question.
 */
public class QuizActivity extends FragmentActivity implements Session.SessionListener {

    private static final String TAG = QuizActivity.class.getSimpleName();
    /**
     * Role sent with both the start and the stop recording calls.
     */
    private static final String ROLE = "candidate";

    /**
     * Read from the intent in onCreate; its session id, token and interview id feed the session
     * and both recording calls.
     */
    private QuestionResult mQuestionResult;
    /**
     * Container the camera's view goes back to whenever it is not inside a video question's page.
     */
    private RelativeLayout mPublisherCorner;
    private Session mSession;
    private Publisher mPublisher;
    /**
     * Set only by a start-recording answer that has a body; it stays null until then, and stopQuiz
     * sends whatever it holds at that moment.
     */
    private String mArchiveId;

    /**
     * Made on the thread that builds the activity, the main thread, so mTick runs there and
     * mSecond is only touched on that thread.
     */
    private final Handler mHandler = new Handler();
    private int mSecond;
    /**
     * Adds one second and then reposts itself, so it keeps running until stopTimer removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecond++;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        mPublisherCorner = (RelativeLayout) findViewById(R.id.publisher_corner);
        // The QUESTIONS extra must be present, because the next lines read from it without a null
        // check.
        mQuestionResult = getIntent().getParcelableExtra(QUESTIONS);

        Bundle args = new Bundle();
        args.putString(INTERVIEW_NAME, mQuestionResult.getProjectName());
        args.putInt(TOTAL_QUESTION, mQuestionResult.getTotalQuestion());
        args.putInt(TOTAL_TIME, mQuestionResult.getDuration());
        showFragment(new QuizStartFragment(), args);
    }

    private void showFragment(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        // replace drops any fragment already in quiz_container, so the start page is gone once the
        // quiz page shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.quiz_container, fragment).commit();
    }

    public void startQuiz() {
        Bundle args = new Bundle();
        args.putParcelable(QUESTIONS, mQuestionResult);
        showFragment(new OnlineTestFragment(), args);

        // The publisher is created before connecting because onConnected publishes it, and the
        // camera-view methods use it as well.
        mPublisher = new Publisher(this);
        mSession = new Session(this, OpenTokConfig.API_KEY, mQuestionResult.getSessionId());
        mSession.setSessionListener(this);
        mSession.connect(mQuestionResult.getOpentokToken());
    }

    /**
     * Shows the camera's view inside a video question's page.
     */
    public void setVideoQuestion(RelativeLayout publisherView) {
        View view = mPublisher.getView();
        // A view can have only one parent, so it is detached from the corner or from the last
        // question page before it is added here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        publisherView.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void enableVideo() {
        setVideoQuestion(mPublisherCorner);
    }

    /**
     * Takes the camera's view out of a video question's page and back into the corner.
     */
    public void resetView() {
        enableVideo();
    }

    /**
     * Counts the seconds since the first question began.
     */
    public void startTimer() {
        // Resets the count and removes any pending tick first, so calling this twice never leaves
        // two ticks running at double speed. The first tick comes after one second, so getSecond
        // reads 0 until then and about 3 after three seconds.
        mSecond = 0;
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTick);
    }

    public int getSecond() {
        return mSecond;
    }

    public String getmArchiveId() {
        return mArchiveId;
    }

    /**
     * Ends the recording and the session, and returns to LoginScreen.
     */
    public void stopQuiz() {
        // The timer stops first so getSecond stops changing.
        stopTimer();
        // The stop call runs asynchronously and its answer is only logged; the activity moves on
        // without waiting for it.
        ApiClient.getRetrofit().create(WebApiListener.class)
                .stopRecording(mArchiveId, mQuestionResult.getInterviewId(), ROLE).enqueue(new Callback<RecordingResult>() {
            @Override
            public void onResponse(Call<RecordingResult> call, Response<RecordingResult> response) {
                Log.e(TAG, "stop recording " + response.code());
            }

            @Override
            public void onFailure(Call<RecordingResult> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
        mSession.disconnect();

        Intent intent = new Intent(this, LoginScreen.class);
        // CLEAR_TASK together with NEW_TASK empties the task, so Back from LoginScreen cannot
        // return to the quiz.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onConnected(Session session) {
        // Publishing and the start of recording wait for this callback, since both need a
        // connected session.
        session.publish(mPublisher);
        ApiClient.getRetrofit().create(WebApiListener.class)
                .startRecording(mQuestionResult.getSessionId(), mQuestionResult.getInterviewId(), ROLE).enqueue(new Callback<RecordingResult>() {
            @Override
            public void onResponse(Call<RecordingResult> call, Response<RecordingResult> response) {
                // A null body, as Retrofit gives for an error status, leaves mArchiveId unchanged.
                if (response.body() != null) {
                    mArchiveId = response.body().getArchiveId();
                }
            }

            @Override
            public void onFailure(Call<RecordingResult> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    @Override
    public void onDisconnected(Session session) {
        Log.e(TAG, "disconnected");
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
    }

    @Override
    public void onError(Session session, OpentokError error) {
        Log.e(TAG, "session error");
    }
}
