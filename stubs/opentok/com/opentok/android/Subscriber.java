/*
 * Stand-in for the OpenTok Android SDK class of this name (stubs/, see README.md): the served SDK
 * needs Android's native libraries and the video service, and neither runs here.
 */
package com.opentok.android;

import android.content.Context;

public class Subscriber extends SubscriberKit {

    public Subscriber(Context context, Stream stream) {
        super(context, stream);
    }
}
