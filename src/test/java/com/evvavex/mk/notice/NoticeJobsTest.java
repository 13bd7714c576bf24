/*
 * Tests the notice pipeline: the daily alarm armed at app start runs a job that posts each notice
 * whose id is not in the PUSH_ID set on the FishReader channel and then records NOTICE_JOB_DATE.
 * Tapping or dismissing a notification reaches NotificationClickService, and a date-change
 * broadcast clears shown notices when LAST_DATE is older than today. freshApp resets three
 * singletons and stops any running job, so each test starts from the armed alarm. The helpers fire
 * that alarm, find posted notifications by title and hand a PendingIntent to the service as the
 * system would.
 */
package com.evvavex.mk.notice;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.utils.LocalCache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeJobsTest extends AppTestBase {

    /**
     * Set fresh in freshApp for each test, after the singletons are reset.
     */
    private Application app;
    private android.app.NotificationManager system;
    private ShadowAlarmManager alarms;

    /**
     * The app's singletons outlive Robolectric's application between tests: start them on this one
     * (NoticeRepository may hold the address the run's first app start read before the server's was set).
     * The job the app start began saw an earlier test's state (or an earlier job's answer was dropped with
     * its looper, keeping it "running"): stop it as the app does; the tests run the job from the alarm the app start armed.
     */
    @Before
    public void freshApp() throws Exception {
        // Clears each singleton's static instance field; getDeclaredField throws
        // NoSuchFieldException for a class that lacks one.
        for (Class<?> c : new Class<?>[]{NotificationManager.class, LocalCache.class, NoticeRepository.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        system = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        NoticeJobs.stop(app);
    }

    /** The host fires the daily alarm the app start armed. */
    private void alarmFires() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    }

    private List<Notification> posted() {
        return shadowOf(system).getAllNotifications();
    }

    /**
     * Matches on the title extra; the failure message gives the count so an empty list can be told
     * from a different title.
     */
    private Notification posted(String title) {
        for (Notification n : posted()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        }
        throw new AssertionError("no notification " + title + " in " + posted().size());
    }

    /** The host delivers a notification's PendingIntent to NotificationClickService. */
    private void deliver(android.app.PendingIntent pending) throws Exception {
        // In Robolectric, sending the PendingIntent only records the service start, so the intent
        // is taken and the service is created and given one start command by hand.
        pending.send();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationClickService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(NotificationClickService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void theJobPostsEachNewNoticeOnceOnItsChannel() {
        // Marks notice 2 as already shown, so of the two notices the job finds only the other one
        // is posted.
        LocalCache.getInstance().putStringSet("PUSH_ID", new HashSet<>(Collections.singleton("2")));
        // The alarm the app start armed repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getIntervalMs());
        alarmFires();
        // The job stores NOTICE_JOB_DATE once it has run, which this wait uses as its end signal.
        waitUntil("the notice job", () -> LocalCache.getInstance().contains("NOTICE_JOB_DATE"));
        assertEquals(1, posted().size());
        Notification n = posted("星海旅人更新啦");
        assertEquals("FishReader", n.getChannelId());
        NotificationChannel channel = system.getNotificationChannel("FishReader");
        assertEquals(app.getString(R.string.app_name), channel.getName());
        assertEquals(android.app.NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // PUSH_ID now holds both ids: the one seeded and the one just posted.
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), LocalCache.getInstance().getStringSet("PUSH_ID", null));
    }

    @Test
    public void tappingANotificationOpensWhatItNamesAndDismissingIsRecorded() throws Exception {
        alarmFires();
        // With no ids seeded, both notices are posted.
        waitUntil("the notices", () -> posted().size() == 2);

        // The sign-in notice opens NoticeActivity, which fills its text asynchronously.
        deliver(posted("每日签到送阅读券").contentIntent);
        waitUntil("the notice screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), open.getComponent().getClassName());
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, open).setup().get();
        TextView text = notice.findViewById(R.id.book_des_tv);
        waitUntil("the notice text", () -> text.getText().toString().contains("签到即可领取阅读券"));
        assertEquals("每日签到送阅读券", ((TextView) notice.findViewById(R.id.book_title_tv)).getText().toString());

        deliver(posted("星海旅人更新啦").contentIntent);
        waitUntil("the book link", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent link = shadowOf(app).getNextStartedActivity(); // StartProxyActivityTest follows it on
        // The book notice carries a link with bookid 1 and a captid, which the package manager
        // resolves to StartProxyActivity.
        assertTrue(link.getDataString().startsWith(NotificationTypes.BOOK_LINK + "?bookid=1&captid="));
        assertEquals(StartProxyActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // Dismissal goes through the same service and is recorded as a notification_close entry
        // under the EventTracker log tag.
        deliver(posted("星海旅人更新啦").deleteIntent);
        waitUntil("the dismiss recorded", () -> ShadowLog.getLogsForTag("EventTracker").stream()
                .anyMatch(l -> l.msg.contains("notification_close")));
    }

    @Test
    public void aNewDayClearsShownNoticesAndTheSameDayKeepsThem() {
        // Today in yyyy-MM-dd with the default locale, the form kept under LAST_DATE.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        LocalCache.getInstance().putString("LAST_DATE", today);
        alarmFires();
        waitUntil("the notices", () -> posted().size() == 2);
        Intent dateChanged = new Intent(Intent.ACTION_DATE_CHANGED);

        app.sendBroadcast(dateChanged);
        // The broadcast is handled on the main looper, so that looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // With LAST_DATE equal to today, the date change keeps both shown ids and both
        // notifications.
        assertEquals(2, LocalCache.getInstance().getStringSet("PUSH_ID", null).size());
        assertEquals(2, posted().size());

        // A past LAST_DATE makes the broadcast a new day: it stores today, removes PUSH_ID and
        // clears every posted notification, so the next alarm posts both notices again.
        LocalCache.getInstance().putString("LAST_DATE", "2000-01-01");
        app.sendBroadcast(dateChanged);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(today, LocalCache.getInstance().getString("LAST_DATE"));
        assertFalse(LocalCache.getInstance().contains("PUSH_ID"));
        assertTrue(posted().isEmpty());
        alarmFires();
        waitUntil("the notices of the new day", () -> posted().size() == 2);
    }

    @Test
    public void theReaderPushesTheChapterItShowsThroughNoticeService() {
        // Robolectric binds no real service, so NoticeService's binder is registered for this
        // intent beforehand and the reader's bind receives it.
        Intent bind = new Intent(app, NoticeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.setupService(NoticeService.class).onBind(bind));
        loginNewUser();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens comic 2 at chapter 201 from a plain activity, as a caller would.
        ComicChapterActivity.start(from, 2L, 201L, "", "");
        ActivityController<ComicChapterActivity> reader = Robolectric.buildActivity(ComicChapterActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        waitUntil("the reading notice", () -> !posted().isEmpty());
        Notification n = posted("青竹剑心");
        // The text begins with the chapter name, and the tap intent carries the book link under
        // notification_link.
        assertTrue(n.extras.getString(Notification.EXTRA_TEXT).startsWith("第1话"));
        assertEquals(NotificationTypes.BOOK_LINK + "?bookid=2&captid=201",
                shadowOf(n.contentIntent).getSavedIntent().getStringExtra("notification_link"));
        // Pausing the reader unbinds from NoticeService, which the shadow records as one unbound
        // connection.
        reader.pause();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
