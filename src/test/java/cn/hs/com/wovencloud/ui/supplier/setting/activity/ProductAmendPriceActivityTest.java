/*
 * Covers the screen that changes the price and stock of a product's specs. openWith builds the
 * spec list and extras and opens the screen. After more than 800 ms it taps confirm once, so every
 * case begins with that first attempt. The cases check that the prices are sent with the goods id
 * and the screen returns the row position. They also check that a stock below the minimum order
 * sends nothing, that a trailing decimal point on the stock is dropped, and that a refusal without
 * returnData keeps the screen open.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.ArrayList;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H7: change the prices / stock of a product's specs. */
@RunWith(RobolectricTestRunner.class)
public class ProductAmendPriceActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // 已认证: BaseActivity.onResume then asks the server nothing
    }

    /**
     * Every spec built here has the text 红色 M; only the id, price, minimum order and stock differ.
     */
    private static ProductListResponse.GoodsStdGroup.StdSku sku(String id, double price, int moq, int stock) {
        ProductListResponse.GoodsStdGroup.StdSku sku = new ProductListResponse.GoodsStdGroup.StdSku();
        sku.setStd_goods_id(id);
        sku.setArray_std_item("红色 M");
        sku.setPrice(price);
        sku.setMoq(moq);
        sku.setStock(stock);
        return sku;
    }

    /** As ProductMyAdapter opens it: the spec list, the row position, the goods id and unit. */
    private static ProductAmendPriceActivity openWith(ProductListResponse.GoodsStdGroup.StdSku... skus)
            throws InterruptedException {
        ArrayList<ProductListResponse.GoodsStdGroup.StdSku> list = new ArrayList<>();
        for (ProductListResponse.GoodsStdGroup.StdSku s : skus) {
            list.add(s);
        }
        Intent intent = new Intent();
        // The spec list goes under the plain key "bean", and the row position 2 is what the result
        // must give back.
        intent.putExtra("bean", list);
        intent.putExtra(ParamKeys.POSITION, 2);
        intent.putExtra(ParamKeys.GOODS_ID, "g55");
        intent.putExtra("unit", "米");
        ProductAmendPriceActivity activity = TestHost.open(ProductAmendPriceActivity.class, intent);
        // More than the 800 ms window, so the confirm tap is not ignored.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.amendTV));
        return activity;
    }

    @Test
    public void theNewPricesAreSentAndTheScreenReturnsThem() throws Exception {
        // Queued straight on the server as a full reply with returnState 1, so the first request
        // gets it.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}"));
        ProductAmendPriceActivity activity = openWith(sku("s1", 12.5, 10, 100), sku("s2", 8, 5, 50));

        host.waitForRequests(1);
        // The first recorded request, which must be the price amendment.
        RecordedRequest request = host.server().takeRequest();
        assertTrue(request.getPath().endsWith("/" + ApiManager.getInstance().getAmendPriceUrl()));
        // The form body is URL-encoded; decoding exposes the JSON fragments checked below.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("\"std_goods_id\":\"s1\""));
        // The price 12.5 is sent as the string "12.5".
        assertTrue(body, body.contains("\"price\":\"12.5\""));
        assertTrue(body, body.contains("\"goods_id\":\"g55\""));
        assertTrue(body, body.contains("\"std_goods_id\":\"s2\""));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(2, Shadows.shadowOf(activity).getResultIntent().getIntExtra(ParamKeys.POSITION, 0));
    }

    @Test
    public void aStockBelowTheMinimumOrderIsNotSent() throws Exception {
        // Minimum order 10 with stock 5, so 5 < 10 must block the send.
        ProductAmendPriceActivity activity = openWith(sku("s1", 12.5, 10, 5));

        Thread.sleep(300);
        // Runs any posted work after the pause so that a late request would already be counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, host.server().getRequestCount());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aStockFollowedByADecimalPointKeepsTheNumberBeforeIt() throws Exception {
        // Stock 5 is below minimum 10, so the first tap in openWith sends nothing, as the case
        // above shows.
        ProductAmendPriceActivity activity = openWith(sku("s1", 12.5, 10, 5));
        EditText stock = (EditText) activity.findViewById(R.id.productEditStock);
        // "50" then "." gives "50." in the field; 50 is not below the minimum 10, so this tap
        // sends.
        stock.setText("50");
        stock.append(".");

        Thread.sleep(900); // the confirm button takes no second tap within 800 ms
        TestHost.tap(activity.findViewById(R.id.amendTV));
        String body = URLDecoder.decode(host.await(ApiManager.getInstance().getAmendPriceUrl()), "UTF-8");
        // The stock goes out as "50" without the point.
        assertTrue(body, body.contains("\"stock\":\"50\""));
    }

    @Test
    public void aRefusalWithoutDataKeepsTheScreenOpen() throws Exception {
        // returnState 0 with no returnData field.
        host.respond(ApiManager.getInstance().getAmendPriceUrl(), "{\"returnState\":0}");
        ProductAmendPriceActivity activity = openWith(sku("s1", 12.5, 10, 100));

        host.await(ApiManager.getInstance().getAmendPriceUrl());
        assertTrue(!activity.isFinishing());
    }
}
