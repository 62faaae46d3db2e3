/*
 * Covers the list of the user's purchase requests on two screens. On the standalone screen, the
 * first load sends page size 10 and no request id. A trimmed keyword search then sends the keyword
 * and again no request id, so it starts from the first page. On the purchaser home's progress tab,
 * tapping a row opens that request's details with its id. Both tests answer every list request
 * with the same canned page.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.MainActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** F3: my purchase requests (LookingProgressFragment), searched by keyword. */
@RunWith(RobolectricTestRunner.class)
public class LookingProgressActiviyTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void theListLoadsAndAKeywordSearchStartsOverFromTheFirstPage() throws Exception {
        // The list is served from the general API URL, so the canned reply answers every request
        // to it.
        String list = ApiManager.getInstance().getApiUrl();
        host.answer(list, "{\"min_request_id\":30,\"recordcount\":1,\"data\":[{\"request_id\":\"r42\",\"request_no\":\"NO42\","
                + "\"seller_id\":\"9\",\"request_title\":\"求购全棉府绸\",\"checked_status\":\"2\"}]}");
        // PurchaseMyActivity's "my requests" opens it without extras
        LookingProgressActiviy activity = TestHost.open(LookingProgressActiviy.class, new Intent());
        host.waitForRequests(1);
        Map<String, String> first = host.form(list);
        assertEquals("10", first.get(ParamKeys.pageSizeKey));
        // The first page sends no request id, even though the reply carries a min_request_id of
        // 30.
        assertFalse(first.containsKey(ParamKeys.requestIdKey));

        ((EditText) activity.findViewById(R.id.seekEV)).setText(" 府绸 ");
        Thread.sleep(900); // the search icon drops a click within 800 ms of the last one
        TestHost.tap(activity.findViewById(R.id.seekIV));
        // Waits for one list request more than have been sent so far, for example 2 after the
        // first load's 1.
        host.waitForRequests(host.count(list) + 1);

        Map<String, String> search = host.form(list);
        // The typed keyword is sent with its surrounding spaces trimmed.
        assertEquals("府绸", search.get(ParamKeys.keywordKey));
        // A search does not pass on the min_request_id from the earlier page, so it begins at the
        // first page.
        assertFalse(search.containsKey(ParamKeys.requestIdKey));
    }

    @Test
    public void onTheProgressTabARequestOfTheListOpensItsDetails() throws Exception {
        String list = ApiManager.getInstance().getApiUrl();
        host.answer(list, "{\"min_request_id\":30,\"recordcount\":2,\"data\":[{\"request_id\":\"r41\",\"seller_id\":\"9\","
                + "\"request_title\":\"求购涤纶布\",\"checked_status\":\"2\"},{\"request_id\":\"r42\",\"seller_id\":\"9\","
                + "\"request_title\":\"求购全棉府绸\",\"checked_status\":\"2\"}]}");
        // the purchaser home's 求购进展 page
        MainActivity home = TestHost.open(MainActivity.class, new Intent());
        TestHost.tap(home.findViewById(R.id.bbiPurchaseProgressClick));
        MainActivityTest.showFrames(home, 500); // the page slides in
        // Waits for the tab's list request before reading the rows.
        host.await(list);
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.buyRV);
        Thread.sleep(900); // the row drops a click within 800 ms of the last one
        // Child 0 is the refresh header, child 1 is r41 and child 2 is r42.
        TestHost.tap(rows.getChildAt(2).findViewById(R.id.itemClickLL)); // the second request, under the pull-to-refresh header
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PurchasingMineDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the tapped row's request id.
        assertEquals("r42", next.getStringExtra(ParamKeys.REQUEST_ID));
    }
}
