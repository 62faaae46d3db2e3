/*
 * Checks the supply detail screen against scripted server replies. A supply in state "4" is
 * stopped and then reloaded. A supply in state "1" opens the publish screen without calling the
 * server. A supply opened from a chat hides the main button and pushes itself to the chat. Replies
 * are queued on the MockWebServer in the order the screen will ask for them. Requests are then
 * read back in arrival order to check each path and form field. The click helper waits out the tap
 * spacing and checks that the text-less button is really visible before tapping it.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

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
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H3: stop a running supply; push one to a chat. */
@RunWith(RobolectricTestRunner.class)
public class SupplyDetailsActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    private static MockResponse detail(String checkedStatus) {
        // Builds the detail reply for supply s5 of seller 9. Only checked_status varies, and each
        // test uses it to pick the state the right-hand button acts on.
        return new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"supply_id\":\"s5\",\"seller_id\":\"9\","
                + "\"supply_no\":\"G5\",\"supply_title\":\"现货涤纶布\",\"descrption\":\"大量现货\",\"create_time\":\"2024-05-01 10:00\","
                + "\"moq\":100,\"unit_name\":\"米\",\"supply_type\":\"2\",\"validity_day\":\"20\",\"cate_sys_alias_name\":\"面料\","
                + "\"checked_status\":\"" + checkedStatus + "\",\"supply_pic_info\":[],\"supply_goods_info\":[]}}");
    }

    /** As SupplyMyAdapter opens it. */
    private static SupplyDetailsActivity open() {
        // Opens the screen with an empty SupplyItem plus the ids under the _EXTRA keys. The first
        // detail request must then carry supply_id=s5.
        SupplyList.SupplyItem item = new SupplyList.SupplyItem();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKeys.SUPPLY_ITEM, item);
        bundle.putString(ParamKeys.SUPPLY_ID_EXTRA, "s5");
        bundle.putString(ParamKeys.SELLER_ID_EXTRA, "9");
        return TestHost.open(SupplyDetailsActivity.class, new Intent().putExtras(bundle));
    }

    private void click(SupplyDetailsActivity activity) throws InterruptedException {
        Thread.sleep(900);
        View button = activity.findViewById(R.id.supplyDetailsRightButtonTV);
        // its word is "", so its shape shows it: on screen, at least 32dp high
        Rect seen = new Rect();
        // All four conditions share one assert, so a failure does not say which one broke. 32dp is
        // 32 px at density 1 and 64 px at density 2.
        assertTrue(button.isShown() && button.getBackground() != null && button.getGlobalVisibleRect(seen)
                && seen.height() >= 32 * button.getResources().getDisplayMetrics().density);
        TestHost.tap(button);
    }

    @Test
    public void aRunningSupplyIsStopped() throws Exception {
        // MockWebServer serves queued bodies in order: the detail for opening, an empty success
        // for the stop, then a reload showing state "8". Reordering them would hand the wrong body
        // to each request.
        host.server().enqueue(detail("4"));
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}"));
        host.server().enqueue(detail("8"));
        SupplyDetailsActivity activity = open();
        host.waitForRequests(1);
        // takeRequest returns requests in arrival order, so this is the opening detail request.
        RecordedRequest first = host.server().takeRequest();
        assertTrue(first.getPath().endsWith("/" + ApiManager.getInstance().getSupplyDetailUrl()));
        assertTrue(first.getBody().readUtf8().contains("supply_id=s5"));

        click(activity);
        // Waits for all three requests (opening detail, stop, reload) before taking them, so
        // takeRequest does not block on a request still in flight.
        host.waitForRequests(3);
        RecordedRequest stop = host.server().takeRequest();
        assertTrue(stop.getPath().endsWith("/" + ApiManager.getInstance().getStopSupplyUrl()));
        String stopBody = stop.getBody().readUtf8();
        // The stop form must name both the supply and seller 9 under SELLER_ID_PARAM.
        assertTrue(stopBody, stopBody.contains("supply_id=s5") && stopBody.contains(ParamKeys.SELLER_ID_PARAM + "=9"));
        assertTrue(host.server().takeRequest().getPath().endsWith("/" + ApiManager.getInstance().getSupplyDetailUrl()));
    }

    @Test
    public void aSupplyUnderReviewOpensForEditing() throws Exception {
        host.server().enqueue(detail("1"));
        SupplyDetailsActivity activity = open();
        host.waitForRequests(1);
        click(activity);
        // Runs queued main-thread work so the started activity is recorded before the test reads
        // it.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishSupplyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra(ParamKeys.SUPPLY_ITEM));
        // Only the opening detail request reached the server. Editing starts PublishSupplyActivity
        // without another call.
        assertEquals(1, host.server().getRequestCount());
    }

    @Test
    public void aSupplyOpenedFromAChatIsPushedToIt() throws Exception {
        host.server().enqueue(detail("4"));
        SupplyList.SupplyItem item = new SupplyList.SupplyItem();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKeys.SUPPLY_ITEM, item);
        // The chat path passes SUPPLY_ID, SUPPLY_SELLER_ID and USER_TYPE 1 instead of the _EXTRA
        // keys that open() uses.
        bundle.putString(ParamKeys.SUPPLY_ID, "s5");
        bundle.putString(ParamKeys.SUPPLY_SELLER_ID, "9");
        bundle.putInt(ParamKeys.USER_TYPE, 1);
        // as IMSupplyAdapter opens it for a supplier in a chat
        SupplyDetailsActivity activity = TestHost.open(SupplyDetailsActivity.class, new Intent().putExtras(bundle));
        host.await(ApiManager.getInstance().getSupplyDetailUrl());
        // In this mode the stop/edit button is hidden and the push button is shown.
        assertFalse(activity.findViewById(R.id.supplyDetailsRightButtonTV).isShown());
        assertTrue(activity.findViewById(R.id.pushTV).isShown());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.pushTV));
        String push = host.await(ApiManager.getInstance().getPushSupplyToImUrl());
        // If await returns null, String.valueOf turns it into "null". A missing push request then
        // fails the assert with that message instead of throwing NullPointerException.
        assertTrue(String.valueOf(push), String.valueOf(push).contains("supply_id=s5"));
    }
}
