package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        TestHost.stored(ParamKeys.AUTH_STATUS, "1");
    }

    /** Opens the screen as MineDetailsBodyStdAdapter does, with the quote's specs and quantities. */
    private PurchasingAddOrderActivity openQuote(int qty1, int qty2) throws InterruptedException {
        host.answer(ApiManager.getInstance().quoteGoodsDetailUrl(), "{\"quotes_id\":\"q5\",\"seller_id\":\"s8\","
                + "\"goods_id\":\"g3\",\"goods_name\":\"全棉府绸\",\"goods_no\":\"A-01\",\"std_goods_info\":["
                + "{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":\"10\",\"cart_qty\":" + qty1 + "},"
                + "{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":\"12\",\"cart_qty\":" + qty2 + "}]}");
        Intent intent = new Intent()
                .putExtra(ParamKeys.SELLER_ID, "s8")
                .putExtra(ParamKeys.GOODS_ID, "g3")
                .putExtra(ParamKeys.QUOTES_ID, "q5");
        PurchasingAddOrderActivity activity = TestHost.open(PurchasingAddOrderActivity.class, intent);
        host.waitForRequests(1);
        Map<String, String> form = host.form(ApiManager.getInstance().quoteGoodsDetailUrl());
        assertEquals("s8", form.get(ParamKeys.SELLER_ID));
        assertEquals("q5", form.get(ParamKeys.QUOTES_ID));
        assertEquals("g3", form.get(ParamKeys.GOODS_ID));
        Thread.sleep(900); // the add button drops a click within 800 ms of the last one
        activity.findViewById(R.id.purchasingAddOrderAddTV).performClick();
        return activity;
    }

    @Test
    public void theSpecsWithAQuantityGoToTheStockList() throws Exception {
        PurchasingAddOrderActivity activity = openQuote(3, 0);
        host.waitForRequests(2);

        Map<String, String> form = host.form(ApiManager.getInstance().addToStockOrderUrl());
        assertEquals("s8", form.get(ParamKeys.SELLER_ID));
        assertEquals("q5", form.get(ParamKeys.QUOTES_ID));
        String goods = form.get(ParamKeys.GOODS_LIST);
        assertTrue(goods, goods.contains("sg1") && goods.contains("3") && goods.contains("g3"));
        assertFalse(goods, goods.contains("sg2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWhenNoSpecHasAQuantity() throws Exception {
        PurchasingAddOrderActivity activity = openQuote(0, 0);
        TestHost.settle();

        assertEquals(0, host.count(ApiManager.getInstance().addToStockOrderUrl()));
        assertFalse(activity.isFinishing());
    }
}
