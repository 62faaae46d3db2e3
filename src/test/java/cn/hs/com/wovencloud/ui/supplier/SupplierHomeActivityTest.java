/*
 * Drives SupplierHomeActivity under Robolectric and checks three things: its ViewPager holds four
 * pages, each bottom item brings the matching fragment to the front, and three toolbar menu
 * entries each start their publish activity. Both tests open the screen with display_current_page
 * 0, so the pager starts on the customer page. After every tap the main looper is idled, so the
 * page change and any posted work have run before the assertion reads the current fragment.
 */
package cn.hs.com.wovencloud.ui.supplier;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.PublishNeedsNewActivity;
import cn.hs.com.wovencloud.ui.supplier.customer.MainNewCustomerFragment;
import cn.hs.com.wovencloud.ui.supplier.enquiry.fragment.ReleaseProgressFragment;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.SettingSupplyFragment;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivity;
import io.rong.imkit.fragment.ConversationListFragment;

import static cn.hs.com.wovencloud.ui.MainActivityTest.current;
import static cn.hs.com.wovencloud.ui.MainActivityTest.tapMenuItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Start chain: the supplier's main screen (as LauncherActivity opens it), its four pages and the "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class SupplierHomeActivityTest {

    /**
     * The rule is built with "7" and "9". The other tests in this package expect these back as the
     * user or publisher id and the company or seller id.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // Every request the screens make gets this returnState 0 body, so the pager checks below
        // never depend on server data.
        host.otherwise("{\"returnState\":0,\"returnData\":\"\"}");
    }

    @Test
    public void showsItsPagesAndTheBottomItemsSwitchThem() throws Exception {
        SupplierHomeActivity activity = TestHost.open(SupplierHomeActivity.class,
                new Intent().putExtra("display_current_page", 0));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_content);
        // Idling runs the work the activity posted while starting, so the adapter and its first
        // fragment exist before they are counted.
        ShadowLooper.idleMainLooper();

        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(current(activity, pager) instanceof MainNewCustomerFragment);

        TestHost.tap(activity.findViewById(R.id.bbiChatPriceClick));
        ShadowLooper.idleMainLooper();
        // Core.currentTab is checked as well, so the chat item must record tab index 1 and not
        // only move the pager.
        assertEquals(1, Core.currentTab);
        assertTrue(current(activity, pager) instanceof ConversationListFragment);

        TestHost.tap(activity.findViewById(R.id.bbiPurchaseProgressClick));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity, pager) instanceof ReleaseProgressFragment);

        TestHost.tap(activity.findViewById(R.id.bbiMineClick));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity, pager) instanceof SettingSupplyFragment);
    }

    @Test
    public void thePlusMenuOpensThePublishScreens() throws Exception {
        SupplierHomeActivity activity = TestHost.open(SupplierHomeActivity.class,
                new Intent().putExtra("display_current_page", 0));
        // tapMenuItem hands back the class name of the activity that the tapped entry started,
        // which is compared with getName of the expected screen.
        assertEquals(PublishSupplyActivity.class.getName(), tapMenuItem(activity, R.id.main_tool_bar_layout_first));
        assertEquals(PublishNeedsNewActivity.class.getName(), tapMenuItem(activity, R.id.main_tool_bar_layout_four));
        assertEquals(ProductSaveActivity.class.getName(), tapMenuItem(activity, R.id.main_tool_bar_layout_third));
    }
}
