package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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

    private static final String CART = "[{\"seller_id\":\"s8\",\"seller_name\":\"华纺\",\"goods_info\":[{\"goods_id\":\"g3\","
            + "\"goods_name\":\"全棉府绸\",\"goods_std_info\":[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":10.5,"
            + "\"goods_qty\":1,\"amount\":10.50},{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":2.25,"
            + "\"goods_qty\":3,\"amount\":7.25}]}]}]";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.answer(ApiManager.getInstance().getStockCartListUrl(), CART);
    }

    private StockOrderActivity openAndSubmit() throws InterruptedException {
        // StockOrderFragment's "place order" opens it without extras
        StockOrderActivity activity = TestHost.open(StockOrderActivity.class, new Intent());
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
        host.waitForRequests(3);

        Map<String, String> form = host.form(ApiManager.getInstance().getSubmitStockOrderUrl());
        assertEquals("1", form.get(ParamKeys.ORDER_TYPE));
        String orders = form.get(ParamKeys.ORDER_LIST);
        assertTrue(orders, orders.contains("\"customer_id\":\"s8\"") && orders.contains("\"deliver_id\":\"21\""));

        Dialog notice = ShadowDialog.getLatestDialog();
        TestHost.tap(notice.findViewById(R.id.submit));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseOrderMyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stock", next.getStringExtra("stock"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutADeliveryAddressNothingIsSubmitted() throws Exception {
        openAndSubmit();
        TestHost.settle();

        assertEquals(0, host.count(ApiManager.getInstance().getSubmitStockOrderUrl()));
        assertEquals("地址为空", ShadowToast.getTextOfLatestToast());
    }
}
