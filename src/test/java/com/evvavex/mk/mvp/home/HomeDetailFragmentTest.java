/*
 * Tests the launcher's home tab, the fragment in MainActivity's first slot. homePage builds
 * MainActivity and returns that child fragment's view, and openHome also waits until the home list
 * holds more than one row. row locates the n-th adapter position of a view type by scanning item
 * types, scrolls there and retries until it is laid out. servedTabs reads the same home
 * recommendation the screen shows, so assertions compare the screen against the server. The tests
 * cover the banner and sections, each section's change button, opening a book, the reading history
 * strip, the offline retry and the pop-up banner.
 */
package com.evvavex.mk.mvp.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.HomeTabEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.history.HistoryActivity;
import com.evvavex.mk.mvp.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeDetailFragmentTest extends AppTestBase {
    /**
     * View types of the home list's section headers, book rows and section footers, as row's scan
     * matches them.
     */
    static final int SECTION = 0x444, BOOK = 16, FOOTER = 24;

    /** The launcher's home tab (MainActivity slot 0): HomeDetailFragment's view once its sections are in. */
    public static View openHome() {
        View page = homePage();
        waitUntil("sections", () -> ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount() > 1);
        return page;
    }

    static View homePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment joins slot 0's child manager after setup, so its view is read only
        // after the wait.
        waitUntil("home page", () -> main.mFragments[0].getChildFragmentManager().getFragments().size() > 0);
        return main.mFragments[0].getChildFragmentManager().getFragments().get(0).getView();
    }

    /** Scrolls the home list to the n-th row of this view type and returns it. */
    public static View row(View page, int type, int n) {
        RecyclerView rv = page.findViewById(R.id.swipe_target);
        int[] p = new int[1];
        // a later home answer may replace the rows meanwhile: find the row again until it is laid out
        waitUntil("row " + type + "/" + n, () -> {
            int pos = 0;
            // seen starts at -1 and counts matches, so the loop stops one past the n-th match;
            // with types header, book, book and n = 1 it stops at pos 3, giving p[0] = 2.
            for (int seen = -1; seen < n; pos++) if (rv.getAdapter().getItemViewType(pos) == type) seen++;
            p[0] = pos - 1;
            rv.scrollToPosition(p[0]);
            // Pending adapter updates mean a found holder may belong to replaced rows, so both
            // checks must pass.
            return !rv.hasPendingAdapterUpdates() && rv.findViewHolderForAdapterPosition(p[0]) != null;
        });
        return rv.findViewHolderForAdapterPosition(p[0]).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<HomeTabEntity> servedTabs() {
        return ApiClient.create(ComicApiService.class).getHomeRecommend().blockingFirst().getData().getTab();
    }

    static Intent started() {
        // Starts from views resolve through the application's shadow, which returns the next
        // recorded intent, or null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsBannerSectionsAdAndCouponFloat() {
        View page = openHome();
        // The banner's first child is its ViewPager, holding the three served pictures.
        ViewPager pictures = (ViewPager) ((ViewGroup) page.getRootView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.getRootView().findViewById(R.id.iv_ad_banner).getVisibility());
        // each answer of the two home loads (start, first visible) and each attach restart the 3 s turn: wait in steps
        waitUntil("banner turns", () -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); return pictures.getCurrentItem() == 1; });
        List<HomeTabEntity> tabs = servedTabs();
        // Header i must show tab i's name, in server order.
        for (int i = 0; i < tabs.size(); i++) assertEquals(tabs.get(i).getName(), text(row(page, SECTION, i), R.id.header));
        assertEquals(tabs.get(0).getList().get(1).getTitle(), text(row(page, BOOK, 1), R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_getcouponway).getVisibility());
    }

    @Test
    public void changeSwapsThatSectionsBooks() {
        View page = openHome();
        String before = text(row(page, BOOK, 0), R.id.tv_title);
        // FOOTER 0 is the first section's change button; afterwards its first three rows match the
        // first tab's books as the server now serves them.
        row(page, FOOTER, 0).findViewById(R.id.btn_home_change).performClick();
        waitUntil("new books", () -> !text(row(page, BOOK, 0), R.id.tv_title).equals(before));
        List<HomeTabEntity> tabs = servedTabs();
        for (int i = 0; i < 3; i++) assertEquals(tabs.get(0).getList().get(i).getTitle(), text(row(page, BOOK, i), R.id.tv_title));
        assertEquals(tabs.get(1).getName(), text(row(page, SECTION, 1), R.id.header));

        // a change in a later section keeps this section's new books
        int later = tabs.get(0).getList().size() + tabs.get(1).getList().size();
        String other = text(row(page, BOOK, later), R.id.tv_title);
        row(page, FOOTER, 2).findViewById(R.id.btn_home_change).performClick();
        waitUntil("later section's new books", () -> !text(row(page, BOOK, later), R.id.tv_title).equals(other));
        // The first section still shows its changed books after the later section changes.
        for (int i = 0; i < 3; i++) assertEquals(tabs.get(0).getList().get(i).getTitle(), text(row(page, BOOK, i), R.id.tv_title));
    }

    @Test
    public void bookOpensComicDetail() {
        row(openHome(), BOOK, 0).findViewById(R.id.iv_cover).performClick();
        // The cover tap starts the comic detail with the first served book's id as a string extra.
        assertEquals(servedTabs().get(0).getList().get(0).getId() + "", started().getStringExtra(ComicDetaiActivity.COMIC_ID));
    }

    @Test
    public void pullShowsNewReadingHistoryWhoseItemsOpenTheReader() {
        loginNewUser();
        View page = openHome(), strip = page.getRootView().findViewById(R.id.rl_b_top);
        // A fresh user has no history, so the strip hides once the home answers.
        waitUntil("history hidden", () -> strip.getVisibility() == View.GONE);
        // Chapter 102 is read first, so it is the oldest and ends at position 3 of the four.
        for (long ch : new long[]{102, 201, 301, 401}) ApiClient.create(ComicApiService.class).uploadLastRead(new IdRequest("" + ch)).blockingFirst();
        // This refresh pull reloads the home, which now finds history and shows the strip.
        pull(page.findViewById(R.id.mPtrFrameLayout), true);
        waitUntil("history shown", () -> strip.getVisibility() == View.VISIBLE);
        RecyclerView history = page.getRootView().findViewById(R.id.rv_b_history);
        assertEquals(4, history.getAdapter().getItemCount());
        history.scrollToPosition(3);
        waitUntil("oldest", () -> history.findViewHolderForAdapterPosition(3) != null);
        history.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_item).performClick();
        Intent reader = started();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        // The oldest item resumes at chapter 102 through the captid extra.
        assertEquals(102L, reader.getLongExtra("captid", 0));
        page.getRootView().findViewById(R.id.rl_b_more).performClick();
        assertEquals(HistoryActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void networkDownShowsRetryWhichReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = cm.getActiveNetworkInfo();
        // Both the connectivity check and the request are made to fail: no active network and a
        // base URL away from the test server.
        shadowOf(cm).setActiveNetworkInfo(null);
        System.setProperty(ApiClient.URL_PROPERTY, "http://localhost:1/");
        View page = homePage();
        RecyclerView rv = page.findViewById(R.id.swipe_target);
        waitUntil("retry shown", () -> page.findViewById(R.id.rl_root_nonet).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
        // Both are restored before the retry tap, so the reload reaches the test server and the
        // retry view hides.
        shadowOf(cm).setActiveNetworkInfo(up);
        System.setProperty(ApiClient.URL_PROPERTY, server.baseUrl());
        page.findViewById(R.id.iv_neterror_ag).performClick();
        waitUntil("sections", () -> rv.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, page.findViewById(R.id.rl_root_nonet).getVisibility());
    }

    @Test
    public void popUpBannerShowsAndConfirmClosesIt() {
        openHome();
        // The pop-up shows some time after the home loads, so the wait checks both that a dialog
        // exists and that it is showing.
        waitUntil("pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.solritec.common.client.R.id.iv_dialog_image).performClick();
        assertEquals(false, d.isShowing());
        assertNull("the pop-up has no item_type, so its banner tap opens nothing", started());
    }
}
