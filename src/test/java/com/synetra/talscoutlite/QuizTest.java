/*
 * Runs the automated interview AUTO-1 from the login screen through QuizActivity, answering its
 * four pages by clicking into the QuestionFragment views held by the quiz container's child
 * fragment manager. Time moves only when Robolectric's main looper is idled, so page timers and
 * the recorded start and end times follow the sums of the idle calls. startQuiz must come before
 * page() is used, because it presses start and waits until a recording archive id exists. The
 * tests check the saved answerstore, the refusal toast that keeps the quiz open, and destroying
 * the activity at three points.
 */
package com.synetra.talscoutlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synetra.talscoutlite.fragment.QuestionFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends AppTest {

    /** The quiz's start page, opened from the login screen. */
    private static ActivityController<QuizActivity> openQuiz() throws Exception {
        Activity login = launch();
        join(login, "casey@example.com", "AUTO-1");
        ActivityController<QuizActivity> quiz = nextController(login, QuizActivity.class);
        // The title confirms that the quiz was opened for AUTO-1.
        assertEquals("ANDROID DEVELOPER", ((TextView) quiz.get().findViewById(R.id.tv_interview_name)).getText().toString());
        return quiz;
    }

    private static QuizActivity startQuiz(ActivityController<QuizActivity> controller) {
        QuizActivity quiz = controller.get();
        // Presses start, lets one second pass for the delayed first question, then waits until the
        // archive id of the started recording is set.
        quiz.findViewById(R.id.btn_start).performClick();
        idle(1);
        waitFor(() -> quiz.getmArchiveId() != null);
        return quiz;
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward by whole seconds and runs every task due in that
        // span, which is how the question timers fire here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The view of the quiz's page for the given question. */
    private static View page(QuizActivity quiz, int position) {
        // Pages are child fragments of the container's fragment; the one whose position argument
        // matches is returned, and a missing page fails the test.
        Fragment test = quiz.getSupportFragmentManager().findFragmentById(R.id.quiz_container);
        for (Fragment fragment : test.getChildFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment && fragment.getArguments().getInt("position") == position) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void quizIsAnsweredSubmittedAndRecorded() throws Exception {
        QuizActivity quiz = startQuiz(openQuiz());
        Button nextSubmit = (Button) quiz.findViewById(R.id.btn_next_submit);

        ((ViewGroup) page(quiz, 0).findViewById(R.id.radio_group)).getChildAt(2).performClick();
        // Index 2 of the radio group must come back as answer "3", and boxes 1 and 2 on page 1 as
        // ["2","3"], so answers are one-based positions.
        idle(5);
        nextSubmit.performClick();
        ViewGroup boxes = (ViewGroup) page(quiz, 1).findViewById(R.id.layout_ans_container);
        boxes.getChildAt(1).performClick();
        boxes.getChildAt(2).performClick();
        idle(5);
        nextSubmit.performClick();
        ((EditText) page(quiz, 2).findViewById(R.id.edt_answer)).setText("It starts another component");
        idle(61);   // the objective question's minute runs out
        // When the text page's minute ends, the quiz moves by itself to the last page, a video
        // page whose button already reads Submit and whose publisherview holds one child.
        assertEquals(quiz.getString(R.string.btn_submit), nextSubmit.getText().toString());
        ViewGroup video = (ViewGroup) page(quiz, 3).findViewById(R.id.publisherview);
        assertEquals(1, video.getChildCount());
        idle(5);
        nextSubmit.performClick();
        waitFor(() -> shadowOf(quiz).peekNextStartedActivity() != null);

        Intent login = shadowOf(quiz).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
        // Returning to login clears the task, so Back can't reach the quiz.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        JsonObject store = server.answers.get(0).getAsJsonObject("answerstore");
        assertEquals(quiz.getmArchiveId(), store.get("archiveId").getAsString());
        assertEquals("cand-1", store.get("candidateId").getAsString());
        // Times are in seconds from the first question. Five seconds on page 0 gives 0 to 5, and
        // five on page 1 gives 5 to 10. Page 2 runs its full 60 to end at 70; idle(61) leaves the
        // clock 1 second into page 3, and idle(5) ends that page at 76.
        String[] expected = {"[\"3\"]", "[\"2\",\"3\"]", "[\"It starts another component\"]", "[\"video\"]"};
        int[][] times = {{0, 5}, {5, 10}, {10, 70}, {70, 76}};
        JsonArray answers = store.getAsJsonArray("answers");
        for (int i = 0; i < 4; i++) {
            JsonObject answer = answers.get(i).getAsJsonObject();
            assertEquals(expected[i], answer.get("answer").toString());
            assertEquals(times[i][0], answer.get("startTime").getAsInt());
            assertEquals(times[i][1], answer.get("endTime").getAsInt());
        }
        // The recording under the quiz's archive id must also end up stopped.
        waitFor(() -> server.recordings.get(quiz.getmArchiveId()).has("stopped"));
    }

    @Test
    public void refusedSaveAsksToResubmitAndKeepsTheQuiz() throws Exception {
        QuizActivity quiz = startQuiz(openQuiz());
        // A save for the same candidate posted first marks AUTO-1 finished, so the quiz's own save
        // is refused as already attended and the server keeps only this entry.
        post("testsaveinterviewanswers", "{\"answerstore\":{\"candidateId\":\"cand-1\",\"interviewId\":\"int-auto-1\",\"answers\":[]}}");

        idle(4 * 61);   // every question's time runs out, and the last one saves
        waitFor(() -> "Please Resubmit".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertEquals(1, server.answers.size());

        // With the server gone, the retry fails on the network, yet the same toast must appear and
        // the quiz must stay open.
        server.stop();
        ShadowToast.reset();
        quiz.findViewById(R.id.btn_next_submit).performClick();
        waitFor(() -> "Please Resubmit".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void leavingTheQuizEndsItsCountdownAndCallbacks() throws Exception {
        ActivityController<QuizActivity> left = openQuiz();
        left.get().findViewById(R.id.btn_start).performClick();
        // Runs the pending tasks without moving the clock, so the first question's delayed start
        // is still waiting when the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        left.pause().stop().destroy();   // before the first question's delayed start
        // Lets the delayed start come due after the activity is gone.
        idle(1);

        left = openQuiz();
        startQuiz(left);
        left.pause().stop().destroy();   // while the first question's minute runs
        // Lets the destroyed quiz's question minute expire.
        idle(61);

        left = openQuiz();
        QuizActivity quiz = startQuiz(left);
        // Four clicks step through the four pages and submit on the last.
        for (int i = 0; i < 4; i++) {
            quiz.findViewById(R.id.btn_next_submit).performClick();
        }
        left.pause().stop().destroy();   // before the save is answered
        // The progress dialog must close even though the activity was destroyed, and the save must
        // still reach the server.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.answers.size());
    }
}
