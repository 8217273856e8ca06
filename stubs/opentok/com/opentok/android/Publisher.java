/*
 * Stand-in for the OpenTok Android SDK class of this name (stubs/, see README.md): the served SDK
 * needs Android's native libraries and the video service, and neither runs here.
 */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public Publisher(Context context) {
        super(context);
    }
}
