/*
 * Drives the purchaser's path to one business notice. The host gets a two-notice list answer, the
 * home's progress page is opened and its notice row tapped, and the started intent is then
 * launched by hand as the notice list screen. The list request's form fields are checked. Then the
 * second notice's row is tapped, and the intent it starts must carry that notice's request id and
 * seller id. Each step depends on the one before it, since every screen is built from the intent
 * the previous tap started.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchasingMineDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** F6: the purchaser's business notifications; a request notice opens that request. */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void aRequestNoticeOpensThatRequest() throws Exception {
        String list = ApiManager.getInstance().getMessageListUrl();
        // Both notices share a title and digest and differ only in id and request, so the later
        // REQUEST_ID check ("r42" rather than "r41") is what proves the second row was tapped.
        host.answer(list, "{\"recordcount\":2,\"data\":[" + notice("m1", "r41") + "," + notice("m2", "r42") + "]}");
        // the purchaser home's 求购进展 page, its 业务通知 row
        MainActivity home = TestHost.open(MainActivity.class, new Intent());
        TestHost.tap(home.findViewById(R.id.bbiPurchaseProgressClick));
        MainActivityTest.showFrames(home, 500); // the page slides in
        TestHost.tap(home.findViewById(R.id.enquiryMsgRL));
        // Robolectric does not start the next screen by itself, so the intent is read from the
        // shadow and passed to TestHost.open below.
        Intent notices = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), notices.getComponent().getClassName());
        MsgListActivity activity = TestHost.open(MsgListActivity.class, notices);
        // The form and the rows exist only once this request has reached the host, so this wait
        // must come before the checks.
        host.await(list);

        Map<String, String> form = host.form(list);
        assertEquals("0", form.get("optype"));
        assertEquals("1", form.get(ParamKeys.PAGE_NO));
        assertEquals("15", form.get(ParamKeys.PAGE_SIZE));

        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.msgListRV);
        View row = rows.getChildAt(2).findViewById(R.id.itemClickLL); // the second notice, under the pull-to-refresh header
        assertNotNull(row);
        Thread.sleep(900); // the row drops a click within 800 ms of the last one
        TestHost.tap(row);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchasingMineDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Both extras come from the detail_url object that notice builds, not from the notice's
        // top-level fields.
        assertEquals("r42", next.getStringExtra(ParamKeys.REQUEST_ID));
        assertEquals("9", next.getStringExtra(ParamKeys.SELLER_ID));
    }

    /**
     * Builds one notice's JSON. Only the id and the nested request_id vary; the title, digest,
     * time and the detail_url's view_id and seller_id are the same for every notice.
     */
    private static String notice(String id, String request) {
        return "{\"msg_id\":\"" + id + "\",\"msg_title\":\"求购：有新报价\",\"msg_digest\":\"全棉府绸有2家报价\","
                + "\"create_time\":\"2026-12-01 10:00\",\"detail_url\":{\"view_id\":1102,\"seller_id\":\"9\",\"request_id\":\"" + request + "\"}}";
    }
}
