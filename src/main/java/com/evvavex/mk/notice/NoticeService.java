package com.evvavex.mk.notice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by the reader while it is in front. Through NoticeBinder the reader pushes the chapter it
 * shows as a "continue reading" notification, whose tap opens that chapter by the deep link.
 */
public class NoticeService extends Service {
    private static final int READING_NOTIFICATION_ID = 1000;
    private final NoticeBinder binder = new NoticeBinder();

    public static void bind(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE creates the service on bind, and it lives while bound.
        context.bindService(new Intent(context, NoticeService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbind(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // The connection was never bound (the service could not be reached).
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class NoticeBinder extends Binder {

        /**
         * One notification per chapter and day; a later chapter replaces the earlier one.
         */
        public void updateNotice(String bookId, String chapterId, String title, String chapterName, String pic) {
            NotificationManager.NotificationEntity entity = new NotificationManager.NotificationEntity();
            // The push id differs per book and chapter, but the notification id is fixed, so each
            // new chapter replaces the single reading notification.
            entity.pushId = (bookId + "_" + chapterId).hashCode();
            entity.notificationId = READING_NOTIFICATION_ID;
            entity.title = title;
            entity.contentText = chapterName;
            entity.imageUrl = pic;
            // A link in the form StartProxyActivity takes; NotificationClickService follows it
            // because the type is BOOK.
            entity.link = NotificationTypes.BOOK_LINK + "?bookid=" + bookId + "&captid=" + chapterId;
            entity.type = NotificationTypes.BOOK;
            entity.source = "reader";
            NotificationManager.getInstance(NoticeService.this).showNotification(entity);
        }
    }
}
