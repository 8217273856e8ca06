/*
 * Ends the LIVE-1 call from each side through endCall and checks what follows: the interviewer
 * reaches the skill-rating screen and the candidate the interviewer-rating screen. Both tests also
 * check the server's recordings map, which must hold the call's recording marked stopped.
 */
package com.synetra.talscoutlite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoConferenceTest extends AppTest {

    @Test
    public void interviewerIsRecordedAndThenRatesTheCandidatesSkills() throws Exception {
        CandidateFeedbackActivity feedback = endCall("ivy@example.com", "LIVE-1", CandidateFeedbackActivity.class);

        // Exactly one recording is expected, started for LIVE-1's session and room with the
        // interviewer's role and stopped by the end of the call.
        assertEquals(1, server.recordings.size());
        JsonObject recording = server.recordings.values().iterator().next();
        assertEquals("session-live-1", recording.get("session_id").getAsString());
        assertEquals("room-live-1", recording.get("roomId").getAsString());
        assertEquals("interviewer", recording.get("role").getAsString());
        assertTrue(recording.has("stopped"));

        // Collects skill names in list order from the laid-out rows that have a tv_skills view,
        // which leaves out the header.
        ListView list = (ListView) feedback.findViewById(R.id.lv_feedback);
        List<String> skills = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View skill = list.getChildAt(i).findViewById(R.id.tv_skills);
            if (skill != null) {
                skills.add(((TextView) skill).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Java", "Android", "SQL"), skills);
    }

    @Test
    public void candidateRatesTheInterviewer() throws Exception {
        InterviewerFeedbackActivity feedback = endCall("cara@example.com", "LIVE-1", InterviewerFeedbackActivity.class);

        assertEquals("Ivy Interviewer", ((TextView) feedback.findViewById(R.id.tv_interviewername)).getText().toString());
        // The candidate's leaving must also stop the recording.
        assertTrue(server.recordings.values().iterator().next().has("stopped"));
    }
}
