package com.evvavex.mk.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records user actions in the log (no analytics service is part of the app).
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    public static void trackEvent(Context context, String action, String content, String event) {
        Log.i(TAG, event + ": " + action + (content == null || content.isEmpty() ? "" : " " + content));
    }

    public static void track(Context context, String action, String content, String extra, String event) {
        // Unlike trackEvent, a null or empty content is written as it is; null appears as "null".
        Log.i(TAG, event + ": " + action + " " + content + " " + extra);
    }
}
