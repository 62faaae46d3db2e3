/*
 * Covers a supplier's shop page. Each test registers canned answers for the shop's home, user-info
 * and list URLs, opens the screen with seller id 12 and waits for the requests it needs. It then
 * taps, scrolls, drags or sends keys, and asserts on the request bodies and on what the views
 * show. Answers for a URL can be replaced mid-test, which is how a later page or a later like gets
 * a different reply.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // Starts unfollowed with 5 followers, so one follow should give 6. The empty video list
        // means the page shows only the picture.
        host.answer(ApiManager.getInstance().getShopHomeUrl(), "{\"seller_id\":\"12\",\"shop_name\":\"绍兴纺织\","
                        + "\"is_follow\":\"0\",\"follow_count\":\"5\",\"pics_info\":[{\"multi_url\":\"http://localhost/shop.jpg\"}],\"video_info\":[],\"cate_sys_info\":[]}")
                .answer(ApiManager.getInstance().getShopUserInfoUrl(), "{\"seller_id\":\"12\",\"address_part1\":\"浙江绍兴\","
                        + "\"address_part2\":\"柯桥\",\"tel_no\":\"0575-1234\"}")
                .answer(ApiManager.getInstance().getShopProductListUrl(), "{\"recordcount\":0,\"data\":[]}")
                .answer(ApiManager.getInstance().getShopDynamicListUrl(), "{\"recordcount\":0,\"data\":[]}")
                .answer(ApiManager.getInstance().getShopVoiceListUrl(), "{\"recordcount\":0,\"data\":[]}")
                .answer(ApiManager.getInstance().getFollowShopUrl(), "{}");
        ShopHomePageSActivity shop = TestHost.open(ShopHomePageSActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "12"));
        assertNotNull(host.await(ApiManager.getInstance().getShopHomeUrl()));
        assertNotNull(host.await(ApiManager.getInstance().getShopUserInfoUrl()));
        Thread.sleep(900);
        TestHost.tap(shop.findViewById(R.id.llClick2Follow));

        String body = host.await(ApiManager.getInstance().getFollowShopUrl());
        assertNotNull(body);
        // The follow request names the shop's seller, 12, and uses optype=1.
        assertTrue(body, body.contains(ParamKeys.FOLLOW_SELLER_ID + "=12"));
        assertTrue(body, body.contains("optype=1"));
        assertEquals("已关注", ((TextView) shop.findViewById(R.id.tvShopAttention)).getText().toString());
        // The follower count shown rises from 5 to 6 and the label changes, both after the follow
        // request succeeds.
        assertEquals("粉丝数：6", ((TextView) shop.findViewById(R.id.tvShopFollowers)).getText().toString());
    }

    @Test
    public void theShopsProductsKeepTheirDatesWhenMoreAreLoaded() throws Exception {
        // ten products, the sixth with no date
        StringBuilder page = new StringBuilder("{\"recordcount\":11,\"data\":[");
        for (int i = 1; i <= 10; i++) {
            // createTime is appended to the product JSON as given, so it is either empty or starts
            // with a comma.
            page.append(i == 1 ? "" : ",").append(product(i, i == 6 ? "" : ",\"create_time\":\"2018-05-01 10:00:00\""));
        }
        host.answer(ApiManager.getInstance().getShopHomeUrl(), "{\"seller_id\":\"12\",\"shop_name\":\"绍兴纺织\","
                        + "\"is_follow\":\"0\",\"follow_count\":\"5\",\"pics_info\":[{\"multi_url\":\"http://localhost/shop.jpg\"}],\"video_info\":[],\"cate_sys_info\":[]}")
                .answer(ApiManager.getInstance().getShopUserInfoUrl(), "{\"seller_id\":\"12\"}")
                .answer(ApiManager.getInstance().getShopProductListUrl(), page.append("]}").toString())
                .answer(ApiManager.getInstance().getShopDynamicListUrl(), "{\"recordcount\":0,\"data\":[]}")
                .answer(ApiManager.getInstance().getShopVoiceListUrl(), "{\"recordcount\":0,\"data\":[]}");
        ShopHomePageSActivity shop = TestHost.open(ShopHomePageSActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "12"));
        assertNotNull(host.await(ApiManager.getInstance().getShopProductListUrl()));
        TestHost.settle();
        // Replaces the product answer, so the load-more request receives only product 11.
        host.answer(ApiManager.getInstance().getShopProductListUrl(), "{\"recordcount\":11,\"data\":["
                + product(11, ",\"create_time\":\"2018-05-01 10:00:00\"") + "]}");

        // scrolled to the end of the shop's page, a finger pulls it up for more
        ViewGroup refresh = (ViewGroup) shop.findViewById(R.id.refreshLayout);
        // The last child of the refresh layout is taken to be its ScrollView; scrolling it to its
        // child's full height puts the page at its end.
        ScrollView content = (ScrollView) refresh.getChildAt(refresh.getChildCount() - 1);
        content.scrollTo(0, content.getChildAt(0).getHeight());
        TestHost.settle();
        // Starts 10 px above the bottom edge and drags up 100 px, then 400 px, then lifts. The
        // upward pull at the end of the content is what asks for more.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10f;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Waits for the second product-list request, sent by the pull.
        host.waitFor(ApiManager.getInstance().getShopProductListUrl(), 2);
        TestHost.settle();

        RecyclerView products = (RecyclerView) shop.findViewById(R.id.rvPurchasePublishList);
        // Ten products from page 1 plus one from page 2 makes 11 rows.
        assertEquals(11, products.getAdapter().getItemCount());
        View first = products.getLayoutManager().findViewByPosition(0);
        assertEquals("商品1", ((TextView) first.findViewById(R.id.product_title)).getText().toString());
        assertTrue(first.findViewById(R.id.product_pub_time).isShown());
        // Only the date part of create_time is shown, its first ten characters.
        assertEquals("2018-05-01", ((TextView) first.findViewById(R.id.product_pub_time)).getText().toString());
    }

    @Test
    public void aLikeThatFailedLeavesTheNextTapsToLikeAndUnlike() throws Exception {
        host.answer(ApiManager.getInstance().getShopHomeUrl(), "{\"seller_id\":\"12\",\"shop_name\":\"绍兴纺织\","
                        + "\"is_follow\":\"0\",\"follow_count\":\"5\",\"pics_info\":[{\"multi_url\":\"http://localhost/shop.jpg\"}],\"video_info\":[],\"cate_sys_info\":[]}")
                .answer(ApiManager.getInstance().getShopUserInfoUrl(), "{\"seller_id\":\"12\"}")
                .answer(ApiManager.getInstance().getShopVoiceListUrl(), "{\"recordcount\":1,\"data\":[{\"aspirations_id\":\"3\","
                        + "\"seller_id\":\"12\",\"user_name\":\"李四\",\"aspirations_text\":\"好布\",\"create_time\":\"2018-05-01 10:00\",\"is_like\":\"0\",\"like_count\":\"5\"}]}")
                .respond(ApiManager.getInstance().getAspirationLikeUrl(), "{\"returnState\":0,\"returnData\":\"\"}");
        ShopHomePageSActivity shop = TestHost.open(ShopHomePageSActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "12"));
        assertNotNull(host.await(ApiManager.getInstance().getShopHomeUrl()));
        // Taps the third child of the first group inside the tab bar, which opens the voice list
        // page.
        TestHost.tap(((ViewGroup) ((ViewGroup) shop.findViewById(R.id.shopHomeTabs)).getChildAt(0)).getChildAt(2));
        MainActivityTest.showFrames(shop, 500); // the page slides in
        assertNotNull(host.await(ApiManager.getInstance().getShopVoiceListUrl()));
        TextView count = (TextView) shop.findViewById(R.id.tvShopVoiceLike);

        String[] shown = {"5", "6", "5"}; // the first like fails, the server takes the next two
        for (int i = 0; i < 3; i++) {
            Thread.sleep(900);
            TestHost.tap(shop.findViewById(R.id.llSkip2LikeVoice));
            host.waitFor(ApiManager.getInstance().getAspirationLikeUrl(), i + 1);
            assertEquals(shown[i], count.getText().toString());
            // From the second tap on, likes succeed: the first tap fails and keeps 5, the second
            // likes and shows 6, and the third unlikes back to 5.
            host.answer(ApiManager.getInstance().getAspirationLikeUrl(), "{}");
        }
    }

    @Test
    public void aShopWithAVideoOpensOnItsVideo() throws Exception {
        ShopHomePageSActivity shop = openShopWithVideo();
        // A shop with a video opens with the play button visible.
        assertTrue(shop.findViewById(R.id.mn_player_iv_play_center).isShown());
    }

    @Test
    public void theShopVideoLeavesTheVolumeKeysToTheSystem() throws Exception {
        ShopHomePageSActivity shop = openShopWithVideo();
        TestHost.tap(shop.findViewById(R.id.mn_player_iv_play_center));
        TestHost.settle();
        // not handled here, the key goes on to the window, which turns the volume down
        assertFalse(shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
    }

    private ShopHomePageSActivity openShopWithVideo() throws Exception {
        // Gives the shadow MediaPlayer a 10,000 ms clip with no preparation delay for this URL, so
        // the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/shop.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        host.answer(ApiManager.getInstance().getShopHomeUrl(), "{\"seller_id\":\"12\",\"shop_name\":\"绍兴纺织\","
                        + "\"is_follow\":\"0\",\"follow_count\":\"5\",\"pics_info\":[{\"multi_url\":\"http://localhost/shop.jpg\"}],"
                        + "\"video_info\":[{\"multi_url\":\"http://localhost/shop.mp4\",\"multi_cover_url\":\"http://localhost/shop.jpg\"}],\"cate_sys_info\":[]}")
                .answer(ApiManager.getInstance().getShopUserInfoUrl(), "{\"seller_id\":\"12\"}");
        ShopHomePageSActivity shop = TestHost.open(ShopHomePageSActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "12"));
        assertNotNull(host.await(ApiManager.getInstance().getShopHomeUrl()));
        TestHost.settle();
        return shop;
    }

    /**
     * Returns one product's JSON with name 商品i and goods_no Gi; createTime is inserted before the
     * closing brace.
     */
    private static String product(int i, String createTime) {
        return "{\"goods_id\":\"" + i + "\",\"seller_id\":\"12\",\"goods_name\":\"商品" + i + "\",\"goods_no\":\"G" + i
                + "\",\"price\":\"10.00\",\"grand_number\":\"0\",\"is_not_normal_goods\":\"0\",\"moq\":\"1\",\"unit_name\":\"米\","
                + "\"is_hot\":\"0\"" + createTime + "}";
    }
}
