package com.evvavex.mk.mvp.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.main.MainActivity;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestBase {

    /** Starts the app's main screen and taps the fourth bottom tab; returns the me tab. */
    public static MeFragment openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("activity status stored", () -> NEWSApplication.getInstance().getStore().get("act_key") != null);
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        MeFragment me = (MeFragment) main.mFragments[3];
        waitUntil("me tab shown", me::isVisible);
        return me;
    }

    static int shown(MeFragment me, int id) {
        return me.getView().findViewById(id).getVisibility();
    }

    static String name(MeFragment me) {
        return ((TextView) me.getView().findViewById(R.id.tv_username)).getText().toString();
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        LocalDataManager.getInstance().clearLoginInfo();
        MeFragment me = openMeTab();
        assertEquals("登录/注册", name(me));
        assertEquals(View.GONE, shown(me, R.id.cv_logout));
        assertEquals(View.GONE, shown(me, R.id.cv_mycoupon));
    }

    @Test
    public void loggedInShowsNameIconCouponsAndFollowsTheStatus() {
        LoginEntity user = loginNewUser();
        MeFragment me = openMeTab();
        assertEquals(user.getNick(), name(me));
        long coupons = ApiClient.create(ComicApiService.class).getUserInfo().blockingFirst().getData().getCoupon_num();
        TextView count = me.getView().findViewById(R.id.iv_couponnum);
        waitUntil("coupon count", () -> (coupons + "").equals(count.getText().toString()));
        waitUntil("icon loaded", () -> me.ivUsericon.getBigCircleImageView().getDrawable() != null
                && shadowOf(me.ivUsericon.getBigCircleImageView().getDrawable()).getCreatedFromResId() != R.mipmap.ic_lanucher);
        // a fresh user has coupon rewards and no sign-in today: both cards show
        assertEquals(View.VISIBLE, shown(me, R.id.cv_mycoupon));
        assertEquals(View.VISIBLE, shown(me, R.id.cv_sign));
        ActStatus off = new ActStatus();
        off.setCoupon(0);
        off.setSign(0);
        NEWSApplication.getInstance().getStore().put("act_key", off);
        me.refreshLoginState(true, true);
        assertEquals(View.GONE, shown(me, R.id.cv_mycoupon));
        assertEquals(View.GONE, shown(me, R.id.cv_sign));
    }

    @Test
    public void nightModeAndPushSwitchesSaveAndApply() {
        MeFragment me = openMeTab();
        boolean push = LocalDataManager.getInstance().getReceivePush();
        click(me.cbReceivePush);
        assertEquals(!push, LocalDataManager.getInstance().getReceivePush());
        try {
            click(me.cbNightmode);
            assertTrue(LocalDataManager.getInstance().getNightModel());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            LocalDataManager.getInstance().setNightModel(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Test
    public void logoutClearsLoginAndShowsLoggedOut() {
        loginNewUser();
        LocalDataManager.getInstance().saveThirdPlatForm("qq");
        MeFragment me = openMeTab();
        assertEquals(View.VISIBLE, shown(me, R.id.cv_logout));
        click(me.cvLogout);
        assertFalse(LocalDataManager.getInstance().isLogin());
        assertTrue(LocalDataManager.getInstance().getThirdPlatForm() == null || LocalDataManager.getInstance().getThirdPlatForm().isEmpty());
        assertEquals("登录/注册", name(me));
        assertEquals(View.GONE, shown(me, R.id.cv_logout));
    }
}
