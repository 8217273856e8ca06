/*
 * Holds the shared strings: key names, action names and other labels, plus two sample question
 * payloads in JSON. Every field except BASE_URL is a compile-time constant, so its value is copied
 * into each class that uses it when that class is compiled, and changing a value means rebuilding
 * those classes. BASE_URL comes from System.getProperty, so it is read once when Constants is
 * first loaded; setting the property after that has no effect on it.
 */
package com.synetra.talscoutlite.http;

public class Constants
{
    /**
     * The system property "interview.api.url" points this and HttpPostRequestTask's posts at
     * another server, such as the stand-in in stubs/.
     */
    public static final String BASE_URL = System.getProperty("interview.api.url", "https://beta.interview.example/androidapi/");


    //KEY
    public static final String KEY_EMAIL = "email";
    /**
     * These are literal key strings, so their exact spelling and case, such as student_age or
     * user_id, cannot change without changing every data set that uses them.
     */
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_FIRST_NAME = "firstname";
    public static final String KEY_LAST_NAME = "lastname";
    public static final String KEY_AGE = "student_age";
    public static final String KEY_GRADE = "student_grade";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_USER_ID = "user_id";

    public static final String KEY_ANSWER_JSON = "answer_set";
    public static final String TEST_FEEDBACK = "testfeedback";

    public static final String KEY_IMPROVEMENT = "improvement";
    public static final String KEY_STRENGTH = "strength";
    public static final String KEY_COMMENTS = "comment";
    public static final String KEY_TOKEN = "token";
    /**
     * Case matters: "sessionId" here is camel case, unlike most keys in this group.
     */
    public static final String KEY_SESSION_ID = "sessionId";
    /**
     * "roomid" differs only by case from KEY_ROOMID's "roomId"; as strings they are not equal, so
     * the two are not interchangeable.
     */
    public static final String KEY_ROOM_ID = "roomid";

    /**
     * Holds the same value as KEY_MEETING_ID, so either name produces the key "meetid".
     */
    public static final String KEY_MEETID = "meetid";
    public static final String KEY_REASON = "reason";


    //Action
    public static final String ACTION_ADD_STUDENT = "addstudent";
    /**
     * Action names, sent as plain values; SUBSCRIPTION_PURCHASED and TEST_JOIN_INTERVIEW belong to
     * this group despite their names.
     */
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_GET_SETTINGS = "getsettings";
    public static final String ACTION_GET_STUDENTS = "getstudents";
    public static final String SUBSCRIPTION_PURCHASED = "subscriptionpurchase";
    public static final String ACTION_GET_QUESTIONS = "getquestions";
    public static final String ACTION_SAVE_ANSWER = "saveuseranswer";
    public static final String ACTION_START_REC = "startrecording";
    public static final String ACTION_STOP_REC = "stoprecording";
    public static final String ACTION_FORGET_PASS = "forgetpassword";
    public static final String TEST_JOIN_INTERVIEW = "testjoininterview";
    /**
     * Same value as KEY_MEETID, declared a second time in the action group.
     */
    public static final String KEY_MEETING_ID = "meetid";
    public static final String KEY_ROOMID = "roomId";


    //Other
    public static final String QUESTIONS = "questions";
    /**
     * "tkn" is a different key from KEY_TOKEN's "token"; the two do not match each other.
     */
    public static final String TOKEN = "tkn";
    public static final String STUDENT_ID = "studentid";
    public static final String METHOD = "method";
    public static final String NO = "no";
    public static final String YES = "yes";
    public static final String ERROR = "ERROR";
    public static final String KEY_SKILL_NAME = "skillname";
    /**
     * The value is "ratting", which does not equal KEY_CANDIDATE_RATING's "rating", so the two
     * keys cannot be swapped.
     */
    public static final String KEY_RATING = "ratting";
    /**
     * Upper-case values in this group act as labels rather than lower-case wire keys, so they are
     * kept distinct from the keys above.
     */
    public static final String INTERVIEWER_DETAILS = "INTERVIEWER_DETAILS";

    public static final String CANDIDATE = "CANDIDATE";
    public static final String INTERVIEWER = "INTERVIEWER";

    public static final String PRIMARY_SKILL = "PRIMARY_SKILL";
    public static final String SECONDARY_SKILL = "SECONDARY_SKILL";
    public static final String USER_DETAILS = "USER_DETAILS";

    public static final String KEY_OVERALL_RATING = "overall_rating";
    public static final String KEY_COMMENT_CANDIDATE = "comment_candidate";
    public static final String KEY_RECOMMEND = "recommend";
    /**
     * Same value as KEY_EMAIL, so both names produce the key "email".
     */
    public static final String KEY_CANDIDATE_EMAIL = "email";
    /**
     * Same value as KEY_COMMENTS, so both names produce the key "comment".
     */
    public static final String KEY_CANDIDATE_COMMENTS = "comment";
    public static final String KEY_CANDIDATE_RATING = "rating";
    public static final String KEY_INTERVIEWER_EMAIL = "interviewer_email";
    public static final String KEY_ROLE = "role";
    public static final String KEY_NUMER_QUESTIONS = "numberofquestion";

    /**
     * Bundle argument keys; QuizStartFragment reads these three to fill its name, question count
     * and minutes labels.
     */
    public static final String INTERVIEW_NAME = "interviewName";
    public static final String TOTAL_QUESTION = "totalQuestion";
    public static final String TOTAL_TIME = "totalTime";
    public static final String VIDEO_QUESTION = "videoQuestion";

    /**
     * Gives questionType as numbers 1 to 4. QuestionFragment.loadQuestion compares type strings,
     * so none of these entries matches any of its branches. The totalQuestion value of 20 and the
     * five array entries are set independently, so neither can be taken from the other.
     */
    public static final String SAMPLE_QUESTION = "{\n" +
            "\t\"success\": 1,\n" +
            "\t\"msg\": \"Message\",\n" +
            "\t\"interviewId\": 412412,\n" +
            "\t\"candidate Name\": \"Name\",\n" +
            "\t\"candidateId\": 412512512,\n" +
            "\t\"totalQuestion\": 20,\n" +
            "\t\"duration\": 34,\n" +
            "\t\"questions\": [{\n" +
            "\t\t\"questionId\": 234124,\n" +
            "\t\t\"questionType\": 1,\n" +
            "\t\t\"question\": \"question\",\n" +
            "\t\t\"duration\": 10,\n" +
            "\t\t\"options\": [{\n" +
            "\t\t\t\"A\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"B\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"C\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"D\": 5325\n" +
            "\t\t}]\n" +
            "\t}, {\n" +
            "\t\t\"questionId\": 234124,\n" +
            "\t\t\"questionType\": 3,\n" +
            "\t\t\"question\": \"question\",\n" +
            "\t\t\"duration\": 10,\n" +
            "\t\t\"options\": []\n" +
            "\t}, {\n" +
            "\t\t\"questionId\": 234124,\n" +
            "\t\t\"questionType\": 4,\n" +
            "\t\t\"question\": \"What is you name?\",\n" +
            "\t\t\"duration\": 10,\n" +
            "\t\t\"options\": [{\n" +
            "\t\t\t\"A\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"B\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"C\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"D\": 5325\n" +
            "\t\t}]\n" +
            "\t}, {\n" +
            "\t\t\"questionId\": 234124,\n" +
            "\t\t\"questionType\": 2,\n" +
            "\t\t\"question\": \"question\",\n" +
            "\t\t\"duration\": 10,\n" +
            "\t\t\"options\": [{\n" +
            "\t\t\t\"A\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"B\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"C\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"D\": 5325\n" +
            "\t\t}]\n" +
            "\t}, {\n" +
            "\t\t\"questionId\": 234124,\n" +
            "\t\t\"questionType\": 4,\n" +
            "\t\t\"question\": \"What is you name?\",\n" +
            "\t\t\"duration\": 10,\n" +
            "\t\t\"options\": [{\n" +
            "\t\t\t\"A\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"B\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"C\": 5325\n" +
            "\t\t}, {\n" +
            "\t\t\t\"D\": 5325\n" +
            "\t\t}]\n" +
            "\t}]\n" +
            "}";
    /**
     * Nine entries, matching totalQuestion 9. The per-question durations 1+2+2+5+2+1+5+2+1 add up
     * to the top-level duration of 21. The types used are single, video and multiple, with no
     * objective one. Each option is a one-key object, and the keys are not always sequential: the
     * seventh question uses 1 and then 14 to 18. QuestionFragment labels options by position, so
     * that six-option question shows A. to F. The string ends with a newline after the closing
     * brace.
     */
    public static final String SAMPLE_QUESTION1 = "{\"totalQuestion\":9,\"duration\":21,\"questions\":[{\"questionId\":\"58ec4a8f7a55c7a682eb6084\",\"questionType\":\"single\",\"question\":\"Lorem\",\"duration\":1,\"options\":[{\"1\":\"1234567\"}]},{\"questionId\":\"58ec4a8f7a55c7a682eb6085\",\"questionType\":\"single\",\"question\":\"What is business Analysis?\",\"duration\":2,\"options\":[{\"1\":\"A\"},{\"2\":\"B\"},{\"3\":\"C\"}]},{\"questionId\":\"58ec4a8f7a55c7a682eb6086\",\"questionType\":\"video\",\"question\":\"Tell me about yourself.\",\"duration\":2,\"options\":[]},{\"questionId\":\"58ec4a8f7a55c7a682eb6087\",\"questionType\":\"multiple\",\"question\":\"What is Business Intelligence?\",\"duration\":5,\"options\":[{\"1\":\"A\"},{\"2\":\"B\"},{\"3\":\"C\"},{\"4\":\"D\"}]},{\"questionId\":\"58ec4a8f7a55c7a682eb6088\",\"questionType\":\"video\",\"question\":\"Tell us about yourself\",\"duration\":2,\"options\":[]},{\"questionId\":\"58ec4a8f7a55c7a682eb6089\",\"questionType\":\"video\",\"question\":\"What are your career aspirations?\",\"duration\":1,\"options\":[]},{\"questionId\":\"58ec4a8f7a55c7a682eb608a\",\"questionType\":\"single\",\"question\":\"Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla posuere, ante non vehicula pulvinar, magna sapien maximus justo, non vestibulum enim urna non augue. Sed placerat faucibus massa, dapibus porttitor nulla tempor at. Vestibulum vel velit quam. Quisque non orci quis nisl i\",\"duration\":5,\"options\":[{\"1\":\"asasasasa\"},{\"14\":\"cvcvvcv\"},{\"15\":\"rrrrr\"},{\"16\":\"#$%^^&**\"},{\"17\":\".............................\"},{\"18\":\"<<<<>>>>>>>>>>>>>>>>>>\"}]},{\"questionId\":\"58ec4a8f7a55c7a682eb608b\",\"questionType\":\"multiple\",\"question\":\"Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla posuere, ante non vehicula pulvinar, magna sapien maximus justo, non vestibulum enim urna non augue. Sed placerat faucibus massa, dapibus porttitor nulla tempor at. Vestibulum vel velit quam. Quisque non orci quis nisl i\",\"duration\":2,\"options\":[{\"1\":\"@@@@@@@@@@\"},{\"2\":\"$$$$$$$$$$$$$\"},{\"3\":\"%%%%%%%%%%%%%%\"},{\"4\":\"&&&&&&&&&&&&&\"},{\"5\":\"@@@@@@@@@@\"}]},{\"questionId\":\"58ec4a8f7a55c7a682eb608c\",\"questionType\":\"video\",\"question\":\"Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla posuere, ante non vehicula pulvinar, magna sapien maximus justo, non vestibulum enim urna non augue. Sed placerat faucibus massa, dapibus porttitor nulla tempor at. Vestibulum vel velit quam. Quisque non orci quis nisl i\",\"duration\":1,\"options\":[]}],\"interviewId\":\"58ec4a8e7a55c7a682eb6075\",\"candidateName\":\"Candidate  R \",\"candidateId\":\"589970f9e0d31b85b1ca7f87\",\"projectName\":\"ANDROID DEVELOPER\",\"success\":1,\"failed\":0,\"message\":\"Success\",\"interviewType\":\"Automated\",\"opentokToken\":\"YOUR_OPENTOK_TOKEN\",\"sessionId\":\"YOUR_OPENTOK_SESSION_ID\"}\n";

}
