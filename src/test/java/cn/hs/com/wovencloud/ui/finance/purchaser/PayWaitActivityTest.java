/*
 * Checks the pending-order payment screen reached from a seller's row in the finance overview.
 * open registers a list of two orders, 12.5 and 3, with the second optionally guaranteed, plus a
 * finance row for customer 12, then follows that row's pay button. openWithOrders also ticks
 * select-all and taps pay. The tests read the total text and the intent to AliPayOnlineActivity.
 * Selecting all gives 15.5 and two bills, unticking the second leaves 12.5 and one bill, and
 * mixing a guaranteed order with an ordinary one starts nothing and shows a toast.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FinanceListResponse;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.online.AliPayOnlineActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** L6: the purchaser picks a seller's pending orders and goes on to pay them (K1). */
@RunWith(RobolectricTestRunner.class)
public class PayWaitActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // MainActivity is opened before each test, and its instance is not kept.
        TestHost.open(MainActivity.class, new Intent());
    }

    /** As a seller's row of the finance overview opens it ("去付款"), then 全选 and 去付款. */
    private PayWaitActivity openWithOrders(int secondIsGuarantee) throws InterruptedException {
        // Returns once the pay tap has run, so the caller can check the total and the started
        // intent.
        PayWaitActivity activity = open(secondIsGuarantee);
        // The first cb_check found in the screen is the select-all box; each list row has its own.
        TestHost.tap(activity.findViewById(R.id.cb_check));
        // Keeps the pay tap clear of the click-drop window that follows the select-all tap.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tv_go_pay));
        // Runs the pay handler's pending work, so the intent or the toast exists before the
        // asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** As a seller's row of the finance overview opens it ("去付款"). */
    private PayWaitActivity open(int secondIsGuarantee) throws InterruptedException {
        // secondIsGuarantee is written into the second order's is_guarantee: 0 leaves both orders
        // ordinary, and 1 mixes the two kinds. The amounts 12.5 and 3 add up to 15.5, the same as
        // the finance row's amount.
        host.respond(ApiManager.getInstance().getPayWaitOrderListUrl(), "{\"returnState\":1,\"returnData\":{\"data\":["
                + "{\"pay_date_month\":\"2026-03\",\"data\":["
                + "{\"order_id\":\"55\",\"amount\":\"12.5\",\"is_guarantee\":0,\"order_info\":[]},"
                + "{\"order_id\":\"56\",\"amount\":\"3\",\"is_guarantee\":" + secondIsGuarantee + ",\"order_info\":[]}]}]}}")
                .respond(ApiManager.getInstance().getFinanceListUrl(), "{\"returnState\":1,\"returnData\":{\"data\":["
                        + "{\"customer_id\":\"12\",\"customer_user_id\":\"21\",\"seller_name\":\"甲纺织\",\"amount\":\"15.5\"}]}}");
        MyFinanceActivity finance = TestHost.open(MyFinanceActivity.class, new Intent());
        // The overview list must be answered and bound before its row's pay button can be tapped.
        host.await(ApiManager.getInstance().getFinanceListUrl());
        TestHost.settle();
        TestHost.tap(finance.findViewById(R.id.finance_rv).findViewById(R.id.tv_pay));
        // PayWaitActivity is opened from the overview's started intent, so the row's customer id
        // reaches the order-list request.
        PayWaitActivity activity = TestHost.open(PayWaitActivity.class, Shadows.shadowOf(finance).getNextStartedActivity());
        host.await(ApiManager.getInstance().getPayWaitOrderListUrl());
        return activity;
    }

    @Test
    public void allPendingOrdersGoToPaymentWithTheirTotal() throws Exception {
        PayWaitActivity activity = openWithOrders(0);

        String asked = host.received(ApiManager.getInstance().getPayWaitOrderListUrl());
        // The list request carries the row's customer_id 12, not its customer_user_id 21.
        assertTrue(asked, asked.contains("customer_id=12"));
        // The total shows 12.5 + 3 = 15.5.
        assertEquals("已选: ¥15.5", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayOnlineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15.5", next.getStringExtra("pay_amount"));
        // payResponse holds one SettleBill per selected order, two here.
        assertEquals(2, ((List<SettleBill>) next.getSerializableExtra("payResponse")).size());
    }

    @Test
    public void anOrderUntickedAfterSelectingAllLeavesTheOtherToPay() throws Exception {
        PayWaitActivity activity = open(0);
        // Ticks select-all first, so the untick below starts from both orders chosen.
        TestHost.tap(activity.findViewById(R.id.cb_check));
        Thread.sleep(900);
        // Binds the list rows so that getChildAt(1) exists.
        TestHost.settle();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.listView);
        TestHost.tap(list.getChildAt(1).findViewById(R.id.cb_check)); // the second order's box (3)
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tv_go_pay));
        ShadowLooper.idleMainLooper();

        // 15.5 minus the unticked 3 leaves 12.5.
        assertEquals("已选: ¥12.5", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("12.5", next.getStringExtra("pay_amount"));
        // Only the first order remains, so exactly one bill is passed on.
        assertEquals(1, ((List<SettleBill>) next.getSerializableExtra("payResponse")).size());
    }

    @Test
    public void guaranteedAndOrdinaryOrdersAreNotPaidTogether() throws Exception {
        // With 1, the second order is guaranteed while the first stays ordinary.
        PayWaitActivity activity = openWithOrders(1);

        // No payment screen is started; the only outcome is the toast.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("担保订单和非担保订单不能同时支付!", ShadowToast.getTextOfLatestToast());
    }
}
