/*
 * Stand-in for the OpenTok Android SDK class of this name (stubs/, see README.md): the served SDK
 * needs Android's native libraries and the video service, and neither runs here.
 * Its view is a plain dark panel where the camera's picture would be.
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PublisherKit {

    private final View view;

    protected PublisherKit(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    public View getView() {
        return view;
    }
}
