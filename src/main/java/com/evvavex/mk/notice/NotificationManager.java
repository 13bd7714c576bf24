/*
 * Shows local notifications for push entries, at most once per push id, on one channel created
 * when the singleton is first built. showNotification records the id through markPushShown and
 * builds a high-priority notification whose tap and dismiss both start NotificationClickService
 * with the push details. It posts the notification under the entity's notificationId and reports a
 * show event only when notifications are allowed and the entity's type is enabled.
 * NotificationEntity carries the push fields as a Parcelable.
 */
package com.evvavex.mk.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.collection.ArraySet;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evvavex.mk.R;
import com.evvavex.mk.utils.DeviceUtils;
import com.evvavex.mk.utils.LocalCache;

import java.util.Set;

public class NotificationManager {
    private static final String PREFS_NAME = "tztc";
    private static final String CHANNEL_ID = "FishReader";
    private static final String KEY_HAS_REQUESTED_PERMISSION = "HAS_REQUESTED_PERMISSION";
    /**
     * Key of the cached string set of push ids already shown. DateChangeReceiver removes it on a
     * new day.
     */
    public static final String KEY_PUSH_ID = "PUSH_ID";
    private static final String KEY_PUSH_DATE = "PUSH_DATE";
    private static final String TAG = "NotificationManager";

    public static final int IMPORTANCE_LEVEL = NotificationManagerCompat.IMPORTANCE_DEFAULT;
    public static final String PERMISSION_PREF_NAME = "notificationpermission";
    private static final String EXTRA_ACTION = "action";
    /**
     * Extra holding entity.pushId in both the click intent and the close intent.
     */
    public static final String EXTRA_PUSH_ID = "push_id";

    private static NotificationManager instance;
    private final Context context;
    private final NotificationManagerCompat compatManager;

    //注册通知渠道
    private NotificationManager(Context context) {
        // Holding the application context keeps the singleton free of any activity, whatever
        // context the first caller passes.
        this.context = context.getApplicationContext();
        compatManager = NotificationManagerCompat.from(this.context);
        // Channels apply only from API 26. Once the system has created a channel with this id,
        // later calls here do not change its importance or sound.
        if (DeviceUtils.isApi26OrAbove()) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, this.context.getString(R.string.app_name),
                    android.app.NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setBypassDnd(true);
            channel.setShowBadge(true);
            android.app.NotificationManager systemService = (android.app.NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService != null)
                systemService.createNotificationChannel(channel);
        }
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Only the first caller's context builds the instance; contexts passed in later calls are
     * ignored.
     */
    public static NotificationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationManager.class) {
                if (instance == null) {
                    instance = new NotificationManager(context);
                }
            }
        }
        return instance;
    }

    private static final int REQUEST_CODE = 100;

    /**
     * Returns true only the first time an id is seen, adding its decimal string to the cached set
     * and saving the set. Example: pushId 42 stores "42", and a second call with 42 returns false.
     * The id stays blocked until KEY_PUSH_ID is removed.
     */
    private static boolean markPushShown(int pushId) {
        String key = String.valueOf(pushId);
        Set<String> ids = LocalCache.getInstance().getStringSet(KEY_PUSH_ID, new ArraySet<String>());
        if (!ids.contains(key)) {
            ids.add(key);
            LocalCache.getInstance().putStringSet(KEY_PUSH_ID, ids);
            return true;
        }
        return false;
    }

    public void showNotification(NotificationEntity entity) {
        if (entity == null) return;
        // A repeated push id stops here, so nothing is posted or reported for it.
        if (markPushShown(entity.pushId)) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(R.mipmap.ic_lanucher);
            builder.setContentTitle(entity.title);
            builder.setContentText(entity.contentText);
            builder.setSubText(entity.subText);
            builder.setTicker(entity.title);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            builder.setPriority(Notification.PRIORITY_HIGH);
            if (DeviceUtils.isApi21OrAbove())
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
            builder.setWhen(System.currentTimeMillis());

            //点击
            Intent alarmNotifyIntent = new Intent(context, NotificationClickService.class);
            // The tap intent carries the action "click" plus the title, link, push id, type and
            // source for NotificationClickService.
            alarmNotifyIntent.putExtra(EXTRA_ACTION, "click");
            alarmNotifyIntent.putExtra(Intent.EXTRA_TITLE, entity.title);
            alarmNotifyIntent.putExtra("notification_link", entity.link);
            alarmNotifyIntent.putExtra(EXTRA_PUSH_ID, entity.pushId);
            alarmNotifyIntent.putExtra("type", entity.type);
            alarmNotifyIntent.putExtra("from", entity.source);
            // notificationId is the request code, so a later notification with the same id reuses
            // this PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras.
            PendingIntent pendingIntent = PendingIntent.getService(context, entity.notificationId, alarmNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
            //关闭
            Intent deleteNotifyIntent = new Intent(context, NotificationClickService.class);
            deleteNotifyIntent.putExtra(EXTRA_ACTION, "close");
            deleteNotifyIntent.putExtra(EXTRA_PUSH_ID, entity.pushId);
            deleteNotifyIntent.setAction("close");
            // The negated id keeps the close intent apart from the click intent; for id 0 both get
            // request code 0, so the close intent also carries its own action to stay distinct.
            PendingIntent deleteIntent = PendingIntent.getService(context, -entity.notificationId, deleteNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setDeleteIntent(deleteIntent);
            //显示
            Notification notification = builder.build();
            // Posting with an existing notificationId replaces the notification shown under that
            // id.
            compatManager.notify(entity.notificationId, notification);

            // These checks gate only the show event; the notification above is already posted
            // whatever they return.
            boolean sourceEnabled = NotificationTypes.isEnabled(entity.type);//是否启用
            boolean permissionGranted = areNotificationsEnabled(context);//通知权限是否可用
            if (permissionGranted && sourceEnabled) {
                NotificationClickService.reportEvent("show", entity.source, entity.type, entity.title);
            }
        }
    }

    /**
     * Parcelable record of one push. pushId drives de-duplication, and notificationId serves as
     * the system notification id and the PendingIntent request code.
     */
    public static class NotificationEntity implements Parcelable {
        public int pushId;
        public String title;
        public String subText;
        public String contentText;
        public String imageUrl;
        public String link;
        public int notificationId;
        public int type;
        public String source;

        public NotificationEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor exactly, because fields are read
            // back by position. A new field goes at the same place in both.
            dest.writeInt(this.pushId);
            dest.writeString(this.title);
            dest.writeString(this.subText);
            dest.writeString(this.contentText);
            dest.writeString(this.imageUrl);
            dest.writeString(this.link);
            dest.writeInt(this.notificationId);
            dest.writeInt(this.type);
            dest.writeString(this.source);
        }

        protected NotificationEntity(Parcel in) {
            this.pushId = in.readInt();
            this.title = in.readString();
            this.subText = in.readString();
            this.contentText = in.readString();
            this.imageUrl = in.readString();
            this.link = in.readString();
            this.notificationId = in.readInt();
            this.type = in.readInt();
            this.source = in.readString();
        }

        public static final Parcelable.Creator<NotificationEntity> CREATOR = new Parcelable.Creator<NotificationEntity>() {
            @Override
            public NotificationEntity createFromParcel(Parcel source) {
                return new NotificationEntity(source);
            }

            @Override
            public NotificationEntity[] newArray(int size) {
                return new NotificationEntity[size];
            }
        };
    }
}
