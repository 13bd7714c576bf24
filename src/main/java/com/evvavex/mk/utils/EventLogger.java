/*
 * Puts an event's action into a parameter map, adding the content only when TextUtils finds it
 * neither null nor empty.
 */
package com.evvavex.mk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class EventLogger {
    public EventLogger() {
    }

    public static void logEvent(Context context, String action, String content, String extra) {
        HashMap params = new HashMap();
        params.put("action", action);
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }

    }
}
