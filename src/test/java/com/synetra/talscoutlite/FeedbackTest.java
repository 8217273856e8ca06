/*
 * Drives both feedback screens that follow a call, fills their fields and checks the latest toast,
 * the next started activity and the entries in the server's feedback list. endCall yields the
 * feedback activity of the class it is given, and the helpers below then fill the candidate form
 * row by row. Each submission is a click followed by a wait for the latest toast, so a test that
 * submits twice must reset ShadowToast in between. Losing the connection works by clearing the
 * active network on the shadowed ConnectivityManager, after which no feedback entry and no new
 * activity may appear.
 */
package com.synetra.talscoutlite;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTest {

    /** Rates each skill row of the list and types its comment. */
    private static void rateSkills(CandidateFeedbackActivity feedback, int[] stars, String[] comments) {
        // Only rows the ListView has laid out are visited, and a row without a rating bar (the
        // header) is skipped. The k-th rated row takes stars[k] and comments[k], so in list order
        // Java gets the first pair, Android the second and SQL the third.
        ListView list = (ListView) feedback.findViewById(R.id.lv_feedback);
        int row = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.ratingbar) != null) {
                ((RatingBar) child.findViewById(R.id.ratingbar)).setRating(stars[row]);
                ((EditText) child.findViewById(R.id.candidate_comment)).setText(comments[row]);
                row++;
            }
        }
        // Fails when fewer rows were rated than values were given, for example two laid-out skill
        // rows for three stars; more rows than values would instead throw from the array reads
        // above.
        assertEquals(stars.length, row);
    }

    /**
     * Checks one entry of a sent skill array: its skillname, its rating as a float with zero
     * tolerance, and its comment.
     */
    private static void assertSkill(JsonElement sent, String skill, float rating, String comment) {
        JsonObject object = sent.getAsJsonObject();
        assertEquals(skill, object.get("skillname").getAsString());
        assertEquals(rating, object.get("rating").getAsFloat(), 0f);
        assertEquals(comment, object.get("comment").getAsString());
    }

    /**
     * Any toast ends the wait, including one left from an earlier step, so callers reset
     * ShadowToast before a second submission.
     */
    private static void submitAndWait(Activity feedback, int button) {
        feedback.findViewById(button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * With the active network info set to null on the Robolectric shadow, getActiveNetworkInfo
     * returns null to any code that asks.
     */
    private static void disconnect() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void candidateFeedbackSendsEverySkillAndTheOverallRating() throws Exception {
        CandidateFeedbackActivity feedback = endCall("ivy@example.com", "LIVE-1", CandidateFeedbackActivity.class);
        // Rates the rows 5, 3 and 4 in list order and gives each a comment.
        rateSkills(feedback, new int[]{5, 3, 4}, new String[]{"Knows generics", "Knows fragments", "Writes clean joins"});
        // The test never sets the overall bar, so it must reach 4.0 from the three row ratings 5,
        // 3 and 4 alone.
        assertEquals(4.0f, ((RatingBar) feedback.findViewById(R.id.overallratingbar)).getRating(), 0f);
        ListView list = (ListView) feedback.findViewById(R.id.lv_feedback);
        // Building the row afresh, with no recycled view, shows whether the rating and comment
        // were kept by the adapter and not only held in the on-screen widgets.
        View rebuilt = list.getAdapter().getView(1, null, list);   // the first skill's row, behind the header
        assertEquals(5f, ((RatingBar) rebuilt.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals("Knows generics", ((EditText) rebuilt.findViewById(R.id.candidate_comment)).getText().toString());
        type(feedback, R.id.edt_comment, "Clear answers");
        type(feedback, R.id.edt_improvement, "Testing");
        type(feedback, R.id.edt_reason, "Good fit");
        // rbno is the No choice, and it must arrive as recommend "No".
        feedback.findViewById(R.id.rbno).performClick();

        submitAndWait(feedback, R.id.feedbackbutton);

        assertEquals("Successfully Submitted Candidate Feedback", ShadowToast.getTextOfLatestToast());
        // A successful submission goes on to the login screen.
        assertEquals(LoginScreen.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        // The top-level fields come first, then the skills: Java and Android in primaryskill and
        // SQL in secondaryskill, each with the stars and comment its row was given.
        JsonObject sent = server.feedback.get(0);
        assertEquals("LIVE-1", sent.get("meetid").getAsString());
        assertEquals(4.0, sent.get("overall_rating").getAsDouble(), 0);
        assertEquals("Clear answers", sent.get("strength").getAsString());
        assertEquals("Testing", sent.get("improvement").getAsString());
        assertEquals("Good fit", sent.get("reason").getAsString());
        assertEquals("No", sent.get("recommend").getAsString());
        JsonArray primary = sent.getAsJsonArray("primaryskill");
        assertSkill(primary.get(0), "Java", 5, "Knows generics");
        assertSkill(primary.get(1), "Android", 3, "Knows fragments");
        assertSkill(sent.getAsJsonArray("secondaryskill").get(0), "SQL", 4, "Writes clean joins");
    }

    @Test
    public void candidateFeedbackWithoutACommentOrAConnectionSendsNothing() throws Exception {
        CandidateFeedbackActivity feedback = endCall("ivy@example.com", "LIVE-1", CandidateFeedbackActivity.class);
        // Fills every row, then fills them again with the last comment empty, as a user deleting
        // it would.
        rateSkills(feedback, new int[]{5, 3, 4}, new String[]{"Knows generics", "Knows fragments", "Writes clean joins"});
        rateSkills(feedback, new int[]{5, 3, 4}, new String[]{"Knows generics", "Knows fragments", ""});   // the last comment deleted
        submitAndWait(feedback, R.id.feedbackbutton);
        assertEquals(feedback.getString(R.string.error_edt), ShadowToast.getTextOfLatestToast());

        // Restores the comment so that the next refusal can only come from the missing connection.
        rateSkills(feedback, new int[]{5, 3, 4}, new String[]{"Knows generics", "Knows fragments", "Writes clean joins"});
        disconnect();
        // Clears the error_edt toast, otherwise submitAndWait would return at once on it.
        ShadowToast.reset();
        submitAndWait(feedback, R.id.feedbackbutton);
        assertEquals(feedback.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // Neither submission may have reached the server or opened another screen.
        assertTrue(server.feedback.isEmpty());
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }

    @Test
    public void interviewerFeedbackShowsARefusalAndThenSends() throws Exception {
        // Joined as cara, the candidate of LIVE-1, the call ends on the form that rates the
        // interviewer.
        InterviewerFeedbackActivity feedback = endCall("cara@example.com", "LIVE-1", InterviewerFeedbackActivity.class);
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(3.5f);
        type(feedback, R.id.edt_comments, "Friendly and clear");
        type(feedback, R.id.edt_reason, "Completed");

        // details is the server's own object for LIVE-1, not a copy, so editing it changes what
        // the next request finds. With meetId set to CANCELLED, no interview matches LIVE-1, and
        // the refusal's message comes back as the toast.
        JsonObject details = server.interview("LIVE-1").getAsJsonObject("interviewDetails");
        details.addProperty("meetId", "CANCELLED");
        submitAndWait(feedback, R.id.btnsubmit);
        assertEquals("No interview with this meeting id", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        // Putting LIVE-1 back lets the same form go through, and the toast is reset so that the
        // wait below needs a new one.
        details.addProperty("meetId", "LIVE-1");
        ShadowToast.reset();
        submitAndWait(feedback, R.id.btnsubmit);
        assertEquals(LoginScreen.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = server.feedback.get(0);
        // The 3.5 stars set above must arrive as the string "4" under the key ratting, and email
        // carries ivy's address, the interviewer being rated, not cara's.
        assertEquals("4", sent.get("ratting").getAsString());
        assertEquals("Friendly and clear", sent.get("comment").getAsString());
        assertEquals("Completed", sent.get("reason").getAsString());
        assertEquals("ivy@example.com", sent.get("email").getAsString());
    }

    @Test
    public void interviewerFeedbackWithoutAConnectionSendsNothing() throws Exception {
        // Submits the untouched form with no network; the connection toast must appear and nothing
        // may be sent.
        InterviewerFeedbackActivity feedback = endCall("cara@example.com", "LIVE-1", InterviewerFeedbackActivity.class);
        disconnect();
        submitAndWait(feedback, R.id.btnsubmit);
        assertEquals(feedback.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());
    }
}
