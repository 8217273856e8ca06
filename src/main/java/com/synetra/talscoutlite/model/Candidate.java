/*
 * Carries one candidate's name and email, filled by Gson from the API answer and parcelled so it
 * can be passed between activities.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One candidate of a live interview.
 */
public class Candidate implements Parcelable
{

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Reads name and then email, the same order writeToParcel writes them; changing one order
     * without the other swaps the two fields.
     */
    public final static Creator<Candidate> CREATOR = new Creator<Candidate>() {

        public Candidate createFromParcel(Parcel in) {
            Candidate instance = new Candidate();
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.email = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Candidate[] newArray(int size) {
            return (new Candidate[size]);
        }

    };

    public String getName() {
        return name;
    }

    /**
     * writeValue keeps a null name or email as null when it is read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(email);
    }

    public int describeContents() {
        return 0;
    }

}
