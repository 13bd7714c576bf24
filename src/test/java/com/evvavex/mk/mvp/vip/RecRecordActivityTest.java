/*
 * Checks the order record list reached from VipActivity's recharge row: it shows orders 100 at a
 * time, loads the next page on one kind of pull and reloads the first page on the other. Orders
 * are created beforehand through the API with VipActivityTest's helpers, so the list is full
 * before the screen opens.
 */
package com.evvavex.mk.mvp.vip;

import android.view.View;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.api.OrderRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.evvavex.mk.mvp.vip.VipActivityTest.api;
import static com.evvavex.mk.mvp.vip.VipActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecRecordActivityTest extends AppTestBase {

    static void order(String goodsId) {
        // Creates one order for the given goods id and blocks until the server answers; the other
        // arguments are the same for every order here.
        api().createOrder(new OrderRequest(goodsId, null, null, "2")).blockingFirst();
    }

    @Test
    public void listsTheUsersOrdersPageByPageAndRefreshes() throws Exception {
        loginNewUser();
        for (int i = 0; i < 101; i++) order("1"); // one more than a page of 100
        VipActivity vip = VipActivityTest.open();
        click(vip.rlVipRecharge);
        RecRecordActivity a = Robolectric.buildActivity(RecRecordActivity.class,
                shadowOf(vip).getNextStartedActivity()).setup().get();
        // The first page stops at 100 although 101 orders exist.
        waitUntil("first page", () -> a.swipeTarget.getAdapter().getItemCount() == 100);
        View row = a.swipeTarget.findViewHolderForAdapterPosition(0).itemView;
        // Goods 1 is the monthly plan at 18.0, and a newly created order is shown unpaid.
        assertEquals("月卡会员", text(row, R.id.tv_rec_name));
        assertEquals("¥18.0", text(row, R.id.tv_vip_price));
        assertEquals("未支付", text(row, R.id.tv_rec_tip));

        // A pull with false loads the next page, which holds only the 101st order.
        pull(a.mPtrFrameLayout, false);
        waitUntil("second page", () -> a.swipeTarget.getAdapter().getItemCount() == 101);

        // The pause separates the new order's time from the 101 before it, which the newest-first
        // check below depends on.
        Thread.sleep(5);
        order("2");
        // A pull with true reloads the first 100, now headed by goods 2, the quarterly plan.
        pull(a.mPtrFrameLayout, true);
        waitUntil("refreshed", () -> a.swipeTarget.getAdapter().getItemCount() == 100);
        waitUntil("newest first", () -> "季卡会员".equals(text(a.swipeTarget.findViewHolderForAdapterPosition(0).itemView, R.id.tv_rec_name)));
    }
}
