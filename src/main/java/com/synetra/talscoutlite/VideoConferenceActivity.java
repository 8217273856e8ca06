/*
 * Runs a live interview call from the candidates, interviewers, interview details and user details
 * passed in the intent. onCreate shows the camera, wires the end-call button and connects to the
 * interview's session with OpenTokConfig.TOKEN. onConnected publishes the camera and posts the
 * start-recording request, and httpRequestResponse reads the archive id from its answer. End call
 * disconnects and posts the stop-recording request with that id; the answer to that request opens
 * the feedback screen. Streams from other parties are shown in the subscriber view while they
 * last.
 */
package com.synetra.talscoutlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.synetra.talscoutlite.config.OpenTokConfig;
import com.synetra.talscoutlite.http.Constants;
import com.synetra.talscoutlite.http.HttpPostRequestTask;
import com.synetra.talscoutlite.http.HttpRequestParamHandler;
import com.synetra.talscoutlite.listener.HttpRequestListener;
import com.synetra.talscoutlite.model.Candidate;
import com.synetra.talscoutlite.model.InterviewDetails;
import com.synetra.talscoutlite.model.Interviewer;
import com.synetra.talscoutlite.model.UserDetails;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live interview: the camera and the other party through the interview's OpenTok session,
 * recorded while connected. Ending the call opens the feedback screen for the user's role.
 */
public class VideoConferenceActivity extends Activity implements Session.SessionListener, HttpRequestListener {

    private static final String TAG = VideoConferenceActivity.class.getSimpleName();

    /**
     * Only the first candidate and the first interviewer are passed on to the feedback screen.
     */
    private ArrayList<Candidate> mCandidates;
    private ArrayList<Interviewer> mInterviewers;
    private InterviewDetails mInterviewDetails;
    private UserDetails mUserDetails;

    private RelativeLayout mSubscriberView;
    private Session mSession;
    private Publisher mPublisher;
    /**
     * Taken from the start-recording answer; it stays null if that answer has not come or could
     * not be parsed, and is then sent as null in the stop request.
     */
    private String mArchiveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_conference);

        mCandidates = getIntent().getParcelableArrayListExtra(Constants.CANDIDATE);
        mInterviewers = getIntent().getParcelableArrayListExtra(Constants.INTERVIEWER);
        mInterviewDetails = getIntent().getParcelableExtra(Constants.INTERVIEWER_DETAILS);
        mUserDetails = getIntent().getParcelableExtra(Constants.USER_DETAILS);

        mSubscriberView = (RelativeLayout) findViewById(R.id.subscriberview);
        findViewById(R.id.btn_end_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnects before asking to stop the recording; the feedback screen opens only
                // when the stop request answers, through httpRequestResponse.
                mSession.disconnect();
                new HttpPostRequestTask(VideoConferenceActivity.this, VideoConferenceActivity.this,
                        Constants.ACTION_STOP_REC, Constants.ACTION_STOP_REC,
                        HttpRequestParamHandler.getStopRecordingParams(OpenTokConfig.TOKEN, mArchiveId,
                                mInterviewDetails.getRoomId(), mUserDetails.getRole()), "Stopping recording").execute();
            }
        });

        // The camera's view goes into the publisher container at once, before the session
        // connects.
        mPublisher = new Publisher(this);
        ((RelativeLayout) findViewById(R.id.publisherview)).addView(mPublisher.getView());
        mSession = new Session(this, OpenTokConfig.API_KEY, mInterviewDetails.getSessionId());
        mSession.setSessionListener(this);
        // TOKEN must already be set by the time this screen opens.
        mSession.connect(OpenTokConfig.TOKEN);
    }

    @Override
    public void onConnected(Session session) {
        session.publish(mPublisher);
        new HttpPostRequestTask(this, this, Constants.ACTION_START_REC, Constants.ACTION_START_REC,
                HttpRequestParamHandler.getStartRecordingParams(OpenTokConfig.TOKEN, mInterviewDetails.getSessionId(),
                        mInterviewDetails.getRoomId(), mUserDetails.getRole()), "Starting recording").execute();
    }

    @Override
    public void httpRequestResponse(String action, String response) {
        // Any action other than start recording is treated as the stop answer and opens the
        // feedback screen.
        if (Constants.ACTION_START_REC.equals(action)) {
            try {
                // A missing archiveId or invalid JSON is logged and leaves mArchiveId as it was.
                mArchiveId = new JSONObject(response).getString("archiveId");
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            }
        } else {
            openFeedback();
        }
    }

    /**
     * An interviewer rates the candidate, a candidate rates the interviewer.
     */
    private void openFeedback() {
        // The role check ignores case: "Interviewer" opens CandidateFeedbackActivity, and any
        // other role, null included, opens InterviewerFeedbackActivity.
        Intent intent = new Intent(this, "interviewer".equalsIgnoreCase(mUserDetails.getRole())
                ? CandidateFeedbackActivity.class : InterviewerFeedbackActivity.class);
        // get(0) needs both lists to hold at least one entry; an empty or missing list throws
        // here.
        intent.putExtra(Constants.CANDIDATE, mCandidates.get(0));
        intent.putExtra(Constants.INTERVIEWER, mInterviewers.get(0));
        intent.putExtra(Constants.INTERVIEWER_DETAILS, mInterviewDetails);
        intent.putExtra(Constants.USER_DETAILS, mUserDetails);
        intent.putParcelableArrayListExtra(Constants.PRIMARY_SKILL, mInterviewDetails.getPrimaryskill());
        intent.putParcelableArrayListExtra(Constants.SECONDARY_SKILL, mInterviewDetails.getSecondaryskill());
        startActivity(intent);
        // finish takes the call screen off the back stack, so Back from the feedback screen does
        // not return to it.
        finish();
    }

    @Override
    public void onDisconnected(Session session) {
        Log.e(TAG, "disconnected");
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        Subscriber subscriber = new Subscriber(this, stream);
        session.subscribe(subscriber);
        // Each new stream adds another view, and onStreamDropped clears them all, whichever stream
        // left.
        mSubscriberView.addView(subscriber.getView());
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        mSubscriberView.removeAllViews();
    }

    @Override
    public void onError(Session session, OpentokError error) {
        Log.e(TAG, "session error");
    }
}
