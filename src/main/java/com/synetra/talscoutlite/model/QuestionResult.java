/*
 * Gson fills it from the join answer. QuizActivity reads it from the intent, hands it to the quiz
 * page and takes its session id, token and interview id for the session and the recording calls.
 * It is parcelled as eight values in a fixed order.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The join answer for an automated interview: the quiz, its candidate and the OpenTok session
 * that records it. Parcelled by position like the other models.
 */
public class QuestionResult implements Parcelable
{

    @SerializedName("totalQuestion")
    @Expose
    private Integer totalQuestion;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * Null if the answer has no questions.
     */
    @SerializedName("questions")
    @Expose
    private ArrayList<Question> questions = null;
    @SerializedName("interviewId")
    @Expose
    private String interviewId;
    @SerializedName("candidateId")
    @Expose
    private String candidateId;
    @SerializedName("projectName")
    @Expose
    private String projectName;
    @SerializedName("opentokToken")
    @Expose
    private String opentokToken;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    /**
     * Reads the eight values in the exact order writeToParcel writes them; a new field must be
     * added at the same place in both methods.
     */
    public final static Creator<QuestionResult> CREATOR = new Creator<QuestionResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public QuestionResult createFromParcel(Parcel in) {
            QuestionResult instance = new QuestionResult();
            instance.totalQuestion = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
            // Each Question is rebuilt by its own CREATOR, so answers already set on the questions
            // are lost when the result goes through a parcel.
            instance.questions = ((ArrayList<Question>) in.readArrayList((Question.class.getClassLoader())));
            instance.interviewId = ((String) in.readValue((String.class.getClassLoader())));
            instance.candidateId = ((String) in.readValue((String.class.getClassLoader())));
            instance.projectName = ((String) in.readValue((String.class.getClassLoader())));
            instance.opentokToken = ((String) in.readValue((String.class.getClassLoader())));
            instance.sessionId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public QuestionResult[] newArray(int size) {
            return (new QuestionResult[size]);
        }

    };

    public Integer getTotalQuestion() {
        return totalQuestion;
    }

    public Integer getDuration() {
        return duration;
    }

    /**
     * Returns the list itself, so answers set on its questions are seen by every holder of this
     * result.
     */
    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getCandidateId() {
        return candidateId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getOpentokToken() {
        return opentokToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalQuestion);
        dest.writeValue(duration);
        dest.writeList(questions);
        dest.writeValue(interviewId);
        dest.writeValue(candidateId);
        dest.writeValue(projectName);
        dest.writeValue(opentokToken);
        dest.writeValue(sessionId);
    }

    public int describeContents() {
        return 0;
    }

}
