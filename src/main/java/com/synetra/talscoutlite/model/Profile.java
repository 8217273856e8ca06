/*
 * Groups the list parts of a profile read from JSON: projects, portfolio entries, and secondary
 * and primary skills. The class is Parcelable, writing the four lists with writeList and
 * rebuilding them with readArrayList in the same order, so the nested ProfileProjects,
 * Secondaryskill and Primaryskill elements travel with it. Each list is null until Gson or a
 * setter supplies one.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Profile implements Parcelable
{

    @SerializedName("projects")
    @Expose
    private ArrayList<ProfileProjects> projects = null;
    @SerializedName("portfolio")
    @Expose
    private ArrayList<Object> portfolio = null;
    @SerializedName("secondaryskill")
    @Expose
    private ArrayList<Secondaryskill> secondaryskill = null;
    @SerializedName("primaryskill")
    @Expose
    private ArrayList<Primaryskill> primaryskill = null;
    public final static Creator<Profile> CREATOR = new Creator<Profile>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Profile createFromParcel(Parcel in) {
            Profile instance = new Profile();
            // Each readArrayList reads the size that writeList stored, then reads each element
            // with readValue. A list written as null comes back null, and an empty list comes back
            // as a new empty list.
            instance.projects = ((ArrayList<ProfileProjects>) in.readArrayList((ProfileProjects.class.getClassLoader())));
            instance.portfolio = ((ArrayList<Object> ) in.readArrayList((Object.class.getClassLoader())));
            instance.secondaryskill = ((ArrayList<Secondaryskill> ) in.readArrayList((Secondaryskill.class.getClassLoader())));
            instance.primaryskill = ((ArrayList<Primaryskill> ) in.readArrayList((Primaryskill.class.getClassLoader())));
            return instance;
        }

        public Profile[] newArray(int size) {
            return (new Profile[size]);
        }

    };

    /**
     * This is the only constructor, so the lists are filled by Gson, by createFromParcel or
     * through the setters.
     */
    public Profile() {
    }

    /**
     * Returns the stored list itself, so changes made through it affect this profile; the result
     * may be null.
     */
    public ArrayList<ProfileProjects> getProjects() {
        return projects;
    }

    public void setProjects(ArrayList<ProfileProjects> projects) {
        this.projects = projects;
    }

    public ArrayList<Object> getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(ArrayList<Object> portfolio) {
        this.portfolio = portfolio;
    }

    public ArrayList<Secondaryskill> getSecondaryskill() {
        return secondaryskill;
    }

    public void setSecondaryskill(ArrayList<Secondaryskill> secondaryskill) {
        this.secondaryskill = secondaryskill;
    }

    public ArrayList<Primaryskill> getPrimaryskill() {
        return primaryskill;
    }

    public void setPrimaryskill(ArrayList<Primaryskill> primaryskill) {
        this.primaryskill = primaryskill;
    }

    /**
     * Writes the lists in the order createFromParcel reads them: projects, portfolio, secondary
     * skills, then primary skills.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(projects);
        dest.writeList(portfolio);
        dest.writeList(secondaryskill);
        dest.writeList(primaryskill);
    }

    public int describeContents() {
        return 0;
    }

}
