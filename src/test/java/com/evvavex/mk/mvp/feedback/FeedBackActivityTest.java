/*
 * Opens feedback from the Me tab's feedback card and checks both outcomes of the send button. With
 * the text empty it toasts and the screen stays open. With text and contact filled it submits,
 * toasts success and finishes, and the server's recorded feedback is searched for both strings.
 */
package com.evvavex.mk.mvp.feedback;

import android.widget.EditText;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.me.MeFragment;
import com.evvavex.mk.mvp.me.MeFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends AppTestBase {

    @Test
    public void sendsTextAndContactAndRefusesAnEmptyText() {
        loginNewUser();
        MeFragment me = MeFragmentTest.openMeTab();
        click(me.getView().findViewById(R.id.cv_feedback));
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(me.getActivity()).getNextStartedActivity()).setup().get();
        EditText text = a.findViewById(R.id.edt_feedback);
        click(a.findViewById(R.id.btn_sure));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // System.nanoTime makes the text unique, so the match below cannot hit feedback sent by
        // another test.
        String words = "第三章图片加载不出来 " + System.nanoTime();
        text.setText(words);
        ((EditText) a.findViewById(R.id.edt_phone)).setText("qq 12345");
        click(a.findViewById(R.id.btn_sure));
        // Finishing marks that the server has answered, so the success toast can be read after it.
        waitUntil("feedback sent", a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.stream().anyMatch(f -> f.contains(words) && f.contains("qq 12345")));
    }
}
