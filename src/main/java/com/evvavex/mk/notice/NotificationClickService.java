package com.evvavex.mk.notice;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.utils.EventTracker;

/**
 * Takes the "click" and "close" intents of the notifications NotificationManager posts. A click
 * opens what the notification names: a comic through the app's deep link (StartProxyActivity),
 * any other notice in NoticeActivity. Both actions are recorded.
 */
public class NotificationClickService extends IntentService {

    public NotificationClickService() {
        super("NotificationClickService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A restarted IntentService may be handed a null intent.
        if (intent == null) return;
        String action = intent.getStringExtra("action");
        String title = intent.getStringExtra(Intent.EXTRA_TITLE);
        int type = intent.getIntExtra("type", 0);
        if ("click".equals(action)) {
            String link = intent.getStringExtra("notification_link");
            Intent open;
            // Only BOOK with a link goes to the deep link. Everything else, including BOOK without
            // a link, opens NoticeActivity by push id (0 if missing).
            if (type == NotificationTypes.BOOK && !TextUtils.isEmpty(link)) {
                open = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(getPackageName());
            } else {
                open = NoticeActivity.newIntent(this, intent.getIntExtra(NotificationManager.EXTRA_PUSH_ID, 0), title);
            }
            // A service has no task of its own, so starting an activity from it needs NEW_TASK.
            startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Every non-null action is reported, whether it is a click or not.
        if (action != null) {
            reportEvent(action, intent.getStringExtra("from"), type, title);
        }
    }

    /** Records what happened to a notification: "show", "click" or "close". */
    public static void reportEvent(String action, String source, int type, String title) {
        EventTracker.track(NEWSApplication.getInstance(), "notification_" + action, title, source, String.valueOf(type));
    }
}
