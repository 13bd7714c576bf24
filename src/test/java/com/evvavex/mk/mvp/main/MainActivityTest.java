/*
 * Exercises the main screen: tab switching and badge dots, the double-back exit, and the new-user
 * coupon overlay driven by the stored activity status. It also covers how launch extras route to
 * the reader or detail screen, on a cold start and through onNewIntent alike, the night strip, and
 * a sweep that opens every activity the manifest declares. launch and open build the plain launch
 * path, and started, assertReader and assertDetail inspect what was started. Several tests change
 * shared state (first-run flag, login, the application store) and set it themselves before relying
 * on it.
 */
package com.evvavex.mk.mvp.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.mvp.bookshelf.BookShelfFragment;
import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.AdsEntity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.home.HomeIndexFragment;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.me.MeFragment;
import com.evvavex.mk.notice.NoticeActivity;
import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /** The Intent the launcher (WelcomeActivity) sends, with the extras of a caller. */
    static Intent launch() {
        // Carries no extras itself; callers add theirs with putExtras.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void tabsShowTheirFragmentAndHomeAndMeClearTheirDot() {
        MainActivity main = open(launch());
        waitUntil("home shown", () -> main.mFragments[0] instanceof HomeIndexFragment && main.mFragments[0].isVisible());
        assertTrue(main.mFragments[2] instanceof BookShelfFragment);
        assertTrue(main.mFragments[3] instanceof MeFragment);
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // Visits tabs 1, 2, 3 and back to 0, so each tab is shown once and the one shown before it
        // is checked as hidden.
        int[] order = {1, 2, 3, 0};
        int last = 0;
        for (int tab : order) {
            // Child 1 of each tab item is the dot; it is forced visible before the click so the
            // assertion shows whether the click cleared it.
            View dot = ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
            dot.setVisibility(View.VISIBLE);
            bar.getChildAt(tab).performClick();
            // Copied into effectively final locals because the lambda below cannot capture the
            // changing loop variables.
            int shown = tab, hidden = last;
            waitUntil("tab " + tab, () -> main.mFragments[shown].isVisible() && main.mFragments[hidden].isHidden());
            // Only tabs 0 and 3 hide their dot on selection; tabs 1 and 2 leave it visible.
            assertEquals(tab == 0 || tab == 3 ? View.GONE : View.VISIBLE, dot.getVisibility());
            last = tab;
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity main = open(launch());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows the toast; the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeping past two seconds makes the next press count as a first press again; the toast
        // reset ensures the following assert sees a newly shown toast.
        Thread.sleep(2100);
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A second press inside the window finishes the activity.
        assertTrue(main.isFinishing());
    }

    private static MainActivity afterCouponStatus(boolean firstRun) {
        // Sets the first-run flag and empties the store, so the wait below sees the status fetched
        // by this launch, not one left by an earlier test.
        LocalDataManager.getInstance().setIsFirstRun(firstRun);
        NEWSApplication.getInstance().getStore().clear();
        MainActivity main = open(launch());
        waitUntil("coupon status", () -> NEWSApplication.getInstance().getStore().get("act_key") != null);
        return main;
    }

    @Test
    public void newUserCouponFollowsServerStatusOnFirstRun() {
        // Logged out, so the first-run overlay is shown when the server status allows it.
        LocalDataManager.getInstance().clearLoginInfo();
        MainActivity main = afterCouponStatus(true);
        View overlay = main.findViewById(R.id.rl_newhand_couponget);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        main.findViewById(R.id.iv_getcoupon_close).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // With first run off, the overlay stays hidden.
        assertEquals(View.GONE, afterCouponStatus(false).findViewById(R.id.rl_newhand_couponget).getVisibility());
        MainActivity again = afterCouponStatus(true);
        // Taking the coupon while logged out hides the overlay and starts password login.
        again.findViewById(R.id.iv_getcoupon).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.rl_newhand_couponget).getVisibility());
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        loginNewUser(); // registered: the stand-in answers reg 0
        // Once a user is logged in, the overlay stays hidden even on first run.
        assertEquals(View.GONE, afterCouponStatus(true).findViewById(R.id.rl_newhand_couponget).getVisibility());
    }

    /** What MainActivity started for the launch extras, and the same through onNewIntent. */
    private static Intent started(Intent extras) {
        // Cold start: the extras ride on the launch intent that onCreate reads.
        MainActivity main = open(launch().putExtras(extras));
        Intent first = shadowOf(main).getNextStartedActivity();
        // A second instance is started plain and then given the same extras through newIntent,
        // which exercises onNewIntent; both paths must start the same screen.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        running.newIntent(launch().putExtras(extras));
        Intent second = shadowOf(running.get()).getNextStartedActivity();
        assertEquals(first.getComponent(), second.getComponent());
        // Bundle has no value equality, so the extras are compared through their string forms.
        assertEquals(String.valueOf(first.getExtras()), String.valueOf(second.getExtras()));
        return first;
    }

    private static void assertReader(Intent i, long book, long chapter) {
        assertEquals(ComicChapterActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(book, i.getLongExtra("bookid", 0));
        assertEquals(chapter, i.getLongExtra("captid", 0));
    }

    private static void assertDetail(Intent i, String comic) {
        assertEquals(ComicDetaiActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(comic, i.getStringExtra(ComicDetaiActivity.COMIC_ID));
    }

    @Test
    public void launchIntentsOpenTheReaderOrTheDetail() {
        // Book and chapter arrive as strings "1" and "102" and must reach the reader as longs 1
        // and 102.
        assertReader(started(new Intent().putExtra("book_id", "1").putExtra("capt_id", "102")), 1, 102);
        Intent share = new Intent().putExtra(Constant.WEB_SHARE_TYPE, "2").putExtra(Constant.WEB_SHARE_ID, "3");
        assertDetail(started(share), "3");
        // A share with chapter "0" still opens the detail screen; chapter "302" opens the reader
        // on book 3, taken from WEB_SHARE_ID.
        assertDetail(started(new Intent(share).putExtra(Constant.WEB_SHARE_CHAPTERID, "0")), "3");
        assertReader(started(new Intent(share).putExtra(Constant.WEB_SHARE_CHAPTERID, "302")), 3, 302);
        Bundle note = new Bundle();
        note.putString(Constant.NOTIFI_TYPE, Constant.NOTIFI_COMIC_TYPE);
        note.putString(Constant.NOTIFI_TYPE_PARAM, "4");
        // A notification bundle of comic type opens the detail screen for the id in its param.
        assertDetail(started(new Intent().putExtra(Constant.NOTIFI_EXTRA_BUNDLE, note)), "4");
        AdsEntity ad = new AdsEntity();
        ad.setType(1);
        ad.setDid(5);
        // Ad type 1 with chapter 0 opens the detail screen for did 5; the same ad with chapter 501
        // opens the reader at book 5, chapter 501.
        ad.setChapterId(0);
        assertDetail(started(new Intent().putExtra("ad", ad)), "5");
        ad.setChapterId(501);
        assertReader(started(new Intent().putExtra("ad", ad)), 5, 501);
    }

    @Test
    public void nightStripShowsAndHidesAsAsked() {
        MainActivity main = open(launch());
        View strip = main.findViewById(R.id.rl_switch_night);
        assertEquals(View.GONE, strip.getVisibility());
        // With true an animation is attached to the strip; the hide call with false is checked
        // only for its visibility.
        main.setSwitchNightVisibility(View.VISIBLE, true);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertNotNull(strip.getAnimation());
        main.setSwitchNightVisibility(View.GONE, false);
        assertEquals(View.GONE, strip.getVisibility());
    }

    /** Every activity of the manifest opens from the Intent its callers send (or a plain one). */
    @Test
    public void everyManifestActivityOpens() throws Exception {
        // Logged in first so screens that expect a user can open.
        loginNewUser();
        // A plain activity acts as the caller; each starter's intent is recorded on it and read
        // back below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Intent> sent = new HashMap<>();
        Runnable[] starters = {
                () -> com.evvavex.mk.mvp.bless.blessdetail.BlessDetailActivity.start(host, "1"),
                () -> ComicDetaiActivity.startWithTitle(host, "1", ""),
                () -> ComicChapterActivity.start(host, 1, 101, "", "MainActivity"),
                () -> com.evvavex.mk.mvp.comment.CommentDetailPageActivity.start(host, "1"),
                () -> com.evvavex.mk.mvp.comment.CommentPageActivity.start(host, "101", "1"),
                () -> com.evvavex.mk.mvp.comment.PublishTopicActivity.start(host, "1"),
                () -> com.evvavex.mk.mvp.feedback.FeedBackActivity.start(host),
                () -> com.evvavex.mk.mvp.history.HistoryActivity.start(host),
                () -> com.evvavex.mk.mvp.home.channel.HomeChannelActivity.start(host, "1", "推荐"),
                () -> LoginByPasswordActivity.start(host),
                () -> com.evvavex.mk.mvp.login.login.RegisterActivity.start(host),
                () -> com.evvavex.mk.mvp.logoff.LogOffActivity.start(host),
                () -> com.evvavex.mk.mvp.search.main.SearchActivity1.start(host, "星海"),
                () -> com.evvavex.mk.mvp.signed.SignedActivity.start(host),
                () -> com.evvavex.mk.mvp.vip.RecRecordActivity.start(host),
                () -> com.evvavex.mk.mvp.vip.VipActivity.start(host),
                () -> com.evvavex.mk.mvp.webdetail.CampaignActivity.start(host, Constant.SECRUTURL),
                () -> host.startActivity(NoticeActivity.newIntent(host, 1, "通知")),
                () -> host.startActivity(new Intent(host, com.evvavex.mk.notice.StartProxyActivity.class)
                        .setData(android.net.Uri.parse("cbobimianfeimanhua://openbook?bookid=1&captid=101"))),
                () -> host.startActivity(new Intent(host, com.evvavex.mk.mvp.search.main.SearchActivity.class).putExtra("hint_word", "星海")),
        };
        // Keyed by target class name; a later starter for the same class would replace an earlier
        // one.
        for (Runnable start : starters) {
            start.run();
            Intent i = shadowOf(host).getNextStartedActivity();
            sent.put(i.getComponent().getClassName(), i);
        }
        // GET_ACTIVITIES fills the package info with every activity the manifest declares,
        // including ones no starter covers.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        java.util.List<String> failed = new java.util.ArrayList<>();
        for (ActivityInfo info : activities) {
            // These calls sit outside the try, so a class that cannot be loaded or is not an
            // Activity fails the whole test instead of being collected.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            // Activities no starter covered get a plain explicit intent.
            Intent intent = sent.containsKey(info.name) ? sent.get(info.name) : new Intent(host, cls);
            try {
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
                // The real sleep gives background work time to post results, and idling the main
                // looper then delivers them before teardown.
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
                // Each activity is torn down before the next one opens so they do not pile up.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Runtime failures are collected so one broken screen does not hide failures in
                // the ones after it.
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing against "[]" makes a failure message list each failing activity with its
        // exception.
        assertEquals("[]", failed.toString());
    }
}
