package cn.hs.com.wovencloud.ui.purchaser.product.activity;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E8: a flash sale's hot tab lists its goods; a row opens the goods' rush-buy page. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theHotTabShowsTheGoodsAndARowOpensIt() throws Exception {
        host.answer(ApiManager.getInstance().getMadRushListUrl(), "{\"base_data\":{\"seller_id\":\"30\",\"period_id\":\"4\","
                + "\"activity_id\":\"5\"},\"data\":[{\"goods_name\":\"抢购床单\",\"goods_id\":\"501\",\"customer_id\":\"12\"}]}");
        // as the home flash strip (FalshChildAdapter) opens it
        FlashSaleActivity activity = TestHost.open(FlashSaleActivity.class,
                new Intent().putExtra("seller_id", "30").putExtra("activity_id", "5"));
        String body = host.await(ApiManager.getInstance().getMadRushListUrl());
        assertTrue(body, body.contains("activity_id=5"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvFlashSale);
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(0);
        assertEquals("抢购床单", ((TextView) row.findViewById(R.id.product_title)).getText().toString());
        TestHost.tap(row);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FlashDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
