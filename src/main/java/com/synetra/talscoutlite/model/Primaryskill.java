/*
 * Describes one primary skill entry: three strings read from JSON (skill, yr1 and yr2) plus a
 * Float rating and a String comment that carry no Gson annotations. The class is Parcelable, and
 * writeToParcel and CREATOR.createFromParcel move all five fields in the same order, so a rating
 * or comment set locally survives being passed between components.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Primaryskill implements Parcelable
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
    private Float rating;
    private String comment;
    public final static Creator<Primaryskill> CREATOR = new Creator<Primaryskill>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Primaryskill createFromParcel(Parcel in) {
            Primaryskill instance = new Primaryskill();
            instance.skill = ((String) in.readValue((String.class.getClassLoader())));
            instance.yr1 = ((String) in.readValue((String.class.getClassLoader())));
            instance.yr2 = ((String) in.readValue((String.class.getClassLoader())));
            // The cast relies on writeValue having stored a Float at this position; a null rating
            // comes back as null.
            instance.rating = ((Float) in.readValue((Float.class.getClassLoader())));
            instance.comment = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Primaryskill[] newArray(int size) {
            return (new Primaryskill[size]);
        }

    };

    public Primaryskill() {
    }

    /**
     * Sets only the three JSON-backed fields, leaving rating and comment null until their setters
     * run.
     */
    public Primaryskill(String skill, String yr1, String yr2) {
        super();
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

    /**
     * The order here must match the reads in createFromParcel, with rating fourth and comment
     * last.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(skill);
        dest.writeValue(yr1);
        dest.writeValue(yr2);
        dest.writeValue(rating);
        dest.writeValue(comment);
    }

    public int describeContents() {
        return 0;
    }

}
