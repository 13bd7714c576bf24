/*
 * Exercises SignedActivity's daily sign-in: opening the screen signs the logged-in user in, shows
 * a reward dialog and the week's count, and adds one coupon to the account. open replays the
 * intent SignedActivity.start produced, and coupons reads the account through the API, so each
 * check compares the screen with the server. The other two tests start the screen logged out or
 * offline, expect a retry panel, remove the cause and press retry, which signs in.
 */
package com.evvavex.mk.mvp.signed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.http.ApiClient;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignedActivityTest extends AppTestBase {

    private static long coupons() {
        // Blocks on the API for the coupon count, so it reflects the server, not what the screen
        // shows.
        return ApiClient.create(ComicApiService.class).getUserInfo().blockingFirst().getData().getCoupon_num();
    }

    /** As the reader's unlock sheet opens it: SignedActivity.start(activity). */
    private static SignedActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SignedActivity.start(from);
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(SignedActivity.class, intent).setup().get();
    }

    @Test
    public void signsTodayAndTheCouponReachesTheAccount() {
        loginNewUser();
        long before = coupons();
        SignedActivity a = open();
        // Sign-in happens on opening without any tap, so the appearing dialog marks the reward.
        waitUntil("reward dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("获得阅读券+1", ((TextView) d.findViewById(com.solritec.common.client.R.id.tv_dialog_content)).getText().toString());
        assertEquals("本周累计签到1天", ((TextView) a.findViewById(R.id.tv_sign_title)).getText().toString());
        // The week view holds seven day items.
        assertEquals(7, a.rvSign.getAdapter().getItemCount());
        assertEquals(before + 1, coupons());

        // The dialog's button dismisses it.
        d.findViewById(com.solritec.common.client.R.id.tv_dialog_button).performClick();
        assertTrue(!d.isShowing());
        open(); // a second sign-in the same day earns nothing more
        // A repeat on the same day is refused with a toast, and the count stays at before + 1.
        waitUntil("already signed", () -> "今天已经签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, coupons());
    }

    @Test
    public void loggedOutShowsRetryWhichSignsInOnceLoggedIn() {
        // With no login data no sign-in is tried: only the retry panel shows, and no dialog.
        LocalDataManager.getInstance().clearLoginInfo();
        SignedActivity a = open();
        waitUntil("retry panel", () -> a.rlRootNonet.getVisibility() == View.VISIBLE);
        assertEquals(null, ShadowDialog.getLatestDialog());
        loginNewUser();
        // Retry reruns the sign-in with the login now present, and the panel hides once it
        // succeeds.
        a.ivNeterrorAg.performClick();
        waitUntil("reward dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, a.rlRootNonet.getVisibility());
    }

    @Test
    public void offlineShowsRetryWhichSignsInOnceOnline() {
        loginNewUser();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info to restore it; a null active network reads as offline.
        NetworkInfo up = cm.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        SignedActivity a = open();
        // Offline is detected during setup, so the panel is checked at once without waiting.
        assertEquals(View.VISIBLE, a.rlRootNonet.getVisibility());
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(up);
        a.ivNeterrorAg.performClick();
        waitUntil("reward dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, a.rlRootNonet.getVisibility());
    }
}
