/*
 * Clicks join on a freshly launched login screen with both fields empty and expects each field to
 * show its own validation error, the loading layout to stay gone and no activity to start.
 */
package com.synetra.talscoutlite;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginScreenTest extends AppTest {

    @Test
    public void launcherRefusesEmptyFieldsAndSendsNothing() throws Exception {
        Activity login = launch();

        login.findViewById(R.id.btn_join).performClick();

        assertEquals(login.getString(R.string.emailIdVerification), ((EditText) login.findViewById(R.id.edt_email)).getError());
        assertEquals(login.getString(R.string.roomIdVerification), ((EditText) login.findViewById(R.id.edt_meeting_id)).getError());
        assertEquals(View.GONE, login.findViewById(R.id.layout_loading).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
