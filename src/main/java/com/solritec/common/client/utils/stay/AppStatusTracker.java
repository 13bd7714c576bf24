/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground, and
 * logs each change at debug level. init registers one tracker with the Application; each further
 * call would register another tracker with its own count.
 */
package com.solritec.common.client.utils.stay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Follows the started activities and logs when the app goes to the foreground or the background.
 */
public class AppStatusTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppStatusTracker";
    /**
     * Goes from 0 to 1 when the first activity starts and back to 0 when the last one stops;
     * moving between activities keeps it above 0, since the next activity starts before the
     * previous one stops.
     */
    private int startedCount;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new AppStatusTracker());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) Log.d(TAG, "foreground: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) Log.d(TAG, "background: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
