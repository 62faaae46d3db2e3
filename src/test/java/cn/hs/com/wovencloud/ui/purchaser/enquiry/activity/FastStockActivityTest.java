/*
 * Follows quick restock through three screens. The entry screen starts the already-bought list,
 * and a row's add button starts the add screen with that row's seller and goods ids. The add
 * screen first loads the bought specs, then sends them to the stock list and closes. Each screen
 * is opened with the Intent the previous one started, and request counts are used to wait for each
 * call in turn.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E6: quick restock — from the goods bought before, put a spec back on the stock list. */
@RunWith(RobolectricTestRunner.class)
public class FastStockActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void aSpecBoughtBeforeGoesBackOnTheStockList() throws Exception {
        FastStockActivity start = TestHost.open(FastStockActivity.class, new Intent());
        Thread.sleep(900); // the entries drop a click within 800 ms of the last one
        TestHost.tap(start.findViewById(R.id.fastStockAlreadyRL));
        Intent bought = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(AlreadyBoughtActivity.class.getName(), bought.getComponent().getClassName());

        // One seller, s8, with one goods, g3; those two ids must travel on to the add screen.
        host.answer(ApiManager.getInstance().getEnquiryListUrl(), "{\"recordcount\":1,\"data\":[{\"seller_id\":\"s8\","
                + "\"seller_name\":\"华纺\",\"goods_info\":[{\"goods_id\":\"g3\",\"goods_name\":\"全棉府绸\",\"goods_no\":\"A-01\"}]}]}");
        AlreadyBoughtActivity list = TestHost.open(AlreadyBoughtActivity.class, bought);
        host.waitForRequests(1);
        // The list asks for page 1 first.
        assertEquals("1", host.form(ApiManager.getInstance().getEnquiryListUrl()).get(ParamKeys.PAGE_NUMBER));
        Thread.sleep(900); // the row's button drops a click within 800 ms of the last one
        TestHost.tap(list.findViewById(R.id.alreadyBoughtBodyAddTV));
        Intent add = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(AlreadyBoughtAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("s8", add.getStringExtra(ParamKeys.SELLER_ID));
        assertEquals("g3", add.getStringExtra(ParamKeys.GOODS_ID));

        // One spec, sg1, with cart_qty 4 and price_statu 2; the 4 must reappear in the stock-list
        // goods list.
        host.answer(ApiManager.getInstance().getBoughtGoodsUrl(), "[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\","
                + "\"price\":\"10.5\",\"cart_qty\":4,\"price_statu\":2,\"goods_id\":\"g3\"}]");
        // Counting before opening lets the wait target exactly the add screen's own load request.
        int before = host.server().getRequestCount();
        AlreadyBoughtAddActivity activity = TestHost.open(AlreadyBoughtAddActivity.class, add);
        host.waitForRequests(before + 1);
        Map<String, String> asked = host.form(ApiManager.getInstance().getBoughtGoodsUrl());
        // The goods id g3 goes under SHOP_ID and the seller s8 under PARTNER_COMPANY_ID, with
        // optype 2.
        assertEquals("2", asked.get("optype"));
        assertEquals("s8", asked.get(ParamKeys.PARTNER_COMPANY_ID));
        assertEquals("g3", asked.get(ParamKeys.SHOP_ID));
        TestHost.tap(activity.findViewById(R.id.alreadyBoughtAddTV));
        // Waits for one more request than was counted right after the tap.
        host.waitForRequests(host.server().getRequestCount() + 1);

        Map<String, String> form = host.form(ApiManager.getInstance().getAddToStockListUrl());
        assertNotNull(form);
        // SOURCE_TYPE 0 and the seller s8 accompany the goods list, and the screen finishes once
        // it is sent.
        assertEquals("0", form.get(ParamKeys.SOURCE_TYPE));
        assertEquals("s8", form.get(ParamKeys.PARTNER_COMPANY_ID));
        String goods = form.get(ParamKeys.GOODS_LIST);
        assertTrue(goods, goods.contains("sg1") && goods.contains("4"));
        assertTrue(activity.isFinishing());
    }
}
