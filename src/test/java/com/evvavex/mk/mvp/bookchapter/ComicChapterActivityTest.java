/*
 * Tests the comic reader, ComicChapterActivity, against the ComicServer. Each test opens a chapter
 * through ComicChapterActivity.start and drives it with synthetic touches and clicks. It checks
 * pages, menu, catalogue, brightness, footer actions, the paywall and the bus event, on screen and
 * on the server. Chapter ids are the book id times 100 plus the chapter number, and a loaded
 * chapter here counts 5 adapter items. Paid-chapter tests open the reader from MainActivity after
 * the app's act status has loaded.
 */
package com.evvavex.mk.mvp.bookchapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.bean.db.DBChapters;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.comicRecomment.ComicRecommentDialog;
import com.evvavex.mk.mvp.comment.CommentPageActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.main.MainActivity;
import com.evvavex.mk.mvp.signed.SignedActivity;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.ComicApiService;
import events.ChapterUpdateEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComicChapterActivityTest extends AppTestBase {

    /**
     * A fresh client per call; these calls read or change the server's state outside the reader.
     */
    static ComicApiService api() {
        return ApiClient.create(ComicApiService.class);
    }

    /** The reader from the Intent ComicChapterActivity.start sends (the detail page's "read"). */
    static ComicChapterActivity open(Activity from, long book, long chapter, String sign) {
        // start only sends the Intent; shadowOf(from) captures it and the reader is built from it,
        // so it sees the same extras as in the app.
        ComicChapterActivity.start(from, book, chapter, "", sign);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ComicChapterActivity.class, intent).setup().get();
    }

    static ComicChapterActivity read(long book, long chapter, String sign) {
        // A bare Activity serves as the starting screen when no app state is needed.
        ComicChapterActivity a = open(Robolectric.buildActivity(Activity.class).setup().get(), book, chapter, sign);
        // For chapter 202 the title must start with "第2话" (202 % 100 = 2), showing that the
        // chapter has loaded.
        waitUntil("chapter " + chapter, () -> a.mTitle.getText().toString().startsWith("第" + chapter % 100 + "话"));
        return a;
    }

    /** A finger drag on the pages by dy pixels (up is positive), let go without a fling. */
    static void drag(RecyclerView rv, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starts at y = 200 and moves in ten steps of dy/10, so dy = 5000 ends 5000 pixels higher.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 200 - dy * i / 10f, 0));
        }
        // A last move at the same spot a second later brings the tracked speed to zero, so lifting
        // the finger does not fling.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 200 - dy, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 200 - dy, 0));
        // Advances the paused looper 50 ms so the scroll and load work posted by the drag runs.
        idle(50);
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        // Advances 400 ms of looper time after the tap so delayed work it posted runs before the
        // checks.
        idle(400);
    }

    static void idle(long ms) {
        // idleFor moves the paused looper's clock forward and runs what falls due, unlike idle(),
        // which runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The chapter footer (like, collect) at adapter position i, scrolled into view. */
    static View footer(ComicChapterActivity a, int i) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // list is scrolled there and the layout run first.
        a.mRecycleView.scrollToPosition(i);
        idle(50);
        return a.mRecycleView.findViewHolderForAdapterPosition(i).itemView;
    }

    static int pages(ComicChapterActivity a) {
        // Counts page images and footers together across all loaded chapters.
        return a.mRecycleView.getAdapter().getItemCount();
    }

    static boolean shows(ComicChapterActivity a, int items, String title) {
        return pages(a) == items && a.mTitle.getText().toString().startsWith(title);
    }

    static BookListModel book(long id) {
        // Reads the book as the server now holds it, for last-read and collect state.
        return api().showBook(new IdRequest("" + id)).blockingFirst().getData();
    }

    static DBChapters chapter(long id) {
        return api().showChapter(new IdRequest("" + id)).blockingFirst().getData();
    }

    static Intent started(Activity a, Class<?> screen) {
        // getNextStartedActivity hands out each started Intent once, so each call checks the next
        // start.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void showsChapterPagesWithTitleAndReportsLastRead() {
        loginNewUser();
        ComicChapterActivity a = read(2, 202, null);
        assertEquals(5, pages(a)); // four page images and the chapter's footer
        // The reader reports the open chapter as last read; the server must end up with 202 for
        // book 2.
        waitUntil("last read on the server", () -> book(2).getLastReadChapter() != null && book(2).getLastReadChapter().getId() == 202);
    }

    @Test
    public void edgePullsLoadNextThenPreviousChapter() {
        loginNewUser();
        ComicChapterActivity a = read(2, 202, null);
        // The long drag reaches the end of the chapter; the short second drag at the edge triggers
        // the next chapter's load.
        drag(a.mRecycleView, 5000);
        drag(a.mRecycleView, 100);
        // Chapter 3 is appended: 5 + 5 = 10 items, and the title moves to "第3话".
        waitUntil("next chapter appended", () -> shows(a, 10, "第3话"));
        // The same at the top: the far drag reaches the first item and the short one loads chapter
        // 1 in front, giving 15 items.
        drag(a.mRecycleView, -20000);
        drag(a.mRecycleView, -100);
        waitUntil("previous chapter put in front", () -> shows(a, 15, "第1话"));
    }

    @Test
    public void pastTheLastChapterRecommendsComicsThatOpenTheirDetail() {
        loginNewUser();
        // 503 is the last chapter of book 5, so pulling past its end opens the recommendation
        // dialog instead of a chapter.
        ComicChapterActivity a = read(5, 503, null);
        drag(a.mRecycleView, 5000);
        drag(a.mRecycleView, 100);
        // The dialog is added under the tag "ComicChapterActivity".
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("ComicChapterActivity");
        assertTrue(f instanceof ComicRecommentDialog);
        RecyclerView list = f.getView().findViewById(R.id.rc_myrecycleview);
        waitUntil("recommended comics", () -> list.getAdapter().getItemCount() == 5);
        idle(50);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover));
        assertEquals("1", started(a, ComicDetaiActivity.class).getStringExtra(ComicDetaiActivity.COMIC_ID)); // tag 冒险
    }

    @Test
    public void tapShowsAndHidesTheMenu() {
        loginNewUser();
        ComicChapterActivity a = read(2, 201, null);
        View top = a.findViewById(R.id.rl_top);
        // tap sends real touches to the page list; the first shows the menu and its top bar, the
        // second hides them.
        tap(a.mRecycleView);
        assertTrue(a.menuLayout.isShow());
        assertEquals(View.VISIBLE, top.getVisibility());
        tap(a.mRecycleView);
        assertFalse(a.menuLayout.isShow());
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void catalogueListsReversesAndOpensAPick() {
        loginNewUser();
        ComicChapterActivity a = read(2, 201, null);
        // rlAcChapter opens the catalogue sheet listing book 2's four chapters.
        click(a.rlAcChapter);
        RecyclerView list = a.chapterRecycleView;
        waitUntil("catalogue", () -> a.rlChapterBottom.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 4);
        // The order button reverses the list, so chapter 204 comes first.
        click(a.rlChapterorder);
        assertEquals(204L, ((ChapterListModel) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getId().longValue());
        idle(50);
        // Picking a chapter replaces the loaded pages with that chapter alone (5 items) and closes
        // the catalogue.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        waitUntil("picked chapter alone", () -> shows(a, 5, "第4话"));
        assertEquals(View.GONE, a.rlChapterBottom.getVisibility());
    }

    @Test
    public void brightnessDetailAndCommentButtons() {
        loginNewUser();
        ComicChapterActivity a = read(2, 201, null);
        // rlSetting opens the brightness sheet; the seek bar sets the window's screenBrightness,
        // expected near 0.2 for progress 51.
        click(a.rlSetting);
        assertEquals(View.VISIBLE, a.rlChapterLightBottom.getVisibility());
        a.mSeekbar_Light.setProgress(51);
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 0.01f);
        // The detail and comment buttons pass the book id as COMIC_ID and the chapter id as
        // "chapterId", both as strings.
        click(a.rlDetail);
        assertEquals("2", started(a, ComicDetaiActivity.class).getStringExtra(ComicDetaiActivity.COMIC_ID));
        click(a.rlComment);
        assertEquals("201", started(a, CommentPageActivity.class).getStringExtra("chapterId"));
    }

    @Test
    public void footerCollectUncollectAndLikeReachTheServer() {
        loginNewUser();
        ComicChapterActivity a = read(2, 201, null);
        // Position 4 follows the four page images of chapter 201, so it is the footer.
        View footer = footer(a, 4);
        click(footer.findViewById(R.id.ll_collect));
        waitUntil("collected", () -> book(2).getIf_fav() == 1);
        // A second collect tap opens a confirm dialog instead of removing the comic at once.
        click(footer.findViewById(R.id.ll_collect));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left)); // "remove"
        waitUntil("uncollected", () -> book(2).getIf_fav() == 0);
        // A like sets the chapter's if_love on the server and then shows a dialog titled "点赞成功".
        click(footer.findViewById(R.id.ll_like));
        waitUntil("liked", () -> chapter(201).getIf_love() == 1);
        // The latest dialog may not be the reward one yet, so the title view is checked to be a
        // TextView before its text is read.
        waitUntil("reward shown", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title) instanceof TextView
                && "点赞成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString()));
    }

    /** The act status the app loads at its start decides whether the unlock sheet reads the coupons. */
    static MainActivity launchApp() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the act status loaded at the app's start is held under act_key.
        waitUntil("act status", () -> NEWSApplication.getOrRemoveValue(false, "act_key") != null);
        return m;
    }

    @Test
    public void paidChapterOpensOnlyThroughACoupon() {
        loginNewUser();
        // 402 is a paid chapter of book 4: the reader shows the unlock sheet and no pages instead
        // of loading it.
        ComicChapterActivity a = open(launchApp(), 4, 402, null);
        TextView coupons = a.findViewById(R.id.tv_coupon);
        // A new account here holds three coupons, shown as "*剩余3张*".
        waitUntil("unlock sheet", () -> a.frameLayout.getVisibility() == View.VISIBLE && "*剩余3张*".equals(coupons.getText().toString()));
        assertEquals(0, pages(a));
        // Spending a coupon buys the chapter on the server, loads it (5 items, "第2话") and hides
        // the sheet; the count drops from 3 to 2.
        click(a.findViewById(R.id.rl_selectcoupon));
        waitUntil("unlocked chapter shown", () -> shows(a, 5, "第2话"));
        assertEquals(View.GONE, a.frameLayout.getVisibility());
        assertEquals(1, chapter(402).getIf_buy().intValue());
        assertEquals(2, api().getUserInfo().blockingFirst().getData().getCoupon_num().longValue());
    }

    @Test
    public void paywallStaysWithoutCoupons() {
        loginNewUser();
        // Spends the account's three coupons on other paid chapters, so the count is 0 when 402
        // opens.
        for (String paid : new String[]{"104", "105", "303"}) {
            api().couponToChapter(new IdRequest(paid)).blockingFirst();
        }
        ComicChapterActivity a = open(launchApp(), 4, 402, null);
        TextView coupons = a.findViewById(R.id.tv_coupon);
        waitUntil("unlock sheet", () -> "*剩余0张*".equals(coupons.getText().toString()));
        click(a.findViewById(R.id.rl_selectcoupon));
        // With no coupon the tap only shows the toast "阅读劵不足"; nothing loads and the chapter stays
        // unbought.
        assertEquals("阅读劵不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages(a));
        assertEquals(0, chapter(402).getIf_buy().intValue());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_unlock_sign).getVisibility()); // not signed in today
        // The sign-in button opens SignedActivity for a logged-in user and the login screen once
        // the login is cleared.
        click(a.findViewById(R.id.tv_un_sign));
        started(a, SignedActivity.class);
        LocalDataManager.getInstance().clearLoginInfo();
        click(a.findViewById(R.id.tv_un_sign));
        started(a, LoginByPasswordActivity.class);
    }

    @Test
    public void leavingAChapterFromTheUpdateListPostsItsEvent() {
        loginNewUser();
        // Opened with sign "gengxin", as a chapter from the update list; leaving then posts a
        // ChapterUpdateEvent.
        ComicChapterActivity a = read(2, 202, "gengxin");
        List<ChapterUpdateEvent> got = new ArrayList<>();
        // The subscription must exist before back is tapped, as the test sees only events posted
        // after it.
        a.mBus.toObservable(ChapterUpdateEvent.class).subscribe(got::add);
        click(a.findViewById(R.id.iv_back));
        assertEquals(1, got.size());
        // The event carries chapter id 202, and the reader finishes.
        assertEquals(202L, got.get(0).getId().longValue());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusalsOnTheFirstChapterLoggedOut() {
        LocalDataManager.getInstance().clearLoginInfo();
        // Logged out and opened with sign "search" on chapter 201, the first of book 2.
        ComicChapterActivity a = read(2, 201, "search");
        // Two short pulls at the top: with no earlier chapter a toast "没有上一章了" shows and the count
        // stays 5.
        drag(a.mRecycleView, -100);
        drag(a.mRecycleView, -100);
        assertEquals("没有上一章了", ShadowToast.getTextOfLatestToast());
        assertEquals(5, pages(a));
        View footer = footer(a, 4);
        // A like while logged out starts the login screen and leaves the like mark off.
        click(footer.findViewById(R.id.ll_like));
        started(a, LoginByPasswordActivity.class);
        assertFalse(footer.findViewById(R.id.iv_good).isSelected());
        List<ChapterUpdateEvent> got = new ArrayList<>();
        a.mBus.toObservable(ChapterUpdateEvent.class).subscribe(got::add);
        // With sign "search", going back posts no event.
        click(a.findViewById(R.id.iv_back));
        assertTrue(got.isEmpty());
    }
}
