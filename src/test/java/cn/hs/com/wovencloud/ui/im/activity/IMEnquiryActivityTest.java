/*
 * Covers the supplier's enquiry screen, which is reached from a group chat's plus panel. In the
 * first test, quoting an enquired good posts an offer and drops a claim card into the group, and
 * that card is then opened from both the supplier's side and the buyer's side. The second test
 * removes one enquired good. openFromTheChat is the shared entry point: it opens the conversation
 * by its Rong address, taps the panel item with the given label and returns the intent that tap
 * started. The group relation reply ties the chat to user 31 of seller 12 and customer user 7 of
 * company 9, and the form checks follow those ids into each request.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivityTest;
import cn.hs.com.wovencloud.ui.im.message.MLClaimOrderMessage;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SwitchSideTest;
import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J8: the supplier quotes the goods the buyer enquired about in the chat; the claim card goes to the group. J10: the buyer taps it. */
@RunWith(RobolectricTestRunner.class)
public class IMEnquiryActivityTest {

    @Rule
    public final TestHost host = new TestHost("31", "12");

    /** A supplier's group chat with a buyer (order_buyer_buyer's company_supplier's company), opened by its Rong address; its "+" panel's item is tapped. */
    public static Intent openFromTheChat(String targetId, String title) {
        Uri address = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", "丝绸坊").build();
        ConversationActivity chat = TestHost.open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, address));
        // The panel is found by type from the decor view. Each of its direct children is cast to
        // TextView, so any other child type makes the loop fail with a cast error.
        ViewGroup panel = ConversationActivityTest.find(chat.getWindow().getDecorView(), RongExtension.class);
        for (int i = 0; i < panel.getChildCount(); i++) {
            // Every child whose text equals the label is tapped; the loop does not stop at the
            // first match.
            if (((TextView) panel.getChildAt(i)).getText().toString().equals(title)) {
                TestHost.tap(panel.getChildAt(i));
            }
        }
        // The intent is read from the application's shadow, so a start made from any context is
        // caught. It is null when no item matched and nothing was started.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void quotingAnEnquiredGoodSendsTheOfferAndPostsTheClaimCardToTheGroup() throws Exception {
        String enquiries = ApiManager.getInstance().getEnquiryGoodsUrl();
        String quote = ApiManager.getInstance().getSubmitQuoteUrl();
        // One enquired good, 88, with a single spec, 881, priced 12.5. Its image URL points at the
        // test server, so later image requests for 88.png can be counted.
        host.answer(enquiries, "{\"recordcount\":1,\"data\":[{\"goods_id\":\"88\",\"goods_no\":\"G88\",\"goods_name\":\"真丝面料\","
                + "\"image_url\":\"" + host.server().url("/88.png") + "\",\"std_info\":[{\"std_goods_id\":\"881\",\"goods_sku_name\":\"白色\",\"price\":12.5,\"goods_qty\":3}]}]}");
        host.answer(quote, "{\"quote_id\":\"q77\"}");
        host.answer(ApiManager.getInstance().getGroupRelationUrl(), "{\"user_id\":\"31\",\"seller_id\":\"12\","
                + "\"customer_user_id\":\"7\",\"customer_id\":\"9\"}");
        // Puts the app on the supplier side as user 31 of seller 12, which matches user_id and
        // seller_id in the relation reply.
        SwitchSideTest.theSupplierSide("31", "12");
        // The group id carries buyer 7, buyer company 9 and supplier company 12 in the order the
        // helper's doc gives.
        Intent next = openFromTheChat("order_7_9_12", "询价商品");
        assertEquals(IMEnquiryActivity.class.getName(), next.getComponent().getClassName());
        IMEnquiryActivity activity = TestHost.open(IMEnquiryActivity.class, next);
        host.waitFor(enquiries, 1);

        // The enquiry list is asked for with the buyer's user and company and the supplier's own
        // company.
        Map<String, String> asked = host.form(enquiries);
        assertEquals("7", asked.get(ParamKeys.USER_ID));
        assertEquals("9", asked.get(ParamKeys.SELLER_ID));
        assertEquals("12", asked.get(ParamKeys.SUPPLIER_SELLER_ID));

        TestHost.settle();
        // the supplier opens the good's specs and types the price 0.5 from its point: the field holds "." on the way
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.imEnquiryBodyOpenIV));
        EditText price = (EditText) activity.findViewById(R.id.imEnquiryPriceET);
        TestHost.tap(price);
        // Clearing the field and then appending one character at a time makes it pass through "."
        // on its own, which is the case the offer check below depends on.
        price.setText("");
        price.append(".");
        price.append("5");
        View push = activity.findViewById(R.id.imEnquiryBodyPushTV);
        assertNotNull(push);
        Thread.sleep(900);
        TestHost.tap(push);
        // The offer is read only after the submit request has arrived once.
        host.waitFor(quote, 1);

        Map<String, String> offer = host.form(quote);
        assertNotNull(offer);
        // The offer names good 88 and the buyer's company and user from the relation reply. It
        // names the supplier's company 12 twice, once as the supplier seller id and once as the
        // account id.
        assertEquals("88", offer.get(ParamKeys.GOODS_ID));
        assertEquals("9", offer.get(ParamKeys.PURCHASER_SELLER_ID));
        assertEquals("7", offer.get(ParamKeys.PURCHASER_USER_ID));
        assertEquals("12", offer.get(ParamKeys.SUPPLIER_SELLER_ID));
        assertEquals("12", offer.get(ParamKeys.ACCOUNT_ID));
        assertTrue(offer.get(ParamKeys.OFFER_LIST).contains("881"));
        // The price typed as ".5" must reach the server as "0.5". When the check fails, the
        // message argument prints the whole offer list.
        assertTrue(offer.get(ParamKeys.OFFER_LIST), offer.get(ParamKeys.OFFER_LIST).contains("\"price\":\"0.5\""));
        // Polls up to 100 rounds, each idling the main looper and sleeping 30 ms, so the test
        // waits about 3 s at most for the claim card to reach the group.
        for (int i = 0; i < 100 && RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_12").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_12");
        // Exactly one message is in the group: the card, and nothing else sent alongside it.
        assertEquals(1, sent.size());
        // the claim card as the app builds it: the quoting supplier, and the buyer it goes to
        MLClaimOrderMessage card = (MLClaimOrderMessage) sent.get(0).getContent();
        // The card carries the quoting supplier (user 31, seller 12), the buyer it is meant for (7
        // of 9) and the quote id q77 from the submit reply.
        assertEquals("31", card.getUserId());
        assertEquals("12", card.getSellerId());
        assertEquals("7", card.getCustomerUserId());
        assertEquals("9", card.getCustomerId());
        assertEquals("q77", card.getQuoteId());
        // After sending, the app starts an activity whose data addresses the same group, as its
        // targetId shows.
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals("order_7_9_12", chat.getData().getQueryParameter("targetId"));

        // J10: the supplier's 详情 on its own card shows the quote, without the buyer's 加入心愿单 and 加入进货单
        host.answer(ApiManager.getInstance().getQuoteGoodsInfoUrl(), "{\"quote_goods_info\":{\"goods_id\":\"88\",\"unit_name\":\"米\","
                + "\"std_goods_info\":[{\"std_goods_id\":\"881\",\"price\":\"12.5\",\"stock\":\"3\"},{\"std_goods_id\":\"882\",\"price\":\"13\",\"stock\":\"5\"}]}}");
        // Reopens that chat as the supplier; the sent card is the first row of its message list.
        ConversationActivity own = TestHost.open(ConversationActivity.class, chat);
        RecyclerView ownMessages = ConversationActivityTest.find(own.getWindow().getDecorView(), RecyclerView.class);
        TestHost.tap(ownMessages.getChildAt(0).findViewById(R.id.tvClick2Detail));
        IMModifyPriceActivity ownQuote = TestHost.open(IMModifyPriceActivity.class, TestHost.waitForStartedActivity(own));
        host.await(ApiManager.getInstance().getQuoteGoodsInfoUrl());
        // Waits until the good's image has been requested once more than it had been so far, so
        // the quote screen has finished loading before its rows are counted.
        host.waitFor("88.png", host.count("88.png") + 1);
        // Two rows, one for each spec in the quote reply, 881 and 882.
        assertEquals(2, ((RecyclerView) ownQuote.findViewById(R.id.rvLookQuoteListView)).getChildCount());
        assertFalse(ownQuote.findViewById(R.id.tvUpdateToWishList).isShown());
        assertFalse(ownQuote.findViewById(R.id.tvAddToStockList).isShown());

        // J10: the card as the buyer, logged in on their phone, receives it in the group; their tap on it opens the quoted goods
        TestHost.loggedIn("7", "9");
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "order_7_9_12", "test_1006_31", card);
        ConversationActivity group = TestHost.open(ConversationActivity.class, chat);
        RecyclerView messages = ConversationActivityTest.find(group.getWindow().getDecorView(), RecyclerView.class);
        // The received card is the second row, after the supplier's own card; the row's second
        // child is tapped to open the goods.
        TestHost.tap(((ViewGroup) messages.getChildAt(1)).getChildAt(1));
        Intent goods = TestHost.waitForStartedActivity(group);
        assertEquals(CommodityDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen gets the supplier company 12 and good 88 from the card.
        assertEquals("12", goods.getStringExtra("sellerId"));
        assertEquals("88", goods.getStringExtra("goodId"));

        // its 查看详情 shows the quote, whose 加入心愿单 adds it for the buyer's own company
        host.answer(ApiManager.getInstance().getQuoteGoodsInfoUrl(), "{\"quote_goods_info\":{\"goods_id\":\"88\",\"unit_name\":\"米\","
                + "\"std_goods_info\":[{\"std_goods_id\":\"881\",\"price\":\"12.5\",\"stock\":\"3\"},{\"std_goods_id\":\"882\",\"price\":\"13\",\"stock\":\"5\"}]}}");
        TestHost.tap(messages.getChildAt(1).findViewById(R.id.tvClick2Detail_Receiver));
        IMModifyPriceActivity quoted = TestHost.open(IMModifyPriceActivity.class, TestHost.waitForStartedActivity(group));
        host.await(ApiManager.getInstance().getQuoteGoodsInfoUrl());
        Thread.sleep(900);
        TestHost.tap(quoted.findViewById(R.id.tvUpdateToWishList));
        host.await(ApiManager.getInstance().getUpdateWishListUrl());
        Map<String, String> wish = host.form(ApiManager.getInstance().getUpdateWishListUrl());
        // The wish-list entry goes to the buyer's own company 9 and names the quote q77 returned
        // by the submit request.
        assertEquals("9", wish.get(ParamKeys.PURCHASER_SELLER_ID));
        assertEquals("q77", wish.get(ParamKeys.QUOTE_ID));
    }

    @Test
    public void theSecondEnquiredGoodIsTakenOffByItsRemoveButton() throws Exception {
        String enquiries = ApiManager.getInstance().getEnquiryGoodsUrl();
        String remove = ApiManager.getInstance().getRemoveInquiryUrl();
        // Two enquired goods with inquiry ids i1 and i2; removing the second one must send i2.
        host.answer(enquiries, "{\"recordcount\":2,\"data\":[{\"inquiry_id\":\"i1\",\"goods_id\":\"88\",\"goods_name\":\"真丝面料\","
                + "\"std_info\":[{\"std_goods_id\":\"881\",\"goods_sku_name\":\"白色\",\"price\":12.5,\"goods_qty\":3}]},"
                + "{\"inquiry_id\":\"i2\",\"goods_id\":\"89\",\"goods_name\":\"棉麻面料\","
                + "\"std_info\":[{\"std_goods_id\":\"891\",\"goods_sku_name\":\"灰色\",\"price\":8,\"goods_qty\":2}]}]}");
        host.answer(remove, "[]");
        host.answer(ApiManager.getInstance().getGroupRelationUrl(), "{\"user_id\":\"31\",\"seller_id\":\"12\","
                + "\"customer_user_id\":\"7\",\"customer_id\":\"9\"}");
        SwitchSideTest.theSupplierSide("31", "12");
        IMEnquiryActivity activity = TestHost.open(IMEnquiryActivity.class, openFromTheChat("order_7_9_12", "询价商品"));
        host.waitFor(enquiries, 1);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.imEnquiryRV);
        // Remove buttons are collected in row order, skipping rows that have none, so index 1 is
        // the second good's button.
        List<View> removes = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.imEnquiryBodyRemoveIV) != null) {
                removes.add(rows.getChildAt(i).findViewById(R.id.imEnquiryBodyRemoveIV));
            }
        }
        Thread.sleep(900);
        TestHost.tap(removes.get(1));
        host.waitFor(remove, 1);

        Map<String, String> form = host.form(remove);
        assertEquals("i2", form.get(ParamKeys.INQUIRY_ID));
        // The removal form carries the buyer's company 9 as SELLER_ID and user 7 as USER_ID, the
        // same keys the enquiry list request used.
        assertEquals("9", form.get(ParamKeys.SELLER_ID));
        assertEquals("7", form.get(ParamKeys.USER_ID));
    }
}
