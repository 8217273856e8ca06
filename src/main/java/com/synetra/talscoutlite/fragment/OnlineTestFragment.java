/*
 * Runs a timed quiz. It reads a QuestionResult from the fragment arguments, pages through its
 * questions, and gives each question its own countdown of its duration in minutes. Moving on, by
 * the button or when a countdown ends, stamps the current question's end time from QuizActivity's
 * clock, then starts the next question's countdown and start time. On the last page the button
 * switches to Submit. Video questions pass their fragment's publisher to the activity and set a
 * "videoQuestion" preference that the next step clears, and submitting posts every answer with the
 * candidate, interview and archive ids.
 */
package com.synetra.talscoutlite.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.synetra.talscoutlite.QuizActivity;
import com.synetra.talscoutlite.R;
import com.synetra.talscoutlite.adapter.QuestionsPagerAdapter;
import com.synetra.talscoutlite.http.HttpRequestParamHandler;
import com.synetra.talscoutlite.listener.AdapterListener;
import com.synetra.talscoutlite.listener.WebApiListener;
import com.synetra.talscoutlite.model.Question;
import com.synetra.talscoutlite.model.QuestionResult;
import com.synetra.talscoutlite.util.ApiClient;
import com.synetra.talscoutlite.util.SimpleViewPager;
import com.synetra.talscoutlite.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineTestFragment extends Fragment implements AdapterListener{

    private static final String TAG = OnlineTestFragment.class.getSimpleName();
    private Button mSubmitNext;
    private TextView mQuestionCount;
    private TextView mTimer;
    private ProgressDialog mProgressDialog;


    private QuestionResult mQuestionResult;
    private CountDownTimer mCounter;

    private SimpleViewPager mViewPager;
    private QuestionsPagerAdapter mAdapter;
    /**
     * Minutes and seconds, each padded to two digits. For example, 125000 ms gives 2 and 5, shown
     * as 02:05.
     */
    private static final String FORMAT = "%02d:%02d";

    private List<Question> mQuestions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_test, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mViewPager = (SimpleViewPager) view.findViewById(R.id.view_pager);
        this.mQuestionCount = (TextView) view.findViewById(R.id.tv_total_ques);
        this.mTimer = (TextView) view.findViewById(R.id.tv_timer);
        this.mSubmitNext = (Button) view.findViewById(R.id.btn_next_submit);

        // The arguments must carry a QuestionResult under "questions". Without it getParcelable
        // returns null and the next line throws NullPointerException.
        this.mQuestionResult = getArguments().getParcelable("questions");
        this.mQuestions = mQuestionResult.getQuestions();
        Log.e(TAG+"QES",new Gson().toJson(this.mQuestionResult));

        this.mSubmitNext.setOnClickListener(submitNextHandler);

        this.mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.submitting));

        // With no questions, no adapter is set and no countdown starts, so mAdapter stays null.
        if (mQuestions.size()>0){
            this.mAdapter = new QuestionsPagerAdapter(getChildFragmentManager(),this.mQuestions,this);
            this.mViewPager.setAdapter(mAdapter);

            // Setup of the first page waits 300 ms on the main thread, by which time the pager has
            // usually built that page's fragment, which getItemByPosition needs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The user may have left the quiz within the delay.
                    if (getActivity() == null) {
                        return;
                    }

                    if (mQuestions.get(mViewPager.getCurrentItem()).getQuestionType().equals("video")) {

                        // The try stops a failed lookup, such as a page fragment not built yet,
                        // from halting the rest of the setup.
                        try{
                            ((QuizActivity)getActivity()).setVideoQuestion(mAdapter.getItemByPosition(mViewPager.getCurrentItem()).getmPublisher());
                        }catch (Exception e){
                            Log.e(TAG,e.toString());
                        }

                        Utils.SavePreferences("videoQuestion","yes",getActivity());
                        // A video question gets answer status 1 as soon as it is shown.
                        mQuestions.get(mViewPager.getCurrentItem()).setAnswerStatus(1);
                    }else {
                        ((QuizActivity)getActivity()).enableVideo();
                    }

                    // Shows the 1-based position over the total, e.g. 1/5 on the first of five
                    // pages.
                    mQuestionCount.setText(getString(R.string.txt_question)+" "+(mViewPager.getCurrentItem() + 1)+"/"+mAdapter.getCount());
                    // Duration is in minutes, so 2 becomes 2*60*1000 = 120000 ms. The L suffixes
                    // keep the product in long.
                    startTimer((mQuestions.get(mViewPager.getCurrentItem()).getDuration()*60L)*1000L);
                    // The first question starts at 0, while nextQuestion gives later questions the
                    // activity's current second.
                    mQuestions.get(mViewPager.getCurrentItem()).setStartTime(0);
                    ((QuizActivity)getActivity()).startTimer();
                }
            },300);

        }
    }

    View.OnClickListener submitNextHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button label picks the action. Next advances, and any other label (Submit, after
            // setButtonText) ends the quiz and saves.
            if (mSubmitNext.getText().toString().equals(getString(R.string.btn_next))){
                try{
                    // mCounter is null until a countdown has started, and the catch absorbs the
                    // resulting NullPointerException.
                    mCounter.cancel();
                }catch (Exception e){
                    Log.e(TAG,e.toString());
                }

                // The end time is taken before nextQuestion moves the pager, so it lands on the
                // question being left.
                mQuestions.get(mViewPager.getCurrentItem()).setEndTime(((QuizActivity)getActivity()).getSecond());
                nextQuestion();
            }else {
                mQuestions.get(mViewPager.getCurrentItem()).setEndTime(((QuizActivity)getActivity()).getSecond());

                try{
                    mCounter.cancel();
                }catch (Exception e){
                    Log.e(TAG,e.toString());
                }

                Log.e(TAG,new Gson().toJson(mQuestions));
                ((QuizActivity)getActivity()).stopTimer();
                onCallSave();
            }
        }
    };

    /**
     * Cancels any running countdown first, so only one countdown ticks and can fire onFinish.
     * Ticks come every 1000 ms.
     */
    public void startTimer(long timer){
        try{
            mCounter.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
        mCounter = new CountDownTimer(timer, 1000) {

            public void onTick(long millisUntilFinished) {

                // Shows minutes within the hour and seconds within the minute, dropping hours. For
                // example, 3700000 ms is 61 min 40 s, shown as 01:40.
                mTimer.setText(""+ String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                Log.e(TAG,""+(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                // On the last second, reset the timer text shortly after
                if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) == 1){
                    // The test is on the seconds within the minute, so it matches whenever that
                    // part is 1, e.g. at 01:01 as well as 00:01.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // getString throws IllegalStateException once the fragment is
                            // detached, and the catch only logs it.
                            try {
                                mTimer.setText(getString(R.string.start_timer));
                            }catch (Exception e){
                                Log.e(TAG,e.toString());
                            }
                        }
                    },1000);
                }
            }

            public void onFinish() {
                // Expiry records the end time as the Next button does, then advances.
                mQuestions.get(mViewPager.getCurrentItem()).setEndTime(((QuizActivity)getActivity()).getSecond());
                // On the last question nextQuestion submits, so an expired final countdown saves
                // the answers without a tap.
                nextQuestion();
            }
        };
        mCounter.start();
    }

    private void nextQuestion(){

        // Checks the page about to be shown. Moving from index 3 of 5 gives 3+1 == 5-1, so page 4
        // is last and the button turns to Submit.
        if (mViewPager.getCurrentItem()+1 == mAdapter.getCount()-1){
            setButtonText();
        }

        // Clears the flag a shown video question left and has the activity reset its view before
        // the next question is set up.
        if (Utils.LoadPreferences("videoQuestion",getActivity()).equals("yes")){
            Utils.SavePreferences("videoQuestion","no",getActivity());
            ((QuizActivity)getActivity()).resetView();
        }

        // While a later page exists, it is prepared before the pager moves, hence the +1 indexes.
        // After the move, getCurrentItem already points at it.
        if (mViewPager.getCurrentItem()+1 < mAdapter.getCount()){
            if (mQuestions.get(mViewPager.getCurrentItem()+1).getQuestionType().equals("video")){
                ((QuizActivity)getActivity()).setVideoQuestion(mAdapter.getItemByPosition(mViewPager.getCurrentItem()+1).getmPublisher());
                Utils.SavePreferences("videoQuestion","yes",getActivity());
                mQuestions.get(mViewPager.getCurrentItem()+1).setAnswerStatus(1);
            }
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            mQuestionCount.setText(getString(R.string.txt_question)+" "+(mViewPager.getCurrentItem() + 1)+"/"+mAdapter.getCount());
            Log.e(TAG,"next"+mQuestions.get(mViewPager.getCurrentItem()).getDuration());
            // The countdown and the start time both belong to the newly shown question.
            startTimer((mQuestions.get(mViewPager.getCurrentItem()).getDuration()*60L)*1000L);
            mQuestions.get(mViewPager.getCurrentItem()).setStartTime(((QuizActivity)getActivity()).getSecond());
        }else {
            // Past the last page, the timer text resets, the countdown stops and the answers are
            // submitted.
            mTimer.setText(getString(R.string.start_timer));
            Log.e(TAG,"Completed");
            try{
                mCounter.cancel();
            }catch (Exception e){
                Log.e(TAG,e.toString());
            }
            onCallSave();
        }
    }

    public void setButtonText(){
        mSubmitNext.setText(getString(R.string.btn_submit));
    }

    /**
     * Tolerates mCounter being null before any countdown has started.
     */
    public void stopTimer(){
        try{
            mCounter.cancel();
        }catch (Exception e){
            Log.e(TAG,e.toString());
        }
    }

    @Override
    public void onDestroy() {
        // A countdown left running would advance the quiz after the user has left it.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Sets up the current page as the delayed start in onViewCreated does. It does not set answer
     * status or start time, enable video for non-video questions, or start the activity's timer.
     */
    @Override
    public void onSetAdapter() {
            if (mQuestions.get(mViewPager.getCurrentItem()).getQuestionType().equals("video")) {
                ((QuizActivity)getActivity()).setVideoQuestion(mAdapter.getItemByPosition(mViewPager.getCurrentItem()).getmPublisher());
                Utils.SavePreferences("videoQuestion","yes",getActivity());
            }
            mQuestionCount.setText(getString(R.string.txt_question)+" "+(mViewPager.getCurrentItem() + 1)+"/"+mAdapter.getCount());
            startTimer((mQuestions.get(mViewPager.getCurrentItem()).getDuration()*60L)*1000L);
          }

    /**
     * Builds the request from the question list and the three ids, shows the progress dialog, then
     * sends the request asynchronously. Retrofit delivers the callbacks later on the main thread.
     */
    public void onCallSave(){

        Call<JsonObject> response = ApiClient.getRetrofit().create(WebApiListener.class).saveAnswer(HttpRequestParamHandler.getAnswerParam(mQuestions,
                mQuestionResult.getCandidateId(),mQuestionResult.getInterviewId(),((QuizActivity)getActivity()).getmArchiveId()));

        mProgressDialog.show();

        response.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // The dialog is dismissed before the activity check, so it does not stay up after
                // a reply even if the user has left.
                if (mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }

                Log.e(TAG,""+response.code());
                // The user may have left the quiz before the answer came.
                if (getActivity() == null) {
                    return;
                }

                // Only status 200 counts as saved. Any other code, including other 2xx codes, logs
                // the error body and asks for a resubmit.
                if (response.code() == 200){
                    Toast.makeText(getActivity(),"Submitted Successfully",Toast.LENGTH_SHORT).show();
                    ((QuizActivity)getActivity()).stopQuiz();
                }else{
                    try {
                        // Reading the error body can throw IOException, which is only logged
                        // before the toast is shown.
                        Log.e(TAG,response.errorBody().string());
                    } catch (IOException e) {
                        Log.e(TAG,e.toString());
                    }
                    Toast.makeText(getActivity(),"Please Resubmit",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e(TAG,t.toString());

                if (mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
                // The answers were not saved; the Submit button stays for another try.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"Please Resubmit",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
