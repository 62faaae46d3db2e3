/*
 * Tests the shop hub in three states. openWithShop queues two raw responses on the mock server,
 * the user info with the given is_shop_close and then an unread count of 3, opens the hub and
 * waits for both requests. An open shop shows 查看店铺, the voices row and the count, and leads to the
 * shop home with seller 9. A closed shop shows 开通店铺, hides the voices and starts nothing for this
 * user. The last test goes through the supplier home's mine tab with an is_manager user info, so
 * the same button opens ShopOpenActivity.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.open.ShopOpenActivity;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H10: my shop hub — shop state from the user info, unread customer voices, the link to the shop. */
@RunWith(RobolectricTestRunner.class)
public class IShopActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    private IShopActivity openWithShop(String isShopClose) throws InterruptedException {
        // These bodies are queued rather than tied to a path, so they are paired with requests by
        // order. The takeRequest checks in the first test confirm that user info comes first.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"7\",\"seller_id\":\"9\","
                + "\"auth_status\":1,\"is_shop_close\":\"" + isShopClose + "\",\"identify_code\":\"c1\"}}"));
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"unread_count\":\"3\"}}"));
        IShopActivity activity = TestHost.open(IShopActivity.class, new Intent());
        host.waitForRequests(2);
        return activity;
    }

    @Test
    public void anOpenShopShowsItsVoicesAndLeadsToTheShop() throws Exception {
        IShopActivity activity = openWithShop("0");

        // takeRequest hands back recorded requests oldest first, so these two lines check the call
        // order: user info, then unread count.
        assertTrue(host.server().takeRequest().getPath().endsWith("/" + ApiManager.getInstance().getUserInfoUrl()));
        assertTrue(host.server().takeRequest().getPath().endsWith("/" + ApiManager.getInstance().getUnreadCountUrl()));
        assertEquals("查看店铺", ((TextView) activity.findViewById(R.id.tvOpenShop)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clientMessageLL).getVisibility());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvUnReadVoiceCount)).getText().toString());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvOpenShop));
        Intent next = TestHost.waitForStartedActivity(activity);
        assertEquals(ShopHomePageSActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra(ParamKeys.SELLER_ID));
    }

    @Test
    public void aClosedShopLetsOnlyAnAdminOpenIt() throws Exception {
        // the login's answer names no admin
        IShopActivity activity = openWithShop("1");
        assertEquals("开通店铺", ((TextView) activity.findViewById(R.id.tvOpenShop)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.clientMessageLL).getVisibility());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvOpenShop));
        ShadowLooper.idleMainLooper();
        // The activity's own shadow is read, so the check is that nothing was started from the hub
        // after the tap.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAdminOpensAClosedShop() throws Exception {
        // the supplier home's "mine" tab keeps the admin flag of the user info; its shop entry opens the hub
        host.answer(ApiManager.getInstance().getUserInfoUrl(), "{\"user_id\":\"7\",\"seller_id\":\"9\",\"auth_status\":1,"
                + "\"is_manager\":1,\"is_shop_close\":\"1\",\"identify_code\":\"c1\"}");
        SupplierHomeActivity home = TestHost.open(SupplierHomeActivity.class, new Intent().putExtra("display_current_page", 0));
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        host.await(ApiManager.getInstance().getUserInfoUrl());
        Thread.sleep(900);
        TestHost.tap(home.findViewById(R.id.supplierStopLL));
        // The hub is opened with the intent the shop entry started, so it sees exactly the extras
        // the home gave it.
        IShopActivity activity = TestHost.open(IShopActivity.class, TestHost.waitForStartedActivity(home));
        // The count of 2 is the home's user info request plus the hub's own.
        host.waitFor(ApiManager.getInstance().getUserInfoUrl(), 2);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvOpenShop));
        Intent next = TestHost.waitForStartedActivity(activity);
        assertEquals(ShopOpenActivity.class.getName(), next.getComponent().getClassName());
    }
}
