/*
 * Daily notice run started by the alarm receiver. start loads the list on an io thread and posts
 * every item on the main thread. The date of a finished run is stored in LocalCache, so a second
 * start on the same day does nothing. The static running subscription also stops two loads from
 * overlapping, and stop disposes it.
 */
package com.evvavex.mk.notice;

import android.content.Context;

import com.evvavex.mk.utils.LocalCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The notice job: fetches the notice list once a day and posts each notice through
 * NotificationManager, which drops those already shown.
 */
public class NoticeJobs {
    /**
     * LocalCache key for the yyyy-MM-dd date of the last finished run. clearToday removes it.
     */
    private static final String KEY_DONE_DATE = "NOTICE_JOB_DATE";
    /**
     * Holds the subscription of the current load. start checks it and stop disposes it.
     */
    private static Disposable running;

    public static void start(Context context) {
        // The application context outlives the caller's context while the load is running.
        final Context app = context.getApplicationContext();
        // The run is skipped if today's date is already stored or a load is still in progress.
        if (today().equals(LocalCache.getInstance().getString(KEY_DONE_DATE))
                || (running != null && !running.isDisposed())) {
            return;
        }
        running = NoticeRepository.getInstance().loadNotices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> post(app, items), Throwable::printStackTrace);
    }

    public static void stop(Context context) {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }

    /** Forgets today's run, so the job fetches again. */
    public static void clearToday() {
        LocalCache.getInstance().removeKey(KEY_DONE_DATE);
    }

    private static void post(Context context, List<NoticeItem> items) {
        if (items != null) {
            for (NoticeItem item : items) {
                NotificationManager.NotificationEntity entity = new NotificationManager.NotificationEntity();
                entity.pushId = pushIdOf(item.getId());
                // The notification id equals the push id, so each notice gets its own
                // notification.
                entity.notificationId = entity.pushId;
                entity.title = item.getTitle();
                entity.subText = item.getSubtitle();
                entity.contentText = item.getContent();
                entity.link = item.getUrl();
                entity.type = NotificationTypes.typeOf(item.getUrl());
                entity.source = "notice";
                NotificationManager.getInstance(context).showNotification(entity);
            }
        }
        // The date is stored even when items is null. A failed load goes to printStackTrace
        // without storing it, so a later start tries again.
        LocalCache.getInstance().putString(KEY_DONE_DATE, today());
    }

    /** A numeric notice id is its push id; any other id is hashed. */
    static int pushIdOf(String id) {
        // "42" gives 42. A non-numeric id is hashed, and a null id is hashed as the string "null".
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return String.valueOf(id).hashCode();
        }
    }

    private static String today() {
        // The day boundary follows the device clock and time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
