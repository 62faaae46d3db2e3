/*
 * Checks the stock-order screen, which loads the stock cart and the delivery addresses on opening
 * and submits one order per seller. openAndSubmit opens the screen, waits for those two requests,
 * checks the address query and the total, and taps submit; the tests differ only in which answers
 * the host holds beforehand. The first test follows a successful submit through the notice dialog
 * to the order list. The second changes the second seller's address through the picker screen and
 * checks both orders. The third leaves the address list unanswered and expects no submit.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderMyOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E5: submit the stock list as orders, one per supplier, to the first delivery address. */
@RunWith(RobolectricTestRunner.class)
public class StockOrderActivityTest {

    /**
     * One seller with two spec lines. The shown total of 17.75 is the sum of the amount fields
     * (10.50 + 7.25), not price times quantity, which would give 10.5 + 6.75 = 17.25.
     */
    private static final String CART = "[{\"seller_id\":\"s8\",\"seller_name\":\"华纺\",\"goods_info\":[{\"goods_id\":\"g3\","
            + "\"goods_name\":\"全棉府绸\",\"goods_std_info\":[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":10.5,"
            + "\"goods_qty\":1,\"amount\":10.50},{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":2.25,"
            + "\"goods_qty\":3,\"amount\":7.25}]}]}]";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // Every test starts with this cart answer; the second test replaces it before opening the
        // screen.
        host.answer(ApiManager.getInstance().getStockCartListUrl(), CART);
    }

    private StockOrderActivity openAndSubmit() throws InterruptedException {
        // StockOrderFragment's "place order" opens it without extras
        StockOrderActivity activity = TestHost.open(StockOrderActivity.class, new Intent());
        // Two requests are expected on opening: the cart list and the delivery address list.
        host.waitForRequests(2);
        assertEquals("1", host.form(ApiManager.getInstance().getDeliveryAddressListUrl()).get(ParamKeys.ADDRESS_QUERY_TYPE));
        assertEquals("总计:17.75元", ((TextView) activity.findViewById(R.id.stockOrderLeftTV)).getText().toString());
        Thread.sleep(900); // the submit button drops a click within 800 ms of the last one
        TestHost.tap(activity.findViewById(R.id.stockOrderRightTV));
        return activity;
    }

    @Test
    public void theOrderGoesToTheSupplierAndTheOrdersOpenAfterTheNotice() throws Exception {
        host.answer(ApiManager.getInstance().getDeliveryAddressListUrl(), "[{\"deliver_addr_id\":\"21\",\"deliver_name\":\"张三丰\","
                + "\"contact_mobile\":\"13800000000\",\"address_part1\":\"浙江省 杭州市\",\"address_part2\":\"文三路一百号\"}]");
        StockOrderActivity activity = openAndSubmit();
        // The third request is the submit, and its form is read only after it has arrived.
        host.waitForRequests(3);

        Map<String, String> form = host.form(ApiManager.getInstance().getSubmitStockOrderUrl());
        assertEquals("1", form.get(ParamKeys.ORDER_TYPE));
        String orders = form.get(ParamKeys.ORDER_LIST);
        // The order list is one JSON string, so the checks are substring matches on its key and
        // value pairs.
        assertTrue(orders, orders.contains("\"customer_id\":\"s8\"") && orders.contains("\"deliver_id\":\"21\""));

        Dialog notice = ShadowDialog.getLatestDialog();
        // Confirming the notice both opens the order list with the "stock" extra and finishes this
        // screen, as the three checks below require.
        TestHost.tap(notice.findViewById(R.id.submit));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseOrderMyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stock", next.getStringExtra("stock"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSecondSellersNewAddressIsShownAndSubmitted() throws Exception {
        // Drops the cart's closing bracket and appends a second seller, so the cart holds two
        // sellers and the screen gets a second seller section.
        host.answer(ApiManager.getInstance().getStockCartListUrl(), CART.substring(0, CART.length() - 1) + ",{\"seller_id\":\"s9\","
                + "\"seller_name\":\"恒丰\",\"goods_info\":[{\"goods_id\":\"g4\",\"goods_name\":\"涤纶\",\"goods_std_info\":[{\"std_goods_id\":"
                + "\"sg5\",\"goods_sku_name\":\"白\",\"price\":4,\"goods_qty\":1,\"amount\":4}]}]}]");
        String first = "{\"deliver_addr_id\":\"21\",\"deliver_name\":\"张三丰\",\"contact_mobile\":\"13800000000\","
                + "\"address_part1\":\"浙江省 杭州市\",\"address_part2\":\"文三路一百号\"}";
        host.answer(ApiManager.getInstance().getDeliveryAddressListUrl(), "[" + first + "]");
        // The picker's list holds the first address plus a second one, so position 1 in the picker
        // is the address with id 35.
        host.answer(ApiManager.getInstance().getAddressListUrl(), "[" + first + ",{\"deliver_addr_id\":\"35\",\"deliver_name\":\"李四\","
                + "\"contact_mobile\":\"13900000000\",\"address_part1\":\"江苏省 苏州市\",\"address_part2\":\"干将路二号\"}]");
        StockOrderActivity activity = TestHost.open(StockOrderActivity.class, new Intent());
        host.waitForRequests(2);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.stockOrderRV);
        int last = list.getAdapter().getItemCount() - 1; // the second seller's foot
        // A RecyclerView has view holders only for laid-out positions; without the scroll and
        // settle, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(last); // a user scrolls down to it
        TestHost.settle();
        TestHost.tap(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.downStockOrderAddressRL));

        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The picker is built separately from the intent the tap started, and it then makes its
        // own address list request, which is awaited next.
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick.intent).setup().get();
        host.waitFor(ApiManager.getInstance().getAddressListUrl(), 1);
        RecyclerView addresses = (RecyclerView) picker.findViewById(R.id.selectAddressRV);
        TestHost.tap(addresses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selectAddressGroupLL));
        // Robolectric does not route the picker's result back by itself, so the picker's result
        // intent is handed to the order screen as RESULT_OK.
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        TestHost.settle();

        TextView shown = (TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.dowunAddressTV);
        // The shown address joins address_part1 and address_part2 with one space.
        assertEquals("江苏省 苏州市 干将路二号", shown.getText().toString());
        Thread.sleep(900); // the submit button drops a click within 800 ms of the last one
        TestHost.tap(activity.findViewById(R.id.stockOrderRightTV));
        host.await(ApiManager.getInstance().getSubmitStockOrderUrl());
        String orders = host.form(ApiManager.getInstance().getSubmitStockOrderUrl()).get(ParamKeys.ORDER_LIST);
        // Each key pair must appear side by side, so each seller's order carries its own address:
        // the first keeps 21 and the second takes the picked 35.
        assertTrue(orders, orders.contains("\"customer_id\":\"s8\",\"deliver_id\":\"21\"")
                && orders.contains("\"customer_id\":\"s9\",\"deliver_id\":\"35\""));
    }

    @Test
    public void withoutADeliveryAddressNothingIsSubmitted() throws Exception {
        // This test registers no delivery address answer, so submit must stop before any submit
        // request and show the toast checked below.
        openAndSubmit();
        TestHost.settle();

        assertEquals(0, host.count(ApiManager.getInstance().getSubmitStockOrderUrl()));
        assertEquals("地址为空", ShadowToast.getTextOfLatestToast());
    }
}
