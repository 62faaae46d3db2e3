/*
 * Opens a quote card as buyer 7 of company 9 and checks that the quantities typed for both quoted
 * specs reach the add-to-stock-list request. The card is pushed into group order_7_9_15 through
 * the Rong client before the chat opens, so the conversation shows it as a received row. The quote
 * info reply then fills the spec list whose rows are edited.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.message.MLClaimOrderMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: the buyer opens a received quote card and adds both quoted specs to the stock list. */
@RunWith(RobolectricTestRunner.class)
public class IMModifyPriceActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void bothQuotedSpecsGoToTheStockList() throws Exception {
        String add = ApiManager.getInstance().getAddStockListUrl();
        // The relation ties group order_7_9_15 to supplier user 31 of company 15.
        host.answer(ApiManager.getInstance().getGroupRelationUrl(), "{\"user_id\":\"31\",\"seller_id\":\"15\","
                + "\"customer_user_id\":\"7\",\"customer_id\":\"9\"}");
        // Two specs, 881 and 882, so the spec list has two rows to type into.
        host.answer(ApiManager.getInstance().getQuoteGoodsInfoUrl(), "{\"quote_goods_info\":{\"goods_id\":\"88\",\"quote_id\":\"q77\","
                + "\"goods_name\":\"真丝面料\",\"unit_name\":\"米\",\"std_goods_info\":["
                + "{\"std_goods_id\":\"881\",\"goods_sku_name\":\"白色\",\"price\":\"12.5\",\"stock\":\"100\",\"price_statu\":\"2\"},"
                + "{\"std_goods_id\":\"882\",\"goods_sku_name\":\"黑色\",\"price\":\"13\",\"stock\":\"80\",\"price_statu\":\"2\"}]}}");
        // An empty array is enough reply for the add request, because only the request's form is
        // inspected.
        host.answer(add, "[]");
        // the supplier's quote card, as it arrives in the buyer's group
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "order_7_9_15", "test_1006_31",
                MLClaimOrderMessage.create("15", "31", "", "真丝面料", "G88", "88", "7", "9", "", "q77"));
        Uri address = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", "order_7_9_15").appendQueryParameter("title", "丝绸坊").build();
        ConversationActivity group = TestHost.open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, address));
        // findViewById on the whole activity returns the first receiver detail button, which
        // belongs to the only card in the chat.
        TestHost.tap(group.findViewById(R.id.tvClick2Detail_Receiver));
        IMModifyPriceActivity quote = TestHost.open(IMModifyPriceActivity.class, TestHost.waitForStartedActivity(group));
        host.waitFor(ApiManager.getInstance().getQuoteGoodsInfoUrl(), 1);

        RecyclerView specs = (RecyclerView) quote.findViewById(R.id.rvLookQuoteListView);
        ((EditText) specs.getChildAt(0).findViewById(R.id.etLookNum)).setText("2"); // typed
        ((EditText) specs.getChildAt(1).findViewById(R.id.etLookNum)).setText("5");
        TestHost.tap(quote.findViewById(R.id.tvAddToStockList));
        host.waitFor(add, 1);

        String goods = host.form(add).get(ParamKeys.GOODS_INFO);
        // The goods info is JSON text: each spec id and its typed quantity must appear in it as
        // strings, and a failing check prints the whole text.
        assertTrue(goods, goods.contains("\"std_goods_id\":\"881\"") && goods.contains("\"goods_qty\":\"2\""));
        assertTrue(goods, goods.contains("\"std_goods_id\":\"882\"") && goods.contains("\"goods_qty\":\"5\""));
        // The good id 88 comes from the quote info reply.
        assertEquals("88", host.form(add).get(ParamKeys.GOODS_ID));
    }
}
