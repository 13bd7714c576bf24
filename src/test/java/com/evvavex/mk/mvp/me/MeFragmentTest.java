/*
 * Tests the fourth main tab's account panel. It covers the logged-out prompt, and the logged-in
 * name, icon and coupon count with the cards that follow the stored activity status. It also
 * covers the push and night-mode switches, logout, and the screen each card opens. openMeTab waits
 * for the activity status stored under "act_key" before tapping the tab. The tests that change the
 * status, the night mode or the login restore them or set them first, because the store and
 * LocalDataManager are shared by every test.
 */
package com.evvavex.mk.mvp.me;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.editpage.EditActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.main.MainActivity;
import com.evvavex.mk.mvp.signed.SignedActivity;
import com.evvavex.mk.mvp.vip.VipActivity;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collection;

import app.api.ComicApiService;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestBase {

    /** Starts the main screen and taps its fourth bottom tab; returns the me tab. */
    public static MeFragment openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cards read this status, so the tab is opened only after the main screen has fetched
        // and stored it.
        waitUntil("activity status stored", () -> NEWSApplication.getInstance().getStore().get("act_key") != null);
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        // Index 3 of the fragment array is the tab at bottom-bar position 3.
        MeFragment me = (MeFragment) main.mFragments[3];
        waitUntil("me tab shown", me::isVisible);
        return me;
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        LocalDataManager.getInstance().clearLoginInfo();
        MeFragment me = openMeTab();
        assertEquals("登录/注册", me.tvUsername.getText().toString());
        assertEquals(GONE, me.cvLogout.getVisibility());
        assertEquals(GONE, me.cvMycoupon.getVisibility());
    }

    @Test
    public void loggedInShowsNameIconCouponsAndFollowsTheStatus() {
        LoginEntity user = loginNewUser();
        MeFragment me = openMeTab();
        assertEquals(user.getNick(), me.tvUsername.getText().toString());
        // The expected count comes straight from the server for the same user, and the displayed
        // value appears asynchronously.
        long coupons = ApiClient.create(ComicApiService.class).getUserInfo().blockingFirst().getData().getCoupon_num();
        waitUntil("coupon count", () -> (coupons + "").equals(me.ivCouponnum.getText().toString()));
        // The icon counts as loaded only when its drawable is no longer the launcher mipmap used
        // as the placeholder.
        waitUntil("icon loaded", () -> me.ivUsericon.getBigCircleImageView().getDrawable() != null
                && shadowOf(me.ivUsericon.getBigCircleImageView().getDrawable()).getCreatedFromResId() != R.mipmap.ic_lanucher);
        // a fresh user has coupon rewards and no sign-in today: both cards show
        assertEquals(VISIBLE, me.cvMycoupon.getVisibility());
        assertEquals(VISIBLE, me.cvSign.getVisibility());
        ActStatus off = new ActStatus();
        off.setCoupon(0);
        off.setSign(0);
        // put returns the previous value, which the finally block puts back.
        Object status = NEWSApplication.getInstance().getStore().put("act_key", off);
        try {
            ViewGroup tabs = me.getActivity().findViewById(R.id.bottomBar);
            // Switching away and back makes the fragment read the status again.
            click(tabs.getChildAt(0));
            click(tabs.getChildAt(3));
            assertEquals(GONE, me.cvMycoupon.getVisibility());
            assertEquals(GONE, me.cvSign.getVisibility());
        } finally {
            NEWSApplication.getInstance().getStore().put("act_key", status); // other tests read it
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nightModeAndPushSwitchesSaveAndApply() throws Exception {
        MeFragment me = openMeTab();
        boolean push = LocalDataManager.getInstance().getReceivePush();
        click(me.cbReceivePush);
        // One tap flips the stored push preference whichever way it started.
        assertEquals(!push, LocalDataManager.getInstance().getReceivePush());
        // activities earlier tests left open would be recreated too: only this one follows the mode
        Field open = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // setDefaultNightMode applies the mode to every live delegate tracked in this private
        // static collection, so the filter below keeps only main's delegate.
        open.setAccessible(true);
        AppCompatActivity main = (AppCompatActivity) me.getActivity();
        ((Collection<WeakReference<AppCompatDelegate>>) open.get(null)).removeIf(d -> d.get() != main.getDelegate());
        // Saved so the finally block can restore the global mode.
        int mode = AppCompatDelegate.getDefaultNightMode();
        try {
            click(me.cbNightmode);
            assertTrue(LocalDataManager.getInstance().getNightModel());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            // Changing the default night mode recreates the activity, so the old instance ends
            // destroyed.
            assertTrue("recreated in night mode", main.isDestroyed());
        } finally {
            // Resets the stored preference so later tests start in day mode.
            LocalDataManager.getInstance().setNightModel(false);
            Field night = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode"); // back as it was, recreating nothing
            night.setAccessible(true);
            night.setInt(null, mode);
        }
    }

    @Test
    public void logoutClearsLoginAndShowsLoggedOut() {
        loginNewUser();
        // A third-platform value is stored so the test can check that logout clears it too.
        LocalDataManager.getInstance().saveThirdPlatForm("qq");
        MeFragment me = openMeTab();
        assertEquals(VISIBLE, me.cvLogout.getVisibility());
        click(me.cvLogout);
        assertFalse(LocalDataManager.getInstance().isLogin());
        assertTrue(android.text.TextUtils.isEmpty(LocalDataManager.getInstance().getThirdPlatForm()));
        assertEquals("登录/注册", me.tvUsername.getText().toString());
        assertEquals(GONE, me.cvLogout.getVisibility());
    }

    @Test
    public void cardsOpenLoginEditSignAndVipScreens() {
        LocalDataManager.getInstance().clearLoginInfo();
        MeFragment me = openMeTab();
        // While logged out, both the login row and the icon open password login.
        assertOpens(LoginByPasswordActivity.class, me.rlTologin);
        assertOpens(LoginByPasswordActivity.class, me.ivUsericon);
        loginNewUser();
        ViewGroup tabs = me.getActivity().findViewById(R.id.bottomBar);
        click(tabs.getChildAt(0));
        // The tab round trip makes the fragment notice the login that happened while it was shown.
        click(tabs.getChildAt(3));
        assertOpens(EditActivity.class, me.ivUsericon);
        assertOpens(SignedActivity.class, me.cvSign);
        assertOpens(VipActivity.class, me.btnVipMe);
    }

    private static void assertOpens(Class<?> screen, View view) {
        // Clears earlier recorded starts so the next read returns the one this click causes.
        shadowOf(NEWSApplication.getInstance()).clearNextStartedActivities();
        click(view);
        Intent next = shadowOf(NEWSApplication.getInstance()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
