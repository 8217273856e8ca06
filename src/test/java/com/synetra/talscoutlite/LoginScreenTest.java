package com.synetra.talscoutlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void launcherRefusesEmptyFieldsAndSendsNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        login.findViewById(R.id.btn_join).performClick();

        assertEquals(login.getString(R.string.emailIdVerification), ((EditText) login.findViewById(R.id.edt_email)).getError());
        assertEquals(login.getString(R.string.roomIdVerification), ((EditText) login.findViewById(R.id.edt_meeting_id)).getError());
        assertEquals(View.GONE, login.findViewById(R.id.layout_loading).getVisibility());
        assertNull(shadowOf(login).getLastRequestedPermission());
    }
}
