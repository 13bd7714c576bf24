/*
 * Tests registration reached from the login screen's register link, reusing
 * LoginByPasswordActivityTest's route to that screen. A successful run must finish the screen,
 * store a login the server accepts, and leave an account that logs in with the MD5 of its
 * password. The refusal test covers the six-character minimums and the server's answer for an
 * account that already exists.
 */
package com.evvavex.mk.mvp.login.login;

import android.widget.EditText;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.LoginPassRequest;
import com.evvavex.mk.http.ApiClient;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestBase {

    /** Opens registration from the login screen's "register" link. */
    static RegisterActivity open() {
        LoginByPasswordActivity login = LoginByPasswordActivityTest.openFromBookshelf();
        click(login.findViewById(R.id.tv_register));
        // The link both starts registration and finishes the login screen, so login is not left
        // underneath.
        assertTrue(login.isFinishing());
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    static void submit(RegisterActivity a, String account, String password) {
        ((EditText) a.findViewById(R.id.edt_phone)).setText(account);
        ((EditText) a.findViewById(R.id.edt_password)).setText(password);
        click(a.findViewById(R.id.btn_login));
    }

    @Test
    public void registersANewAccountAndLogsIn() {
        // "new" plus nanoTime is unique per run and well over the six-character account minimum.
        String account = "new" + System.nanoTime();
        RegisterActivity a = open();
        submit(a, account, "secret2");
        waitUntil("registered", a::isFinishing);
        assertTrue(LocalDataManager.getInstance().isLogin());
        assertTrue(Tools.isNetSuccess(ApiClient.create(ComicApiService.class).getUserInfo().blockingFirst()));
        // the account exists on the server with the hashed password
        assertTrue(Tools.isNetSuccess(ApiClient.create(ComicApiService.class)
                .loginByAccount(new LoginPassRequest(account, Tools.StringMD5("secret2"), "")).blockingFirst()));
    }

    @Test
    public void refusesShortInputAndAnExistingAccount() {
        String account = LoginByPasswordActivityTest.newAccount();
        RegisterActivity a = open();
        submit(a, "12345", "secret2");
        // A five-character account is refused before the password is looked at.
        assertEquals("请输入6 位以上账号", ShadowToast.getTextOfLatestToast());
        submit(a, account, "12345");
        // Account now long enough; the five-character password is refused next.
        assertEquals("请输入6 位以上密码", ShadowToast.getTextOfLatestToast());
        submit(a, account, "secret2");
        // Both fields pass locally, so the duplicate is caught only by the server, whose answer is
        // awaited.
        waitUntil("server refusal", () -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(LocalDataManager.getInstance().isLogin());
    }
}
