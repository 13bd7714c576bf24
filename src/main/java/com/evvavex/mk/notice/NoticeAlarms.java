/*
 * Arms a daily repeating alarm for the next 9:00 and removes it again. Both use the same broadcast
 * PendingIntent, and the alarm's Receiver starts NoticeJobs. resetDaily cancels and reschedules
 * with the application context.
 */
package com.evvavex.mk.notice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvavex.mk.NEWSApplication;

import java.util.Calendar;

/**
 * The daily alarm (AlarmManager) that runs the notice job at HOUR o'clock; it fires Receiver.
 */
public class NoticeAlarms {
    /**
     * Hour of day in the device's local time zone, on a 24-hour clock.
     */
    private static final int HOUR = 9;

    private static PendingIntent alarmIntent(Context context) {
        Intent intent = new Intent(context, Receiver.class);
        // schedule and cancel both build this PendingIntent with the same receiver and request
        // code 0, so they refer to the same alarm.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void schedule(Context context) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        // At 10:30, today's 9:00 has passed, so the alarm moves to tomorrow at 9:00. At 8:00 it
        // stays at today's 9:00. Exactly 9:00:00 also counts as passed.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is inexact, so the system may shift its delivery. RTC_WAKEUP wakes the device,
        // and it repeats about every day.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent(context));
    }

    public static void cancel(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context));
    }

    /** Arms the alarm again from the new day. */
    public static void resetDaily() {
        // Cancel runs before schedule, so the new first trigger time replaces the old one.
        cancel(NEWSApplication.getInstance());
        schedule(NEWSApplication.getInstance());
    }

    /** Runs the notice job when the alarm fires. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NoticeJobs.start(context);
        }
    }
}
