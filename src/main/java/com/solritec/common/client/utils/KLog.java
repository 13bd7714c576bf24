/*
 * Sends error-level messages to the Android log under a fixed or given tag; a null message is
 * logged as the text "null".
 */
package com.solritec.common.client.utils;

import android.util.Log;

public class KLog {

    private static final String TAG = "KLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
