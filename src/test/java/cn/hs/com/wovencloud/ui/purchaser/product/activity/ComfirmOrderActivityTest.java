/*
 * Drives the buy-now confirmation screen under Robolectric against the fake server of the TestHost
 * rule, which answers registered URLs and records the forms posted to them. openAndConfirm builds
 * the chosen goods from JSON the way the spec dialog hands them over, opens the screen, checks
 * that the last spec row is laid out and taps confirm. Each test registers its answers before
 * calling it, because the screen sends its requests while it opens. One test checks the submitted
 * form and the payment screen that follows; the other checks that no order leaves without an
 * address.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.ui.pay.alipay.online.AliPayOnlineActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E2: buy now — confirm the order for the chosen specs; it is sent to the first delivery address and goes on to payment (K1). */
@RunWith(RobolectricTestRunner.class)
public class ComfirmOrderActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /** Opens the screen as ProductSkuDialog does: 3 x 10.5 of spec sg1, 2 x 12 of sg2, 5 x 8 of sg3. */
    private ComfirmOrderActivity openAndConfirm() throws InterruptedException {
        // Three specs whose line totals are 3 × 10.5 = 31.5, 2 × 12 = 24 and 5 × 8 = 40, so the
        // whole order comes to 95.5.
        GoodsResponse chosen = new Gson().fromJson("{\"goods\":{\"goods_id\":\"g3\",\"goods_name\":\"全棉府绸\",\"seller_id\":\"s8\","
                + "\"seller_name\":\"华纺\"},\"goods_std\":[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":\"10.5\","
                + "\"goods_qty\":\"3\"},{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":\"12\",\"goods_qty\":\"2\"},"
                + "{\"std_goods_id\":\"sg3\",\"goods_sku_name\":\"白\",\"price\":\"8\",\"goods_qty\":\"5\"}]}", GoodsResponse.class);
        ComfirmOrderActivity activity = TestHost.open(ComfirmOrderActivity.class,
                new Intent().putExtra("ordertype", 2).putExtra("resultGoodsInfo", chosen));
        // Blocks until two requests have reached the fake server, so the rows are read only after
        // the requests the screen sends on opening.
        host.waitForRequests(2);
        // Position 2 is the third spec; a null holder means the list never laid that row out.
        RecyclerView.ViewHolder last = ((RecyclerView) activity.findViewById(R.id.rvModelListView)).findViewHolderForAdapterPosition(2);
        assertNotNull("the third spec's row is laid out", last);
        assertEquals("白", ((TextView) last.itemView.findViewById(R.id.tv_sheetRow1)).getText().toString());
        TestHost.tap(activity.findViewById(R.id.tv_comfirm));
        return activity;
    }

    @Test
    public void theOrderIsSentToTheFirstAddressAndPaymentOpens() throws Exception {
        // Registered before the screen opens, because the address list is requested while it
        // starts; its only entry has id 21, which the form must later send as deliver_id.
        host.answer(ApiManager.getInstance().getDeliverAddressUrl(), "[{\"deliver_addr_id\":\"21\",\"deliver_name\":\"张三丰\","
                + "\"contact_mobile\":\"13800000000\",\"area_full_name\":\"浙江省杭州市\",\"address_part2\":\"文三路一百号\"}]");
        host.answer(ApiManager.getInstance().getSubmitOrderUrl(), "[{\"order_id\":\"o1\"}]");
        ComfirmOrderActivity activity = openAndConfirm();
        // Blocks until the screen starts its next activity, after the order answer has arrived.
        Intent next = TestHost.waitForStartedActivity(activity);

        Map<String, String> form = host.form(ApiManager.getInstance().getSubmitOrderUrl());
        assertEquals("21", form.get("deliver_id"));
        // The screen was opened with the ordertype extra 2, yet the posted form must carry
        // order_type 1.
        assertEquals("1", form.get("order_type"));
        assertEquals("s8", form.get(ParamKeys.KEY_SELLER_ID));
        assertEquals("g3", form.get(ParamKeys.KEY_GOODS_ID));
        // goods_info is checked as plain text; finding sg3 in it shows the last spec was included,
        // and the failure message prints the whole value.
        assertTrue(form.get("goods_info"), form.get("goods_info").contains("sg3"));
        assertEquals(AliPayOnlineActivity.class.getName(), next.getComponent().getClassName());
        // 95.50 is 31.5 + 24 + 40 from the three specs, written with two decimals.
        assertEquals("95.50", next.getStringExtra("pay_amount"));
    }

    @Test
    public void withoutAnAddressNothingIsSent() throws Exception {
        ComfirmOrderActivity activity = openAndConfirm();
        // No address answer is registered in this test, so the screen has no address; settle lets
        // queued work run before the submit requests are counted.
        TestHost.settle();

        assertEquals(0, host.count(ApiManager.getInstance().getSubmitOrderUrl()));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }
}
