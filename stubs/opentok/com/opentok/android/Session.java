/*
 * Stand-in for the OpenTok Android SDK class of this name (stubs/, see README.md): the served SDK
 * needs Android's native libraries and the video service, and neither runs here.
 * A session reports its connection and disconnection on the main thread; no remote stream ever
 * arrives, and nothing is published or recorded.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SessionListener listener;
    private boolean connected;

    /**
     * Key, session id and token are all ignored, and connect always reports success, whereas the
     * SDK checks them with the video service and reports failures through onError.
     */
    public Session(Context context, String apiKey, String sessionId) {
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                listener.onConnected(Session.this);
            }
        });
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDisconnected(Session.this);
                }
            });
        }
    }

    public void publish(PublisherKit publisher) {
    }

    public void subscribe(SubscriberKit subscriber) {
    }
}
