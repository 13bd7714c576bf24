/*
 * Follows a bless banner picture from the home page to BlessDetailActivity and checks that the
 * page shows the title and text the server returns for bless unit 1.
 */
package com.evvavex.mk.mvp.bless.blessdetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.BlessUnitEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.home.HomeDetailFragmentTest;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BlessDetailActivityTest extends AppTestBase {

    @Test
    public void blessBannerOpensThatBlessUnit() {
        View home = HomeDetailFragmentTest.openHome();
        // The Banner's first child is the ViewPager holding its pictures.
        ViewPager pictures = (ViewPager) ((Banner) home.getRootView().findViewById(R.id.banner)).getChildAt(0);
        waitUntil("banner pictures", () -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BlessDetailActivity.class.getName(), intent.getComponent().getClassName());
        BlessDetailActivity a = Robolectric.buildActivity(BlessDetailActivity.class, intent).setup().get();
        // The expected content is fetched straight from the server for id "1", which the test
        // takes to be the unit behind the first picture.
        BlessUnitEntity served = ApiClient.create(ComicApiService.class).getBlessDetail(new IdRequest("1")).blockingFirst().getData();
        TextView info = a.findViewById(R.id.tv_info);
        // The text arrives after the page's own load, so tv_info is awaited before comparing.
        waitUntil("bless text", () -> info.getText().length() > 0);
        assertEquals(served.getInfo(), info.getText().toString());
        assertEquals(served.getTitle(), ((TextView) a.findViewById(R.id.title)).getText().toString());
    }
}
