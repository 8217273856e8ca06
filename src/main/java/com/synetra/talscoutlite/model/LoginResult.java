/*
 * Carries the result of a login call as Gson parses it: two Long values named success and failed,
 * a message, an opentokToken string, a UserDetails and an InterviewDetails. Any of these may be
 * null when the JSON lacks the key. The class is Parcelable, and writeToParcel and
 * CREATOR.createFromParcel handle the six fields in one fixed order, so the nested details travel
 * in the same parcel.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResult implements Parcelable
{

    /**
     * Both success and failed are boxed and null when their key is absent, so a check such as
     * getSuccess() == 1 unboxes and throws on null.
     */
    @SerializedName("success")
    @Expose
    private Long success;
    @SerializedName("failed")
    @Expose
    private Long failed;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("opentokToken")
    @Expose
    private String opentokToken;
    @SerializedName("userDetails")
    @Expose
    private UserDetails userDetails;
    @SerializedName("interviewDetails")
    @Expose
    private InterviewDetails interviewDetails;
    public final static Creator<LoginResult> CREATOR = new Creator<LoginResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public LoginResult createFromParcel(Parcel in) {
            // Each read must line up with the matching write in writeToParcel; swapping two reads
            // would cast a String to Long or similar.
            LoginResult instance = new LoginResult();
            instance.success = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.failed = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            instance.opentokToken = ((String) in.readValue((String.class.getClassLoader())));
            instance.userDetails = ((UserDetails) in.readValue((UserDetails.class.getClassLoader())));
            // Through this loader readValue finds InterviewDetails by the class name stored at
            // write time and hands the stream to its CREATOR. That CREATOR consumes the whole
            // nested block before the next read; a null written here comes back as null.
            instance.interviewDetails = ((InterviewDetails) in.readValue((InterviewDetails.class.getClassLoader())));
            return instance;
        }

        public LoginResult[] newArray(int size) {
            return (new LoginResult[size]);
        }

    };

    public LoginResult() {
    }

    /**
     * Stores the given references directly, so the nested objects are shared with the caller
     * rather than copied.
     */
    public LoginResult(Long success, Long failed, String message, String opentokToken, UserDetails userDetails, InterviewDetails interviewDetails) {
        super();
        this.success = success;
        this.failed = failed;
        this.message = message;
        this.opentokToken = opentokToken;
        this.userDetails = userDetails;
        this.interviewDetails = interviewDetails;
    }

    public Long getSuccess() {
        return success;
    }

    public void setSuccess(Long success) {
        this.success = success;
    }

    public Long getFailed() {
        return failed;
    }

    public void setFailed(Long failed) {
        this.failed = failed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOpentokToken() {
        return opentokToken;
    }

    public void setOpentokToken(String opentokToken) {
        this.opentokToken = opentokToken;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public InterviewDetails getInterviewDetails() {
        return interviewDetails;
    }

    public void setInterviewDetails(InterviewDetails interviewDetails) {
        this.interviewDetails = interviewDetails;
    }

    /**
     * The nested objects go through writeValue, which for a Parcelable stores its class name and
     * then calls its own writeToParcel. That is why createFromParcel must pass a loader able to
     * find those classes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(failed);
        dest.writeValue(message);
        dest.writeValue(opentokToken);
        dest.writeValue(userDetails);
        dest.writeValue(interviewDetails);
    }

    public int describeContents() {
        return 0;
    }

}
