/*
 * Checks where the login screen's join leads for each kind of interview and each refusal, by
 * reading the next started activity and its extras, the latest toast or the latest alert dialog.
 * An automated interview opens QuizActivity with a QuestionResult extra, and a live one opens
 * VideoConferenceActivity with candidate, interviewer, details and skill extras. The live case
 * edits the interview date held by the server between joins to move it in and out of the allowed
 * window. Refusals come from posting feedback first or from an unknown meeting id, and the
 * permission test denies camera and microphone before launching.
 */
package com.synetra.talscoutlite;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.synetra.talscoutlite.config.OpenTokConfig;
import com.synetra.talscoutlite.model.Candidate;
import com.synetra.talscoutlite.model.InterviewDetails;
import com.synetra.talscoutlite.model.Interviewer;
import com.synetra.talscoutlite.model.QuestionResult;
import com.synetra.talscoutlite.model.UserDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginOutcomesTest extends AppTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void automatedInterviewOpensTheQuizWithItsQuestions() throws Exception {
        Activity login = launch();
        join(login, "casey@example.com", "AUTO-1");

        Intent quiz = shadowOf(login).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // The questions travel as one parcelable; element 1 is expected to be a multiple-type
        // question whose option element 1 holds "Activity" in B.
        QuestionResult result = quiz.getParcelableExtra("questions");
        assertEquals("int-auto-1", result.getInterviewId());
        assertEquals("cand-1", result.getCandidateId());
        assertEquals("multiple", result.getQuestions().get(1).getQuestionType());
        assertEquals("Activity", result.getQuestions().get(1).getOptions().get(1).getB());
    }

    @Test
    public void liveInterviewOpensTheCallWithinItsLimitOrTheDayAndHourWindow() throws Exception {
        Activity login = launch();
        join(login, "ivy@example.com", "LIVE-1");
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(VideoConferenceActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("Cara Candidate", call.<Candidate>getParcelableArrayListExtra("CANDIDATE").get(0).getName());
        assertEquals("Ivy Interviewer", call.<Interviewer>getParcelableArrayListExtra("INTERVIEWER").get(0).getName());
        assertEquals("session-live-1", ((InterviewDetails) call.getParcelableExtra("INTERVIEWER_DETAILS")).getSessionId());
        assertEquals("interviewer", ((UserDetails) call.getParcelableExtra("USER_DETAILS")).getRole());
        // LIVE-1 must carry two primary skills and one secondary skill, and the token from its
        // join reply must end up in OpenTokConfig.TOKEN.
        assertEquals(2, call.getParcelableArrayListExtra("PRIMARY_SKILL").size());
        assertEquals(1, call.getParcelableArrayListExtra("SECONDARY_SKILL").size());
        assertTrue(OpenTokConfig.TOKEN.startsWith("token-"));

        // The date is set on the server's own LIVE-2 object before each join: now opens the call,
        // one DAY back gives Expired and one DAY ahead gives Future date.
        JsonObject windowed = server.interview("LIVE-2").getAsJsonObject("interviewDetails");
        windowed.addProperty("interview_date", System.currentTimeMillis());
        join(login, "cole@example.com", "LIVE-2");
        assertEquals(VideoConferenceActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        windowed.addProperty("interview_date", System.currentTimeMillis() - DAY);
        join(login, "cole@example.com", "LIVE-2");
        assertEquals("Expired", ShadowToast.getTextOfLatestToast());

        windowed.addProperty("interview_date", System.currentTimeMillis() + DAY);
        join(login, "cole@example.com", "LIVE-2");
        assertEquals("Future date", ShadowToast.getTextOfLatestToast());
        // The successful start was already taken by getNextStartedActivity above, so neither
        // refused join may have left another behind.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusalsShowTheirAlerts() throws Exception {
        Activity login = launch();
        // Posting the candidate-side form first (ratting, with the interviewer's email) makes the
        // server count LIVE-1's candidates as finished, so cara's join is refused.
        post("testfeedback", "{\"meetid\":\"LIVE-1\",\"ratting\":\"4\",\"comment\":\"Good\",\"reason\":\"\",\"email\":\"ivy@example.com\"}");
        join(login, "cara@example.com", "LIVE-1");
        assertEquals("Interview already attended", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // An unknown meeting id must show the app's error_user string in an alert.
        join(login, "cara@example.com", "NO-SUCH-MEETING");
        assertEquals(login.getString(R.string.error_user), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void joinAsksForCameraAndMicrophoneAndGoesOnOnceBothAreGranted() throws Exception {
        // Denies both permissions on the application before the activity exists, so the join must
        // request them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity login = launch();
        join(login, "casey@example.com", "AUTO-1");
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Both permissions must be asked for in a single request, camera first.
        assertArrayEquals(both, shadowOf(login).getLastRequestedPermission().requestedPermissions);
        // Drops anything started so far, so the assertion below can only see what follows the
        // grant.
        shadowOf(login).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both);
        // The grant is applied to the application as well as reported in the result array, so both
        // agree. The request code is taken from the recorded request so that the activity
        // recognises its own request.
        login.onRequestPermissionsResult(shadowOf(login).getLastRequestedPermission().requestCode, both,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // waitFor lets any asynchronous work after the result finish before the started activity
        // is checked.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(QuizActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
