/*
 * Checks that the order history entry in the chat's plus panel opens the history screen, and that
 * this screen asks for the orders between the chat's buyer company and supplier company.
 * openGroupChat opens the group by its Rong address, and findText walks the view tree to find the
 * entry by its label. The group relation reply is awaited before the search, and it supplies the
 * company ids the history request must carry.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J11: "历史订单" in the chat's plus panel opens the order history between the chat's two companies. */
@RunWith(RobolectricTestRunner.class)
public class IMOrderHistoryActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /** Opens a group chat as the purchaser; the server tells which companies are in it. */
    static ConversationActivity openGroupChat() {
        Uri address = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", "order_7_9_12").appendQueryParameter("title", "丝绸坊").build();
        return TestHost.open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, address));
    }

    /**
     * Depth-first search from view for the first TextView whose text equals text exactly. Children
     * are visited in index order, and the method returns null when nothing matches.
     */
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
        host.answer(relation, "{\"user_id\":\"31\",\"seller_id\":\"12\",\"customer_user_id\":\"7\",\"customer_id\":\"9\"}");
        // An empty history page with recordcount 0 is enough, since only the request is checked.
        host.answer(history, "{\"recordcount\":0,\"data\":[]}");
        ConversationActivity chat = openGroupChat();
        // The relation is fetched before the entry is tapped, and the ids in the history request
        // are checked against that reply.
        host.waitFor(relation, 1);

        View item = findText(chat.getWindow().getDecorView(), "历史订单");
        assertNotNull(item);
        TestHost.tap(item);
        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(IMOrderHistoryActivity.class.getName(), next.getComponent().getClassName());

        TestHost.open(IMOrderHistoryActivity.class, next);
        host.waitFor(history, 1);
        Map<String, String> form = host.form(history);
        // Buyer company 9, buyer user 7 and supplier company 12 all come from the relation reply,
        // under keys spelled exactly as the app sends them.
        assertEquals("9", form.get("purchase_seller_id"));
        assertEquals("7", form.get("purchase_user_id"));
        assertEquals("12", form.get("supllier_seller_id"));
    }
}
