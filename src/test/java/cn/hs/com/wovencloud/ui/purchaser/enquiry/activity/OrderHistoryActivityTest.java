/*
 * Checks the order history screen against one canned answer: a seller summary and one month
 * holding one order with one goods line. The screen is opened with the user and seller extras, its
 * request form must target that seller, and the list must show four rows. Tapping the order's head
 * unfolds its goods. The keyboard's search key then sends the same request again, and that repeat
 * carries the typed keyword.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** I4: the order history with a seller, from a purchase order's row; an order's head opens its goods, and a search in it. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theHistoryWithTheSellerIsListedAnOrderOpensItsGoodsAndItIsSearched() throws Exception {
        TestHost.open(MainActivity.class, new Intent());
        host.answer(ApiManager.getOrderHistoryUrl(), "{\"seller_info\":{\"seller_id\":\"44\",\"seller_name\":\"甲纺织\",\"order_count\":3,\"finished_count\":1},"
                + "\"month_order\":[{\"y_month\":\"2024-01\",\"order\":[{\"order_id\":\"1\",\"order_no\":\"N1\",\"ostatus\":4,\"is_overdue\":\"0\","
                + "\"goods_info\":[{\"goods_name\":\"全棉府绸\",\"goods_no\":\"F1\"}]}]}]}");
        // as MyOrderPurchaserAdapter opens it
        OrderHistoryActivity activity = TestHost.open(OrderHistoryActivity.class, new Intent()
                .putExtra(ParamKeys.USER_ID, ApiManager.getUserId()).putExtra(ParamKeys.SELLER_ID, "44"));
        // The form and the list below are filled only once the request has reached the host and
        // its answer has been bound.
        host.await(ApiManager.getOrderHistoryUrl());

        Map<String, String> form = host.form(ApiManager.getOrderHistoryUrl());
        // TARGET_FIRM_ID takes the SELLER_ID extra given at open time, so "44" traces straight
        // from the intent to the request.
        assertEquals("44", form.get(ParamKeys.TARGET_FIRM_ID));
        assertEquals("9", form.get(ParamKeys.FIRM_ID));
        // the seller, the month, the order's head and its goods
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.orderHistoryRV)).getAdapter().getItemCount());
        // the goods stay folded until the order's head is tapped
        assertNull(activity.findViewById(R.id.orderHistoryTitleTV));
        Thread.sleep(900); // the head drops a click within 800 ms of the last one
        // R.id.item is looked up on the whole activity, so it finds the first matching view, which
        // is the order's head row.
        TestHost.tap(activity.findViewById(R.id.item));
        assertEquals("全棉府绸", ((TextView) activity.findViewById(R.id.orderHistoryTitleTV)).getText().toString());

        // the keyboard's search key asks again with the typed words
        EditText seek = (EditText) activity.findViewById(R.id.seekEV);
        seek.setText("棉布");
        seek.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count of 2 waits for the repeat request; waiting for 1 would return on the first
        // load, before the search is sent.
        host.waitFor(ApiManager.getOrderHistoryUrl(), 2);
        // The keyword is read from the repeat request's form, so this shows the typed words travel
        // with the second request.
        assertEquals("棉布", host.form(ApiManager.getOrderHistoryUrl()).get(ParamKeys.KEYWORD));
    }
}
