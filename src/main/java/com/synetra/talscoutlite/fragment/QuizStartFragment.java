/*
 * Shows the quiz start screen: the interview name, question count and time limit taken from the
 * fragment arguments, and a start button that hands control to the hosting QuizActivity.
 */
package com.synetra.talscoutlite.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.synetra.talscoutlite.QuizActivity;
import com.synetra.talscoutlite.R;

import static com.synetra.talscoutlite.http.Constants.INTERVIEW_NAME;
import static com.synetra.talscoutlite.http.Constants.TOTAL_QUESTION;
import static com.synetra.talscoutlite.http.Constants.TOTAL_TIME;

public class QuizStartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz_start, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvInterviewName = (TextView) view.findViewById(R.id.tv_interview_name);
        TextView tvTotalQuestion = (TextView) view.findViewById(R.id.tv_total_questions);
        TextView tvTotalTime = (TextView) view.findViewById(R.id.tv_total_time);
        Button btnStart = (Button) view.findViewById(R.id.btn_start);

        btnStart.setOnClickListener(startHandler);

        // getArguments() must not be null and should hold all three keys. A missing int reads as
        // 0, which shows for example "0 Questions".
        tvInterviewName.setText(getArguments().getString(INTERVIEW_NAME));
        tvTotalQuestion.setText(getArguments().getInt(TOTAL_QUESTION) + " Questions");
        tvTotalTime.setText(getArguments().getInt(TOTAL_TIME) + " Minutes");
    }

    /**
     * Created together with the fragment, so it already exists when onViewCreated attaches it. The
     * cast throws ClassCastException if the host is not a QuizActivity.
     */
    View.OnClickListener startHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((QuizActivity) getActivity()).startQuiz();
        }
    };
}
