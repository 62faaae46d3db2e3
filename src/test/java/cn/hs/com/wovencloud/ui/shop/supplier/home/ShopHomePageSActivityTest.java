/*
 * Drives a visitor's shop page against canned answers for the shop, its owner details, its three
 * empty lists and the follow call. It then taps follow and checks both the request sent and the
 * page's updated labels. The TestHost rule serves these answers and records what the app posts, so
 * each await gives back the body the app sent to that address.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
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

/** D9: visit a supplier's shop and follow it. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomePageSActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void followingAShopCountsMeAmongItsFans() throws Exception {
        // is_follow 0 marks the shop as not yet followed, and follow_count 5 is the starting fan
        // total. The product, dynamic and voice lists answer with zero records, so the page loads
        // with nothing in them.
        host.answer(ApiManager.getInstance().getShopHomeUrl(), "{\"seller_id\":\"12\",\"shop_name\":\"绍兴纺织\","
                        + "\"is_follow\":\"0\",\"follow_count\":\"5\",\"pics_info\":[{\"multi_url\":\"http://localhost/shop.jpg\"}],\"video_info\":[],\"cate_sys_info\":[]}")
                .answer(ApiManager.getInstance().getShopUserInfoUrl(), "{\"seller_id\":\"12\",\"address_part1\":\"浙江绍兴\","
                        + "\"address_part2\":\"柯桥\",\"tel_no\":\"0575-1234\"}")
                .answer(ApiManager.getInstance().getShopProductListUrl(), "{\"recordcount\":0,\"data\":[]}")
                .answer(ApiManager.getInstance().getShopDynamicListUrl(), "{\"recordcount\":0,\"data\":[]}")
                .answer(ApiManager.getInstance().getShopVoiceListUrl(), "{\"recordcount\":0,\"data\":[]}")
                .answer(ApiManager.getInstance().getFollowShopUrl(), "{}");
        // The seller id extra "12" matches the seller_id in the answers and is what the follow
        // request must carry.
        ShopHomePageSActivity shop = TestHost.open(ShopHomePageSActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "12"));
        assertNotNull(host.await(ApiManager.getInstance().getShopHomeUrl()));
        assertNotNull(host.await(ApiManager.getInstance().getShopUserInfoUrl()));
        Thread.sleep(900);
        TestHost.tap(shop.findViewById(R.id.llClick2Follow));

        // Following a shop that is not yet followed sends optype=1. The page then reads 已关注 and
        // adds one to the fan count, so 5 becomes 粉丝数：6.
        String body = host.await(ApiManager.getInstance().getFollowShopUrl());
        assertNotNull(body);
        assertTrue(body, body.contains(ParamKeys.FOLLOW_SELLER_ID + "=12"));
        assertTrue(body, body.contains("optype=1"));
        assertEquals("已关注", ((TextView) shop.findViewById(R.id.tvShopAttention)).getText().toString());
        assertEquals("粉丝数：6", ((TextView) shop.findViewById(R.id.tvShopFollowers)).getText().toString());
    }
}
