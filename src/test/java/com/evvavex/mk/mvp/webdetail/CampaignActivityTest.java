/*
 * Checks that the privacy card on the me tab opens CampaignActivity and that its web view loads
 * Constant.SECRUTURL, building the screen from the intent the tab started.
 */
package com.evvavex.mk.mvp.webdetail;

import android.webkit.WebView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.mvp.me.MeFragment;
import com.evvavex.mk.mvp.me.MeFragmentTest;
import com.solritec.common.client.data.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CampaignActivityTest extends AppTestBase {

    @Test
    public void privacyCardLoadsThePrivacyPage() {
        MeFragment me = MeFragmentTest.openMeTab();
        click(me.getView().findViewById(R.id.cv_secret));
        CampaignActivity a = Robolectric.buildActivity(CampaignActivity.class,
                shadowOf(me.getActivity()).getNextStartedActivity()).setup().get();
        // The WebView shadow records the last URL loaded, so the page never needs to render.
        assertEquals(Constant.SECRUTURL, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
