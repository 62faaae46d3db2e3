/*
 * Drives the quotes list screen against a mock web server through its first load, opening an
 * offer's request, a keyword search, and paging by a drag. Replies are queued in the order the
 * screen will ask for them, so each takeRequest reads the requests in the order they were sent.
 * The page helper builds a one-record page in which only the title differs, so the title on screen
 * tells which queued reply was drawn.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G5: track my quotes — the list, an offer opening its request, then a keyword search. */
@RunWith(RobolectricTestRunner.class)
public class OfferManageActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /**
     * Builds a list reply holding one record, request 88, with one goods entry; only request_title
     * varies. Example: page("X") with "recordcount":1 replaced by 2 claims two records while
     * sending one, which is what the paging test relies on.
     */
    private static String page(String title) {
        return "{\"returnState\":1,\"returnData\":{\"pagesize\":10,\"pageindex\":1,\"recordcount\":1,\"data\":[{"
                + "\"request_id\":\"88\",\"request_no\":\"Q88\",\"seller_id\":\"21\",\"user_name\":\"王五\","
                + "\"cate_sys_alias_name\":\"面料\",\"request_title\":\"" + title + "\",\"descrption\":\"1000米\","
                + "\"checked_status\":4,\"check_time\":\"2024-05-01\",\"goods_info\":[{\"goods_id\":\"g1\","
                + "\"goods_no\":\"A1\",\"goods_name\":\"涤纶布\",\"seller_id\":\"9\",\"quotes_id\":\"q1\"}]}]}}";
    }

    @Test
    public void myQuotesAreListedOpenTheirRequestAndAreSearchedByKeyword() throws Exception {
        // Both replies are queued before opening: the first answers the opening load and the
        // second answers the search.
        host.server().enqueue(new MockResponse().setBody(page("求购涤纶布")));
        host.server().enqueue(new MockResponse().setBody(page("求购涤纶长丝")));
        // as IShopActivity opens it
        OfferManageActivity activity = TestHost.open(OfferManageActivity.class, new Intent());
        host.waitForRequests(1);

        RecordedRequest first = host.server().takeRequest();
        assertTrue(first.getPath().endsWith("/" + ApiManager.getInstance().getOfferListUrl()));
        String body = first.getBody().readUtf8();
        // The opening load must ask for page 1 with state=0.
        assertTrue(body, body.contains("page=1") && body.contains("state=0"));
        assertEquals("求购涤纶布", ((TextView) activity.findViewById(R.id.offerManageTypeTitleTV)).getText().toString());
        Thread.sleep(900);
        // Real time passes before the tap; the row must start the details screen with the
        // request_id "88" taken from the reply.
        TestHost.tap(activity.findViewById(R.id.itemLL));
        Intent detail = TestHost.waitForStartedActivity(activity);
        assertEquals(OfferManageDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra(ParamKeys.REQUEST_ID));

        ((EditText) activity.findViewById(R.id.seekEV)).setText(" 涤纶 ");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.seekIV));
        host.waitForRequests(2);

        // The form body is URL-encoded, so it is decoded before the Chinese keyword can be
        // matched.
        String search = URLDecoder.decode(host.server().takeRequest().getBody().readUtf8(), "UTF-8");
        assertTrue(search, search.contains("keyword=涤纶&") || search.endsWith("keyword=涤纶"));
        assertTrue(search, search.contains("page=1"));
        // The title now comes from the second queued reply, so the search replaced the list rather
        // than adding to it.
        assertEquals("求购涤纶长丝", ((TextView) activity.findViewById(R.id.offerManageTypeTitleTV)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfMyQuotesAsksForTheNextPage() throws Exception {
        // The reply claims two records but holds one, so the screen has another page to ask for.
        host.server().enqueue(new MockResponse().setBody(page("求购涤纶布").replace("\"recordcount\":1", "\"recordcount\":2")));
        // as IShopActivity opens it
        OfferManageActivity activity = TestHost.open(OfferManageActivity.class, new Intent());
        host.waitForRequests(1);
        assertTrue(host.server().takeRequest().getBody().readUtf8().contains("page=1"));

        // a moment later a finger drags the list up and lets go
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.offerManageRV);
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All four events share down time t, and their event times move on by 100, 400 and 500 ms.
        // The finger moves 100 px up from the centre, which scrolls toward the end of the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 100, 0));
        ShadowLooper.idleMainLooper();
        host.waitForRequests(2);

        // With a timeout, takeRequest returns null instead of blocking forever, and the "no
        // request" text then names that case in the failure message.
        RecordedRequest next = host.server().takeRequest(1, TimeUnit.SECONDS);
        String more = next == null ? "no request" : next.getBody().readUtf8();
        assertTrue(more, more.contains("page=2"));
    }
}
