package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.FlashDetailFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E9: a flash sale's goods page shows the goods, and 马上抢 asks for its specs. */
@RunWith(RobolectricTestRunner.class)
public class FlashDetailActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theGoodsAreShownAndRushBuyAsksForTheSpecs() throws Exception {
        host.answer(ApiManager.getInstance().getFlashGoodsDetailUrl(), "{\"goods_id\":\"501\",\"goods_name\":\"抢购床单\","
                + "\"seller_info\":{\"seller_id\":\"30\",\"seller_name\":\"绍兴纺织\"},\"goods_pics_list\":[],\"std_list\":[],"
                + "\"attr_list\":[],\"goods_detail_pics\":[],\"base_info\":{\"end_time\":\"2030-12-01 00:00:00\","
                + "\"now_time\":\"2026-12-10 00:00:00\",\"remain_count\":5,\"is_delete\":\"1\"}}");
        // as a row of the hot tab (FalshSaleAdapter) opens it
        FalshSaleBean sale = new Gson().fromJson("{\"base_data\":{\"seller_id\":\"30\",\"period_id\":\"4\",\"activity_id\":\"5\"},"
                + "\"data\":[{\"goods_name\":\"抢购床单\",\"goods_id\":\"501\",\"customer_id\":\"12\"}]}", FalshSaleBean.class);
        FlashDetailActivity activity = TestHost.open(FlashDetailActivity.class, new Intent()
                .putExtra("falshSaleBean", sale).putExtra("falshSaleDataBean", sale.getData().get(0)).putExtra("currentIndex", 0));
        String body = host.await(ApiManager.getInstance().getFlashGoodsDetailUrl());
        assertTrue(body, body.contains("goods_id=501") && body.contains("period_id=4"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flProductDetail) instanceof FlashDetailFragment);

        TestHost.tap(activity.findViewById(R.id.tvGoOrder));
        body = host.await(ApiManager.getInstance().getFlashGoodsStdUrl());
        assertNotNull(body);
        assertTrue(body, body.contains("activity_id=5") && body.contains("goods_id=501"));
    }
}
