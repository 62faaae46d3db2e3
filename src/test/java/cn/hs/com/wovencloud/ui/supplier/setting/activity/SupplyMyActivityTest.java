/*
 * Opens the my-supplies list as the shop screen does and checks both ends of the list request.
 * Against one scripted page holding a single supply, it checks the list request's form, then the
 * title shown in the row. Finally it taps the row and checks which screen starts and which ids it
 * receives.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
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
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H2: track my supplies — the list, then one supply's details. */
@RunWith(RobolectricTestRunner.class)
public class SupplyMyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void mySuppliesAreListedAndOneOpensItsDetails() throws Exception {
        // A one-page reply holding only supply s5. Its supply_title is what the row must display.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"min_supply_id\":0,\"data\":[{"
                + "\"supply_id\":\"s5\",\"seller_id\":\"9\",\"supply_no\":\"G5\",\"supply_title\":\"现货涤纶布\","
                + "\"cate_sys_alias_name\":\"面料\",\"descrption\":\"大量现货\",\"checked_status\":\"4\","
                + "\"create_time\":\"2024-05-01 10:00\",\"validity_time\":\"2024-08-01 00:00\"}]}}"));
        // as IShopActivity opens it
        SupplyMyActivity activity = TestHost.open(SupplyMyActivity.class, new Intent());
        host.waitForRequests(1);

        RecordedRequest list = host.server().takeRequest();
        assertTrue(list.getPath().endsWith("/" + ApiManager.getInstance().getMySupplyListUrl()));
        String body = list.getBody().readUtf8();
        // The first page sends a page_size but no min_supply_id cursor.
        assertTrue(body, body.contains("page_size=") && !body.contains("min_supply_id"));
        assertEquals("现货涤纶布", ((TextView) activity.findViewById(R.id.supplyMyTypeTileTV)).getText().toString());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.itemClickLL));
        // Lets the tap's queued work run so the started intent exists before
        // getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SupplyDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The ids go under the same _EXTRA keys that SupplyDetailsActivityTest.open uses, so both
        // ways of opening the detail screen agree.
        assertEquals("s5", next.getStringExtra(ParamKeys.SUPPLY_ID_EXTRA));
        assertEquals("9", next.getStringExtra(ParamKeys.SELLER_ID_EXTRA));
    }
}
