package com.evvavex.mk.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Records page visits in the log.
 */
public class PageStatsUtils {

    public static void recordPageResume(Activity activity) {
        // Logs only the simple class name, so same-named classes in different packages log alike.
        Log.i("PageStats", "resume " + activity.getClass().getSimpleName());
    }
}
