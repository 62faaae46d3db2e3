/*
 * Covers the purchase order detail screen under different order statuses. openOrder scripts the
 * detail reply with the given ostatus and opens the screen for order 501. It waits for the detail
 * request and checks that the seller name reaches the bottom title. openOrderAndClick then taps
 * the order's action text once the click window has passed. Status 1 must lead to a cancel request
 * and a second detail load. Status 32 must lead to a receive request and no cancel. The contact
 * test scripts the order-group and member replies and checks the chat intent built from them.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * I2: a purchase order's detail — cancel an order not yet in force, take delivery of a confirmed one.
 * J3: "contact" on the order opens the order's group chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderDetailAdjustActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /**
     * The status is spliced into the JSON as a bare number, so 1 yields "ostatus":1. customer_id
     * 12 is the value the contact test later expects at the group URL.
     */
    private PurchaseOrderDetailAdjustActivity openOrder(int ostatus) throws InterruptedException {
        String detail = ApiManager.getInstance().getOrderDetailUrl();
        host.answer(detail, "{\"order_id\":\"501\",\"order_no\":\"NO501\",\"order_type\":\"1\",\"user_id\":\"7\","
                + "\"seller_id\":\"12\",\"seller_name\":\"丝绸坊\",\"customer_id\":\"12\",\"ostatus\":" + ostatus + ","
                + "\"is_overdue\":\"0\",\"is_pay\":\"0\",\"is_pay_text\":\"未付款\",\"is_guarantee\":\"0\","
                + "\"goods_number\":\"0\",\"amount\":\"99\",\"old_amount\":\"99\",\"create_time\":\"2024-01-02 10:00:00\","
                + "\"goods_info\":[]}");
        PurchaseOrderDetailAdjustActivity activity = TestHost.open(PurchaseOrderDetailAdjustActivity.class,
                new Intent().putExtra(ParamKeys.ORDER_ID, "501"));
        // Returns only after the first detail request, so its form and the rendered title can be
        // checked.
        host.waitFor(detail, 1);
        assertEquals("501", host.form(detail).get(ParamKeys.ORDER_ID));
        assertEquals("丝绸坊", ((TextView) activity.findViewById(R.id.unfinishedBottomTitle)).getText().toString());
        return activity;
    }

    private PurchaseOrderDetailAdjustActivity openOrderAndClick(int ostatus) throws InterruptedException {
        PurchaseOrderDetailAdjustActivity activity = openOrder(ostatus);
        Thread.sleep(900);
        // The same view triggers either cancel or receive; the status passed to openOrder selects
        // which.
        TestHost.tap(activity.findViewById(R.id.orderParticularsTV));
        return activity;
    }

    @Test
    public void anOrderNotYetInForceIsCancelledAndReloaded() throws Exception {
        openOrderAndClick(1);
        String cancel = ApiManager.getInstance().getCancelOrderUrl();
        host.waitFor(cancel, 1);
        // A second detail request shows that the screen reloads after the cancel.
        host.waitFor(ApiManager.getInstance().getOrderDetailUrl(), 2);

        Map<String, String> form = host.form(cancel);
        assertNotNull(form);
        assertEquals("501", form.get(ParamKeys.ORDER_ID));
        assertEquals("7", form.get(ParamKeys.ORDER_USER_ID));
        // Exactly two detail loads are expected: the opening load and one reload.
        assertEquals(2, host.count(ApiManager.getInstance().getOrderDetailUrl()));
    }

    @Test
    public void aConfirmedOrderIsReceived() throws Exception {
        openOrderAndClick(32);
        String receive = ApiManager.getInstance().getReceiveOrderUrl();
        host.waitFor(receive, 1);

        Map<String, String> form = host.form(receive);
        assertNotNull(form);
        assertEquals("501", form.get(ParamKeys.ORDER_ID));
        // A null form means the cancel URL was never called for the confirmed order.
        assertNull(host.form(ApiManager.getInstance().getCancelOrderUrl()));
    }

    @Test
    public void contactingTheSellerOpensTheOrdersGroupChat() throws Exception {
        String group = ApiManager.getInstance().getOrderGroupUrl();
        String members = ApiManager.getInstance().getGroupMembersUrl();
        // The group id and seller name scripted here must come back as the chat URI's targetId and
        // title.
        host.answer(group, "{\"group_id\":\"order_7_9_12\",\"seller_name\":\"丝绸坊\"}");
        host.answer(members, "{\"group_id\":\"order_7_9_12\",\"user_info\":[{\"user_id\":\"7\",\"is_purchaser\":1}]}");
        PurchaseOrderDetailAdjustActivity activity = openOrder(1);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.unfinishedBottomContactTV));
        // The chat only starts after both replies, so the test waits for a started activity
        // instead of reading one straight away.
        Intent chat = TestHost.waitForStartedActivity(activity);

        // The order's customer_id 12 is sent as the customer id, together with type 1.
        assertEquals("12", host.form(group).get(ParamKeys.CUSTOMER_ID));
        assertEquals("1", host.form(group).get(ParamKeys.TYPE));
        assertEquals("order_7_9_12", host.form(members).get("group_id"));
        assertNotNull(chat);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("group", chat.getData().getLastPathSegment());
        assertEquals("order_7_9_12", chat.getData().getQueryParameter("targetId"));
        assertEquals("丝绸坊", chat.getData().getQueryParameter("title"));
    }
}
