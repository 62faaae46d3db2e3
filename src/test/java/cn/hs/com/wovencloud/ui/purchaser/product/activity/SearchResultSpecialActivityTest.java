/*
 * Checks the stock goods list opened from the home's stock group, with canned replies for the
 * product list and the two quick order requests. Each test opens the screen with cate_shop_id "1"
 * and is_first_request, waits for the list request, and then reads the rows by their adapter
 * position. The rows are then used to check the detail link, the cart button's SKU request, the
 * empty recommended price and the spec dialog that a sample order keeps open.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ProductListResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D5: the stock goods list opened from the home's stock group; the last row opens its goods, its cart button the quick order. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultSpecialActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theListedGoodsOpenTheirDetail() throws Exception {
        host.answer(ApiManager.getInstance().getProductListUrl(), "{\"recordcount\":2,\"data\":[{\"goods_id\":\"501\",\"seller_id\":\"12\","
                + "\"goods_name\":\"纯棉床单\",\"unit_name\":\"米\",\"is_not_normal_goods\":\"1\",\"price\":\"12.50\",\"stock_rec_price\":\"10.00\"},"
                + "{\"goods_id\":\"502\",\"seller_id\":\"12\",\"goods_name\":\"全棉被套\",\"unit_name\":\"米\",\"is_not_normal_goods\":\"1\","
                + "\"price\":\"20.00\",\"stock_rec_price\":\"18.00\"}]}");
        // as the home's stock group header opens it (StorageGridAdapter)
        SearchResultSpecialActivity activity = TestHost.open(SearchResultSpecialActivity.class, new Intent()
                .putExtra("cate_shop_id", "1").putExtra("is_first_request", true));
        // The list must be asked for before its rows exist; await returns the request body, or
        // null if none arrives.
        assertNotNull(host.await(ApiManager.getInstance().getProductListUrl()));
        Map<String, String> form = host.form(ApiManager.getInstance().getProductListUrl());
        // The category id from the intent extra is sent unchanged as the form's cate_shop_id.
        assertEquals("1", form.get("cate_shop_id"));

        // Position 0 is the pull-to-refresh header, so position 2 holds the second goods, 502.
        RecyclerView.ViewHolder second = ((RecyclerView) activity.findViewById(R.id.result_recyclerView)).findViewHolderForAdapterPosition(2);
        assertNotNull("the second goods' row is laid out", second); // under the pull-to-refresh header
        // Waits out the click debounce before the first tap on a row.
        Thread.sleep(900);
        TestHost.tap(second.itemView.findViewById(R.id.rlListItemArea));
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the whole tapped item as a serializable extra, and its goods id
        // must be the row's, 502 and not 501.
        assertEquals("502", ((ProductListResponse.ProductItem) detail.getSerializableExtra(ParamKeys.PRODUCT_ITEM)).getGoods_id());

        TestHost.tap(second.itemView.findViewById(R.id.rlSkip2Dialog));
        // The cart button does not open a screen; it asks the server for the goods' stock SKUs,
        // with the row's goods id in the form.
        assertNotNull(host.await(ApiManager.getInstance().getQuickStockSkuUrl()));
        assertEquals("502", host.form(ApiManager.getInstance().getQuickStockSkuUrl()).get(ParamKeys.GOODS_ID));
    }

    @Test
    public void goodsWithNoRecommendedStockPriceAreListedWithoutOne() throws Exception {
        host.answer(ApiManager.getInstance().getProductListUrl(), "{\"recordcount\":1,\"data\":[{\"goods_id\":\"503\",\"seller_id\":\"12\","
                + "\"goods_name\":\"涤纶窗帘\",\"unit_name\":\"米\",\"is_not_normal_goods\":\"1\",\"price\":\"8.00\"}]}");
        SearchResultSpecialActivity activity = TestHost.open(SearchResultSpecialActivity.class, new Intent()
                .putExtra("cate_shop_id", "1").putExtra("is_first_request", true));
        assertNotNull(host.await(ApiManager.getInstance().getProductListUrl()));

        RecyclerView.ViewHolder row = ((RecyclerView) activity.findViewById(R.id.result_recyclerView)).findViewHolderForAdapterPosition(1);
        assertNotNull("the goods' row is laid out", row);
        // With no stock_rec_price in the reply, the row's recommended price label must stay empty
        // rather than show a default.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.stock_rec_price)).getText().toString());
    }

    @Test
    public void aSampleOrderOfGoodsWithANegotiableSpecKeepsTheSpecDialog() throws Exception {
        host.answer(ApiManager.getInstance().getProductListUrl(), "{\"recordcount\":1,\"data\":[{\"goods_id\":\"501\",\"seller_id\":\"12\","
                + "\"goods_name\":\"纯棉床单\",\"unit_name\":\"米\",\"is_not_normal_goods\":\"1\",\"price\":\"12.50\",\"stock_rec_price\":\"10.00\"}]}");
        // the spec 白 has no price (面议)
        String goods = "{\"goods\":{\"goods_id\":\"501\",\"seller_id\":\"12\",\"goods_name\":\"纯棉床单\",\"unit_name\":\"米\","
                + "\"support_sampling\":\"1\",\"price_leve\":\"0.85\"},\"goods_std\":[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"白\","
                + "\"price\":\"\",\"moq\":\"1\",\"available_stock\":100,\"stock\":\"100\"},{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\","
                + "\"price\":\"10.00\",\"moq\":\"1\",\"available_stock\":100,\"stock\":\"100\"}]}";
        // The same goods reply, with one spec priced "" and one priced 10.00, answers both the SKU
        // request and the quick order request.
        host.answer(ApiManager.getInstance().getQuickStockSkuUrl(), goods).answer(ApiManager.getInstance().getQuickOrderGoodsUrl(), goods);
        SearchResultSpecialActivity activity = TestHost.open(SearchResultSpecialActivity.class, new Intent()
                .putExtra("cate_shop_id", "1").putExtra("is_first_request", true));
        assertNotNull(host.await(ApiManager.getInstance().getProductListUrl()));
        RecyclerView.ViewHolder row = ((RecyclerView) activity.findViewById(R.id.result_recyclerView)).findViewHolderForAdapterPosition(1);
        Thread.sleep(900);
        TestHost.tap(row.itemView.findViewById(R.id.rlSkip2Dialog));
        assertNotNull(host.await(ApiManager.getInstance().getQuickStockSkuUrl()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_nayang is the sample order button in the spec dialog; tapping it sends the quick
        // order goods request.
        TestHost.tap(dialog.findViewById(R.id.tv_nayang));
        assertNotNull(host.await(ApiManager.getInstance().getQuickOrderGoodsUrl()));
        // The dialog must still be showing after that request, and its first spec row, the one
        // with an empty price, must read 面议.
        assertTrue(dialog.isShowing());
        View spec = ((RecyclerView) dialog.findViewById(R.id.rvModelListView)).getChildAt(0);
        assertEquals("面议", ((TextView) spec.findViewById(R.id.tv_sheetRow2)).getText().toString());
    }
}
