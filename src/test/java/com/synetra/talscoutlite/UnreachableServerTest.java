/*
 * Joins an automated interview against an API address that can't be reached and expects the
 * error_network toast.
 */
package com.synetra.talscoutlite;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Runs in a JVM of its own (see the pom): the API's address is read once. */
public class UnreachableServerTest extends AppTest {

    @BeforeClass
    public static void pickPort() {
        // The reserved .invalid domain never resolves, so every request fails before reaching any
        // server; setting it before the class's test runs makes it the address that is read.
        System.setProperty("interview.api.url", "http://unreachable.invalid/androidapi/");
    }

    @Test
    public void unreachableServerGivesTheNetworkToast() throws Exception {
        Activity login = launch();
        join(login, "casey@example.com", "AUTO-1");
        assertEquals(login.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
    }
}
