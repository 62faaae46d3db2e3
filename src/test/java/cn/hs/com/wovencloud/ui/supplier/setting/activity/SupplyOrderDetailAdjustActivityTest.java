/*
 * Exercises the sales order detail screen for order 601, between user 33 and seller 44. openOrder
 * scripts the detail reply, opens the screen and checks the first request and the shown amount.
 * clickTheMainButton taps the main button and waits for the request it triggers. The tests check
 * that status 1 sends a status update to "2" and reloads, and that status 4 sends a deliver
 * request instead. A third test checks that a write-off confirmed on an order that failed to load
 * sends nothing and leaves the screen open. host.form and host.count read back what each URL
 * received, and host.form returns null for a URL never called.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** I6: a sales order's detail — confirm a new order, ship one in progress. */
@RunWith(RobolectricTestRunner.class)
public class SupplyOrderDetailAdjustActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    private static String order(int ostatus) {
        // Only ostatus varies. In these tests 1 makes the main button confirm the order and 4
        // makes it ship the order.
        return "{\"order_id\":\"601\",\"order_no\":\"NO601\",\"user_id\":\"33\",\"seller_id\":\"44\",\"seller_name\":\"买家公司\","
                + "\"ostatus\":" + ostatus + ",\"is_overdue\":\"0\",\"is_pay\":\"0\",\"is_pay_text\":\"未付款\",\"is_guarantee\":\"0\","
                + "\"goods_number\":\"5\",\"amount\":\"120.5\",\"create_time\":\"2024-01-02 10:00:00\",\"goods_info\":[]}";
    }

    private SupplyOrderDetailAdjustActivity openOrder(int ostatus) throws InterruptedException {
        // Scripts the detail reply before the screen opens, so its first request gets this order.
        host.answer(ApiManager.getInstance().getOrderDetailUrl(), order(ostatus));
        SupplyOrderDetailAdjustActivity activity = TestHost.open(SupplyOrderDetailAdjustActivity.class,
                new Intent().putExtra(ParamKeys.SELLER_ID, "44").putExtra(ParamKeys.USER_ID, "33") // as OrderFootAdapter opens it
                        .putExtra("is_from_adjust", false).putExtra(ParamKeys.ORDER_ID, "601"));
        host.waitForRequests(1);
        assertEquals("601", host.form(ApiManager.getInstance().getOrderDetailUrl()).get(ParamKeys.ORDER_ID));
        // The amount "120.5" is shown with two decimals and 元.
        assertEquals("120.50元", ((TextView) activity.findViewById(R.id.orderMoneyTV)).getText().toString());
        return activity;
    }

    private void clickTheMainButton(SupplyOrderDetailAdjustActivity activity) throws InterruptedException {
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.orderParticularsTV));
        // Two requests: the opening detail, plus the one the tap sends.
        host.waitForRequests(2);
    }

    @Test
    public void confirmingANewOrderSendsStatusTwoAndReloadsIt() throws Exception {
        SupplyOrderDetailAdjustActivity activity = openOrder(1);
        clickTheMainButton(activity);

        Map<String, String> form = host.form(ApiManager.getInstance().getUpdateOrderStatusUrl());
        assertNotNull(form);
        assertEquals("601", form.get(ParamKeys.ORDER_ID));
        assertEquals("2", form.get(ParamKeys.ORDER_STATUS));
        assertEquals("33", form.get(ParamKeys.ORDER_USER_ID));
        assertEquals("44", form.get(ParamKeys.ORDER_SELLER_ID));
        // No deliver request was made for a new order.
        assertNull(host.form(ApiManager.getInstance().getDeliverOrderUrl()));
        // The status update is followed by a reload, the third request, which makes two detail
        // requests in all.
        host.waitForRequests(3);
        assertEquals(2, host.count(ApiManager.getInstance().getOrderDetailUrl()));
    }

    @Test
    public void anOrderInProgressIsShipped() throws Exception {
        SupplyOrderDetailAdjustActivity activity = openOrder(4);
        clickTheMainButton(activity);

        Map<String, String> form = host.form(ApiManager.getInstance().getDeliverOrderUrl());
        assertNotNull(form);
        assertEquals("601", form.get(ParamKeys.ORDER_ID));
        // Shipping names the buyer under CUSTOMER_USER_ID, and, as the next check shows, sends no
        // status update.
        assertEquals("33", form.get(ParamKeys.CUSTOMER_USER_ID));
        assertNull(host.form(ApiManager.getInstance().getUpdateOrderStatusUrl()));
    }

    @Test
    public void aWriteOffConfirmedOnAnOrderThatFailedToLoadLeavesTheScreenOpen() throws Exception {
        // The detail load fails with returnState 0, so the screen has no order data when the
        // write-off is confirmed.
        host.respond(ApiManager.getInstance().getOrderDetailUrl(), "{\"returnState\":0,\"returnData\":\"订单不存在\"}");
        // as the account's order row opens it
        SupplyOrderDetailAdjustActivity activity = TestHost.open(SupplyOrderDetailAdjustActivity.class,
                new Intent().putExtra(ParamKeys.SELLER_ID, "44").putExtra(ParamKeys.USER_ID, "33").putExtra("is_from_adjust", false)
                        .putExtra("is_fance", true).putExtra("assign_amount", "120.5").putExtra(ParamKeys.ORDER_ID, "601"));
        host.await(ApiManager.getInstance().getOrderDetailUrl());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.orderAdjustTV)); // 核销
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        // After pending work settles, the screen must still be open and no write-off request may
        // have been sent.
        TestHost.settle();
        assertFalse(activity.isFinishing());
        assertEquals(0, host.count(ApiManager.getInstance().getWriteOffUrl()));
    }
}
