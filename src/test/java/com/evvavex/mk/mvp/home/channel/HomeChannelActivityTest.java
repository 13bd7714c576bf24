/*
 * Drives the "more" list of one home section end to end. A logged-in user taps the more button of
 * a home row, and the recorded intent is replayed into HomeChannelActivity. The rows are compared
 * with the page the API serves for the same request. The test then checks pull-to-refresh, that
 * pulling up from the last row appends nothing, and that the first row's image and read areas
 * start the detail and reader screens with that row's ids.
 */
package com.evvavex.mk.mvp.home.channel;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.home.HomeDetailFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeChannelActivityTest extends AppTestBase {

    /**
     * Pops the next intent the application recorded as started, so each expected start needs
     * exactly one call and an earlier unread start would be returned first.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void moreListsTheSectionPageByPage() {
        loginNewUser();
        HomeDetailFragmentTest.row(HomeDetailFragmentTest.openHome(), 24, 0).findViewById(R.id.btn_home_more).performClick();
        HomeChannelActivity a = Robolectric.buildActivity(HomeChannelActivity.class, next()).setup().get();
        // Fetches the first page of section "1" straight from the API and blocks until it arrives;
        // this list is what the screen's adapter must match in size, order and content.
        List<BookListModel> served = ApiClient.create(ComicApiService.class).listMoreRecommendBooks(new IdPageRequest("1", 1, 21)).blockingFirst().getData();
        assertEquals("热门推荐", a.title.getText().toString());
        RecyclerView rv = a.mRecyclerView;
        // The screen loads asynchronously after setup, so the count is polled rather than read at
        // once.
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == served.size());
        pull(a.mPtrFrameLayout, true);
        // Checked right after the pull, before the refresh's network answer can end it.
        assertTrue(a.mPtrFrameLayout.isRefreshing());
        waitUntil("refreshed", () -> !a.mPtrFrameLayout.isRefreshing());
        rv.scrollToPosition(served.size() - 1);
        // canScrollVertically(1) turning false means the list's bottom is reached, so the next
        // pull-up asks for a second page.
        waitUntil("last row", () -> !rv.canScrollVertically(1));
        pull(a.mPtrFrameLayout, false);
        // That toast is the screen's answer when the next page is empty; the unchanged item count
        // below confirms nothing was appended.
        waitUntil("no second page", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(served.size(), rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        // After scrolling back, the holder for position 0 exists only once layout has run, so it
        // is awaited before use.
        waitUntil("first row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(served.get(0).getTitle(), ((TextView) row.findViewById(R.id.tv_home_title)).getText().toString());
        row.findViewById(R.id.iv_home_image).performClick();
        // The detail screen receives the id as a string extra, so the numeric id is turned into a
        // string for the comparison.
        assertEquals(served.get(0).getId() + "", next().getStringExtra(ComicDetaiActivity.COMIC_ID));
        row.findViewById(R.id.rl_home_read).performClick();
        // The reader gets the first chapter id as a long "captid"; the default of 0 would fail the
        // match if the extra were absent.
        assertEquals(served.get(0).getFirstchapterid().longValue(), next().getLongExtra("captid", 0));
    }
}
