/*
 * Shows one quiz question as a page and records the candidate's answer on that question object.
 * newInstance stores the page index in the arguments and onCreate reads it back. onViewCreated
 * then uses it to pick an entry from the static list QuestionsPagerAdapter.question, so that list
 * must be filled before the page's view is built. loadQuestion inflates a layout for the question
 * type and attaches listeners that write the answer and answerStatus directly into the shared
 * Question, which the host reads back through getQuestionResult; for video questions the publisher
 * container is kept for getmPublisher.
 */
package com.synetra.talscoutlite.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synetra.talscoutlite.R;
import com.synetra.talscoutlite.adapter.QuestionsPagerAdapter;
import com.synetra.talscoutlite.model.Question;

import java.util.List;

public class QuestionFragment extends Fragment {
    /**
     * Zero-based index into the shared question list, read from the "position" argument, falling
     * back to 0 when the key is absent.
     */
    private int page;
    private LinearLayout mLayoutContainer;
    /**
     * Assigned only in the video branch of loadQuestion, so it stays null for every other question
     * type.
     */
    private RelativeLayout mPublisher;
    private View mVideoLayout;
    /**
     * Stays null when the page index falls outside the list or the list is empty or null, and then
     * getQuestionResult returns null.
     */
    private Question mQuestion;

    /**
     * Only the page index goes into the arguments bundle, under the same "position" key that
     * onCreate reads.
     */
    public static QuestionFragment newInstance(int page, String title) {
        QuestionFragment fragmentFirst = new QuestionFragment();
        Bundle args = new Bundle();
        args.putInt("position", page);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, as newInstance does, so creating the
        // fragment without them throws here.
        page = getArguments().getInt("position", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A static list shared with the adapter, read when the view is created rather than when
        // the fragment is made, so later changes to the list are picked up by pages built
        // afterwards.
        List<Question> questionList = QuestionsPagerAdapter.question;
        mLayoutContainer = (LinearLayout) view.findViewById(R.id.layout_container);

        // Accepts only 0 <= page < size. For example, with 9 questions, page 9 is skipped, the
        // container stays empty and mQuestion stays null.
        if (questionList != null && !questionList.isEmpty() &&
                questionList.size() > page && page >= 0) {

            mQuestion = questionList.get(page);
            loadQuestion(mLayoutContainer, mQuestion, page);
        }
    }

    /**
     * Turns a zero-based option index into the one-based answer string, so 0 gives "1" and 2 gives
     * "3". Index 15 or more throws ArrayIndexOutOfBoundsException.
     */
    private String getOptionNumber(int position) {
        String[] number = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};


        return number[position];
    }

    // This event fires 1st, before creation of fragment or any views
    // The onAttach method is called when the Fragment instance is associated with an Activity.
    // This does not mean the Activity is fully initialized.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Picks the branch by exact, case-sensitive comparison of the type string. A type other than
     * the four handled adds nothing to the container, and a null type throws NullPointerException.
     * Each handled branch resets answerStatus to 0, so rebuilding the view marks the question
     * unanswered again.
     */
    private void loadQuestion(LinearLayout layoutContainer, final Question question, int page) {
        if (question.getQuestionType().equals("single")) {

            // One params object is shared by every radio button: full width, height fitted to the
            // text.
            ViewGroup.LayoutParams hprms = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Inflated with no parent, so the root's XML layout params are dropped and addView at
            // the end of the branch applies the container's defaults.
            View choiceLayout = LayoutInflater.from(getActivity()).inflate(
                    R.layout.single_choice_question, null, false);
            final RadioGroup rg = (RadioGroup) choiceLayout.findViewById(R.id.radio_group);
            TextView tvQuestion = (TextView) choiceLayout.findViewById(R.id.tv_question);

            tvQuestion.setText(question.getQuestion());
            question.setAnswerStatus(0);

            // Option text is taken by position. Index 0 reads getA(), index 1 reads getB(), and so
            // on up to index 9 with getJ(), each prefixed with its letter. For example, i = 2
            // shows "C. " plus getC() of the third option. An option at index 10 or later is still
            // added but gets no text from this chain.
            for (int i = 0; i < question.getOptions().size(); i++) {
                final int finalI = i;
                final RadioButton options = (RadioButton) LayoutInflater.from(getActivity())
                        .inflate(R.layout.single_choice, null, false);
                if (i == 0) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getA());
                } else if (i == 1) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getB());
                } else if (i == 2) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getC());
                } else if (i == 3) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getD());
                } else if (i == 4) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getE());
                } else if (i == 5) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getF());
                } else if (i == 6) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getG());
                } else if (i == 7) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getH());
                } else if (i == 8) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getI());
                } else if (i == 9) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getJ());
                }

                // Appending at the current child count keeps the buttons in option order, which
                // the stored one-based answer relies on.
                rg.addView(options, rg.getChildCount(), hprms);

                // Only the newly checked button acts. It sets status 1 and stores its one-based
                // index, so picking the third option stores "3". The uncheck event of the previous
                // button is ignored because the new value has already replaced it.
                options.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            question.setAnswerStatus(1);
                            question.setAnswer(getOptionNumber(finalI));
                        }
                    }
                });
            }
            layoutContainer.addView(choiceLayout);
        } else if (question.getQuestionType().equals("multiple")) {
            View choiceLayout = LayoutInflater.from(getActivity()).inflate(
                    R.layout.multichoice_question, null, false);
            LinearLayout linearLayout = (LinearLayout) choiceLayout.findViewById(R.id.layout_ans_container);
            TextView tvQuestion = (TextView) choiceLayout.findViewById(R.id.tv_question);

            tvQuestion.setText(question.getQuestion());
            question.setAnswerStatus(0);

            for (int i = 0; i < question.getOptions().size(); i++) {
                final int finalI = i;
                final CheckBox options = (CheckBox) LayoutInflater.from(getActivity())
                        .inflate(R.layout.multi_choice, null, false);
                // Runs on every pass with the full option count, ahead of the listener. The
                // listener below writes by index, so getAnswerMultiChoice() must hold one entry
                // per option before any box is toggled.
                question.initAnswerMultiChoiceSize(question.getOptions().size());

                if (i == 0) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getA());
                } else if (i == 1) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getB());
                } else if (i == 2) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getC());
                } else if (i == 3) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getD());
                } else if (i == 4) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getE());
                } else if (i == 5) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getF());
                } else if (i == 6) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getG());
                } else if (i == 7) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getH());
                } else if (i == 8) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getI());
                } else if (i == 9) {
                    options.setText(getOptionLetter(i) + question.getOptions().get(i).getJ());
                }

                linearLayout.addView(options, linearLayout.getChildCount());

                // Stores the box's new state at its own index, then recomputes the status from all
                // flags. For example, checking B and then unchecking it leaves every flag false,
                // so the status returns to 0.
                options.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            question.getAnswerMultiChoice().set(finalI, isChecked);
                        } else {
                            question.getAnswerMultiChoice().set(finalI, isChecked);
                        }

                        question.setAnswerStatus(0);
                        // Stops at the first true flag. Status is 1 when at least one box is
                        // checked and 0 when none is.
                        for (int i = 0; i < question.getAnswerMultiChoice().size(); i++) {
                            if (question.getAnswerMultiChoice().get(i)) {
                                question.setAnswerStatus(1);
                                break;
                            }
                        }
                    }
                });
            }
            layoutContainer.addView(choiceLayout);
        } else if (question.getQuestionType().equals("objective")) {
            // The layout is added before its views are looked up, and the text field starts empty,
            // matching the cleared answer below.
            final View choiceLayout = LayoutInflater.from(getActivity()).inflate(
                    R.layout.descriptive_question, null, false);
            layoutContainer.addView(choiceLayout);

            TextView tvQuestion = (TextView) choiceLayout.findViewById(R.id.tv_question);
            final TextView tvTextCount = (TextView) choiceLayout.findViewById(R.id.tv_text_count);
            EditText edtAnswer = (EditText) choiceLayout.findViewById(R.id.edt_answer);
            tvQuestion.setText(question.getQuestion());
            // Clears any earlier answer so the stored text matches the empty field.
            question.setAnswer("");
            question.setAnswerStatus(0);

            edtAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Shows the current length against 250, so 12 characters gives "12 / 250".
                    // Only the label changes here; the text is not cut.
                    tvTextCount.setText(charSequence.length() + " / " + 250);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The whole text replaces the answer after every edit. Any non-empty text,
                    // including spaces only, counts as answered.
                    question.setAnswer(editable.toString());
                    if (editable.toString().length() > 0) {
                        question.setAnswerStatus(1);
                    } else {
                        question.setAnswerStatus(0);
                    }
                }
            });

        } else if (question.getQuestionType().equals("video")) {
            // A video question only shows its text and sets status 0. The answer is left
            // untouched, and the publisher container is kept so the host can place a view in it.
            View videoLayout = LayoutInflater.from(getActivity()).inflate(R.layout.video_question, null, false);
            mPublisher = (RelativeLayout) videoLayout.findViewById(R.id.publisherview);

            layoutContainer.addView(videoLayout);

            question.setAnswerStatus(0);
            TextView tvQuestion = (TextView) videoLayout.findViewById(R.id.tv_question);
            tvQuestion.setText(question.getQuestion());
        }
    }

    /**
     * Maps a zero-based index to a letter label, so 0 gives "A. " and 25 gives "Z. ". Index 26 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    private String getOptionLetter(int position) {
        String[] alphabets = {"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. ", "J. ",
                "K. ",
                "L. ", "M. ", "N. ", "O. ", "P. ", "Q. ", "R. ", "S. ", "T. ", "U. ", "V. ", "W. ",
                "X. ",
                "Y. ", "Z. "};

        return alphabets[position];
    }

    /**
     * Returns the same object the listeners update, so its answer and answerStatus show the
     * current selection. Null when no question was loaded.
     */
    public Question getQuestionResult() {
        return mQuestion;
    }

    /**
     * Null unless this page loaded a video question.
     */
    public RelativeLayout getmPublisher() {
        return mPublisher;
    }

    /**
     * Null until onViewCreated has run.
     */
    public LinearLayout getmLayoutContainer() {
        return mLayoutContainer;
    }

    public View getmVideoLayout() {
        return mVideoLayout;
    }

}
