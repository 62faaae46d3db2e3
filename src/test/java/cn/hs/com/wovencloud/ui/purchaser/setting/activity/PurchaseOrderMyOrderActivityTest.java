/*
 * Checks the purchaser's order list screen. The first test scripts one seller with one order and
 * opens the screen. It reads the raw list request to confirm that the first tab asks for optype 1,
 * page 1 and user 7. It then taps the row holding the order number and checks that the detail
 * intent carries order 501. The second test taps the fifth child of the state tab bar and checks
 * that the finished-order URL is asked for with optype 2.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** I1: my purchase orders — the first tab asks the server for its orders, a tap on an order opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderMyOrderActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theFirstTabListsTheUnconfirmedOrdersAndATapOpensTheOrder() throws Exception {
        String list = ApiManager.getInstance().getOrderListUrl();
        host.answer(list, "{\"recordcount\":1,\"data\":[{\"seller_id\":\"12\",\"seller_name\":\"丝绸坊\",\"order\":["
                + "{\"order_id\":\"501\",\"order_no\":\"NO501\",\"order_type\":\"1\",\"create_time\":\"2024-01-02 10:00:00\","
                + "\"ostatus\":1,\"is_overdue\":\"0\",\"is_pay\":\"0\",\"is_pay_text\":\"未付款\",\"is_guarantee\":\"0\","
                + "\"seller_id\":\"12\",\"goods_count\":\"1\",\"goods_number\":\"3\",\"amount\":\"99\",\"goods_info\":[]}]}]}");
        PurchaseOrderMyOrderActivity activity = TestHost.open(PurchaseOrderMyOrderActivity.class, new Intent());
        // Waits until the single list request has arrived before taking it.
        host.waitForRequests(1);

        // 第一个tab是"未生效"：optype 1，第一页
        RecordedRequest request = host.take(list);
        assertNotNull(request);
        // take returns the raw mockwebserver record, so the body is read as text and searched for
        // its form pairs.
        String first = request.getBody().readUtf8();
        assertTrue(first, first.contains("optype=1"));
        assertTrue(first, first.contains(ParamKeys.PAGE_NO + "=1"));
        assertTrue(first, first.contains(ParamKeys.USER_ID + "=7"));

        // Lets the list reply bind its rows, so that the order number view exists to be found.
        ShadowLooper.idleMainLooper();
        View orderNo = activity.findViewById(R.id.myOrderNoTV);
        assertNotNull(orderNo);
        Thread.sleep(900);
        // This assumes the order number's direct parent is the clickable row; with deeper nesting
        // the tap would land on another view.
        TestHost.tap((View) orderNo.getParent()); // 点订单这一行
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseOrderDetailAdjustActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra(ParamKeys.ORDER_ID));
    }

    @Test
    public void theDoneTabAsksForTheFinishedOrders() throws Exception {
        // as the Mine page's 我的订单 opens it; the user taps 已完成
        PurchaseOrderMyOrderActivity activity = TestHost.open(PurchaseOrderMyOrderActivity.class, new Intent());
        // Index 4 is the fifth child of the tab bar, the done tab.
        TestHost.tap(((ViewGroup) activity.findViewById(R.id.ctlOrderState)).getChildAt(4));
        host.await(ApiManager.getInstance().getFinishedOrderUrl());

        Map<String, String> form = host.form(ApiManager.getInstance().getFinishedOrderUrl());
        assertNotNull(form);
        // The done tab sends optype 2, where the first tab sent optype 1.
        assertEquals("2", form.get("optype"));
    }
}
