/*
 * Holds one skill entry: the skill name and two year strings that Gson reads from the "skill",
 * "yr1" and "yr2" keys, plus a rating and a comment set in code. It can be passed between Android
 * components as a Parcelable. writeToParcel writes the three string fields in a fixed order, and
 * CREATOR reads them back in that same order. Rating and comment are not written to the parcel.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Secondaryskill implements Parcelable
{

    @SerializedName("skill")
    @Expose
    private String skill;
    @SerializedName("yr1")
    @Expose
    private String yr1;
    @SerializedName("yr2")
    @Expose
    private String yr2;

    /**
     * Rating and comment are not parceled, so a copy rebuilt through CREATOR has both null, even
     * if the sender had set them.
     */
    private Float rating;
    private String comment;

    public Secondaryskill(){}

    public Secondaryskill(String skill, String yr1, String yr2) {
        this.skill = skill;
        this.yr1 = yr1;
        this.yr2 = yr2;
    }

    /**
     * 
     * @return
     *     The skill
     */
    public String getSkill() {
        return skill;
    }

    /**
     * 
     * @param skill
     *     The skill
     */
    public void setSkill(String skill) {
        this.skill = skill;
    }

    /**
     * 
     * @return
     *     The yr1
     */
    public String getYr1() {
        return yr1;
    }

    /**
     * 
     * @param yr1
     *     The yr1
     */
    public void setYr1(String yr1) {
        this.yr1 = yr1;
    }

    /**
     * 
     * @return
     *     The yr2
     */
    public String getYr2() {
        return yr2;
    }

    /**
     * 
     * @param yr2
     *     The yr2
     */
    public void setYr2(String yr2) {
        this.yr2 = yr2;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public static final Parcelable.Creator<Secondaryskill> CREATOR = new Creator<Secondaryskill>() {
        // Reads skill, yr1 and yr2 in the order writeToParcel wrote them; reordering either side
        // would put values into the wrong fields. readValue restores a null that writeValue stored
        // as null.
        public Secondaryskill createFromParcel(Parcel in) {
            Secondaryskill instance = new Secondaryskill();
            instance.skill = ((String) in.readValue((String.class.getClassLoader())));
            instance.yr1 = ((String) in.readValue((String.class.getClassLoader())));
            instance.yr2 = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Secondaryskill[] newArray(int size) {
            return (new Secondaryskill[size]);
        }
    }
            ;

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(skill);
        dest.writeValue(yr1);
        dest.writeValue(yr2);
    }

}
