/*
 * Base for Robolectric tests that drive the app as a user would. A port is picked once per class,
 * and a fresh InterviewServer is started on it for each test. The helpers launch LoginScreen, type
 * and join, take the next started activity and run the main looper until a condition holds;
 * endCall chains them for a live interview. Tests must call next in the same order the app starts
 * activities, because next takes the last intent started from the given activity.
 */
package com.synetra.talscoutlite;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.synetra.talscoutlite.stub.InterviewServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher against the interview API stand-in, with camera and microphone
 * granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by all tests in a class, so the API address the app read once stays valid.
     */
    private static int port;
    protected InterviewServer server;

    /** The app reads the API's address once, so each test's fresh stand-in takes the same port. */
    @BeforeClass
    public static void pickPort() throws Exception {
        // Port 0 asks the system for any free port; the socket closes at once so that
        // InterviewServer can bind the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set before any activity runs, so the app picks up this address.
        System.setProperty("interview.api.url", "http://localhost:" + port + "/androidapi/");
    }

    @Before
    public void startServer() throws Exception {
        server = new InterviewServer(port, "stubs/server/interviews.json");
        // Camera and microphone are granted up front, so no test has to answer a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next test can start a new server on the same port.
        server.stop();
    }

    /** LoginScreen, started as the launcher starts it. */
    protected static Activity launch() throws Exception {
        // Uses the package's launch intent rather than a fixed class, so the test starts whatever
        // activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the email and meeting id, taps Join and waits for the answer. */
    protected static void join(Activity login, String email, String meetId) {
        type(login, R.id.edt_email, email);
        type(login, R.id.edt_meeting_id, meetId);
        login.findViewById(R.id.btn_join).performClick();
        // Joining counts as done once the loading layout is no longer visible.
        waitFor(() -> login.findViewById(R.id.layout_loading).getVisibility() != android.view.View.VISIBLE);
    }

    /** Starts the activity that the given one asked for last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    /** As next, with the controller that can take the activity through the rest of its life. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call for the same start finds
        // nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if nothing was started, or if a different class was started.
        assertTrue("opened " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Joins a live interview, lets it start recording, ends the call and opens its feedback screen. */
    protected static <T extends Activity> T endCall(String email, String meetId, Class<T> feedback) throws Exception {
        Activity login = launch();
        join(login, email, meetId);
        VideoConferenceActivity call = next(login, VideoConferenceActivity.class);
        // Runs the work onCreate posted before the wait for the dialog begins.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until a dialog has been shown and then closed, which is taken here as the
        // start-recording request having finished.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        call.findViewById(R.id.btn_end_call).performClick();
        // Uses peek rather than get so that next can still take the intent.
        waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
        return next(call, feedback);
    }

    /** Runs the main looper, and the network beside it, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            // Each round checks the condition, fails once 15 seconds have passed, runs the main
            // looper and sleeps 10 ms so the network threads can answer.
            for (long end = System.currentTimeMillis() + 15000; !condition.call(); Thread.sleep(10)) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            // Wraps any exception from the condition or from the sleep; the AssertionError from
            // assertTrue is not an Exception, so it passes through unwrapped.
            throw new AssertionError(e);
        }
    }

    /** Posts JSON to the stand-in as another device would. */
    protected void post(String action, String json) throws Exception {
        // A separate OkHttpClient posts straight to the server's URL plus the action, and the
        // response is closed at once without its body being read.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + action)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }
}
