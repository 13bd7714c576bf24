/*
 * Checks the profile edit screen: nickname and signature are entered through the KeyMapDailog
 * sheet and gender through a choice dialog, and each change must land both on the server and in
 * LocalDataManager. Other tests check that the avatar button depends on an activity status the
 * main screen stores, and that an input sheet rebuilt without its listener closes itself.
 */
package com.evvavex.mk.mvp.editpage;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.AccountRegRequest;
import com.evvavex.mk.bean.api.LoginPassRequest;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.main.MainActivity;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EditActivityTest extends AppTestBase {

    static String text(EditActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the open KeyMapDailog and sends it. */
    static void type(EditActivity a, String words) {
        // The sheet is a DialogFragment under the tag dialog, and its ids come from the common
        // library's R class; clicking send runs the sheet's handler, which passes the text to the
        // screen's listener.
        android.view.View sheet = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((EditText) sheet.findViewById(com.solritec.common.client.R.id.et_dialog_input)).setText(words);
        click(sheet.findViewById(com.solritec.common.client.R.id.tv_dialog_send));
    }

    @Test
    public void editsNicknameSignatureAndGenderOnServerAndLocally() {
        // nanoTime makes the account unique per run; the same hashed password serves registration
        // and the later login.
        String account = "edit" + System.nanoTime(), pwd = Tools.StringMD5("secret1");
        ComicApiService api = ApiClient.create(ComicApiService.class);
        LoginEntity login = api.registerAccount(new AccountRegRequest(account, pwd)).blockingFirst().getData();
        // The login is saved locally before the screen is built, so it shows this account's
        // nickname.
        LocalDataManager.getInstance().saveLoginInfo(login);
        EditActivity a = Robolectric.buildActivity(EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)).setup().get();
        assertEquals(login.getNick(), text(a, R.id.tv_nick_content));

        click(a.findViewById(R.id.c_usernick));
        type(a, "小明");
        // The screen text changes at once; the success toast comes only after the server replies.
        assertEquals("小明", text(a, R.id.tv_nick_content));
        waitUntil("nick sent", () -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.rl_speakcontent));
        type(a, "爱看漫画");
        assertEquals("爱看漫画", text(a, R.id.tv_speak_content));
        waitUntil("signature sent", () -> "签名修改成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.rl_phonenumber));
        // tv_way_second picks the second choice, which the screen shows as 女.
        click(ShadowDialog.getLatestDialog().findViewById(com.solritec.common.client.R.id.tv_way_second));
        assertEquals("女", text(a, R.id.tv_phonenum));
        waitUntil("gender sent", () -> "性别修改成功".equals(ShadowToast.getTextOfLatestToast()));

        LoginEntity kept = LocalDataManager.getInstance().getLoginInfo();
        // Logging in again fetches the profile from the server, so both the local copy and the
        // server copy are checked.
        LoginEntity onServer = api.loginByAccount(new LoginPassRequest(account, pwd, "")).blockingFirst().getData();
        for (LoginEntity e : new LoginEntity[]{kept, onServer}) {
            assertEquals("小明", e.getNick());
            assertEquals("爱看漫画", e.getSignature());
            assertEquals("女", e.getSex());
        }
    }

    @Test
    public void theAvatarShowsOnceTheMainScreenHasTheActivityStatus() {
        loginNewUser();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The edit screen is built only after MainActivity has put act_key into the application
        // store.
        waitUntil("activity status", () -> NEWSApplication.getInstance().getStore().get("act_key") != null);
        EditActivity a = Robolectric.buildActivity(EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ib_gotochangepic).getVisibility());
    }

    @Test
    public void anInputSheetRebuiltWithoutItsScreensListenerCloses() {
        loginNewUser();
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)).setup();
        click(controller.get().findViewById(R.id.c_usernick));
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        // recreate() rebuilds the sheet through its empty constructor, so it has no listener and
        // its onCreate dismisses it.
        EditActivity a = controller.recreate().get();
        // dismissAllowingStateLoss commits its fragment transaction later on the main looper, so
        // the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
