/*
 * Checks the owner's reply to a customer voice. The screen loads the shop's voices and reports the
 * newest voice id back; a typed reply is then posted and shown under that voice. Answers are
 * queued on the mock server in the order the app asks: the list, the max-id update, then the
 * reply. Requests are taken from the server in that same order, and each one's path is checked to
 * show which call it is.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H11: reply to a customer voice of my shop. */
@RunWith(RobolectricTestRunner.class)
public class ClientMessageActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void aReplyIsSentAndShownUnderTheVoice() throws Exception {
        // One voice, id 41, with an empty comment_text and so no reply yet; max_aspirations_id 41
        // is what the next call must report.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"pagesize\":10,\"pageindex\":1,"
                + "\"recordcount\":\"1\",\"max_aspirations_id\":\"41\",\"data\":[{\"aspirations_id\":\"41\","
                + "\"user_name\":\"李四\",\"create_time\":\"2024-05-01 10:20\",\"aspirations_text\":\"发货快\","
                + "\"aspirations_star\":\"5\",\"comment_text\":\"\"}]}}"));
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}"));
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"aspirations_id\":\"41\"}}"));
        // as IShopActivity opens it
        ClientMessageActivity activity = TestHost.open(ClientMessageActivity.class,
                new Intent().putExtra(ParamKeys.SELLER_ID, "9"));
        // Waits until two requests have reached the server, then takes them in arrival order.
        host.waitForRequests(2);
        RecordedRequest list = host.server().takeRequest();
        assertTrue(list.getPath().endsWith("/" + ApiManager.getInstance().getAspirationsListUrl()));
        assertTrue(list.getBody().readUtf8().contains("client_id=9")); // the shop's voices
        RecordedRequest max = host.server().takeRequest();
        assertTrue(max.getPath().endsWith("/" + ApiManager.getInstance().getUpdateMaxAspirationsIdUrl()));
        // The reported max id is the list answer's max_aspirations_id, 41.
        assertTrue(max.getBody().readUtf8().contains("max_aspirations_id=41"));

        // Tapping the voice's comment area makes the input box visible.
        TestHost.tap(activity.findViewById(R.id.llCommentArea));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_comment_container).getVisibility());
        ((EditText) activity.findViewById(R.id.input_comment)).setText("谢谢支持");
        TestHost.tap(activity.findViewById(R.id.btn_publish_comment));
        // Three requests have now arrived in all, and the third is the reply.
        host.waitForRequests(3);

        RecordedRequest reply = host.server().takeRequest();
        assertTrue(reply.getPath().endsWith("/" + ApiManager.getInstance().getCommentAspirationsUrl()));
        // The body is form encoded; it is decoded so the Chinese text can be matched as typed.
        String body = URLDecoder.decode(reply.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("aspirations_id=41"));
        assertTrue(body, body.contains("comment_text=谢谢支持"));
        // Once the reply is posted the input is hidden. After the main looper runs, the reply
        // shows under the voice prefixed as the owner's reply.
        assertEquals(View.GONE, activity.findViewById(R.id.input_comment_container).getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals("店主【回复】：谢谢支持",
                ((TextView) activity.findViewById(R.id.tvShopMasterReply)).getText().toString());
    }
}
