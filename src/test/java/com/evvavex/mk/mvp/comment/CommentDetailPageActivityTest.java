/*
 * Drives the comment detail screen against the test server. openComment posts a chapter comment
 * and its replies through the API helpers imported from CommentPageActivityTest. It opens that
 * chapter's comment list, taps the first row and builds the detail activity from the intent the
 * tap started. The tests check that replies page in twenty at a time, newest first, and that a
 * posted reply shows at the top with the total updated. They also check that a short reply or a
 * logged-out user is refused. Each test logs in a fresh user first, because openComment posts as
 * the logged-in user.
 */
package com.evvavex.mk.mvp.comment;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.evvavex.mk.mvp.comment.CommentPageActivityTest.onServer;
import static com.evvavex.mk.mvp.comment.CommentPageActivityTest.open;
import static com.evvavex.mk.mvp.comment.CommentPageActivityTest.post;
import static com.evvavex.mk.mvp.comment.CommentPageActivityTest.row;
import static com.evvavex.mk.mvp.comment.CommentPageActivityTest.text;
import static com.evvavex.mk.mvp.comment.CommentPageActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentDetailPageActivityTest extends AppTestBase {

    /** Posts a comment on the chapter with the given replies and opens it from the reader's comment list. */
    private static CommentDetailPageActivity openComment(String chapterId, String comicId, String content, int replies) {
        post(comicId, chapterId, null, content);
        // Replies are posted against the id of the first comment the server lists for this
        // chapter, so the lookup relies on the comment just posted coming first.
        String id = "" + onServer(chapterId, comicId).get(0).getId();
        for (int i = 1; i <= replies; i++) post(comicId, chapterId, id, "这是第" + i + "条回复内容");
        CommentPageActivity list = open(host -> CommentPageActivity.start(host, chapterId, comicId));
        click(row(list.swipeTarget, 0));
        CommentDetailPageActivity a = Robolectric.buildActivity(CommentDetailPageActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail data arrives asynchronously, so this waits until the header shows the posted
        // content before any caller reads rows.
        waitUntil("comment shown", () -> content.equals(a.contentText.getText().toString()));
        return a;
    }

    @Test
    public void aCommentShowsItsRepliesPagesAndTakesAReply() {
        loginNewUser();
        CommentDetailPageActivity a = openComment("202", "2", "第二话的决斗场面好燃", 21);
        // Row 0 is the comment itself, so 21 replies show as 1 + 20 rows on the first page, with
        // the newest reply, number 21, in row 1.
        waitUntil("first page", () -> a.swipeTarget.getAdapter().getItemCount() == 1 + 20);
        assertEquals("这是第21条回复内容", text(row(a.swipeTarget, 1), R.id.tv_commentinfo));
        a.swipeTarget.scrollToPosition(20);
        waitUntil("at the end", () -> !a.swipeTarget.canScrollVertically(1));
        // The pull happens only once the list cannot scroll further down; the second page then
        // adds the oldest reply, number 1, as row 21.
        pull(a.mPtrFrameLayout, false);
        waitUntil("second page", () -> a.swipeTarget.getAdapter().getItemCount() == 1 + 21);
        a.swipeTarget.scrollToPosition(21);
        waitUntil("scrolled", () -> a.swipeTarget.findViewHolderForAdapterPosition(21) != null);
        assertEquals("这是第1条回复内容", text(row(a.swipeTarget, 21), R.id.tv_commentinfo));

        click(a.findViewById(R.id.edt_showcomment));
        write(a, "我也觉得这一段最精彩");
        // Scrolling back to the top lays out row 1 so the new reply, placed first among the
        // replies, can be read.
        a.swipeTarget.scrollToPosition(0);
        waitUntil("reply shown", () -> a.swipeTarget.findViewHolderForAdapterPosition(1) != null
                && "我也觉得这一段最精彩".equals(text(row(a.swipeTarget, 1), R.id.tv_commentinfo)));
        // The total is the 21 seeded replies plus the one just written.
        assertEquals("全部评论：22条", a.allCommentText.getText().toString());
    }

    @Test
    public void aShortReplyIsRefusedAndLoggedOutUsersAreSentToLogin() {
        loginNewUser();
        CommentDetailPageActivity a = openComment("501", "5", "龙骨少女第一话的评论", 0);
        click(a.findViewById(R.id.edt_showcomment));
        // The reply is two characters, under the eight the toast asks for, so the dialog stays
        // open; with no replies seeded, the empty view stays visible.
        DialogFragment d = write(a, "好看");
        assertEquals("请输入8位数以上评论", ShadowToast.getTextOfLatestToast());
        assertTrue(d.getDialog().isShowing());
        assertEquals(View.VISIBLE, a.rlRootNocontent.getVisibility());

        // Once login info is cleared, the same tap routes to the password login screen instead of
        // opening the input dialog.
        LocalDataManager.getInstance().clearLoginInfo();
        click(a.findViewById(R.id.edt_showcomment));
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
