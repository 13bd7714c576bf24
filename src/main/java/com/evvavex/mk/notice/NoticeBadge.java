package com.evvavex.mk.notice;

import androidx.core.app.NotificationManagerCompat;

import com.evvavex.mk.NEWSApplication;

/**
 * The launcher badge counts the app's posted notifications; removing them clears it.
 */
public class NoticeBadge {

    public static void reset() {
        // Cancels every notification this app has posted, not only notices.
        NotificationManagerCompat.from(NEWSApplication.getInstance()).cancelAll();
    }
}
