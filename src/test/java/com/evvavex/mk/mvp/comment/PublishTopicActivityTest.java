/*
 * Tests the topic publishing screen. open starts PublishTopicActivity from the intent a host
 * records, with the comic id passed as "did", and results are read back with onServer(null, id).
 * An eight-character topic is sent and confirmed by a toast. An empty topic and a six-character
 * one are refused with different toasts; nothing reaches the server and the screen does not
 * finish.
 */
package com.evvavex.mk.mvp.comment;

import android.app.Activity;

import com.evvavex.mk.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.evvavex.mk.mvp.comment.CommentPageActivityTest.onServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PublishTopicActivityTest extends AppTestBase {

    /** Started by the host with the comic id under "did", as its starter puts it. */
    private static PublishTopicActivity open(String did) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishTopicActivity.start(host, did);
        return Robolectric.buildActivity(PublishTopicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTopicOfEightCharactersIsPosted() {
        loginNewUser();
        PublishTopicActivity a = open("1");
        a.edtFeedback.setText("星海旅人值得一看");
        click(a.btnSure);
        waitUntil("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest comment for the comic comes first, so entry 0 is the topic just sent.
        assertEquals("星海旅人值得一看", onServer(null, "1").get(0).getContent());
    }

    @Test
    public void anEmptyOrShorterTopicIsRefused() {
        loginNewUser();
        // The count before is kept because other tests may already have posted on comic 1.
        int before = onServer(null, "1").size();
        PublishTopicActivity a = open("1");
        click(a.btnSure);
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        a.edtFeedback.setText("星海旅人好看");
        click(a.btnSure);
        assertEquals("请输入8个字以上评论", ShadowToast.getTextOfLatestToast());
        assertEquals(before, onServer(null, "1").size());
        assertFalse(a.isFinishing());
    }
}
