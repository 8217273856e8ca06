/*
 * Collects feedback about the interview itself and posts it. onCreate reads the parcelable extras,
 * shows the interviewer's name and wires the submit button. On click, it rounds the star rating to
 * a whole number and sends it with the meet id, the user's role, the comment and reason text and
 * the interviewer's email. The JSON reply arrives in httpRequestResponse, which shows the server's
 * message on failure or returns to the login screen on success.
 */
package com.synetra.talscoutlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.synetra.talscoutlite.http.HttpPostRequestTask;
import com.synetra.talscoutlite.http.HttpRequestParamHandler;
import com.synetra.talscoutlite.listener.HttpRequestListener;
import com.synetra.talscoutlite.model.Candidate;
import com.synetra.talscoutlite.model.InterviewDetails;
import com.synetra.talscoutlite.model.Interviewer;
import com.synetra.talscoutlite.model.UserDetails;
import com.synetra.talscoutlite.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class InterviewerFeedbackActivity extends Activity implements HttpRequestListener {

	private Candidate mCandidate;
	private InterviewDetails mInterviewDetails;
	private Interviewer mInterviewer;
	private UserDetails mUserDetails;
	
	private TextView mtvInterviewername;
	private EditText mComments;
	private Button btnSubmitInterview;
	private RatingBar minterviewRating;
	private RadioGroup mexitingReason;
	private RadioButton mrbCompleted,mrbNoShow;
	private String select;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hides the status bar as well as the title, so the form fills the screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_interviewer_feedback);
		
		// getExtras() and the INTERVIEWER, INTERVIEWER_DETAILS and USER_DETAILS values are
		// dereferenced without checks, so the launching intent must carry them.
		mCandidate=getIntent().getExtras().getParcelable("CANDIDATE");
		mInterviewDetails=getIntent().getExtras().getParcelable("INTERVIEWER_DETAILS");
		mInterviewer=getIntent().getExtras().getParcelable("INTERVIEWER");
		mUserDetails=getIntent().getExtras().getParcelable("USER_DETAILS");
		
		
		mtvInterviewername=(TextView) findViewById(R.id.tv_interviewername);
		mComments=(EditText) findViewById(R.id.edt_comments);
		btnSubmitInterview=(Button) findViewById(R.id.btnsubmit);
		minterviewRating=(RatingBar) findViewById(R.id.ratingBar);
		mexitingReason=(RadioGroup) findViewById(R.id.radioGroup);
		mrbCompleted=(RadioButton) findViewById(R.id.rb_completed);
		mrbNoShow=(RadioButton) findViewById(R.id.rb_noshow);
		// Kept as a final local so the click listener can read it.
		final EditText edtReason= (EditText) findViewById(R.id.edt_reason);

		mtvInterviewername.setText(mInterviewer.getName());
		
		
		
		
		
		
		
		
		
		
		btnSubmitInterview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Fields are sent as they are, empty text included; only the connection is checked
				// first.
				if (Utils.checkInternetConnection(getApplicationContext())) {
					// Math.round turns the float stars into an int: 3.5 becomes 4 and 2.4 becomes
					// 2.
					int ratingvalue=Math.round(minterviewRating.getRating());
					new HttpPostRequestTask(InterviewerFeedbackActivity.this, InterviewerFeedbackActivity.this,
							"testfeedback", "testfeedback",
							HttpRequestParamHandler.getInterviewerFeedBackParams(mInterviewDetails.getMeetId(),mUserDetails.getRole(),
									ratingvalue,mComments.getText().toString(),edtReason.getText().toString(), mInterviewer.getEmail()),"Submitting Interviewer Feedback").execute();
				}
				else {
					Toast.makeText(InterviewerFeedbackActivity.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
				}
			


			}
		});
		
		
	}
	
	@Override
	public void httpRequestResponse(String from, String rawData) {
		Log.e(from, rawData);
		try {
			JSONObject jsonObject = new JSONObject(rawData);
			int success = jsonObject.getInt("success");
			// Only a success of 0 is a failure; any other value is taken as success.
			if (success == 0) {
				Toast.makeText(InterviewerFeedbackActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
			}
			else 
			{
				Toast.makeText(getApplicationContext(),"Successfully Submitted Interviewer Feedback", Toast.LENGTH_SHORT).show();
				// CLEAR_TASK with NEW_TASK makes the login screen the root of a fresh task, so
				// Back does not return here.
				Intent intent = new Intent(InterviewerFeedbackActivity.this, LoginScreen.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}

		} catch (JSONException e) {
			// Malformed JSON, a missing key or a failed request: the form stays open to try again.
			e.printStackTrace();
			Toast.makeText(InterviewerFeedbackActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
		}
	}
	


}
