/*
 * Tests role switching from each home screen's Mine tab. openMineTab opens a home on page 3, waits
 * out the repeat-click window and taps the switch-role text. theSupplierSide does the same for a
 * given login by tapping the purchaser home's Mine tab, and opens the supplier home that this
 * starts; other tests reuse it. The switch tests check the started home, the shared
 * Core.payTabIndex, the stored role and that the old home finishes. The tourist test checks that
 * nothing starts and that payTabIndex stays at -1.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import com.app.framework.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B10: switch between the purchaser side and the supplier side from the "mine" tab of each home screen. */
@RunWith(RobolectricTestRunner.class)
public class SwitchSideTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // Every request the tests leave unanswered gets returnState 0.
        host.otherwise("{\"returnState\":0,\"returnData\":\"无数据\"}");
    }

    private static <T extends MainActivity> T openMineTab(Class<T> home) throws InterruptedException {
        // The display_current_page extra opens the home straight on the page that holds the
        // switch-role text, so no tab tap is needed.
        T activity = TestHost.open(home, new Intent().putExtra("display_current_page", 3));
        // Idling lets the page's views be created before findViewById looks for the switch text.
        ShadowLooper.idleMainLooper();
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.accountSwitchRolesTV));
        return activity;
    }

    /** The supplier's side as a user reaches it: the typed login's home, its 我的 tab, 切换角色, and the home that this starts. */
    public static SupplierHomeActivity theSupplierSide(String userId, String sellerId) throws InterruptedException {
        // loggedIn stores the given user and seller ids and returns the intent that opens the
        // purchaser home.
        MainActivity home = TestHost.open(MainActivity.class, TestHost.loggedIn(userId, sellerId));
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(home.findViewById(R.id.accountSwitchRolesTV));
        return TestHost.open(SupplierHomeActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void thePurchaserSwitchesToTheSupplierHomeAndBack() throws Exception {
        MainActivity purchaser = openMineTab(MainActivity.class);
        Intent toSupplier = Shadows.shadowOf(purchaser).getNextStartedActivity();
        assertEquals(SupplierHomeActivity.class.getName(), toSupplier.getComponent().getClassName());
        // Switching to the supplier sets the shared Core.payTabIndex to 1 and stores role 1;
        // switching back sets payTabIndex to 0.
        assertEquals(1, Core.payTabIndex);
        assertEquals(1, PreferenceHelper.getInstance(purchaser).getInt(ParamKeys.USER_ROLE, -1));
        assertTrue(purchaser.isFinishing());

        SupplierHomeActivity supplier = openMineTab(SupplierHomeActivity.class);
        Intent toPurchaser = Shadows.shadowOf(supplier).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toPurchaser.getComponent().getClassName());
        // The purchaser home is started with is_switch_role set to true.
        assertTrue(toPurchaser.getBooleanExtra("is_switch_role", false));
        assertEquals(0, Core.payTabIndex);
        assertTrue(supplier.isFinishing());
    }

    @Test
    public void withoutLoginThePurchaserStaysOnItsSide() throws Exception {
        // browsing as a tourist, from the login screen's tourist link
        host.respond(ApiManager.getInstance().getLoginUrl(), "{\"returnState\":1,\"returnData\":{\"user_id\":\"4294967298\","
                + "\"seller_id\":\"1\",\"seller_info\":{\"seller_id\":\"1\",\"shop_id\":\"1\"}}}");
        LoginActivity login = TestHost.open(LoginActivity.class, new Intent());
        // Waits past the repeat-click window before tapping the tourist link.
        Thread.sleep(900);
        TestHost.tap(login.findViewById(R.id.tvTouristsModel));
        assertEquals(MainActivity.class.getName(), TestHost.waitForStartedActivity(login).getComponent().getClassName());
        MainActivity purchaser = openMineTab(MainActivity.class);
        // For a tourist, the switch tap starts no activity and leaves the purchaser home open.
        assertNull(Shadows.shadowOf(purchaser).getNextStartedActivity());
        assertEquals(-1, Core.payTabIndex); // as the app started: no side was switched to
        assertFalse(purchaser.isFinishing());
    }
}
