/*
 * Tests the purchase request list screen, opened with an empty intent. The all-needs path returns
 * one request whose detail_url carries seller 21 and request 88; other paths return a returnState
 * 1 body with an empty data array. The first test checks the form sent for the first load and the
 * title bound from the item, then taps the row and reads the intent for the details screen. The
 * second test swaps in an answer with no data list and expects the empty-state text to be visible
 * exactly once.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G2: browse the purchase requests (all requests tab) and open one. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupplyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.otherwise("{\"returnState\":1,\"returnData\":{\"min_msg_id\":\"0\",\"data\":[]}}")
                .respond(ApiManager.getInstance().getAllNeedsUrl(), "{\"returnState\":1,\"returnData\":{\"min_msg_id\":\"300\",\"data\":[{"
                        + "\"msg_id\":\"301\",\"user_name\":\"王五\",\"create_time\":\"2024-05-01 10:20:00\","
                        + "\"checked_status\":\"4\",\"cate_sys_alias_name\":\"面料\",\"msg_title\":\"求购涤纶布\","
                        + "\"msg_digest\":\"1000米\",\"browse_count\":\"5\",\"quotet_count\":\"2\","
                        + "\"detail_url\":{\"seller_id\":\"21\",\"user_id\":\"22\",\"request_id\":\"88\",\"view_id\":1101}}]}}");
    }

    @Test
    public void theRequestsAreListedAndOneOpensItsDetails() throws Exception {
        // CategoryItemCustomerListAdapter opens it without extras
        CustomerSupplyActivity activity = TestHost.open(CustomerSupplyActivity.class, new Intent());
        // Waiting for one request before reading the views gives the list time to bind the stubbed
        // item.
        host.waitForRequests(1);

        assertEquals(1, host.count(ApiManager.getInstance().getAllNeedsUrl()));
        // received gives the body as sent, text that the min_msg_id check runs against. form gives
        // single fields, such as the company id read just below.
        String asked = host.received(ApiManager.getInstance().getAllNeedsUrl());
        assertTrue(asked, asked.contains("min_msg_id=0"));
        // The expected company id matches the "9" the rule was built with.
        assertEquals("9", host.form(ApiManager.getInstance().getAllNeedsUrl()).get(ParamKeys.COMPANY_ID));
        assertEquals("求购涤纶布", ((TextView) activity.findViewById(R.id.tvSupplierMsgTitle)).getText().toString());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.llNeedsArea));
        Intent next = TestHost.waitForStartedActivity(activity);
        assertEquals(OfferManageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Both extras come from the item's detail_url (request_id 88, seller_id 21), not from its
        // msg_id 301 or user_id 22.
        assertEquals("88", next.getStringExtra(ParamKeys.REQUEST_ID));
        assertEquals("21", next.getStringExtra(ParamKeys.SELLER_ID));
    }

    @Test
    public void anAnswerWithoutAListShowsThatThereAreNoRequests() throws Exception {
        // Registering this before the screen opens makes the first all-needs reply an object with
        // only min_msg_id and no data array.
        host.answer(ApiManager.getInstance().getAllNeedsUrl(), "{\"min_msg_id\":\"0\"}");
        // CategoryItemCustomerListAdapter opens it without extras
        CustomerSupplyActivity activity = TestHost.open(CustomerSupplyActivity.class, new Intent());
        host.await(ApiManager.getInstance().getAllNeedsUrl());

        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText searches the whole decor view. Exactly one match, and that match
        // shown, means the placeholder appears once and is visible.
        activity.getWindow().getDecorView().findViewsWithText(shown, "暂无相关数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isShown());
    }
}
