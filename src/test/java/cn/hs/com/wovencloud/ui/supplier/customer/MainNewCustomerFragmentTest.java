/*
 * Checks that the supplier home tab sends its home data request with the expected parameters, lays
 * out four category tiles and opens the quote screens. The tab is reached by switching sides
 * through SwitchSideTest.theSupplierSide. The home data path gets a bare empty object, the two
 * circle paths get filled returnState 1 bodies, and every other path gets returnState 0. The test
 * polls until the request carrying ad_size arrives, then taps the first tile and the message row
 * and reads the activity each one started.
 */
package cn.hs.com.wovencloud.ui.supplier.customer;

import android.content.Intent;
import android.view.ViewGroup;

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
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SwitchSideTest;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.enquiry.activity.CustomerSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** G1: the supplier home (SupplierHomeActivity tab 0) loads, shows its tiles and leads to my quotes. */
@RunWith(RobolectricTestRunner.class)
public class MainNewCustomerFragmentTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // The home data answer is a bare {}, while the circle info and circle dynamic answers
        // carry full returnState 1 envelopes with data.
        host.otherwise("{\"returnState\":0,\"returnData\":\"无数据\"}")
                .answer(ApiManager.getInstance().getHomeDataUrl(), "{}")
                .respond(ApiManager.getInstance().getCircleInfoUrl(), "{\"returnState\":1,\"returnData\":{\"circle_id\":\"c1\","
                        + "\"group_id\":\"g1\",\"is_member\":\"1\",\"is_admin\":\"0\",\"circle_name\":\"面料圈\"}}")
                .respond(ApiManager.getInstance().getCircleDynamicUrl(), "{\"returnState\":1,\"returnData\":{\"data\":[],"
                        + "\"unview_article_count\":\"0\",\"user_logos\":[]}}");
    }

    @Test
    public void theHomeLoadsAndLeadsToMyQuotes() throws Exception {
        SupplierHomeActivity activity = SwitchSideTest.theSupplierSide("7", "9");
        String homePath = ApiManager.getInstance().getHomeDataUrl();
        // the purchaser's home, before the switch, asks for its home data too; the supplier home's own request sends ad_size
        for (int i = 0; i < 100 && !String.valueOf(host.received(homePath)).contains("ad_size="); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        String home = host.await(homePath);
        assertNotNull(home);
        // The received body is passed as the failure message, so a failing check prints what was
        // actually sent.
        assertTrue(home, home.contains("theme_id=1") && home.contains("version_type=2"));

        ShadowLooper.idleMainLooper();
        ViewGroup tiles = activity.findViewById(R.id.rvCategoryRecommend);
        assertEquals(4, tiles.getChildCount());
        // A 900 ms wall-clock pause comes before each tap that is expected to start an activity,
        // here and throughout these tests.
        Thread.sleep(900);
        TestHost.tap(tiles.getChildAt(0));
        // getNextStartedActivity takes a started intent off the application shadow, so the later
        // call reads what the message row started.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerSupplyActivity.class.getName(), next.getComponent().getClassName());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.rl_message));
        next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferManageActivity.class.getName(), next.getComponent().getClassName());
    }
}
