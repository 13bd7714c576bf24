/*
 * Checks the account-cancel screen. For a logged-in user it shows the nick and icon, and its
 * button sends the request. After the success toast, the same API client's user-info call fails,
 * showing the server dropped the session. The second test points ApiClient at an unreachable
 * address through a system property after the screen is open, and expects the network error toast.
 */
package com.evvavex.mk.mvp.logoff;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.http.ApiClient;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LogOffActivityTest extends AppTestBase {

    static LogOffActivity open() {
        return Robolectric.buildActivity(LogOffActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogOffActivity.class)).setup().get();
    }

    @Test
    public void showsTheUserAndSendsTheRequest() {
        LoginEntity user = loginNewUser();
        LogOffActivity a = open();
        assertEquals(user.getNick(), ((TextView) a.findViewById(R.id.tv_logoff_name)).getText().toString());
        // The icon loads asynchronously, so its drawable is polled.
        waitUntil("icon loaded", () -> ((ImageView) a.findViewById(R.id.iv_logogg_icon)).getDrawable() != null);
        ComicApiService api = ApiClient.create(ComicApiService.class);
        // Proves the session works before the click, so the later failure can only come from the
        // cancel request.
        assertTrue(Tools.isNetSuccess(api.getUserInfo().blockingFirst()));
        click(a.findViewById(R.id.btn_logoff));
        waitUntil("answer shown", () -> "提交申请成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // the server dropped the session
        assertFalse(Tools.isNetSuccess(api.getUserInfo().blockingFirst()));
    }

    @Test
    public void unreachableServerShowsTheNetworkMessage() {
        loginNewUser();
        LogOffActivity a = open();
        // Set after the screen has opened so its setup is unaffected; nothing listens on port 1 of
        // localhost, so the request fails to connect.
        System.setProperty(ApiClient.URL_PROPERTY, "http://localhost:1/");
        click(a.findViewById(R.id.btn_logoff));
        waitUntil("error shown", () -> "网络异常,请重试!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
