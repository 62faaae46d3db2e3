/*
 * Covers the screen that pays placed orders: openForOrder starts it as order placement does, with
 * an amount of 120.5 and a one-order list. agreeAndPay ticks the terms box and presses the
 * next-step button. The pay-order request goes to host's MockWebServer, where each test either
 * queues a raw response or registers an answer per URL. The result the PayTask reports is a static
 * value that one test changes, so @After puts back the value every other test expects.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.ui.pay.alipay.online.pop.DialogPayWay;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.DownPayActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** K1: pay a placed order by Alipay (the SDK is a stand-in that answers "unpaid" unless the test says otherwise). */
@RunWith(RobolectricTestRunner.class)
public class AliPayOnlineActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @After
    public void stopServer() throws Exception {
        // Restores the result status the other tests rely on, since PayTask keeps it in a static
        // that outlives a single test.
        PayTask.setResultStatus("6001");
    }

    /** As ComfirmOrderActivity opens it after placing an order. */
    private AliPayOnlineActivity openForOrder(String orderId) {
        // The orders go in as one Serializable extra, which requires a serializable list type such
        // as ArrayList; only the order id is filled in.
        List<BaseResponse2> orders = new ArrayList<>();
        BaseResponse2 order = new BaseResponse2();
        order.setOrder_id(orderId);
        orders.add(order);
        return TestHost.open(AliPayOnlineActivity.class, new Intent()
                .putExtra("pay_amount", "120.5")
                .putExtra("pay_info_bean", (Serializable) orders));
    }

    private static void agreeAndPay(AliPayOnlineActivity activity) throws InterruptedException {
        // The terms box has to be ticked first; without it the next-step tap sends nothing, as
        // withoutAgreeingToTheTermsNothingIsSent checks.
        TestHost.tap(activity.findViewById(R.id.cb_dabao));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvNextStep2));
        ShadowLooper.idleMainLooper(); // ButterKnife lets the next click through once the looper has run
    }

    @Test
    public void aPaidOrderOpensItsDetail() throws Exception {
        // With this status the payment result makes the screen open the order detail, as the final
        // asserts require.
        PayTask.setResultStatus("9000");
        // A single queued response serves the one pay-order request this flow makes.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"app_id=1&biz_content=x\"}"));
        AliPayOnlineActivity activity = openForOrder("55");
        agreeAndPay(activity);

        Intent next = TestHost.waitForStartedActivity(activity);
        // Waits at most one second for the request; on timeout takeRequest returns null, and the
        // next line then fails.
        RecordedRequest request = host.server().takeRequest(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("/" + ApiManager.getInstance().getPayOrderUrl()));
        String body = request.getBody().readUtf8();
        // pay_type=1 is what the default way sends, matching the Alipay pass of the loop in
        // aRefusalWithoutDataStaysOnThePaymentScreen.
        assertTrue(body, body.contains("pay_type=1"));
        assertTrue(body, body.contains("price=120.5"));
        assertTrue(body, body.contains("55"));
        // buyer_id comes from the host's first id, 7.
        assertTrue(body, body.contains("buyer_id=7"));
        assertEquals(PurchaseOrderDetailAdjustActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra(ParamKeys.ORDER_ID));
    }

    @Test
    public void anUnpaidAnswerStaysOnThePaymentScreen() throws Exception {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"app_id=1&biz_content=x\"}"));
        AliPayOnlineActivity activity = openForOrder("55");
        agreeAndPay(activity);

        // the stand-in SDK answers on its own thread; the screen then shows a toast and stays
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        // Exactly one request: the unpaid answer must not cause a retry.
        assertEquals(1, host.server().getRequestCount());
    }

    @Test
    public void aRefusalWithoutDataStaysOnThePaymentScreen() throws Exception {
        host.respond(ApiManager.getInstance().getPayOrderUrl(), "{\"returnState\":0}");
        AliPayOnlineActivity activity = openForOrder("55");
        TestHost.tap(activity.findViewById(R.id.cb_dabao));
        // way is the adapter position tapped in the pay-way dialog: 1 on the first pass, 0 on the
        // second.
        for (int way = 1; way >= 0; way--) { // WeChat, then Alipay
            TestHost.tap(activity.findViewById(R.id.rlSelectedPayType));
            ShadowLooper.idleMainLooper();
            DialogPayWay dialog = (DialogPayWay) activity.getSupportFragmentManager().findFragmentByTag("DialogPayWay");
            RecyclerView ways = (RecyclerView) dialog.getView().findViewById(R.id.rvPayParkSpaceList);
            TestHost.settle();
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
            // settle above must come first.
            TestHost.tap(ways.findViewHolderForAdapterPosition(way).itemView.findViewById(R.id.rlCheckPayWay));
            Thread.sleep(900);
            TestHost.tap(activity.findViewById(R.id.tvNextStep2));
            // Waits until the request count reaches 2 − way: 1 after the first pass and 2 after
            // the second.
            host.waitFor(ApiManager.getInstance().getPayOrderUrl(), 2 - way);
            TestHost.settle();
            // The latest body must carry pay_type=5 for position 1 and pay_type=1 for position 0.
            assertTrue(host.received(ApiManager.getInstance().getPayOrderUrl()).contains("pay_type=" + (way == 1 ? 5 : 1)));
        }
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAgreeingToTheTermsNothingIsSent() throws Exception {
        AliPayOnlineActivity activity = openForOrder("55");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvNextStep2));
        // Lets any request that would be sent arrive before checking that none did.
        host.waitForRequests(0);

        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(0, host.server().getRequestCount());
    }

    @Test
    public void choosingBankTransferOpensTheTransferScreenWithoutACall() throws Exception {
        AliPayOnlineActivity activity = openForOrder("55");
        TestHost.tap(activity.findViewById(R.id.rlSelectedPayType));
        ShadowLooper.idleMainLooper();
        DialogPayWay dialog = (DialogPayWay) activity.getSupportFragmentManager().findFragmentByTag("DialogPayWay");
        RecyclerView ways = (RecyclerView) dialog.getView().findViewById(R.id.rvPayParkSpaceList);
        TestHost.settle();
        // Position 2 is bank transfer: the screen moves to DownPayActivity with the amount as
        // pay_price and sends nothing to the server.
        TestHost.tap(ways.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rlCheckPayWay));
        ShadowLooper.idleMainLooper();
        agreeAndPay(activity);

        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DownPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("120.5", next.getStringExtra("pay_price"));
        assertEquals(0, host.server().getRequestCount());
    }
}
