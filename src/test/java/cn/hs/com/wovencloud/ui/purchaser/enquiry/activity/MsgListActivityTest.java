package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;
import android.view.View;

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
        host.answer(list, "{\"recordcount\":1,\"data\":[{\"msg_id\":\"m1\",\"msg_title\":\"求购：有新报价\","
                + "\"msg_digest\":\"全棉府绸有2家报价\",\"create_time\":\"2026-12-01 10:00\","
                + "\"detail_url\":{\"view_id\":1102,\"seller_id\":\"9\",\"request_id\":\"r42\"}}]}");
        // CheckStockFragment's bell opens it with optype 0
        MsgListActivity activity = TestHost.open(MsgListActivity.class, new Intent().putExtra("optype", 0));
        host.waitForRequests(1);

        Map<String, String> form = host.form(list);
        assertEquals("0", form.get("optype"));
        assertEquals("1", form.get(ParamKeys.PAGE_NO));
        assertEquals("15", form.get(ParamKeys.PAGE_SIZE));

        View row = activity.findViewById(R.id.itemClickLL);
        assertNotNull(row);
        Thread.sleep(900); // the row drops a click within 800 ms of the last one
        TestHost.tap(row);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchasingMineDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r42", next.getStringExtra(ParamKeys.REQUEST_ID));
        assertEquals("9", next.getStringExtra(ParamKeys.SELLER_ID));
    }
}
