package com.evvavex.mk.mvp.bookchapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComicChapterActivityTest extends AppTestBase {

    /** The reader as the detail page's "read" starts it (ComicChapterActivity.start3). */
    static ComicChapterActivity open(long book, long chapter, String sign) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ComicChapterActivity.start3(from, book, chapter, "", sign);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ComicChapterActivity.class, intent).setup().get();
    }

    @Test
    public void showsChapterPagesWithTitle() {
        loginNewUser();
        ComicChapterActivity a = open(2, 201, null);
        TextView title = a.findViewById(R.id.tv_title);
        waitUntil("chapter shown", () -> title.getText().length() > 0);
        assertEquals("第1话", title.getText().toString().substring(0, 3));
    }
}
