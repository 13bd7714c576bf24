/*
 * Drives the bookshelf tab of MainActivity against the ComicServer the base class starts. Each
 * test logs in a fresh account or clears the login, puts comics on that account's shelf through
 * the API, and opens the tab. It then checks rows, update badges, edit mode and deletions, both on
 * screen and on the server. The helpers find rows by title among the RecyclerView's attached
 * children, so a title must be laid out before row, tap or selected can use it. The assertions tie
 * comic 1 to "星海旅人" with chapters 10x and comic 2 to "青竹剑心" with chapter 201.
 */
package com.app.mvp.bookshelf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookShelfFragmentTest extends AppTestBase {

    /**
     * These calls go straight to the server, bypassing the UI, to build or check the account's
     * shelf.
     */
    private static ComicApiService api() {
        return ApiClient.create(ComicApiService.class);
    }
    private MainActivity main;
    private View root;
    private RecyclerView list;

    /**
     * Each add must return code "200", so a comic that cannot be shelved fails at the call rather
     * than later in a list wait.
     */
    private void add(long... comics) {
        for (long c : comics) assertEquals("200", api().addToBookcase(new IdRequest("" + c)).blockingFirst().getCode());
    }

    /**
     * Index 2 is the bookshelf tab and 0 another tab; the tests switch to 0 and back to leave and
     * re-enter the shelf.
     */
    private void tab(int position) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(position).performClick();
    }

    /** Starts the main screen and taps the bookshelf tab. */
    private void openTab() {
        // The fragment's view is read only after tab(2), since the tab click is what shows that
        // fragment.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(2);
        root = main.mFragments[2].getView();
        list = root.findViewById(R.id.swipe_target);
    }

    /**
     * Reads only the children currently attached to the RecyclerView, in screen order, so the list
     * reflects what is shown rather than the adapter's data.
     */
    private List<String> titles() {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) l.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return l;
    }

    /**
     * indexOf gives -1 for a title that is not shown and getChildAt(-1) then returns null, so
     * callers wait for the title first.
     */
    private View row(String title) {
        return list.getChildAt(titles().indexOf(title));
    }

    private void tap(String title) {
        // Lets the pending layout run so the attached children match the current data before a row
        // is picked by title.
        waitUntil("list laid out", () -> !list.isLayoutRequested());
        row(title).findViewById(R.id.iv_image).performClick();
    }

    private boolean selected(String title) {
        ImageView mark = row(title).findViewById(R.id.iv_image_select);
        // A row counts as selected only when the mark is visible and its drawable came from
        // icon_choose_pre, so a visible but unchosen mark reads as unselected.
        return mark.getVisibility() == View.VISIBLE && shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.icon_choose_pre;
    }

    private List<Long> shelf() {
        List<Long> ids = new ArrayList<>();
        // Page 1 with size 100 covers every shelf these tests build and gives the server's list of
        // comic ids.
        for (BookListModel b : api().listBookcase(new PageRequestBase(1, 100)).blockingFirst().getData()) ids.add(b.getId());
        return ids;
    }

    @Test
    public void loggedOutShowsEmptyStateWhoseButtonOpensLogin() {
        // Cleared before the activity starts, so the fragment loads with no user.
        LocalDataManager.getInstance().clearLoginInfo();
        openTab();
        View empty = root.findViewById(R.id.rl_root_nocontent);
        waitUntil("empty state", () -> empty.getVisibility() == View.VISIBLE);
        root.findViewById(R.id.btn_tologin).performClick();
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheShelfWithUpdateBadgeAndPullsReloadAndPage() {
        loginNewUser();
        // The shelf lists the most recently added comic first: adding 1 then 2 shows 2 ("青竹剑心")
        // above 1 ("星海旅人").
        add(1, 2);
        // Records chapter 102 of comic 1 as last read before the tab opens; that comic shows the
        // iv_gengxin badge and comic 2 does not.
        api().uploadLastRead(new IdRequest("102")).blockingFirst();
        openTab();
        waitUntil("shelf", () -> titles().equals(Arrays.asList("青竹剑心", "星海旅人")));
        assertEquals(View.GONE, row("青竹剑心").findViewById(R.id.iv_gengxin).getVisibility());
        assertEquals(View.VISIBLE, row("星海旅人").findViewById(R.id.iv_gengxin).getVisibility());

        // Added after the list is shown, so only the refresh brings comic 3 in, at the top as the
        // newest.
        add(3);
        SmartRefreshLayout pull = root.findViewById(R.id.mPtrFrameLayout);
        pull(pull, true);
        waitUntil("refreshed", () -> titles().size() == 3 && !pull.isRefreshing());
        assertEquals("猫咪咖啡馆", titles().get(0));
        // A pull up starts loading the next page; all three comics fit on page one, so the count
        // stays 3.
        pull(pull, false);
        assertTrue(pull.isLoading());
        waitUntil("page 2", () -> !pull.isLoading());
        assertEquals(3, titles().size());
    }

    @Test
    public void tappingComicOpensReaderAtLastReadElseFirstChapter() {
        loginNewUser();
        add(1, 2);
        // Comic 1 gets a last-read chapter (103) and comic 2 none, so the two taps below cover
        // both ways the reader's start chapter is picked.
        api().uploadLastRead(new IdRequest("103")).blockingFirst();
        openTab();
        waitUntil("shelf", () -> titles().size() == 2);
        tap("星海旅人");
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        // The reader receives the last-read chapter in the "captid" extra, and opening it clears
        // that row's update badge.
        assertEquals(103L, reader.getLongExtra("captid", 0));
        assertEquals(View.GONE, row("星海旅人").findViewById(R.id.iv_gengxin).getVisibility());
        tap("青竹剑心");
        // With no last read, comic 2 opens at its first chapter, 201.
        assertEquals(201L, shadowOf(main).getNextStartedActivity().getLongExtra("captid", 0));
    }

    @Test
    public void editModeSelectsAndDeletesOnTheServerAndClosesOnLeaving() {
        loginNewUser();
        add(1, 2, 3);
        openTab();
        waitUntil("shelf", () -> titles().size() == 3);
        View bar = main.findViewById(R.id.rl_edit_bottom);
        TextView edit = root.findViewById(R.id.edit_user);
        // The same button enters and leaves edit mode; its text reads "取消" while editing and "编辑"
        // otherwise.
        edit.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("取消", edit.getText().toString());

        // rl_select switches between all and none selected.
        bar.findViewById(R.id.rl_select).performClick();
        waitUntil("all selected", () -> selected("星海旅人") && selected("青竹剑心") && selected("猫咪咖啡馆"));
        bar.findViewById(R.id.rl_select).performClick();
        waitUntil("none selected", () -> !selected("星海旅人") && !selected("青竹剑心") && !selected("猫咪咖啡馆"));
        // In edit mode a row tap toggles its mark instead of opening the reader, checked by no
        // Intent being started.
        tap("星海旅人");
        tap("猫咪咖啡馆");
        waitUntil("two selected", () -> selected("星海旅人") && selected("猫咪咖啡馆") && !selected("青竹剑心"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        bar.findViewById(R.id.rl_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right dialog button confirms the delete; the left one cancels, as the last test
        // shows.
        confirm.findViewById(com.solritec.common.client.R.id.tv_dialog_right).performClick();
        // After the delete the list reloads and edit mode ends, hiding the bottom bar.
        waitUntil("reloaded", () -> titles().equals(Arrays.asList("青竹剑心")) && bar.getVisibility() == View.GONE);
        // The server keeps only comic 2, so the delete reached it rather than just hiding rows.
        assertEquals(Arrays.asList(2L), shelf());
        assertEquals("编辑", edit.getText().toString());

        edit.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Switching to another tab leaves edit mode, so the bar hides and a later row tap opens
        // the reader again.
        tab(0);
        assertEquals(View.GONE, bar.getVisibility());
        tab(2);
        waitUntil("shown", () -> titles().size() == 1);
        tap("青竹剑心");
        assertEquals(201L, shadowOf(main).getNextStartedActivity().getLongExtra("captid", 0));
    }

    @Test
    public void deselectingOneOfTwoKeepsDeleteOnAndSelectAllOff() {
        loginNewUser();
        add(1, 2);
        openTab();
        waitUntil("shelf", () -> titles().size() == 2);
        root.findViewById(R.id.edit_user).performClick();
        View bar = main.findViewById(R.id.rl_edit_bottom);
        tap("星海旅人");
        tap("青竹剑心");
        // Selecting every row turns the select-all mark on.
        assertTrue(bar.findViewById(R.id.iv_select).isSelected());
        // Unselecting one of the two turns select-all off but keeps delete enabled, as one comic
        // is still picked.
        tap("青竹剑心");
        assertTrue(bar.findViewById(R.id.rl_delete).isEnabled());
        assertFalse(bar.findViewById(R.id.iv_select).isSelected());
    }

    @Test
    public void comicAddedElsewhereAppearsOnNextVisit() {
        loginNewUser();
        openTab();
        View empty = root.findViewById(R.id.rl_root_nocontent);
        waitUntil("empty shelf", () -> empty.getVisibility() == View.VISIBLE);
        // The comic is added while another tab is shown; returning to the shelf reloads it without
        // a pull.
        tab(0);
        add(4);
        tab(2);
        waitUntil("added comic", () -> titles().equals(Arrays.asList("雾都侦探")));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void editAndDeleteNeedComicsAndCancelKeepsThem() {
        loginNewUser();
        openTab();
        waitUntil("empty shelf", () -> root.findViewById(R.id.rl_root_nocontent).getVisibility() == View.VISIBLE);
        // On an empty shelf the edit button does not open the bottom bar.
        root.findViewById(R.id.edit_user).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.rl_edit_bottom).getVisibility());

        add(5);
        // Leaving and re-entering the tab reloads it so comic 5 shows.
        tab(0);
        tab(2);
        waitUntil("shelf", () -> titles().size() == 1);
        root.findViewById(R.id.edit_user).performClick();
        View bar = main.findViewById(R.id.rl_edit_bottom);
        // Delete with nothing selected shows a toast and no dialog.
        bar.findViewById(R.id.rl_delete).performClick();
        assertEquals("请选择需要删除的作品", ShadowToast.getTextOfLatestToast());
        tap("龙骨少女");
        bar.findViewById(R.id.rl_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The left button cancels: the dialog closes and neither server nor list loses comic 5.
        confirm.findViewById(com.solritec.common.client.R.id.tv_dialog_left).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(Arrays.asList(5L), shelf());
        assertEquals(1, titles().size());
    }
}
