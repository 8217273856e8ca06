/*
 * Carries one interviewer's name and email, filled by Gson from the API answer and parcelled so it
 * can be passed between activities.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One interviewer of a live interview.
 */
public class Interviewer implements Parcelable
{

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Reads name and then email, the order writeToParcel uses; the two methods must change
     * together or the fields come back swapped.
     */
    public final static Creator<Interviewer> CREATOR = new Creator<Interviewer>() {

        public Interviewer createFromParcel(Parcel in) {
            Interviewer instance = new Interviewer();
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.email = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Interviewer[] newArray(int size) {
            return (new Interviewer[size]);
        }

    };

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * writeValue allows null, so an interviewer with no email read back from the parcel still has
     * no email.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(email);
    }

    public int describeContents() {
        return 0;
    }

}
