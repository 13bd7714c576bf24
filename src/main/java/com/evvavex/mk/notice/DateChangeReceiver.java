/*
 * Keeps a once-per-day reset of notice state. checkDateChanged compares the cached last date with
 * today's yyyy-MM-dd string. On the first run or on a new day, saveTodayAndReset stores today and
 * clears the shown-push record and the daily notice state. The receiver runs the same check on
 * each date-change broadcast.
 */
package com.evvavex.mk.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solritec.common.client.utils.DateUtils;
import com.evvavex.mk.utils.LocalCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期变化时重置每日的推送记录
 */
public class DateChangeReceiver extends BroadcastReceiver {
    private static final String KEY_LAST_DATE = "LAST_DATE";
    private static final String TAG = "DateChangeReceiver";

    /**
     * A ParseException from daysDiffer is only printed, so nothing is reset and the cached date
     * stays as it was until a later call.
     */
    public static void checkDateChanged() {
        String lastDate = LocalCache.getInstance().getString(KEY_LAST_DATE);//缓存的日期
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());//此刻的日期
        try {
            // 当两者不一致时，那么进行如下操作
            if (TextUtils.isEmpty(lastDate) || DateUtils.daysDiffer(lastDate, todayDate) != 0) {
                //日期改变了或者第一次执行
                saveTodayAndReset();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private static void saveTodayAndReset() {
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Today's date is saved before the resets. Removing KEY_PUSH_ID empties the set that
        // NotificationManager.markPushShown checks, so each push id may show once again on the new
        // day.
        LocalCache.getInstance().putString(KEY_LAST_DATE, todayDate);
        // clear push cache
        LocalCache.getInstance().removeKey(NotificationManager.KEY_PUSH_ID);

        NoticeAlarms.resetDaily();
        NoticeJobs.clearToday();
        NoticeBadge.reset();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_DATE_CHANGED)) {
            //日期改变，检查是否为同一天，否则清空缓存数据
            checkDateChanged();
        }
    }
}
