/*
 * Holds one interview record parsed from JSON by Gson and lets it pass between Android components
 * as a Parcelable. Gson fills each field from the JSON key named in its @SerializedName, so the
 * key's spelling decides what is read, not the field name. writeToParcel writes single values with
 * writeValue and lists with writeList. CREATOR.createFromParcel reads them back in the same
 * sequence into a new instance made by the no-argument constructor. Nested Reminder, Interviewer,
 * Candidate, Secondaryskill and Primaryskill objects travel inside the same parcel, and the
 * getters and setters hand out and replace the stored references with no copying or checks.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is a reference or boxed type, so a key missing from the JSON leaves null rather than
 * 0 or false. writeValue records that null, so it also survives a round trip through a parcel.
 */
public class InterviewDetails implements Parcelable
{

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("meetId")
    @Expose
    private String meetId;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("client")
    @Expose
    private String client;
    @SerializedName("jobtitle")
    @Expose
    private String jobtitle;
    @SerializedName("project_id")
    @Expose
    private String projectId;
    @SerializedName("interview_type")
    @Expose
    private String interviewType;
    /**
     * Stored as the raw JSON number. No unit or zone is applied here, and the separate timezone
     * string is carried alongside without being combined with it.
     */
    @SerializedName("interview_date")
    @Expose
    private Long interviewDate;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * Kept as strings exactly as they arrive, with no parsing or range check in this class.
     */
    @SerializedName("interview_limit")
    @Expose
    private String interviewLimit;
    @SerializedName("warning_time")
    @Expose
    private String warningTime;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("recruiter_id")
    @Expose
    private String recruiterId;
    @SerializedName("recruiter_name")
    @Expose
    private String recruiterName;
    @SerializedName("roomId")
    @Expose
    private String roomId;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    @SerializedName("__v")
    @Expose
    private Long v;
    @SerializedName("categoryname")
    @Expose
    private String categoryname;
    /**
     * Boxed like the other numbers, so an absent budget stays null instead of becoming 0.
     */
    @SerializedName("budget")
    @Expose
    private Long budget;
    @SerializedName("reschedule_reason")
    @Expose
    private String rescheduleReason;
    @SerializedName("screenshot")
    @Expose
    private String screenshot;
    /**
     * List fields start as null and stay null when the JSON lacks the key, so callers must check
     * before iterating. writeList and readArrayList carry that null across a parcel unchanged.
     */
    @SerializedName("googCalendarEventId")
    @Expose
    private ArrayList<String> googCalendarEventId = null;
    @SerializedName("reminder")
    @Expose
    private Reminder reminder;
    /**
     * For elements typed Object, Gson fills in its generic forms, such as maps for JSON objects,
     * doubles for numbers, strings and booleans. Each element is then written to the parcel by
     * writeValue according to its runtime type.
     */
    @SerializedName("fileAttach")
    @Expose
    private ArrayList<Object> fileAttach = null;
    @SerializedName("watchers")
    @Expose
    private ArrayList<Object> watchers = null;
    @SerializedName("interviewer")
    @Expose
    private ArrayList<Interviewer> interviewer = null;
    @SerializedName("candidate")
    @Expose
    private ArrayList<Candidate> candidate = null;
    @SerializedName("reschedule_time")
    @Expose
    private ArrayList<Object> rescheduleTime = null;
    @SerializedName("interview_time")
    @Expose
    private ArrayList<String> interviewTime = null;
    @SerializedName("secondaryskill")
    @Expose
    private ArrayList<Secondaryskill> secondaryskill = null;
    @SerializedName("primaryskill")
    @Expose
    private ArrayList<Primaryskill> primaryskill = null;
    /**
     * Android finds this field by name to rebuild instances, so it must stay public static final
     * and keep the name CREATOR.
     */
    public final static Creator<InterviewDetails> CREATOR = new Creator<InterviewDetails>() {


        // readArrayList returns a raw ArrayList, so each cast to a typed list is unchecked.
        // Elements are not verified here; a wrong element only fails when a caller reads it as the
        // declared type.
        @SuppressWarnings({
                "unchecked"
        })
        public InterviewDetails createFromParcel(Parcel in) {
            // Reads must match writeToParcel exactly in order and in kind. For example, if a new
            // value were written between id and meetId but never read, meetId would receive that
            // value and every later read would shift by one, ending in a failed cast or a misread
            // stream.
            InterviewDetails instance = new InterviewDetails();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.meetId = ((String) in.readValue((String.class.getClassLoader())));
            instance.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
            instance.createdAt = ((String) in.readValue((String.class.getClassLoader())));
            instance.client = ((String) in.readValue((String.class.getClassLoader())));
            instance.jobtitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.projectId = ((String) in.readValue((String.class.getClassLoader())));
            instance.interviewType = ((String) in.readValue((String.class.getClassLoader())));
            // For boxed numbers the value comes back by the type tag writeValue stored, so the
            // loader is not needed to find the class; a written null comes back as null.
            instance.interviewDate = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.timezone = ((String) in.readValue((String.class.getClassLoader())));
            instance.comments = ((String) in.readValue((String.class.getClassLoader())));
            instance.interviewLimit = ((String) in.readValue((String.class.getClassLoader())));
            instance.warningTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.location = ((String) in.readValue((String.class.getClassLoader())));
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            instance.companyId = ((String) in.readValue((String.class.getClassLoader())));
            instance.recruiterId = ((String) in.readValue((String.class.getClassLoader())));
            instance.recruiterName = ((String) in.readValue((String.class.getClassLoader())));
            instance.roomId = ((String) in.readValue((String.class.getClassLoader())));
            instance.sessionId = ((String) in.readValue((String.class.getClassLoader())));
            instance.v = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.categoryname = ((String) in.readValue((String.class.getClassLoader())));
            instance.budget = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.rescheduleReason = ((String) in.readValue((String.class.getClassLoader())));
            instance.screenshot = ((String) in.readValue((String.class.getClassLoader())));
            instance.googCalendarEventId = ((ArrayList<String>) in.readArrayList((String.class.getClassLoader())));
            // Reminder gets its own loader so that, if it was written as a Parcelable, readValue
            // can load its class by the stored name and use that class's CREATOR.
            instance.reminder = ((Reminder) in.readValue((Reminder.class.getClassLoader())));
            instance.fileAttach = ((ArrayList<Object>) in.readArrayList((Object.class.getClassLoader())));
            instance.watchers = ((ArrayList<Object>) in.readArrayList((Object.class.getClassLoader())));
            // readArrayList first reads the size that writeList stored, then reads each element
            // with readValue and this loader. With two interviewers written, it reads a size of 2
            // and builds a new two-element list.
            instance.interviewer = ((ArrayList<Interviewer>) in.readArrayList((Interviewer.class.getClassLoader())));
            instance.candidate = ((ArrayList<Candidate>) in.readArrayList((Candidate.class.getClassLoader())));
            instance.rescheduleTime = ((ArrayList<Object>) in.readArrayList((Object.class.getClassLoader())));
            instance.interviewTime = ((ArrayList<String>) in.readArrayList((String.class.getClassLoader())));
            instance.secondaryskill = ((ArrayList<Secondaryskill>) in.readArrayList((Secondaryskill.class.getClassLoader())));
            instance.primaryskill = ((ArrayList<Primaryskill>) in.readArrayList((Primaryskill.class.getClassLoader())));
            // Each list and nested object in the result was built by the reads above, so the new
            // instance shares no references with the object that was written.
            return instance;
        }

        // Parcel calls this when it needs a typed array of this class; every slot of the new array
        // starts as null.
        public InterviewDetails[] newArray(int size) {
            return (new InterviewDetails[size]);
        }

    };

    /**
     * createFromParcel needs this constructor, and Gson uses it to create an instance before
     * setting fields by reflection.
     */
    public InterviewDetails() {
    }

    /**
     * Stores each argument as given, including the list references. Later changes made through the
     * caller's lists therefore show up in this object, and null is accepted for every parameter.
     */
    public InterviewDetails(String id, String meetId, String updatedAt, String createdAt, String client, String jobtitle, String projectId, String interviewType, Long interviewDate, String timezone, String comments, String interviewLimit, String warningTime, String location, String status, String companyId, String recruiterId, String recruiterName, String roomId, String sessionId, Long v, String categoryname, Long budget, String rescheduleReason, String screenshot, ArrayList<String> googCalendarEventId, Reminder reminder, ArrayList<Object> fileAttach, ArrayList<Object> watchers, ArrayList<Interviewer> interviewer, ArrayList<Candidate> candidate, ArrayList<Object> rescheduleTime, ArrayList<String> interviewTime, ArrayList<Secondaryskill> secondaryskill, ArrayList<Primaryskill> primaryskill) {
        super();
        this.id = id;
        this.meetId = meetId;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.client = client;
        this.jobtitle = jobtitle;
        this.projectId = projectId;
        this.interviewType = interviewType;
        this.interviewDate = interviewDate;
        this.timezone = timezone;
        this.comments = comments;
        this.interviewLimit = interviewLimit;
        this.warningTime = warningTime;
        this.location = location;
        this.status = status;
        this.companyId = companyId;
        this.recruiterId = recruiterId;
        this.recruiterName = recruiterName;
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.v = v;
        this.categoryname = categoryname;
        this.budget = budget;
        this.rescheduleReason = rescheduleReason;
        this.screenshot = screenshot;
        this.googCalendarEventId = googCalendarEventId;
        this.reminder = reminder;
        this.fileAttach = fileAttach;
        this.watchers = watchers;
        this.interviewer = interviewer;
        this.candidate = candidate;
        this.rescheduleTime = rescheduleTime;
        this.interviewTime = interviewTime;
        this.secondaryskill = secondaryskill;
        this.primaryskill = primaryskill;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getInterviewType() {
        return interviewType;
    }

    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }

    /**
     * Returns the boxed value, which is null when the JSON lacked interview_date; unboxing it
     * straight into a long would then throw NullPointerException.
     */
    public Long getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(Long interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getInterviewLimit() {
        return interviewLimit;
    }

    public void setInterviewLimit(String interviewLimit) {
        this.interviewLimit = interviewLimit;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(String warningTime) {
        this.warningTime = warningTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRecruiterId() {
        return recruiterId;
    }

    public void setRecruiterId(String recruiterId) {
        this.recruiterId = recruiterId;
    }

    public String getRecruiterName() {
        return recruiterName;
    }

    public void setRecruiterName(String recruiterName) {
        this.recruiterName = recruiterName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getV() {
        return v;
    }

    public void setV(Long v) {
        this.v = v;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public Long getBudget() {
        return budget;
    }

    public void setBudget(Long budget) {
        this.budget = budget;
    }

    public String getRescheduleReason() {
        return rescheduleReason;
    }

    public void setRescheduleReason(String rescheduleReason) {
        this.rescheduleReason = rescheduleReason;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    /**
     * Returns the stored list itself, or null. Adding or removing entries through it changes this
     * object.
     */
    public ArrayList<String> getGoogCalendarEventId() {
        return googCalendarEventId;
    }

    public void setGoogCalendarEventId(ArrayList<String> googCalendarEventId) {
        this.googCalendarEventId = googCalendarEventId;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public void setReminder(Reminder reminder) {
        this.reminder = reminder;
    }

    /**
     * Returns the stored ArrayList through the List type, so edits by the caller change this
     * object's attachments. The result may be null.
     */
    public List<Object> getFileAttach() {
        return fileAttach;
    }

    public void setFileAttach(ArrayList<Object> fileAttach) {
        this.fileAttach = fileAttach;
    }

    public ArrayList<Object> getWatchers() {
        return watchers;
    }

    public void setWatchers(ArrayList<Object> watchers) {
        this.watchers = watchers;
    }

    /**
     * Returns the live list, not a copy, and returns null when the JSON had no interviewer key and
     * no setter has run.
     */
    public ArrayList<Interviewer> getInterviewer() {
        return interviewer;
    }

    public void setInterviewer(ArrayList<Interviewer> interviewer) {
        this.interviewer = interviewer;
    }

    public ArrayList<Candidate> getCandidate() {
        return candidate;
    }

    public void setCandidate(ArrayList<Candidate> candidate) {
        this.candidate = candidate;
    }

    public ArrayList<Object> getRescheduleTime() {
        return rescheduleTime;
    }

    public void setRescheduleTime(ArrayList<Object> rescheduleTime) {
        this.rescheduleTime = rescheduleTime;
    }

    public ArrayList<String> getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(ArrayList<String> interviewTime) {
        this.interviewTime = interviewTime;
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
     * flags is ignored and every field is written each time. writeValue puts a type tag before
     * each value so null and non-null both round-trip. writeList writes the size, or a null
     * marker, followed by each element through writeValue.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(meetId);
        dest.writeValue(updatedAt);
        dest.writeValue(createdAt);
        dest.writeValue(client);
        dest.writeValue(jobtitle);
        dest.writeValue(projectId);
        dest.writeValue(interviewType);
        dest.writeValue(interviewDate);
        dest.writeValue(timezone);
        dest.writeValue(comments);
        dest.writeValue(interviewLimit);
        dest.writeValue(warningTime);
        dest.writeValue(location);
        dest.writeValue(status);
        dest.writeValue(companyId);
        dest.writeValue(recruiterId);
        dest.writeValue(recruiterName);
        dest.writeValue(roomId);
        dest.writeValue(sessionId);
        dest.writeValue(v);
        dest.writeValue(categoryname);
        dest.writeValue(budget);
        dest.writeValue(rescheduleReason);
        dest.writeValue(screenshot);
        // A list field written here must be read with readArrayList at the same position in
        // createFromParcel, and a single value with readValue; mixing the two misreads the rest of
        // the stream.
        dest.writeList(googCalendarEventId);
        // The nested reminder is written in place by writeValue according to its runtime type, so
        // its whole contents sit between screenshot and fileAttach in the stream.
        dest.writeValue(reminder);
        dest.writeList(fileAttach);
        dest.writeList(watchers);
        dest.writeList(interviewer);
        dest.writeList(candidate);
        dest.writeList(rescheduleTime);
        dest.writeList(interviewTime);
        dest.writeList(secondaryskill);
        dest.writeList(primaryskill);
    }

    /**
     * No file descriptors are written, so 0 reports no special contents.
     */
    public int describeContents() {
        return 0;
    }

}
