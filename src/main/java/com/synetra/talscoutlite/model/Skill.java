/*
 * Plain mutable holder that is neither parcelled nor mapped by Gson; start and end can be set but
 * have no getters here.
 */
package com.synetra.talscoutlite.model;

/**
 * One row of the candidate feedback list: a primary or secondary skill with its years, and the
 * rating and comment the interviewer gives it. An unrated skill counts as zero.
 */
public class Skill {

    private String skill;
    private String start;
    private String end;
    /**
     * Starts at 0 so that an unrated skill gives 0 rather than null, though setRating(null) can
     * still make it null.
     */
    private Float rating = 0f;
    private String comment;

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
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
}
