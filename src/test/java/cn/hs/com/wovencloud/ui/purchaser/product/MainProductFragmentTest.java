/*
 * Opens the purchaser home against canned answers and follows its sections to their screens. The
 * first test supplies the category, recommended seller and special column answers. It then taps
 * the stock group's product, the second special column and the supply tile, and reads each started
 * intent and its extras. The second test gives a flash-sale activity with goods and checks the
 * hour field of the countdown. In both tests the home's requests are answered in the background,
 * so each test waits for the last request it relies on and idles the main looper before reading
 * views.
 */
package cn.hs.com.wovencloud.ui.purchaser.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SupplyActivity;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;

import static org.junit.Assert.assertEquals;

/** D1: the purchaser home shows its tiles, the stock group and the special columns the server lists; each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainProductFragmentTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theTilesTheStockGroupAndTheSpecialColumnsOpenTheirScreens() throws Exception {
        // answer and otherwise both return the host, so the whole set of answers is built in one
        // chain before the home is opened.
        host.otherwise("{\"returnState\":0,\"returnData\":\"\"}")
                .answer(ApiManager.getInstance().getCategoryUrl(), "[{\"cate_name\":\"库存推荐\",\"cate_shop_id\":\"1\",\"cate_goods_info\":[{\"cate_sys_alias_name\":\"面料\","
                        + "\"goods_info\":[{\"goods_id\":\"501\",\"seller_id\":\"12\",\"goods_name\":\"纯棉床单\"}]}]}]")
                .answer(ApiManager.getInstance().getRecommendSellerUrl(), "{\"data\":[]}")
                .answer(ApiManager.getInstance().getSpecialColumnUrl(), "[{\"id\":\"61\",\"activity_name\":\"春季专栏\",\"seller_name\":\"绍兴纺织\","
                        + "\"business_cate\":\"面料\"},{\"id\":\"62\",\"activity_name\":\"春季专栏\",\"seller_name\":\"杭州丝绸\",\"business_cate\":\"\"}]");
        MainActivity activity = TestHost.open(MainActivity.class, new Intent());
        host.await(ApiManager.getInstance().getSpecialColumnUrl());
        // Runs the main-thread tasks still queued, so the views are read only after the responses
        // have been bound to them.
        ShadowLooper.idleMainLooper();

        View stock = activity.findViewById(R.id.rvStorageRecommend);
        assertEquals("库存推荐", ((TextView) stock.findViewById(R.id.tvCateTitle)).getText().toString());
        assertEquals("纯棉床单", ((TextView) stock.findViewById(R.id.tvBigProductTitle)).getText().toString());
        // The 900 ms sleeps before each tap here keep every tap more than 800 ms after the
        // previous click.
        Thread.sleep(900);
        TestHost.tap(stock.findViewById(R.id.rlProductArea));
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The stock product is passed whole as a serializable extra, so its goods_id is read back
        // from the object.
        assertEquals("501", ((CateGoodsGroup.CateGoodsInfo.GoodsStockInfo) detail.getSerializableExtra("goods_info")).getGoods_id());

        RecyclerView columns = (RecyclerView) activity.findViewById(R.id.rvSpecialColumns).findViewById(R.id.rvStorageItemRecommend);
        // Child 1 is the second column, and its title shows its seller name.
        assertEquals("杭州丝绸", ((TextView) columns.getChildAt(1).findViewById(R.id.tvBigProductTitle)).getText().toString());
        Thread.sleep(900);
        TestHost.tap(columns.getChildAt(1).findViewById(R.id.rlProductArea));
        Intent column = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialColumnDetailsActivity.class.getName(), column.getComponent().getClassName());
        // The column's id travels as the activity_company_item string extra.
        assertEquals("62", column.getStringExtra("activity_company_item"));

        assertEquals("供应信息", ((TextView) activity.findViewById(R.id.tv_item)).getText().toString());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.ll_item));
        assertEquals(SupplyActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFlashSaleCountsDownTheWholeTimeLeft() throws Exception {
        String goods = "{\"seller_id\":\"30\",\"activity_id\":\"5\",\"state\":\"1\",\"end_time\":\"2026-12-12 02:03:04\","
                + "\"now_time\":\"2026-12-10 00:00:00\",\"price_prom\":\"39.00\",\"price_sale\":\"59.00\"}";
        host.answer(ApiManager.getInstance().getFlashSaleActivityUrl(), "[{\"seller_id\":\"30\",\"activity_id\":\"5\",\"activity_name\":\"年末抛售\"}]")
                .answer(ApiManager.getInstance().getFlashSaleGoodsUrl(), "[" + goods + "," + goods + "]");
        MainActivity activity = TestHost.open(MainActivity.class, new Intent());
        host.await(ApiManager.getInstance().getFlashSaleGoodsUrl());
        ShadowLooper.idleMainLooper();

        // 2 days, 2 h, 3 min and 4 s are left: the hours hold the days
        assertEquals("50", ((TextView) activity.findViewById(R.id.tv_hour)).getText().toString());
    }
}
