package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.purchaser.ServerAnswers;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J11: "历史订单" in the chat's plus panel opens the order history between the chat's two companies. */
@RunWith(RobolectricTestRunner.class)
public class IMOrderHistoryActivityTest {

    private MockWebServer server;
    private ServerAnswers answers;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
        answers = ServerAnswers.on(server);
        TestHost.loggedIn("7", "9");
    }

    @After
    public void stopServer() throws Exception {
        TestHost.stopServer(server);
    }

    private void waitFor(String name, int n) throws InterruptedException {
        for (int i = 0; i < 100 && answers.count(name) < n; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Opens a group chat as the purchaser; the server tells which companies are in it. */
    static ConversationActivity openGroupChat() {
        Uri address = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", "order_7_9_12").appendQueryParameter("title", "丝绸坊").build();
        return TestHost.open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, address));
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theHistoryOfThisChatsCompaniesIsAskedFor() throws Exception {
        String relation = ApiManager.getInstance().getGroupRelationUrl();
        String history = ApiManager.getInstance().getOrderHistoryUrl();
        answers.answer(relation, "{\"user_id\":\"31\",\"seller_id\":\"12\",\"customer_user_id\":\"7\",\"customer_id\":\"9\"}");
        answers.answer(history, "{\"recordcount\":0,\"data\":[]}");
        ConversationActivity chat = openGroupChat();
        waitFor(relation, 1);

        View item = findText(chat.getWindow().getDecorView(), "历史订单");
        assertNotNull(item);
        item.performClick();
        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(IMOrderHistoryActivity.class.getName(), next.getComponent().getClassName());

        TestHost.open(IMOrderHistoryActivity.class, next);
        waitFor(history, 1);
        Map<String, String> form = answers.form(history);
        assertEquals("9", form.get("purchase_seller_id"));
        assertEquals("7", form.get("purchase_user_id"));
        assertEquals("12", form.get("supllier_seller_id"));
    }
}
