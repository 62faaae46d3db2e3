package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.GoodsDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D6: view a product's detail page, opened from a list with the seller and goods ids. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    private static final String GOODS = "\"goods_id\":\"501\",\"goods_name\":\"纯棉床单\",\"status\":0,"
            + "\"seller_info\":{\"seller_id\":\"12\",\"seller_name\":\"绍兴纺织\"},"
            + "\"goods_pics_list\":[{\"image_url\":\"http://localhost/p.jpg\",\"is_main_image\":\"1\"}],"
            + "\"goods_grand_info\":{\"grand_count\":3,\"grand_number\":\"累计成交：120\"},\"goods_detail_desc\":\"全棉\",\"unit_qty_name\":\"米\","
            + "\"std_list\":[],\"attr_list\":[],\"goods_detail_pics\":[],\"pics_list\":[]";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    private CommodityDetailActivity openGoods() throws InterruptedException {
        // as the purchase detail list opens it
        CommodityDetailActivity activity = TestHost.open(CommodityDetailActivity.class, new Intent()
                .putExtra("detailType", 0).putExtra("sellerId", "12").putExtra("goodId", "501"));
        String body = host.await(ApiManager.getInstance().getGoodsDetailUrl());
        assertNotNull(body);
        assertTrue(body, body.contains(ParamKeys.QUERY_SELLER_ID + "=12"));
        assertTrue(body, body.contains(ParamKeys.QUERY_GOODS_ID + "=501"));
        return activity;
    }

    @Test
    public void theProductTheServerDescribesIsShown() throws Exception {
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{" + GOODS + ",\"is_visible\":1}");
        CommodityDetailActivity activity = openGoods();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flProductDetail);
        assertTrue(shown instanceof GoodsDetailFragment);
        assertTrue(((TextView) activity.findViewById(R.id.tvEnquiryPrice)).isClickable());
    }

    @Test
    public void aProductTakenOffTheShelfCannotBeEnquired() throws Exception {
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{" + GOODS + ",\"is_visible\":0}");
        CommodityDetailActivity activity = openGoods();

        TextView enquire = (TextView) activity.findViewById(R.id.tvEnquiryPrice);
        assertEquals("已下架", enquire.getText().toString());
        assertFalse(enquire.isClickable());
    }
}
