/*
 * Tests the comment list screen and provides the helpers the other comment tests import. api, post
 * and onServer call the test server through ApiClient and block on the first emission, so data
 * exists before a screen opens. open replays the intent a real starter sends from a host activity
 * into CommentPageActivity and waits for its first load; row, text and write read rows and drive
 * the input dialog. The tests cover paging (twenty per page, newest first), pull to refresh,
 * posting, liking once, and refusing short text and logged-out users.
 */
package com.evvavex.mk.mvp.comment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.ChapterIdPageRequest;
import com.evvavex.mk.bean.api.CommentCreateRequest;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentPageActivityTest extends AppTestBase {

    static ComicApiService api() {
        return ApiClient.create(ComicApiService.class);
    }

    /** Posts as the logged-in user: a comment on a comic or chapter, or (rid) a reply. */
    static void post(String comicId, String chapterId, String rid, String text) {
        // A null rid posts a top-level comment; blockingFirst waits for the server's answer before
        // returning.
        api().createComment(new CommentCreateRequest(comicId, chapterId, rid, text)).blockingFirst();
    }

    static List<CommentListEntity> onServer(String id, String chapterId) {
        // Arguments go to ChapterIdPageRequest in the order given; page 1 with size 100 is more
        // than any count these tests seed.
        return api().listComments(new ChapterIdPageRequest(id, chapterId, 1, 100)).blockingFirst().getData();
    }

    /** Opens the list from the intent a caller's starter sends (the detail page or the reader). */
    static CommentPageActivity open(Consumer<Activity> starter) {
        // A plain FragmentActivity hosts the starter so its shadow records the started intent,
        // which is then replayed into the real activity.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        starter.accept(host);
        CommentPageActivity a = Robolectric.buildActivity(CommentPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Either a non-empty adapter or a visible empty view shows that the first request has
        // answered.
        waitUntil("first load", () -> a.swipeTarget.getAdapter().getItemCount() > 0 || a.rlRootNocontent.getVisibility() == View.VISIBLE);
        return a;
    }

    static View row(RecyclerView list, int position) { // a laid-out row
        // Throws a NullPointerException if the position is not laid out, so callers scroll and
        // wait before calling this.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types into the KeyMapDailog the tap opened and presses 发送. */
    static DialogFragment write(FragmentActivity a, String text) {
        // The input dialog is found under the tag "dialog", so a tap that opens it must come
        // first; the returned fragment lets callers check whether it stayed open.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        ((EditText) d.getDialog().findViewById(R.id.et_dialog_input)).setText(text);
        click(d.getDialog().findViewById(R.id.tv_dialog_send));
        return d;
    }

    @Test
    public void listsTheComicsCommentsRefreshesAndPages() {
        loginNewUser();
        // 21 comments make one full page of 20 plus one on the next page, and the newest, number
        // 21, is row 0.
        for (int i = 1; i <= 21; i++) post("6", null, null, "校园奇谈的第" + i + "条评论");
        CommentPageActivity a = open(host -> CommentPageActivity.start(host, "6"));
        assertEquals(20, a.swipeTarget.getAdapter().getItemCount());
        assertEquals("校园奇谈的第21条评论", text(row(a.swipeTarget, 0), R.id.tv_commentinfo));
        a.swipeTarget.scrollToPosition(19);
        waitUntil("at the end", () -> !a.swipeTarget.canScrollVertically(1));
        // At the list's end this pull loads the second page, which holds the single remaining
        // comment.
        pull(a.mPtrFrameLayout, false);
        waitUntil("second page", () -> a.swipeTarget.getAdapter().getItemCount() == 21);
        post("6", null, null, "刷新之后的一条新评论");
        a.swipeTarget.scrollToPosition(0);
        waitUntil("at the top", () -> !a.swipeTarget.canScrollVertically(-1));
        // At the top the pull refreshes, bringing the comment posted after the first load to row
        // 0.
        pull(a.mPtrFrameLayout, true);
        waitUntil("refreshed", () -> "刷新之后的一条新评论".equals(text(row(a.swipeTarget, 0), R.id.tv_commentinfo)));
    }

    @Test
    public void writingACommentPostsItAndShowsIt() {
        loginNewUser();
        post("2", null, null, "青竹剑心整部作品的评论"); // not the chapter's: the reader's list leaves it out
        // The two-argument start opens chapter 201 of comic 2, so the new comment is the list's
        // only item.
        CommentPageActivity a = open(host -> CommentPageActivity.start(host, "201", "2"));
        click(a.findViewById(R.id.rl_comment_b));
        write(a, "这一话的剑法写得真好看");
        waitUntil("shown", () -> a.swipeTarget.getChildCount() > 0
                && "这一话的剑法写得真好看".equals(text(row(a.swipeTarget, 0), R.id.tv_commentinfo)));
        assertEquals(1, a.swipeTarget.getAdapter().getItemCount());
    }

    @Test
    public void likingACommentCountsOnce() {
        loginNewUser();
        post("4", null, null, "雾都侦探的推理很精彩");
        // A second fresh user does the liking, so the count starts at zero for someone who is not
        // the author.
        loginNewUser();
        CommentPageActivity a = open(host -> CommentPageActivity.start(host, "4"));
        View good = row(a.swipeTarget, 0).findViewById(R.id.iv_good);
        click(good);
        // The second tap is refused with a toast and the count stays 1, then the server is polled
        // until it also reports one like.
        click(good);
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(a.swipeTarget, 0), R.id.tv_zan_num));
        waitUntil("counted on the server", () -> onServer("4", null).get(0).getLike_count() == 1);
    }

    @Test
    public void aShortCommentIsRefusedAndLoggedOutUsersAreSentToLogin() {
        loginNewUser();
        post("3", null, null, "猫咪咖啡馆真治愈啊");
        CommentPageActivity a = open(host -> CommentPageActivity.start(host, "3"));
        click(a.findViewById(R.id.rl_comment_b));
        // Three characters is under the eight required: the dialog stays open and the server still
        // holds only the seeded comment.
        DialogFragment d = write(a, "太短了");
        assertEquals("请输入8位数以上评论", ShadowToast.getTextOfLatestToast());
        assertTrue(d.getDialog().isShowing());
        assertEquals(1, onServer("3", null).size());

        LocalDataManager.getInstance().clearLoginInfo();
        // After logout both the write button and a row's like button start the password login
        // screen.
        click(a.findViewById(R.id.rl_comment_b));
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(row(a.swipeTarget, 0).findViewById(R.id.iv_good));
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
