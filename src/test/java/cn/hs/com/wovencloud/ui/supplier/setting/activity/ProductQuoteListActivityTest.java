package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G4: quote a purchase request with my products. */
@RunWith(RobolectricTestRunner.class)
public class ProductQuoteListActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        TestHost.stored(ParamKeys.AUTH_STATUS, "1");
    }

    @Test
    public void myProductsAreListedForTheRequestAndTheQuoteIsSubmitted() throws Exception {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"min_goods_id\":0,\"data\":[{"
                + "\"goods_id\":\"g1\",\"goods_name\":\"涤纶布\",\"goods_no\":\"A1\",\"create_time\":\"2024-05-01\","
                + "\"is_selected\":\"0\",\"is_check\":\"0\"}]}}"));
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}"));
        // as OfferManageDetailsActivity opens it
        Intent intent = new Intent().putExtra(ParamKeys.SELLER_ID, "21").putExtra(ParamKeys.REQUEST_ID, "88")
                .putExtra(ParamKeys.USER_ID, "22");
        ProductQuoteListActivity activity = TestHost.open(ProductQuoteListActivity.class, intent);
        host.waitForRequests(1);

        RecordedRequest list = host.server().takeRequest();
        assertTrue(list.getPath().endsWith("/" + ApiManager.getInstance().getProductQuoteListUrl()));
        String body = list.getBody().readUtf8();
        assertTrue(body, body.contains("=88") && body.contains("=21"));
        assertEquals("涤纶布", ((TextView) activity.findViewById(R.id.productQuoteDetailsBodyTitleTV)).getText().toString());

        Thread.sleep(900);
        activity.findViewById(R.id.productRightLL).performClick();
        host.waitForRequests(2);
        RecordedRequest submit = host.server().takeRequest();
        assertTrue(submit.getPath().endsWith("/" + ApiManager.getInstance().getSubmitQuoteUrl()));
        String submitBody = submit.getBody().readUtf8();
        assertTrue(submitBody, submitBody.contains("=88") && submitBody.contains("=21"));
        assertTrue(activity.isFinishing());
    }
}
