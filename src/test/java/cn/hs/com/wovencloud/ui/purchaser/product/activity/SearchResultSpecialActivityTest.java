package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;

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
import cn.hs.com.wovencloud.data.model.ProductListResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** D5: the stock goods list opened from the home's stock group; a row opens the goods, its cart button the quick order. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultSpecialActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theListedGoodsOpenTheirDetail() throws Exception {
        host.answer(ApiManager.getInstance().getProductListUrl(), "{\"recordcount\":1,\"data\":[{\"goods_id\":\"501\",\"seller_id\":\"12\","
                + "\"goods_name\":\"纯棉床单\",\"unit_name\":\"米\",\"is_not_normal_goods\":\"1\",\"price\":\"12.50\",\"stock_rec_price\":\"10.00\"}]}");
        // as the home's stock group header opens it (StorageGridAdapter)
        SearchResultSpecialActivity activity = TestHost.open(SearchResultSpecialActivity.class, new Intent()
                .putExtra("cate_shop_id", "1").putExtra("is_first_request", true));
        assertNotNull(host.await(ApiManager.getInstance().getProductListUrl()));
        Map<String, String> form = host.form(ApiManager.getInstance().getProductListUrl());
        assertEquals("1", form.get("cate_shop_id"));

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.rlListItemArea));
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", ((ProductListResponse.ProductItem) detail.getSerializableExtra(ParamKeys.PRODUCT_ITEM)).getGoods_id());

        TestHost.tap(activity.findViewById(R.id.rlSkip2Dialog));
        assertNotNull(host.await(ApiManager.getInstance().getQuickStockSkuUrl()));
        assertEquals("501", host.form(ApiManager.getInstance().getQuickStockSkuUrl()).get(ParamKeys.GOODS_ID));
    }
}
