/*
 * Tests the reading history screen against the server. read reports chapters as last read and
 * onServer lists the history's comic ids. open starts HistoryActivity as its starter does and
 * waits until the adapter holds the expected count and, if there are any rows, the first is laid
 * out. The tests cover newest-first order, paging and refresh, opening a comic or resuming its
 * chapter, and edit mode. In edit mode, selected rows or all rows are deleted on the server after
 * a confirm dialog, or kept if it is cancelled. Empty history and a logged-out user both leave the
 * list empty.
 */
package com.evvavex.mk.mvp.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.BookSelfRvAdapter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryActivityTest extends AppTestBase {

    private static ComicApiService api() { return ApiClient.create(ComicApiService.class); }

    /** Reading a chapter reports it as the reader's presenter does. */
    private static void read(long... chapters) {
        // Each chapter is reported and blocked on in turn, so the last one given is the newest in
        // the history.
        for (long c : chapters) api().uploadLastRead(new IdRequest("" + c)).blockingFirst();
    }

    private static List<Long> onServer() {
        // Page size 21 is above any count here, so one page holds the whole history.
        return api().listHistory(new PageRequestBase(1, 21)).blockingFirst().getData().stream()
                .map(BookListModel::getId).collect(Collectors.toList());
    }

    /** As the home tab's history "more" opens it: HistoryActivity.start(activity). */
    private static HistoryActivity open(int rows) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryActivity.start(from);
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // With zero rows there is no holder to wait for, so only the count is checked.
        waitUntil(rows + " rows", () -> a.mRecyclerView.getAdapter().getItemCount() == rows
                && (rows == 0 || a.mRecyclerView.findViewHolderForAdapterPosition(0) != null));
        return a;
    }

    private static View row(HistoryActivity a, int i) { return a.mRecyclerView.findViewHolderForAdapterPosition(i).itemView; }

    private static List<BookListModel> data(HistoryActivity a) { return ((BookSelfRvAdapter) a.mRecyclerView.getAdapter()).getData(); }

    private static String title(HistoryActivity a, int i) { return data(a).get(i).getTitle(); }

    /** Two rows do not fit: the first drag scrolls the list to its edge (the fling settles), the second pulls. */
    private static void scrollAndPull(HistoryActivity a, boolean down) {
        pull(a.mPtrFrameLayout, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pull(a.mPtrFrameLayout, down);
    }

    @Test
    public void listsReadComicsNewestFirstAndRefreshes() {
        loginNewUser();
        // Chapter 201 is read after 101, so its comic is row 0 and the other comic is row 1.
        read(101, 201);
        HistoryActivity a = open(2);
        assertEquals("青竹剑心", ((TextView) row(a, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("阅读至：第1话 入门", ((TextView) row(a, 0).findViewById(R.id.tv_read)).getText().toString());
        assertEquals("星海旅人", title(a, 1));
        scrollAndPull(a, false); // next page: nothing more, nothing repeated
        // Right after the pull the layout is loading; the next page adds nothing, so the count
        // stays 2.
        assertTrue(a.mPtrFrameLayout.isLoading());
        waitUntil("load more done", () -> !a.mPtrFrameLayout.isLoading());
        assertEquals(2, a.mRecyclerView.getAdapter().getItemCount());
        // Reading chapter 103 makes comic 1 the newest again, and after refresh its row reads at
        // the third chapter.
        read(103);
        scrollAndPull(a, true);
        waitUntil("refreshed", () -> "星海旅人".equals(title(a, 0)));
        assertEquals("阅读至：第3话 灯塔", ((TextView) row(a, 0).findViewById(R.id.tv_read)).getText().toString());
    }

    @Test
    public void comicOpensItsDetailAndReadResumesAtTheLastChapter() {
        loginNewUser();
        read(201, 302);
        HistoryActivity a = open(2);
        // The row opens the detail of comic 3, whose chapter 302 was read last; the row's read
        // button instead starts the reader at that chapter through captid.
        click(row(a, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra(ComicDetaiActivity.COMIC_ID));
        click(row(a, 0).findViewById(R.id.rl_read));
        Intent reader = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(302L, reader.getLongExtra("captid", 0));
    }

    @Test
    public void editModeSelectsAndDeletesOnTheServer() {
        loginNewUser();
        read(101, 201, 302);
        HistoryActivity a = open(3);
        // Edit mode shows the bottom bar holding select-all and delete.
        click(a.editUser);
        assertEquals(View.VISIBLE, a.mEditBottom.getVisibility());
        click(row(a, 0)); // select 猫咪咖啡馆 only
        click(a.rlDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        List<BookListModel> shown = data(a);
        // The right dialog button confirms; the left one, used in the empty test, cancels.
        confirm.findViewById(com.solritec.common.client.R.id.tv_dialog_right).performClick();
        // rows go at once; after the server's answer the app reloads page 1 (a new list): wait for it, or the taps below race with it
        waitUntil("deleted", () -> data(a) != shown && a.mRecyclerView.getAdapter().getItemCount() == 2 && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // With comic 3 deleted, the server keeps comics 2 and 1, newest first, and edit mode has
        // closed.
        assertEquals(List.of(2L, 1L), onServer());
        assertEquals(View.GONE, a.mEditBottom.getVisibility());

        click(a.editUser);
        // Select-all marks every remaining row, so this delete empties the history.
        click(a.rlSelect); // all
        click(a.rlDelete);
        List<BookListModel> left = data(a);
        ShadowDialog.getLatestDialog().findViewById(com.solritec.common.client.R.id.tv_dialog_right).performClick();
        // Comparing list identity waits for the page 1 reload rather than only the local removal.
        waitUntil("all deleted", () -> data(a) != left && a.mRecyclerView.getAdapter().getItemCount() == 0);
        assertTrue(onServer().isEmpty());
    }

    @Test
    public void nothingToDeleteOrShowStaysEmpty() {
        loginNewUser();
        read(101);
        HistoryActivity a = open(1);
        click(a.editUser);
        click(a.rlDelete); // nothing selected
        assertEquals("请选择需要删除的作品", ShadowToast.getTextOfLatestToast());
        // Nothing is selected, so no confirm dialog is created.
        assertEquals(null, ShadowDialog.getLatestDialog());
        click(row(a, 0));
        click(row(a, 0)); // unselected again: delete is disabled
        assertFalse(a.rlDelete.isEnabled());
        // Select-all, then cancel, must leave the server's history unchanged.
        click(a.rlSelect);
        click(a.rlDelete);
        ShadowDialog.getLatestDialog().findViewById(com.solritec.common.client.R.id.tv_dialog_left).performClick();
        assertEquals(List.of(1L), onServer()); // cancelled

        loginNewUser(); // no history, then logged out: the list stays empty
        // The first pass runs with the fresh user's empty history, then the update clause clears
        // login, so the second pass checks a logged-out user; each refresh must finish with zero
        // rows.
        for (int i = 0; i < 2; i++, LocalDataManager.getInstance().clearLoginInfo()) {
            HistoryActivity e = open(0);
            pull(e.mPtrFrameLayout, true);
            assertTrue(e.mPtrFrameLayout.isRefreshing());
            waitUntil("answered", () -> !e.mPtrFrameLayout.isRefreshing());
            assertEquals(0, e.mRecyclerView.getAdapter().getItemCount());
        }
    }
}
