/*
 * Exercises the add-to-stock-list screen reached from a quote on one of my requests. openQuote
 * opens the request details with a scripted reply holding one seller and one quote. It scrolls
 * until the quote's add button is bound, taps it, and opens the recorded intent as the add screen.
 * The add screen must fetch the quote's goods with seller s8, quote q5 and goods g3, and the
 * helper then taps its add button. The overload with quantities scripts the goods reply with two
 * specs. The tests expect only specs with a nonzero cart quantity to be sent. With no such spec,
 * or after a failed goods load, nothing is sent and the screen stays open.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** F5: add the specs of a quoted item to the stock list. */
@RunWith(RobolectricTestRunner.class)
public class PurchasingAddOrderActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /** Opens the screen from the 添加 button of a quote on my request (PurchasingMineDetailsActivity, F4). */
    private PurchasingAddOrderActivity openQuote(int qty1, int qty2) throws InterruptedException {
        // The two quantities fill the two specs' cart_qty. For example, (3, 0) gives sg1 a
        // quantity of 3 and sg2 a quantity of 0.
        host.answer(ApiManager.getInstance().quoteGoodsDetailUrl(), "{\"quotes_id\":\"q5\",\"seller_id\":\"s8\","
                + "\"goods_id\":\"g3\",\"goods_name\":\"全棉府绸\",\"goods_no\":\"A-01\",\"std_goods_info\":["
                + "{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":\"10\",\"cart_qty\":" + qty1 + "},"
                + "{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":\"12\",\"cart_qty\":" + qty2 + "}]}");
        // The goods reply is scripted before the screens open because the add screen fetches it as
        // soon as it opens.
        return openQuote();
    }

    /** The same with the quote's detail as the server answers it. */
    private PurchasingAddOrderActivity openQuote() throws InterruptedException {
        // One seller with one goods entry gives the details list a single quote row and so a
        // single add button.
        host.answer(ApiManager.getInstance().getRequestDetailUrl(), "{\"seller_id\":\"9\",\"request_id\":\"r42\","
                + "\"request_title\":\"求购全棉府绸\",\"request_no\":\"NO42\",\"checked_status\":\"2\","
                + "\"request_pic_info\":[],\"dest_user_info\":[],\"create_time\":\"2026-12-01 09:30:00\",\"cate_sys_alias_name\":\"府绸\","
                + "\"descrption\":\"40支全棉\",\"request_type\":\"1\",\"moq\":500,\"unit_name\":\"米\",\"delivery_time\":\"7\","
                + "\"destin_addr\":\"杭州\",\"validity_day\":\"7\",\"validity_num\":\"7\",\"validity_time\":\"2026-12-08\",\"payment_type\":\"1\","
                + "\"seller_info\":[{\"seller_id\":\"s8\",\"seller_name\":\"华纺\",\"goods_info\":[{\"goods_id\":\"g3\","
                + "\"quotes_id\":\"q5\",\"goods_name\":\"全棉府绸\",\"goods_std_info\":[]}]}]}");
        PurchasingMineDetailsActivity request = TestHost.open(PurchasingMineDetailsActivity.class,
                new Intent().putExtra(ParamKeys.SELLER_ID, "9").putExtra(ParamKeys.REQUEST_ID, "r42"));
        host.await(ApiManager.getInstance().getRequestDetailUrl());
        ShadowLooper.idleMainLooper();
        RecyclerView quotes = (RecyclerView) request.findViewById(R.id.mineDetailsRV);
        // Each pass scrolls one list height and idles the looper so new rows are bound before the
        // next check. Ten passes bound the loop.
        for (int i = 0; i < 10 && request.findViewById(R.id.mineDetailsBodyAddTV) == null; i++) {
            quotes.scrollBy(0, quotes.getHeight()); // scrolls down to the quotes, as a user does
            ShadowLooper.idleMainLooper();
        }
        TestHost.tap(request.findViewById(R.id.mineDetailsBodyAddTV));
        // The add button only records its intent under Robolectric, so the intent is opened here
        // by hand.
        Intent intent = Shadows.shadowOf(request).getNextStartedActivity();
        PurchasingAddOrderActivity activity = TestHost.open(PurchasingAddOrderActivity.class, intent);
        host.await(ApiManager.getInstance().quoteGoodsDetailUrl());
        Map<String, String> form = host.form(ApiManager.getInstance().quoteGoodsDetailUrl());
        // The quote row's seller, quote and goods ids must reach the goods request unchanged.
        assertEquals("s8", form.get(ParamKeys.SELLER_ID));
        assertEquals("q5", form.get(ParamKeys.QUOTES_ID));
        assertEquals("g3", form.get(ParamKeys.GOODS_ID));
        Thread.sleep(900); // the add button drops a click within 800 ms of the last one
        // Tapping inside the helper brings every test to the same point: add pressed once.
        TestHost.tap(activity.findViewById(R.id.purchasingAddOrderAddTV));
        return activity;
    }

    @Test
    public void theSpecsWithAQuantityGoToTheStockList() throws Exception {
        PurchasingAddOrderActivity activity = openQuote(3, 0);
        // Waits for the stock-list request that a nonzero quantity is expected to trigger.
        host.await(ApiManager.getInstance().addToStockOrderUrl());

        Map<String, String> form = host.form(ApiManager.getInstance().addToStockOrderUrl());
        assertEquals("s8", form.get(ParamKeys.SELLER_ID));
        assertEquals("q5", form.get(ParamKeys.QUOTES_ID));
        String goods = form.get(ParamKeys.GOODS_LIST);
        // Substring checks on the serialized goods list: sg1 appears with its quantity 3 and goods
        // g3.
        assertTrue(goods, goods.contains("sg1") && goods.contains("3") && goods.contains("g3"));
        // sg2 had a quantity of 0 and must be absent.
        assertFalse(goods, goods.contains("sg2"));
        // The screen finishes after a successful add.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWhenNoSpecHasAQuantity() throws Exception {
        PurchasingAddOrderActivity activity = openQuote(0, 0);
        // Settling gives any pending send a chance to happen before the zero count is checked.
        TestHost.settle();

        assertEquals(0, host.count(ApiManager.getInstance().addToStockOrderUrl()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addOnAQuoteThatFailedToLoadLeavesTheScreenOpen() throws Exception {
        // A full envelope with returnState 0 makes the goods load fail, so the add screen has no
        // specs to send.
        host.respond(ApiManager.getInstance().quoteGoodsDetailUrl(), "{\"returnState\":0,\"returnData\":\"报价不存在\"}");
        PurchasingAddOrderActivity activity = openQuote();
        TestHost.settle();

        assertEquals(0, host.count(ApiManager.getInstance().addToStockOrderUrl()));
        assertFalse(activity.isFinishing());
    }
}
