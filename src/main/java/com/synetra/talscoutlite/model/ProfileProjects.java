/*
 * Parcelable with no state: writeToParcel writes nothing and createFromParcel reads nothing,
 * returning a new empty instance.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One project of a profile; the app reads none of its fields.
 */
public class ProfileProjects implements Parcelable
{
    public final static Creator<ProfileProjects> CREATOR = new Creator<ProfileProjects>() {

        public ProfileProjects createFromParcel(Parcel in) {
            return new ProfileProjects();
        }

        public ProfileProjects[] newArray(int size) {
            return (new ProfileProjects[size]);
        }

    };

    /**
     * Must stay empty as long as createFromParcel reads nothing, or the values after it in an
     * enclosing parcel would be read from the wrong place.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }

}
