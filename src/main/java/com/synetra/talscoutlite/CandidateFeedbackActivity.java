/*
 * Collects an interviewer's feedback on a candidate's skills and posts it to the server. onCreate
 * merges the primary and secondary skill lists from the intent, primary first, into one list of
 * Skill rows for FeedbackAdapter. The adapter writes each row's rating and comment into those
 * Skill objects and reports rating changes through onChangeRating, which keeps the overall bar at
 * their average. On submit, every comment and the recommendation are checked, row values are
 * copied back into the original lists by index, and everything is posted. The JSON reply is
 * handled in httpRequestResponse.
 */
package com.synetra.talscoutlite;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import com.synetra.talscoutlite.http.HttpPostRequestTask;
import com.synetra.talscoutlite.http.HttpRequestParamHandler;
import com.synetra.talscoutlite.listener.HttpRequestListener;
import com.synetra.talscoutlite.listener.OverAllRatingListener;
import com.synetra.talscoutlite.model.Candidate;
import com.synetra.talscoutlite.model.InterviewDetails;
import com.synetra.talscoutlite.model.Interviewer;
import com.synetra.talscoutlite.model.Primaryskill;
import com.synetra.talscoutlite.model.Secondaryskill;
import com.synetra.talscoutlite.model.Skill;
import com.synetra.talscoutlite.model.UserDetails;
import com.synetra.talscoutlite.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CandidateFeedbackActivity extends Activity implements HttpRequestListener,OverAllRatingListener{
	
	private Candidate mCandidate;
	private InterviewDetails mInterviewDetails;
	private Interviewer mInterviewer;
	private UserDetails mUserDetails;
	private EditText edtReason,edtStrength,medtimprovement,candidate_comment;
	private String select;
	private RatingBar mRatingBar;
	private ArrayList<Primaryskill> mPrimarySkill;
	private ArrayList<Secondaryskill> mSecondarySkill;
	private ListView listview;
	private FeedbackAdapter adapter;
	private RadioGroup recommend;
	private RadioButton rbno,rbyes,select_recommend;
	private ImageButton feedbackbutton;
	private Button feedbackButton;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.candidatefeedback);
		listview=(ListView) findViewById(R.id.lv_feedback);
		

		// Lets the EditText inside each row take focus instead of the row itself.
		listview.setItemsCanFocus(true);

		// Header and footer are added before setAdapter, which older Android releases require.
		View footerView = getLayoutInflater().inflate(R.layout.footer_layout, null);
		listview.addFooterView(footerView);
		View headerView= getLayoutInflater().inflate(R.layout.header_layout, null);
		listview.addHeaderView(headerView);
		edtReason=(EditText) findViewById(R.id.edt_reason);
		mRatingBar=(RatingBar) findViewById(R.id.overallratingbar);
		edtStrength=(EditText) findViewById(R.id.edt_comment);
		medtimprovement=(EditText) findViewById(R.id.edt_improvement);
		candidate_comment=(EditText) findViewById(R.id.candidate_comment);
		recommend=(RadioGroup) findViewById(R.id.recommend);
		rbno=(RadioButton) findViewById(R.id.rbno);
		rbyes=(RadioButton) findViewById(R.id.rbyes);
        int selectedId = recommend.getCheckedRadioButtonId();  // get selected radio button from radioGroup
        select_recommend = (RadioButton) findViewById(selectedId);
        feedbackButton=(Button) findViewById(R.id.feedbackbutton);
		
			
		// getExtras() and both skill lists are dereferenced without null checks, so a launch
		// missing these extras fails with a NullPointerException.
		mCandidate=getIntent().getExtras().getParcelable("CANDIDATE");
		mInterviewDetails=getIntent().getExtras().getParcelable("INTERVIEWER_DETAILS");
		mInterviewer=getIntent().getExtras().getParcelable("INTERVIEWER");
		mUserDetails=getIntent().getExtras().getParcelable("USER_DETAILS");
		mPrimarySkill=getIntent().getExtras().getParcelableArrayList("PRIMARY_SKILL");
		mSecondarySkill=getIntent().getExtras().getParcelableArrayList("SECONDARY_SKILL");

		listview.setOnTouchListener(new View.OnTouchListener() {
			// Setting on Touch Listener for handling the touch inside ScrollView
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of child view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event to the list, so it still scrolls and its rows
				// still get touches.
				return false;
			}
		});
		
		// Primary skills go in first, then secondary; the submit handler relies on this order,
		// reading the first rows as primary and the rest as secondary.
		List<Skill> skillList=new ArrayList<Skill>();	
		for (int i = 0; i < mPrimarySkill.size(); i++) {
			Skill skill=new Skill();
			skill.setSkill(mPrimarySkill.get(i).getSkill());
			skill.setStart(mPrimarySkill.get(i).getYr1());
			skill.setEnd(mPrimarySkill.get(i).getYr2());
			skillList.add(skill);
		}

		for (int i = 0; i < mSecondarySkill.size(); i++) {
			Skill skill=new Skill();
			skill.setSkill(mSecondarySkill.get(i).getSkill());
			skill.setStart(mSecondarySkill.get(i).getYr1());
			skill.setEnd(mSecondarySkill.get(i).getYr2());
			skillList.add(skill);
		}
		// The adapter keeps this same list and writes ratings and comments into its Skill objects;
		// the activity is passed as the OverAllRatingListener.
		adapter=new FeedbackAdapter(this,skillList,mRatingBar,CandidateFeedbackActivity.this);
		listview.setAdapter(adapter);

	
		feedbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Skill> mListSkill=adapter.getSkill();
				for (int i = 0; i < mPrimarySkill.size(); i++) {
					// Validation stops at the first empty comment; skills before it are already
					// updated, and the next submit copies them again.
					if(TextUtils.isEmpty(mListSkill.get(i).getComment())){
						Toast.makeText(CandidateFeedbackActivity.this,getString(R.string.error_edt), Toast.LENGTH_SHORT).show();
						return;
					}
					mPrimarySkill.get(i).setComment(mListSkill.get(i).getComment());
					mPrimarySkill.get(i).setRating(mListSkill.get(i).getRating());
				}
				// secondary skills follow the primary ones in the adapter's list
				for (int j = mPrimarySkill.size(); j < mPrimarySkill.size() + mSecondarySkill.size(); j++) {
					if(TextUtils.isEmpty(mListSkill.get(j).getComment())){
						Toast.makeText(CandidateFeedbackActivity.this,getString(R.string.error_edt), Toast.LENGTH_SHORT).show();
						return;
					}
					// Subtracting the primary count gives the secondary index: with 2 primary and
					// 3 secondary skills, j runs 2 to 4 and writes secondary 0 to 2.
					mSecondarySkill.get(j - mPrimarySkill.size()).setComment(mListSkill.get(j).getComment());
					mSecondarySkill.get(j - mPrimarySkill.size()).setRating(mListSkill.get(j).getRating());
				}
				// Sends whatever the overall bar shows, which onChangeRating keeps at the average
				// of the rows.
				Float rating= mRatingBar.getRating();
				// Re-reads the checked button at submit time. If nothing is checked, the id is -1,
				// no view is found and the submit stops with a toast.
				select_recommend = (RadioButton) findViewById(recommend.getCheckedRadioButtonId());
				if (select_recommend == null) {
					Toast.makeText(CandidateFeedbackActivity.this,getString(R.string.error_recommend), Toast.LENGTH_SHORT).show();
					return;
				}

				// Nothing is posted without a connection; the form keeps its input so the user can
				// submit again.
				if (Utils.checkInternetConnection(getApplicationContext())) {
					new HttpPostRequestTask(CandidateFeedbackActivity.this, CandidateFeedbackActivity.this,
							"testfeedback", "testfeedback",
							HttpRequestParamHandler.getCandidateFeedBackParams(rating,mPrimarySkill,mSecondarySkill,edtReason.getText().toString(),
									mInterviewDetails.getMeetId(),mUserDetails.getRole(),edtStrength.getText().toString(),
									medtimprovement.getText().toString(), mInterviewer.getEmail(),select_recommend.getText().toString()),"Submitting Candidate Feedback").execute();
				}
				else {
					Toast.makeText(CandidateFeedbackActivity.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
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
			// Only a success of 0 counts as failure and shows the server's message; any other
			// number is treated as success.
			if (success == 0) {
				Toast.makeText(CandidateFeedbackActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
			}
			else 
			{
				Toast.makeText(getApplicationContext(),"Successfully Submitted Candidate Feedback" , Toast.LENGTH_SHORT).show();
				// CLEAR_TASK with NEW_TASK starts the login screen as the root of a fresh task,
				// removing this activity and everything under it from the back stack.
				Intent intent = new Intent(this, LoginScreen.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}

		} catch (JSONException e) {
			// Malformed JSON, a missing key or a failed request: the form stays open to try again.
			e.printStackTrace();
			Toast.makeText(CandidateFeedbackActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
		}
	}
	
	


		/**
		 * Sets the overall bar to the mean of the row progress values: [4, 2, 0] gives 6 / 3 =
		 * 2.0, and rows never rated count as 0. The adapter passes a list sized to its skill
		 * count.
		 */
		@Override
	public void onChangeRating(ArrayList<Integer> mProgress) {
		float rating=0.0f;
        for (int i = 0; i < mProgress.size(); i++) {
			rating=rating+mProgress.get(i);
		}
        rating=rating/mProgress.size();
        mRatingBar.setRating(rating);
		
	}
}
