/*
 * Drives VipActivity's purchase flow: a logged-in user picks a plan, presses the buy button and
 * picks a payment in the dialog, which creates an unpaid order that the test reads back from the
 * API. Only marking an order paid on the test server makes the user a VIP, which a newly opened
 * screen then shows. The static helpers, shared with RecRecordActivityTest, build the API client,
 * list the first 100 VIP orders, open the screen as its start method does and read a text view.
 */
package com.evvavex.mk.mvp.vip;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.OrderRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.RecRecordEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.solritec.common.client.data.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.ComicApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipActivityTest extends AppTestBase {

    static ComicApiService api() { return ApiClient.create(ComicApiService.class); }

    static List<RecRecordEntity> orders() {
        // Page 1 with up to 100 entries, read by blocking on the API.
        return api().listVipHistory(new PageRequestBase(1, 100)).blockingFirst().getData();
    }

    /** As the host starts it: VipActivity.start(context), with plans and user info loaded. */
    static VipActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VipActivity.start(from);
        VipActivity a = Robolectric.buildActivity(VipActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Plans load asynchronously, and most steps read or click the first plan row, so open
        // waits for it.
        waitUntil("plans shown", () -> a.rvMeals.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    @Test
    public void payingCreatesAnUnpaidOrderAndTheUserStaysNonVip() {
        loginNewUser();
        VipActivity a = open();
        View row = a.rvMeals.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月卡会员", text(row, R.id.tv_vip_name));
        assertEquals("18.0", text(row, R.id.tv_vip_price));
        // Choosing a plan before the buy button is what opens the pay dialog instead of the
        // no-plan toast seen in the other test.
        row.findViewById(R.id.rl_vip_root).performClick();
        click(a.btnIcon);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The detail text is looked up from the dialog window's decor view.
        assertEquals("月卡会员", text(pay.getWindow().getDecorView(), com.solritec.common.client.R.id.tv_pay_detail));
        // Tapping tv_pay_zhifubao starts payment, announced by a toast, and the dialog closes by
        // itself.
        pay.findViewById(com.solritec.common.client.R.id.tv_pay_zhifubao).performClick();
        assertEquals("启动支付中..", ShadowToast.getTextOfLatestToast());
        waitUntil("pay dialog closed", () -> !pay.isShowing());
        List<RecRecordEntity> orders = orders();
        assertEquals(1, orders.size());
        // Status 0 is the unpaid order and ifvipuser 0 a non-VIP, so the screen shows no expiry
        // text and no VIP flag.
        assertEquals(0, (int) orders.get(0).getStatus());
        assertEquals(0, (int) api().getUserInfo().blockingFirst().getData().getIfvipuser());
        assertEquals("", a.tvContent.getText().toString());
        assertEquals(View.GONE, a.ivVipFlag.getVisibility());

        // only the payment provider (here the test's own call) makes an order paid
        String payStr = api().createOrder(new OrderRequest("1", null, null, "2")).blockingFirst().getData().getPay_str();
        // The order id is the part of pay_str from index 9 up to the first '&', handed to the test
        // server to mark that order paid.
        assertTrue(server.markOrderPaid(payStr.substring(9, payStr.indexOf('&'))));
        // A new screen is opened because the first one loaded the user's state before payment.
        VipActivity b = open();
        waitUntil("vip shown", () -> b.ivVipFlag.getVisibility() == View.VISIBLE);
        assertTrue(b.tvContent.getText().toString().startsWith("会员将于"));
        // Once a VIP, the buy button reads as renewal.
        assertEquals("立即续费", b.btnIcon.getText().toString());
    }

    @Test
    public void buyingNeedsALoginAndAPlan() {
        // Logged out, the screen shows a guest name and the buy button leads to the password login
        // screen.
        LocalDataManager.getInstance().clearLoginInfo();
        VipActivity a = open();
        assertEquals("当前为游客", a.tvUsername.getText().toString());
        click(a.btnIcon);
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        loginNewUser();
        VipActivity b = open();
        click(b.btnIcon); // no plan chosen
        assertEquals("请选择购买选项", ShadowToast.getTextOfLatestToast());
        // Without a plan no dialog opens and no order is created.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(orders().isEmpty());
    }
}
