/*
 * Robolectric tests of the deep-link entry activity. The first resolves a browsable link to
 * StartProxyActivity, then follows each started intent by hand from the proxy to MainActivity to
 * ComicChapterActivity, and waits for the reader to show the chapter. The second checks that
 * incomplete links or another host leave the proxy open and start nothing.
 */
package com.evvavex.mk.notice;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartProxyActivityTest extends AppTestBase {

    /**
     * Resolves the URI as a browser click would (VIEW plus BROWSABLE), asserts it routes to
     * StartProxyActivity, and returns the intent pinned to that component.
     */
    private static Intent link(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(StartProxyActivity.class.getName(), target.activityInfo.name);
        return view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    @Test
    public void deepLinkEndsInTheReader() {
        StartProxyActivity proxy = Robolectric.buildActivity(StartProxyActivity.class,
                link("cbobimianfeimanhua://openbook?bookid=2&captid=201")).setup().get();
        assertTrue(proxy.isFinishing());
        Intent toMain = shadowOf(proxy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Robolectric only records started intents, so each hop is built from the intent the
        // previous activity started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent toReader = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), toReader.getComponent().getClassName());
        ComicChapterActivity reader = Robolectric.buildActivity(ComicChapterActivity.class, toReader).setup().get();
        TextView title = reader.findViewById(R.id.tv_title);
        // The title is filled in later, so it polls before checking the text.
        waitUntil("chapter shown", () -> title.getText().length() > 0);
        assertTrue(title.getText().toString().startsWith("第1话"));
    }

    @Test
    public void linkWithoutIdsOrOtherHostStaysOpen() {
        // Cases are a link with no query, one without the book and chapter ids, and another host.
        for (String uri : new String[]{"openbook", "openbook?other=1", "opencomic?bookid=2"}) {
            // The proxy gets the intent directly, without resolving it.
            StartProxyActivity proxy = Robolectric.buildActivity(StartProxyActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("cbobimianfeimanhua://" + uri))).setup().get();
            assertFalse(proxy.isFinishing());
            assertNull(shadowOf(proxy).getNextStartedActivity());
        }
    }
}
