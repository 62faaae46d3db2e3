/*
 * Opens the request detail screen with a queued detail reply in which checked_status is the only
 * thing that varies. The tests then check the detail request, collecting, going on to quote, that
 * status "8" blocks quoting, and that a screen opened from a push can still collect. openRequest
 * has to run before any other enqueue, because the detail reply must be first in the queue.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** G3: view a purchase request, collect it, go on to quote it. */
@RunWith(RobolectricTestRunner.class)
public class OfferManageDetailsActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /**
     * Opens the screen as a list item does, with request 88, seller 21 and the
     * skip_tag_from_customer flag set.
     */
    private OfferManageDetailsActivity openRequest(String checkedStatus) throws InterruptedException {
        // as NeedsListItemAdapter opens it
        return openRequest(checkedStatus, new Intent().putExtra(ParamKeys.REQUEST_ID, "88").putExtra(ParamKeys.SELLER_ID, "21")
                .putExtra("skip_tag_from_customer", true));
    }

    /**
     * Queues the detail reply, opens the screen and returns once the first request has arrived,
     * without taking it. Callers take or drop it themselves, so their later takeRequest calls line
     * up with the later requests. The reply's user_id "22" is what the quote screen receives
     * later.
     */
    private OfferManageDetailsActivity openRequest(String checkedStatus, Intent intent) throws InterruptedException {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"request_id\":\"88\","
                + "\"request_no\":\"Q88\",\"seller_id\":\"21\",\"user_id\":\"22\",\"seller_name\":\"某纺织公司\","
                + "\"cate_sys_alias_name\":\"面料\",\"request_title\":\"求购涤纶布\",\"descrption\":\"1000米\","
                + "\"check_time\":\"2024-05-01\",\"moq\":1000,\"unit_name\":\"米\",\"validity_day\":\"\","
                + "\"payment_type\":\"1\",\"request_type\":\"2\",\"checked_status\":\"" + checkedStatus + "\",\"is_userfollow\":\"0\","
                + "\"is_requestfollow\":\"0\",\"request_pic_info\":[],\"goods_info\":[]}}"));
        OfferManageDetailsActivity activity = TestHost.open(OfferManageDetailsActivity.class, intent);
        host.waitForRequests(1);
        return activity;
    }

    @Test
    public void theRequestIsShownCollectedAndQuoted() throws Exception {
        OfferManageDetailsActivity activity = openRequest("4");
        RecordedRequest detail = host.server().takeRequest();
        assertTrue(detail.getPath().endsWith("/" + ApiManager.getInstance().getRequestDetailUrl()));
        String body = detail.getBody().readUtf8();
        assertTrue(body, body.contains("request_id=88") && body.contains("seller_id=21"));
        assertEquals("求购涤纶布", ((TextView) activity.findViewById(R.id.offerManageDetailsTopTypeTitleTV)).getText().toString());

        // The collect reply is queued before the tap so that it is next in line.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}"));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.offerManageCollectLL));
        host.waitForRequests(2);
        RecordedRequest collect = host.server().takeRequest();
        assertTrue(collect.getPath().endsWith("/" + ApiManager.getInstance().getCollectRequestUrl()));
        String collectBody = collect.getBody().readUtf8();
        // The reply had is_requestfollow "0", so the tap sends optype=1. After the success reply
        // the label switches to 取消收藏.
        assertTrue(collectBody, collectBody.contains("optype=1") && collectBody.contains("request_id=88"));
        assertEquals("取消收藏", ((TextView) activity.findViewById(R.id.offerManageCollectTV)).getText().toString());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.offerManageSelectionTV));
        Intent next = TestHost.waitForStartedActivity(activity);
        // The intent never carried a user id, so the "22" checked below can only have come from
        // the detail reply.
        assertEquals(ProductQuoteListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra(ParamKeys.REQUEST_ID));
        assertEquals("21", next.getStringExtra(ParamKeys.SELLER_ID));
        assertEquals("22", next.getStringExtra(ParamKeys.USER_ID));
    }

    @Test
    public void anEndedRequestCannotBeQuoted() throws Exception {
        // With checked_status "8", tapping the quote button must start nothing.
        OfferManageDetailsActivity activity = openRequest("8");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.offerManageSelectionTV));
        // Idling the looper runs any posted work first, so a start that was posted would still be
        // seen.
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRequestOpenedFromAPushCanBeCollected() throws Exception {
        // as PushAction opens it for a push of view 1101 once the switch of side is confirmed
        OfferManageDetailsActivity activity = openRequest("4", new Intent().putExtra("is_from_jpush_tag", true)
                .putExtra(ParamKeys.REQUEST_ID, "88").putExtra(ParamKeys.SELLER_ID, "21").putExtra(ParamKeys.VIEW_ID, 1101));
        // The detail request is taken and dropped so that the next takeRequest reads the collect
        // request.
        host.server().takeRequest();

        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}"));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.offerManageCollectLL));
        host.waitForRequests(2);
        // The timeout turns a collect request that never arrives into a failed assertion instead
        // of a hang.
        RecordedRequest collect = host.server().takeRequest(1, TimeUnit.SECONDS);
        assertTrue(collect != null && collect.getPath().endsWith("/" + ApiManager.getInstance().getCollectRequestUrl()));
    }
}
