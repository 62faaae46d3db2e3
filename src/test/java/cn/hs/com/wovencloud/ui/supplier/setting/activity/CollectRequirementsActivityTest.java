/*
 * Tests the favourites screen. With no extra it shows saved requests, and with COLLECT_TYPE 1 it
 * opens on followed buyers. Only the need list path gets a stubbed body: one request whose
 * detail_url holds seller 21 and request 88. The first test waits for two requests, checks the
 * paging fields and the bound title, then taps the item and reads the started intent. The second
 * test checks only which tab underline is visible and which of the two fragments is hidden.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G6: my favourite requests and followed buyers. */
@RunWith(RobolectricTestRunner.class)
public class CollectRequirementsActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.respond(ApiManager.getInstance().getNeedListUrl(), "{\"returnState\":1,\"returnData\":{\"data\":[{"
                        + "\"user_name\":\"王五\",\"create_time\":\"2024-05-01\",\"msg_title\":\"求购涤纶布\","
                        + "\"msg_digest\":\"1000米\",\"browse_count\":\"5\",\"follow_count\":\"1\","
                        + "\"cate_sys_alias_name\":\"面料\",\"checked_status\":4,"
                        + "\"detail_url\":{\"seller_id\":\"21\",\"user_id\":\"22\",\"request_id\":\"88\"}}]}}");
    }

    @Test
    public void myFavouriteRequestsAreListedAndOpenTheirDetails() throws Exception {
        // SettingSupplyFragment "收藏需求"
        CollectRequirementsActivity activity = TestHost.open(CollectRequirementsActivity.class, new Intent());
        // Two requests are awaited because opening the screen asks for both the need list and the
        // buyer list, as the buyer count check below confirms.
        host.waitForRequests(2);

        String needBody = host.received(ApiManager.getInstance().getNeedListUrl());
        // Paging starts at 1, not 0, with ten rows per page.
        assertTrue(needBody, needBody.contains("page_num=1") && needBody.contains("page_size=10"));
        assertTrue(host.count(ApiManager.getInstance().getBuyerListUrl()) > 0);
        assertEquals("求购涤纶布", ((TextView) activity.findViewById(R.id.needTypeTitleTV)).getText().toString());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.itemClickLL));
        // The looper is idled so the started activity is recorded on the shadow before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferManageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extras come from detail_url, so they are 88 and 21 and not user_id 22.
        assertEquals("88", next.getStringExtra(ParamKeys.REQUEST_ID));
        assertEquals("21", next.getStringExtra(ParamKeys.SELLER_ID));
    }

    @Test
    public void theFollowedBuyersEntryOpensOnTheBuyerTab() throws Exception {
        // SettingSupplyFragment "关注买家"
        CollectRequirementsActivity activity = TestHost.open(CollectRequirementsActivity.class,
                new Intent().putExtra(ParamKeys.COLLECT_TYPE, 1));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.collectBuyerLineTV).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.collectNeedLineTV).getVisibility());
        // The checks expect the needs fragment first and the buyers fragment second in the
        // manager; with type 1 the first is hidden and the second shown.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertTrue(!activity.getSupportFragmentManager().getFragments().get(1).isHidden());
    }
}
