/*
 * Carries only the user's role, mapped by Gson and parcelled as a single value.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in person of a live interview; the role ("interviewer" or "candidate") picks the
 * feedback screen.
 */
public class UserDetails implements Parcelable
{

    @SerializedName("role")
    @Expose
    private String role;
    /**
     * Reads back the one role value; a null role stays null, and VideoConferenceActivity then
     * opens InterviewerFeedbackActivity.
     */
    public final static Creator<UserDetails> CREATOR = new Creator<UserDetails>() {

        public UserDetails createFromParcel(Parcel in) {
            UserDetails instance = new UserDetails();
            instance.role = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UserDetails[] newArray(int size) {
            return (new UserDetails[size]);
        }

    };

    public String getRole() {
        return role;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(role);
    }

    public int describeContents() {
        return 0;
    }

}
