/*
 * Drives the comic detail screen under Robolectric against the server reached through ApiClient,
 * and checks its header, shelf button, two-page pager, chapter list and the screens it starts.
 * Each test opens the screen with the intent ComicDetaiActivity.startWithTitle builds, captured
 * from a bare host activity, so the extras match what callers send. Several tests log in a fresh
 * user and change server state first, such as shelving or the last-read chapter, then read it back
 * through the same API, so results depend on the data the server holds for comic ids 1 to 5.
 */
package com.evvavex.mk.mvp.bookDetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.adapter.ChannelPagerAdapter;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.BookDetailFragment;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.comment.CommentPageActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;

import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.widget.UnCollectDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComicDetaiActivityTest extends AppTestBase {

    /**
     * Direct service calls let tests set up and verify server state outside the screen;
     * blockingFirst settles each one before the next step.
     */
    private static ComicApiService api() {
        return ApiClient.create(ComicApiService.class);
    }

    /** Opens the detail page from the intent its callers' starter sends. */
    private static ComicDetaiActivity open(String comicId) {
        // Returns only the activity; tests that need recreate() call opened() to keep the
        // controller.
        return opened(comicId).get();
    }

    private static ActivityController<ComicDetaiActivity> opened(String comicId) {
        // The plain host activity exists only to give startWithTitle a context; Robolectric
        // records the started intent instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The title argument is empty, so any title text the tests check comes from the loaded
        // comic rather than from this extra.
        ComicDetaiActivity.startWithTitle(host, comicId, "");
        Intent sent = shadowOf(host).getNextStartedActivity();
        // setup() drives create, start and resume, so the pager and its fragments exist before the
        // wait below.
        ActivityController<ComicDetaiActivity> controller = Robolectric.buildActivity(ComicDetaiActivity.class, sent).setup();
        // A non-null bookModel marks the detail load as done; the header assertions and pager
        // lookups rely on it.
        waitUntil("comic shown", () -> controller.get().bookModel != null);
        return controller;
    }

    private static ChannelPagerAdapter pages(ComicDetaiActivity page) {
        return (ChannelPagerAdapter) page.mViewpager.getAdapter();
    }

    private static RecyclerView chapterList(ComicDetaiActivity page) {
        // Page 1 holds the chapter fragment; passing false makes the switch immediate instead of
        // animated.
        page.mViewpager.setCurrentItem(1, false);
        RecyclerView list = pages(page).getItem(1).getView().findViewById(R.id.swipe_target);
        // Child count rather than adapter count is awaited, so rows are laid out and row() can
        // find their view holders.
        waitUntil("chapters listed", () -> list.getChildCount() > 0);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, so this throws
        // for off-screen rows; tests call it only on rows near the top.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsTheComicAndWhetherItIsShelved() {
        loginNewUser();
        // Shelving through the API before opening makes the screen start in the shelved state.
        api().addToBookcase(new IdRequest("2")).blockingFirst();
        ComicDetaiActivity page = open("2");
        assertEquals("青竹剑心", page.tvActionbarTitle.getText().toString());
        assertEquals("白石", page.tvAuthorTag.getText().toString());
        assertEquals("武侠,热血", page.tvTag.getText().toString());
        // A shelved comic shows R.string.collect; collectAddsToTheShelfAndTheDialogRemoves checks
        // that an unshelved one shows R.string.unCollect.
        assertEquals(page.getString(R.string.collect), page.btnCollect.getText().toString());
        assertEquals(View.GONE, page.rlLoading.getVisibility());
    }

    @Test
    public void aShelvedComicsCollectButtonAsksToRemove() {
        loginNewUser();
        api().addToBookcase(new IdRequest("2")).blockingFirst();
        ComicDetaiActivity page = open("2");
        click(page.btnCollect);
        // While shelved, the button opens UnCollectDialog, and the null toast shows the click
        // raised no message of its own.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnCollectDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void introductionAndChaptersAreTwoPages() {
        // No login here, so the detail page and both tabs load for a logged-out user.
        ComicDetaiActivity page = open("1");
        assertEquals(2, pages(page).getCount());
        assertEquals(page.getString(R.string.comic_intro), page.tablayout.getTabAt(0).getText().toString());
        assertEquals(page.getString(R.string.chapter_list), page.tablayout.getTabAt(1).getText().toString());
        assertTrue(pages(page).getItem(0) instanceof BookDetailFragment);
        RecyclerView like = pages(page).getItem(0).getView().findViewById(R.id.recycleview_like);
        waitUntil("guess you like", () -> like.getAdapter().getItemCount() > 0);
        TextView intro = pages(page).getItem(0).getView().findViewById(R.id.tv_describe);
        waitUntil("introduction", () -> intro.getText().toString().startsWith("少年驾驶旧飞船"));
        // The floating bottom bar follows the selected page: hidden on the introduction, visible
        // on the chapter list.
        assertEquals(View.GONE, page.llFloatbottom.getVisibility());
        page.mViewpager.setCurrentItem(1, false);
        assertTrue(pages(page).getItem(1) instanceof ChapterDetailFragment);
        assertEquals(View.VISIBLE, page.llFloatbottom.getVisibility());
    }

    @Test
    public void theIntroductionLoadsWhenSwipedToAfterARebuildOnTheChapterList() {
        ActivityController<ComicDetaiActivity> controller = opened("1");
        controller.get().mViewpager.setCurrentItem(1, false);
        // recreate() rebuilds the activity and its fragments from saved state; the selected page
        // index must survive it.
        ComicDetaiActivity page = controller.recreate().get();
        assertEquals(1, page.mViewpager.getCurrentItem());
        page.mViewpager.setCurrentItem(0, false);
        // Looked up through the pager's view tree, so it is the introduction view the pager
        // actually hosts after the rebuild.
        TextView intro = page.mViewpager.findViewById(R.id.tv_describe);
        // The introduction must still load even though page 0 was not on screen when the activity
        // was rebuilt.
        waitUntil("introduction", () -> intro.getText().toString().startsWith("少年驾驶旧飞船"));
    }

    @Test
    public void chapterListShowsLocksReversesAndScrolls() {
        ComicDetaiActivity page = open("1");
        RecyclerView list = chapterList(page);
        // Comic 1 has five chapters; the first is open and the fourth carries a lock.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("第1话 启程", title(row(list, 0)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.iv_lock).getVisibility());
        // rl_chapterorder flips the order, so the fifth chapter's title must move to position 0.
        click(pages(page).getItem(1).getView().findViewById(R.id.rl_chapterorder));
        waitUntil("reversed", () -> "第5话 归航".equals(title(row(list, 0))));
        // Position 4 is not laid out yet, which shows not all five rows fit on screen.
        assertEquals(null, list.findViewHolderForAdapterPosition(4));
        click(page.rlScroll);
        waitUntil("scrolled to the end", () -> list.findViewHolderForAdapterPosition(4) != null);
        assertEquals(null, list.findViewHolderForAdapterPosition(0));
        // After rlScroll has moved position 0 out of view, rlLocation must bring it back.
        click(page.rlLocation);
        waitUntil("scrolled to the current chapter", () -> list.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void aChapterOpensTheReaderOnThatChapter() {
        ComicDetaiActivity page = open("1");
        RecyclerView list = chapterList(page);
        // Row 1 in the default order is the second chapter; its book id 1 and chapter id 102
        // arrive as long extras bookid and captid.
        click(row(list, 1));
        Intent reader = shadowOf(page).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1L, reader.getLongExtra("bookid", 0));
        assertEquals(102L, reader.getLongExtra("captid", 0));
    }

    @Test
    public void likingAChapterCountsOnceAndLoggedOutOpensLogin() {
        loginNewUser();
        ComicDetaiActivity page = open("3");
        RecyclerView list = chapterList(page);
        View good = row(list, 0).findViewById(R.id.iv_good);
        TextView count = row(list, 0).findViewById(R.id.tv_goodnum);
        int before = Integer.parseInt(count.getText().toString());
        click(good);
        // The second tap must not change the count again, so a like counts once.
        click(good);
        assertEquals("" + (before + 1), count.getText().toString());
        // The server's first page of chapters, ten per page, must report the first chapter as
        // liked for this user.
        waitUntil("like on the server", () -> api().listChapters(new IdPageRequest("3", 1, 10))
                .blockingFirst().getData().get(0).getIf_love() == 1);

        // With the local login cleared, the next like tap must start LoginByPasswordActivity
        // instead of sending a request.
        LocalDataManager.getInstance().clearLoginInfo();
        click(row(list, 1).findViewById(R.id.iv_good));
        assertEquals(LoginByPasswordActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readOpensTheLastReadChapterOrTheFirst() {
        loginNewUser();
        ComicDetaiActivity page = open("4");
        click(page.btnRead);
        // With no reading record, Read opens chapter 401, the first of comic 4.
        assertEquals(401L, shadowOf(page).getNextStartedActivity().getLongExtra("captid", 0));
        api().uploadLastRead(new IdRequest("403")).blockingFirst();
        // A new screen is opened so it loads the last-read record uploaded just above.
        ComicDetaiActivity again = open("4");
        click(again.btnRead);
        Intent reader = shadowOf(again).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(403L, reader.getLongExtra("captid", 0));
    }

    @Test
    public void commentOpensTheComicsComments() {
        ComicDetaiActivity page = open("1");
        click(page.findViewById(R.id.btn_comment));
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentPageActivity.class.getName(), comments.getComponent().getClassName());
        // The comic id travels under the extra key UserId.
        assertEquals("1", comments.getStringExtra("UserId"));
    }

    private static boolean shelved(String id) {
        // Only the first 100 shelf entries are read; ids are compared as strings because the model
        // id is turned into text.
        List<BookListModel> shelf = api().listBookcase(new PageRequestBase(1, 100)).blockingFirst().getData();
        return shelf.stream().anyMatch(b -> id.equals("" + b.getId()));
    }

    @Test
    public void collectAddsToTheShelfAndTheDialogRemoves() {
        loginNewUser();
        ComicDetaiActivity page = open("5");
        click(page.btnCollect);
        waitUntil("on the shelf", () -> shelved("5"));
        // After adding, the label switches to R.string.collect, the shelved state.
        assertEquals(page.getString(R.string.collect), page.btnCollect.getText().toString());
        click(page.btnCollect);
        // The second tap opens the removal dialog; tv_dialog_left confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left));
        waitUntil("off the shelf", () -> !shelved("5"));
        assertEquals(page.getString(R.string.unCollect), page.btnCollect.getText().toString());
    }

    @Test
    public void aGuessYouLikeComicOpensItsDetail() {
        ComicDetaiActivity page = open("1");
        RecyclerView like = pages(page).getItem(0).getView().findViewById(R.id.recycleview_like);
        waitUntil("guess you like", () -> like.getChildCount() > 0);
        // The expected item is read from the adapter before the click, so the id compared belongs
        // to row 0.
        BookListModel first = (BookListModel) ((BaseQuickAdapter<?, ?>) like.getAdapter()).getItem(0);
        click(like.getChildAt(0));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("" + first.getId(), detail.getStringExtra(ComicDetaiActivity.COMIC_ID));
    }
}
