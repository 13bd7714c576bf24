/*
 * Starts or stops the notice alarms and jobs as a pair, both bound to the application instance.
 */
package com.evvavex.mk.notice;

import com.evvavex.mk.NEWSApplication;

public class NoticeScheduler {

    public static void scheduleNotices() {
        NoticeAlarms.schedule(NEWSApplication.getInstance());
        NoticeJobs.start(NEWSApplication.getInstance());
    }

    public static void cancelNotices() {
        NoticeAlarms.cancel(NEWSApplication.getInstance());
        NoticeJobs.stop(NEWSApplication.getInstance());
    }
}
