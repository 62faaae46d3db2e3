/*
 * Walks a coming flash sale's goods page from opening to a submitted pre-order. The detail and
 * spec answers are registered first, and the screen is opened with the sale and its first goods as
 * a row of the coming tab would open it; the detail request must name the goods and the period.
 * Tapping 预购 requests the specs with the activity id and shows a popup. In that popup a quantity
 * is typed for the second spec and an address is picked from a second popup, and the submit
 * request must carry both.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.FlashDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E9: a coming flash sale's goods page shows the goods; 预购 asks for its specs, the delivery address, and submits. */
@RunWith(RobolectricTestRunner.class)
public class FlashDetailActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theGoodsAreShownAndThePreOrderIsSubmittedWithItsAddress() throws Exception {
        host.answer(ApiManager.getInstance().getFlashGoodsDetailUrl(), "{\"goods_id\":\"501\",\"goods_name\":\"抢购床单\","
                + "\"seller_info\":{\"seller_id\":\"30\",\"seller_name\":\"绍兴纺织\"},\"goods_pics_list\":[],\"std_list\":[],"
                + "\"attr_list\":[],\"goods_detail_pics\":[],\"base_info\":{\"end_time\":\"2030-12-01 00:00:00\","
                + "\"now_time\":\"2026-12-10 00:00:00\",\"remain_count\":5,\"is_delete\":\"1\"}}");
        // Specs 88 and 89, both starting at quantity 0; the test orders 20 of spec 89.
        host.answer(ApiManager.getInstance().getFlashGoodsStdUrl(), "{\"goods\":{\"goods_id\":\"501\",\"seller_id\":\"30\"},\"goods_std\":["
                + "{\"std_goods_id\":\"88\",\"goods_sku_name\":\"白色\",\"price\":\"2.50\",\"moq\":\"1\",\"stock\":\"100\",\"goods_qty\":\"0\"},"
                + "{\"std_goods_id\":\"89\",\"goods_sku_name\":\"红色\",\"price\":\"2.80\",\"moq\":\"1\",\"stock\":\"100\",\"goods_qty\":\"0\"}]}");
        // as a row of the coming tab (FalshSaleAdapter) opens it
        FalshSaleBean sale = new Gson().fromJson("{\"base_data\":{\"seller_id\":\"30\",\"period_id\":\"4\",\"activity_id\":\"5\"},"
                + "\"data\":[{\"goods_name\":\"抢购床单\",\"goods_id\":\"501\",\"customer_id\":\"12\"}]}", FalshSaleBean.class);
        // currentIndex 1 is passed the way a row of the coming tab passes it.
        FlashDetailActivity activity = TestHost.open(FlashDetailActivity.class, new Intent()
                .putExtra("falshSaleBean", sale).putExtra("falshSaleDataBean", sale.getData().get(0)).putExtra("currentIndex", 1));
        String body = host.await(ApiManager.getInstance().getFlashGoodsDetailUrl());
        // The detail request carries the goods id from the row and the period id from base_data.
        assertTrue(body, body.contains("goods_id=501") && body.contains("period_id=4"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flProductDetail) instanceof FlashDetailFragment);

        TestHost.tap(activity.findViewById(R.id.tvGoOrder));
        body = host.await(ApiManager.getInstance().getFlashGoodsStdUrl());
        assertNotNull(body);
        // The spec request uses activity_id from base_data together with the goods id.
        assertTrue(body, body.contains("activity_id=5") && body.contains("goods_id=501"));

        // the pre-order takes a quantity of the second spec and the delivery address, then is submitted
        View specs = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lets the popup's list lay out its rows before the second child is read.
        ShadowLooper.idleMainLooper();
        EditText quantity = (EditText) ((RecyclerView) specs.findViewById(R.id.rvModelListView)).getChildAt(1).findViewById(R.id.tv_sheetRow4);
        TestHost.tap(quantity);
        quantity.setText("20");
        TextView address = (TextView) specs.findViewById(R.id.tv_address);
        // Before an address is picked the text is empty and only the hint shows.
        assertEquals("", address.getText().toString());
        assertEquals("请填写配送地址", String.valueOf(address.getHint())); // the word the row shows before a pick
        TestHost.tap(specs.findViewById(R.id.layout_deliver));
        // The delivery row opens a second popup, and its confirmTV accepts the picker's current
        // choice; the submitted address_part1 must then be 浙江省 杭州市 西湖区.
        TestHost.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirmTV));
        View submit = specs.findViewById(R.id.btn_submit);
        TestHost.tap(submit);
        // its word is "": its shape is seen whole under the two specs, at least 32dp high
        Rect seen = new Rect();
        // getGlobalVisibleRect fills seen with the part of the button that is on screen; equal
        // heights mean no part of it is cut off, and 32 times density is 32dp in pixels.
        assertTrue(submit.getBackground() != null && submit.getGlobalVisibleRect(seen) && seen.height() == submit.getHeight()
                && seen.height() >= 32 * submit.getResources().getDisplayMetrics().density);
        assertNotNull(host.await(ApiManager.getInstance().getFlashSubmitUrl()));
        Map<String, String> order = host.form(ApiManager.getInstance().getFlashSubmitUrl());
        // Province, city and district are joined by single spaces in address_part1.
        assertEquals("浙江省 杭州市 西湖区", order.get("address_part1"));
        // goods_info must mention spec 89 and the count 20 somewhere in its text.
        assertTrue(order.get("goods_info"), order.get("goods_info").contains("89") && order.get("goods_info").contains("20"));
    }
}
