/*
 * Checks the supply feed against canned replies: one supply post for the message list and empty
 * lists for the old-customer and favourite supplier requests that the screen also makes. It checks
 * that the feed asks for ten posts a page, shows the list instead of the empty-state view, and
 * that tapping the row starts the supply post screen with the ids taken from the post's
 * detail_url.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D7: browse the supply feed opened from the home tile; a row opens its supply post. */
@RunWith(RobolectricTestRunner.class)
public class SupplyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theFeedShowsTheSuppliesTheServerLists() throws Exception {
        // The post's detail_url carries the supply and seller ids that the row's tap must pass on.
        host.answer(ApiManager.getInstance().getSupplierMessageListUrl(),
                "{\"min_msg_id\":\"40\",\"data\":[{\"msg_id\":\"41\",\"msg_title\":\"现货棉布\",\"is_recommend\":\"0\",\"checked_status\":\"4\",\"browse_count\":\"3\",\"follow_count\":\"1\",\"cate_sys_alias_name\":\"面料\",\"auth_type_info\":[],\"msg_digest\":\"100米起\","
                        + "\"user_name\":\"绍兴纺织\",\"create_time\":\"2026-12-01 09:30\",\"detail_url\":{\"view_id\":1202,\"user_id\":\"31\",\"supply_id\":\"66\",\"seller_id\":\"12\"}}]}")
                .answer(ApiManager.getInstance().getOldCustomerSupplierListUrl(), "{\"data\":[]}")
                .answer(ApiManager.getInstance().getFavSupplierListUrl(), "{\"data\":[]}");
        SupplyActivity supply = TestHost.open(SupplyActivity.class, new Intent());

        // await returns the URL-encoded form body of the first feed request, or null if none
        // arrives.
        String body = host.await(ApiManager.getInstance().getSupplierMessageListUrl());
        assertNotNull(body);
        // Page size 10 is checked on the raw body, as the encoded pair PAGE_SIZE=10.
        assertTrue(body, body.contains(ParamKeys.PAGE_SIZE + "=10"));
        // One post in the reply hides the empty-state view and shows the list.
        assertEquals(View.GONE, supply.findViewById(R.id.tvNoDataArea).getVisibility());
        assertEquals(View.VISIBLE, supply.findViewById(R.id.rvPurchasePublishList).getVisibility());

        // a row opens the supply post with its ids
        Thread.sleep(900);
        TestHost.tap(supply.findViewById(R.id.llSupplierArea));
        // waitForStartedActivity is used instead of reading the next started activity at once,
        // since the tap may start the screen later.
        Intent detail = TestHost.waitForStartedActivity(supply);
        assertEquals(Product2SupplyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The ids come from detail_url, supply_id 66 and seller_id 12, not from msg_id 41.
        assertEquals("66", detail.getStringExtra(ParamKeys.EXTRA_SUPPLY_ID));
        assertEquals("12", detail.getStringExtra(ParamKeys.EXTRA_SELLER_ID));
    }
}
