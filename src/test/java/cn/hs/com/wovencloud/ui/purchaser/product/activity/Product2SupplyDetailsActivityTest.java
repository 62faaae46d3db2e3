/*
 * Opens a supply post as a row of the supply feed would, and checks following its seller.
 * openSupplyOf registers a detail answer naming the given seller, opens the screen with supply 66
 * and that seller, and verifies that the detail request carries both. The follow answer is
 * registered before each test. Following seller 12 must send a follow request and relabel the
 * button, while for seller 9, the second id the TestHost rule was built with, no follow request
 * may be sent.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** D8: view a supply post and follow its seller. */
@RunWith(RobolectricTestRunner.class)
public class Product2SupplyDetailsActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        host.answer(ApiManager.getInstance().followSellerUrl(), "{}");
    }

    private Product2SupplyDetailsActivity openSupplyOf(String sellerId) throws InterruptedException {
        // Only the seller id varies between calls; is_sellerfollow 0 answers that the seller is
        // not yet followed.
        host.answer(ApiManager.getInstance().supplyDetailUrl(), "{\"seller_id\":\"" + sellerId + "\",\"seller_name\":\"绍兴纺织\","
                + "\"supply_id\":\"66\",\"supply_title\":\"现货棉布\",\"supply_type\":\"1\",\"moq\":\"100\",\"unit_name\":\"米\",\"user_id\":\"31\",\"is_sellerfollow\":\"0\",\"is_supplyfollow\":\"0\","
                + "\"validity_day\":7,\"supply_pic_info\":[],\"supply_goods_info\":[]}");
        // as a row of the supply feed opens it (SupplierListItemAdapter)
        Bundle bundle = new Bundle();
        bundle.putString(ParamKeys.SUPPLY_DETAIL_ID, "66");
        bundle.putString(ParamKeys.SUPPLY_DETAIL_SELLER_ID, sellerId);
        Product2SupplyDetailsActivity activity = TestHost.open(Product2SupplyDetailsActivity.class, new Intent().putExtras(bundle));
        String body = host.await(ApiManager.getInstance().supplyDetailUrl());
        assertNotNull(body);
        assertTrue(body, body.contains("supply_id=66"));
        assertTrue(body, body.contains(ParamKeys.SELLER_ID + "=" + sellerId));
        return activity;
    }

    @Test
    public void followingTheSellerOfASupply() throws Exception {
        Product2SupplyDetailsActivity activity = openSupplyOf("12");
        // Waits past the 0.8 s during which further clicks are dropped.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvPayAttention));

        String body = host.await(ApiManager.getInstance().followSellerUrl());
        assertNotNull(body);
        // The target seller of the follow request is the supply's seller, 12.
        assertTrue(body, body.contains(ParamKeys.TARGET_SELLER_ID + "=12"));
        assertTrue(body, body.contains("optype=1"));
        // After the follow the label must read 已关注.
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.tvPayAttention)).getText().toString());
    }

    @Test
    public void myOwnCompanyCannotBeFollowed() throws Exception {
        Product2SupplyDetailsActivity activity = openSupplyOf("9");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvPayAttention));

        // await with a 1000 ms limit returns null when no request arrives in that time.
        assertNull(host.await(ApiManager.getInstance().followSellerUrl(), 1000));
    }
}
