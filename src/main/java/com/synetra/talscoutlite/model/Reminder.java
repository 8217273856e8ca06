/*
 * Parcelable with no state: writeToParcel writes nothing and createFromParcel reads nothing. The
 * two must stay in step, or later values in an enclosing parcel would be read from the wrong
 * place.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The interview's reminder settings; the app reads none of them, so only its place in the parcel
 * is kept.
 */
public class Reminder implements Parcelable
{
    public final static Creator<Reminder> CREATOR = new Creator<Reminder>() {

        public Reminder createFromParcel(Parcel in) {
            return new Reminder();
        }

        public Reminder[] newArray(int size) {
            return (new Reminder[size]);
        }

    };

    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }

}
