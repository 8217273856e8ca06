/*
 * Holds the JSON key strings for the user details, interview details and skill objects, set once
 * by the static block when the class loads. Code that parses or builds those objects reads these
 * fields instead of repeating the literals. The fields are public, static and not final, so a
 * change made anywhere is seen by every later reader. Each field stays null only until the class
 * is first used.
 */
package com.synetra.talscoutlite.util;

public class TagNames {
    public static String USER_DETAILS;
    public static String OPENTOK_TOKEN;
    public static String USER_ID;
    public static String UPDATE_AT;
    public static String CREATED_AT;
    public static String FIRST_NAME;
    public static String LAST_NAME;
    public static String USER_NAME;
    public static String ROLE;
    public static String RECRUITER_ID_VALUE;
    public static String V;
    public static String HASH;


    public static String INTERVIEW_DETAILS;

    //json object - interview details
    public static String INTERVIEW_ID;
    public static String MEET_ID;
    public static String JOB_TITLE;
    public static String CLIENT;
    public static String PROJECT_ID;
    public static String INTERVIEW_TYPE;
    public static String INTERVIEW_DATE;
    public static String TIMEZONE;
    public static String COMMENTS;
    public static String INTERVIEW_LIMIT;
    public static String WARNING_TIME;
    public static String STATUS;
    public static String COMPANY_ID;

    public static String RECRUITER_ID;
    public static String RECRUITER_NAME;
    public static String ROOM_ID;
    public static String SESSION_ID;
    public static String CATEGORY_NAME;
    public static String BUDGET;
    public static String INTERVIEWER;
    public static String CANDIDATE;
    public static String ID;
    public static String NAME;
    public static String EMAIL;
    public static String MODE;

    public static String INTERVIEW_TIME;
    public static String PRIMARY_SKILL;
    public static String SECONDARY_SKILL;
    public static String SKILL;
    public static String START;
    public static String END;


    /**
     * Every member is static, so an instance carries no state.
     */
    public TagNames(){

    }

    static {

        USER_DETAILS = "userDetails";
        OPENTOK_TOKEN = "opentokToken";
        USER_ID = "_id";
        UPDATE_AT = "updatedAt";
        CREATED_AT = "createdAt";
        FIRST_NAME = "firstName";
        LAST_NAME = "lastName";
        USER_NAME = "username";
        ROLE = "role";
        RECRUITER_ID_VALUE = "recruiterIdValue";
        V = "__v";
        HASH = "hash";

        INTERVIEW_DETAILS = "interviewDetails";

        // Holds the same string as USER_ID; the two names only tell apart the object the key is
        // read from.
        INTERVIEW_ID = "_id";
        MEET_ID = "meetId";
        JOB_TITLE = "jobtitle";
        CLIENT = "client";
        PROJECT_ID = "project_id";
        INTERVIEW_TYPE = "interview_type";

        INTERVIEW_DATE = "interview_date";

        TIMEZONE = "timezone";
        COMMENTS = "comments";
        INTERVIEW_LIMIT = "interview_limit";
        WARNING_TIME = "warning_time";
        STATUS = "status";
        COMPANY_ID = "company_id";

        RECRUITER_ID = "recruiter_id";
        RECRUITER_NAME = "recruiter_name";
        ROOM_ID = "roomId";
        SESSION_ID = "sessionId";
        CATEGORY_NAME = "categoryname";
        BUDGET = "budget";
        INTERVIEWER = "interviewer";
        CANDIDATE = "candidate";
        ID = "id";
        NAME = "name";
        EMAIL = "email";
        MODE = "mode";
        INTERVIEW_TIME = "interview_time";

        // These match the serialized names used on Secondaryskill.
        PRIMARY_SKILL = "primaryskill";
        SECONDARY_SKILL = "secondaryskill";
        SKILL = "skill";
        // START and END map to the "yr1" and "yr2" keys, the same names Secondaryskill reads its
        // two year fields from.
        START = "yr1";
        END = "yr2";
    }
}
