/*
 * Gson fills the five API fields, and the parcel carries only those five, in a fixed order. The
 * answer fields are set through setters as the candidate works through the quiz, and they start
 * empty on every instance that comes out of a parcel.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One quiz question as the interview API sends it, plus the answer the candidate gives on its
 * page. Only the API's fields are parcelled; the answer and its times are filled in later.
 */
public class Question implements Parcelable
{

    @SerializedName("questionId")
    @Expose
    private String questionId;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * Stays null if the JSON has no options; getOptions returns this list itself, so changes made
     * by callers affect the question.
     */
    @SerializedName("options")
    @Expose
    private ArrayList<Option> options = null;

    /**
     * Not part of the JSON mapping. A time that is never set stays null and is left out of the
     * saved answers.
     */
    private Integer startTime;
    private Integer endTime;
    /**
     * Defaults to 0 and is not parcelled.
     */
    private int answerStatus;
    private String answer;
    /**
     * Starts empty, so initAnswerMultiChoiceSize must run before any flag is set by index, or set
     * throws.
     */
    private List<Boolean> answerMultiChoice = new ArrayList<>();

    public final static Creator<Question> CREATOR = new Creator<Question>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Question createFromParcel(Parcel in) {
            // A rebuilt instance gets no answer state: both times are null, the status is 0, the
            // answer is null and the flag list is empty.
            Question instance = new Question();
            instance.questionId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionType = ((String) in.readValue((String.class.getClassLoader())));
            instance.question = ((String) in.readValue((String.class.getClassLoader())));
            // readValue keeps a missing duration as null rather than 0.
            instance.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
            // readArrayList rebuilds each Option through the given class loader; a list that was
            // written as null reads back as null.
            instance.options = ((ArrayList<Option>) in.readArrayList((Option.class.getClassLoader())));
            return instance;
        }

        public Question[] newArray(int size) {
            return (new Question[size]);
        }

    };

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getDuration() {
        return duration;
    }

    public List<Option> getOptions() {
        return options;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * One flag per option, all unchecked.
     */
    public void initAnswerMultiChoiceSize(int size) {
        // Replaces any earlier flags; for example, size 4 gives [false, false, false, false].
        // nCopies is fixed in content, so it is copied into an ArrayList whose elements set can
        // change.
        answerMultiChoice = new ArrayList<>(Collections.nCopies(size, false));
    }

    /**
     * Returns the live list; setting an element in it is how a choice is recorded.
     */
    public List<Boolean> getAnswerMultiChoice() {
        return answerMultiChoice;
    }

    /**
     * Writes only the five API fields, in the order createFromParcel reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(questionId);
        dest.writeValue(questionType);
        dest.writeValue(question);
        dest.writeValue(duration);
        dest.writeList(options);
    }

    public int describeContents() {
        return 0;
    }

}
