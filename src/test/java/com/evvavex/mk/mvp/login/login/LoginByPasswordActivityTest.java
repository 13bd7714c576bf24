/*
 * Covers password login, reached the way a user reaches it: logged out, the main screen's third
 * bottom tab, the bookshelf's login button, then the recorded intent replayed into
 * LoginByPasswordActivity. newAccount registers a fresh account straight through the API with the
 * MD5 of "secret1", so tests that log in need a reachable server and use that password. The tests
 * check that a good login keeps a token the server accepts, the show/hide toggle, and the local
 * and server-side refusals.
 */
package com.evvavex.mk.mvp.login.login;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.AccountRegRequest;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.main.MainActivity;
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

public class LoginByPasswordActivityTest extends AppTestBase {

    /** Opens the login screen as the bookshelf tab's login button does. */
    static LoginByPasswordActivity openFromBookshelf() {
        // Login info is cleared before the main screen is built so it starts logged out, whatever
        // earlier tests left behind.
        LocalDataManager.getInstance().clearLoginInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2));
        // Fragment switching completes after the click, so the bookshelf's views are read only
        // once it is visible.
        waitUntil("bookshelf shown", () -> main.mFragments[2].isVisible());
        click(main.mFragments[2].getView().findViewById(R.id.btn_tologin));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LoginByPasswordActivity.class, intent).setup().get();
    }

    static String newAccount() {
        // nanoTime gives each call a different name, so repeated runs against the same server do
        // not collide with an existing account.
        String account = "acc" + System.nanoTime();
        // The password is hashed with Tools.StringMD5 before sending, the same form
        // RegisterActivityTest logs in with; blockingFirst waits for the server's answer.
        ApiClient.create(ComicApiService.class).registerAccount(new AccountRegRequest(account, Tools.StringMD5("secret1"))).blockingFirst();
        return account;
    }

    static void submit(LoginByPasswordActivity a, String account, String password) {
        ((EditText) a.findViewById(R.id.edt_phone)).setText(account);
        ((EditText) a.findViewById(R.id.edt_password)).setText(password);
        // Shared by the tests below; each submit overwrites both fields, so calls do not carry
        // text over.
        click(a.findViewById(R.id.btn_login));
    }

    @Test
    public void logsInKeepsTheUserAndCloses() {
        String account = newAccount();
        LoginByPasswordActivity a = openFromBookshelf();
        submit(a, account, "secret1");
        // Finishing is the only success signal polled here, because the login request completes
        // asynchronously.
        waitUntil("login closes", a::isFinishing);
        assertTrue(LocalDataManager.getInstance().isLogin());
        // the kept token is one the server knows: the next screen's calls are this user's
        assertTrue(Tools.isNetSuccess(ApiClient.create(ComicApiService.class).getUserInfo().blockingFirst()));
    }

    @Test
    public void showHidePasswordTogglesTheField() {
        LoginByPasswordActivity a = openFromBookshelf();
        EditText pwd = a.findViewById(R.id.edt_password);
        click(a.findViewById(R.id.iv_lookpassword));
        // The first tap removes the password transformation so the text shows; the second puts it
        // back.
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a.findViewById(R.id.iv_lookpassword));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void refusesBadInputAndShowsTheServersAnswer() {
        String account = newAccount();
        LoginByPasswordActivity a = openFromBookshelf();
        submit(a, "", "secret1");
        // An empty account is refused locally and synchronously, so the toast is read without
        // waiting.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submit(a, account, "12345");
        // Five characters is one short of the six the screen requires.
        assertEquals("请输入6 位以上密码", ShadowToast.getTextOfLatestToast());
        submit(a, account, "wrong12");
        // "wrong12" passes both local checks, so the request reaches the server and the test waits
        // for its refusal text.
        waitUntil("server answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(LocalDataManager.getInstance().isLogin());
    }
}
