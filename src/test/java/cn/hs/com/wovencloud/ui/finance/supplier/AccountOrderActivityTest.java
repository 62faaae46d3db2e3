/*
 * Drives the order write-off screen, which opens with a customer id, a customer user id and a
 * payment id in its extras and loads its order lists from the mocked server. Most tests tick an
 * order's check box, press the pay button and confirm any showing dialog that has a confirm
 * button, then read the form sent to the pay-assign endpoint. Other tests scroll to load a second
 * page, refresh after a write-off, stop on an order with no amount, and show a toast for a failed
 * list or a failed write-off. The private orders helper builds the JSON lists these answers use.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** L5: the supplier writes a customer's order off against a payment. */
@RunWith(RobolectricTestRunner.class)
public class AccountOrderActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void anOrderIsWrittenOffAgainstThePayment() throws Exception {
        // One order with amount and hex_amount 10, whose single goods line is two units at price
        // 5.
        host.answer(ApiManager.getInstance().getCustomerOrderListUrl(), "[{\"order_id\":\"1\",\"order_no\":\"N1\",\"amount\":\"10\",\"hex_amount\":\"10\","
                + "\"order_info\":[{\"goods_name\":\"棉布\",\"goods_qty\":\"2\",\"price\":\"5\"}]}]");
        // as HistoryAccountAdapter opens it on the supplier side
        AccountOrderActivity activity = TestHost.open(AccountOrderActivity.class, new Intent()
                .putExtra("customer_id", "44").putExtra("customer_user_id", "33").putExtra("pay_id", "5"));
        host.await(ApiManager.getInstance().getCustomerOrderListUrl());
        TestHost.settle();
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.rvMyOrderProductList);
        // The goods list's first row shows the line's goods name, so the answered order was bound
        // to the screen.
        assertEquals("棉布", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());

        // The check box is in the order row, which is the goods list's parent, not in the goods
        // row itself.
        TestHost.tap(((View) goods.getParent()).findViewById(R.id.cb_check)); // the order's own box
        // Ticking the box must not reload the list: only the opening request has been made.
        assertEquals(1, host.count(ApiManager.getInstance().getCustomerOrderListUrl()));
        TestHost.tap(activity.findViewById(R.id.tv_go_pay));
        // The shown dialogs are copied before any tap, since a tap can dismiss a dialog or open
        // another while the list is walked. Only dialogs still showing that have a confirm button
        // are tapped.
        for (android.app.Dialog dialog : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
                TestHost.tap(dialog.findViewById(R.id.tv_confirm));
            }
        }
        host.await(ApiManager.getInstance().getPayAssignUrl());
        // The write-off request carries the payment id that was passed in as the pay_id extra.
        assertEquals("5", host.form(ApiManager.getInstance().getPayAssignUrl()).get("pay_id"));
    }

    /** The orders from..to, each with one line of goods. */
    private static String orders(int from, int to) {
        // Builds a JSON array of the orders numbered from to to, inclusive, each with hex_amount
        // equal to its number and one goods line of quantity 1 at price 1. For example, orders(11,
        // 12) gives two objects, order_id "11" and "12", with one comma between them; when from
        // exceeds to the array is empty.
        StringBuilder list = new StringBuilder("[");
        for (int i = from; i <= to; i++) {
            list.append(i > from ? "," : "").append("{\"order_id\":\"").append(i).append("\",\"hex_amount\":\"").append(i)
                    .append("\",\"order_info\":[{\"goods_name\":\"棉布\",\"goods_qty\":\"1\",\"price\":\"1\"}]}");
        }
        return list.append("]").toString();
    }

    @Test
    public void scrollingToTheEndShowsTheNextPage() throws Exception {
        String path = ApiManager.getInstance().getCustomerOrderListUrl();
        // The first page holds ten orders. The next answer, set after the first request, is the
        // second page of two orders.
        host.answer(path, orders(1, 10));
        AccountOrderActivity activity = TestHost.open(AccountOrderActivity.class, new Intent()
                .putExtra("customer_id", "44").putExtra("customer_user_id", "33").putExtra("pay_id", "5"));
        host.await(path);
        host.answer(path, orders(11, 12));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.xrvMyOrderListView);
        // Scrolling to the last adapter position reaches the end of the list, which makes the
        // screen ask for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1); // a user scrolls down to the end
        // Waits for the second request to the list endpoint, whose page number must be 2.
        host.waitFor(path, 2);
        TestHost.settle();
        assertEquals("2", host.form(path).get(ParamKeys.PAGE_NUM));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.settle();
        // The adapter's last position is the footer, so the final order is one position above it;
        // its name view must show the order-number label for order 12, the last order of the
        // second page.
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 2); // the row above the footer
        assertEquals("订单编号:12", ((TextView) last.findViewById(R.id.tv_product_name)).getText().toString());
    }

    @Test
    public void afterAWriteOffTheRefreshedListIsWrittenOffAlone() throws Exception {
        String path = ApiManager.getInstance().getCustomerOrderListUrl();
        host.answer(path, orders(1, 1));
        // The write-off endpoint answers with an empty JSON string.
        host.answer(ApiManager.getInstance().getPayAssignUrl(), "\"\"");
        AccountOrderActivity activity = TestHost.open(AccountOrderActivity.class, new Intent()
                .putExtra("customer_id", "44").putExtra("customer_user_id", "33").putExtra("pay_id", "5"));
        host.await(path);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.xrvMyOrderListView);
        // Runs two rounds. Each round ticks the first order, writes it off and waits for the
        // write-off and for the list reload that follows it: round n waits for the n-th write-off
        // and the (n+1)-th list request.
        for (int order = 1; order <= 2; order++) {
            TestHost.settle();
            TestHost.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb_check)); // the first order's box
            TestHost.tap(activity.findViewById(R.id.tv_go_pay));
            // This answer is set before the confirm tap, so the reload after the write-off already
            // gets the list holding only order 2.
            host.answer(path, orders(2, 2)); // once written off, order 1 leaves the list
            for (android.app.Dialog dialog : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
                if (dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
                    TestHost.tap(dialog.findViewById(R.id.tv_confirm));
                }
            }
            host.waitFor(ApiManager.getInstance().getPayAssignUrl(), order);
            host.waitFor(path, order + 1);
        }
        // The last write-off carries only order 2 and its amount 2, so order 1's selection did not
        // carry over into the refreshed list.
        assertEquals("2", host.form(ApiManager.getInstance().getPayAssignUrl()).get("assign_amount"));
        assertEquals("[{\"order_id\":\"2\"}]", host.form(ApiManager.getInstance().getPayAssignUrl()).get("order_id"));
    }

    @Test
    public void anOrderWithoutAnAmountStopsTheWriteOff() throws Exception {
        String path = ApiManager.getInstance().getCustomerOrderListUrl();
        // Removes the closing bracket of the one-order list and appends an order 2 with no
        // hex_amount, price or quantity. The list then holds one order with an amount and one
        // without.
        host.answer(path, orders(1, 1).replaceAll("]$", "") + ",{\"order_id\":\"2\",\"order_info\":[{\"goods_name\":\"棉布\"}]}]");
        AccountOrderActivity activity = TestHost.open(AccountOrderActivity.class, new Intent()
                .putExtra("customer_id", "44").putExtra("customer_user_id", "33").putExtra("pay_id", "5"));
        host.await(path);
        TestHost.settle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.xrvMyOrderListView);
        TestHost.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb_check));
        // Order 2 may be off screen, so the list is scrolled to it before its row is looked up.
        list.scrollToPosition(2); // a user scrolls down to the second order
        TestHost.settle();
        TestHost.tap(list.getLayoutManager().findViewByPosition(2).findViewById(R.id.cb_check)); // no amount entered for it
        TestHost.tap(activity.findViewById(R.id.tv_go_pay));
        for (android.app.Dialog dialog : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
                TestHost.tap(dialog.findViewById(R.id.tv_confirm));
            }
        }
        // No write-off request may arrive within 1000 ms, so the wait must return null.
        assertNull(host.await(ApiManager.getInstance().getPayAssignUrl(), 1000));
        // The latest toast must be the message about an empty write-off amount.
        assertEquals("本次核销金额不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedListStopsTheSpinnerAndSaysWhy() throws Exception {
        String path = ApiManager.getInstance().getCustomerOrderListUrl();
        // The list endpoint returns a returnState of 0, with the reason text in returnData.
        host.respond(path, "{\"returnState\":0,\"returnData\":\"客户不存在\"}");
        AccountOrderActivity activity = TestHost.open(AccountOrderActivity.class, new Intent()
                .putExtra("customer_id", "44").putExtra("customer_user_id", "33").putExtra("pay_id", "5"));
        host.await(path);
        TestHost.settle();
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.xrvMyOrderListView);
        // Once the failed answer has come back, the refresh header must no longer be in its
        // refreshing state.
        assertNotEquals(XRecyclerView.ArrowRefreshHeader.STATE_REFRESHING, list.getDefaultRefreshHeaderView().getState());
        // The reason from returnData is what the toast shows.
        assertEquals("客户不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedWriteOffSaysSo() throws Exception {
        String path = ApiManager.getInstance().getCustomerOrderListUrl();
        host.answer(path, orders(1, 1));
        AccountOrderActivity activity = TestHost.open(AccountOrderActivity.class, new Intent()
                .putExtra("customer_id", "44").putExtra("customer_user_id", "33").putExtra("pay_id", "5"));
        host.await(path);
        TestHost.settle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.xrvMyOrderListView);
        TestHost.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb_check));
        TestHost.tap(activity.findViewById(R.id.tv_go_pay));
        // A 500 response is queued before the confirm tap, so the write-off request that the tap
        // sends receives it.
        host.server().enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(500)); // the server is down
        for (android.app.Dialog dialog : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
                TestHost.tap(dialog.findViewById(R.id.tv_confirm));
            }
        }
        host.await(ApiManager.getInstance().getPayAssignUrl());
        TestHost.settle();
        // The toast must show the general network-failure message.
        assertEquals("网络连接失败，请稍后重试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
