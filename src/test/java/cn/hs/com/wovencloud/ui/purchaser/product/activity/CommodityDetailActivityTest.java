/*
 * Checks the product detail screen as list rows open it. openGoods puts a product item holding
 * goods 501 and seller 12 into the Bundle under the key that row uses, opens the screen and
 * verifies that the detail request names both ids. Each test completes the shared GOODS fields
 * into a full response by appending is_visible, 1 for a product on sale and 0 for one taken off
 * the shelf, and may swap the picture list. The tests then check the fragment and its pictures,
 * the disabled enquiry label, the group chat and goods card that enquiring opens, and that a
 * quantity typed in the spec popup reaches the add-to-stock-list request.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.im.message.CustomizeMessage;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.GoodsDetailFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D6: view a product's detail page, opened from a search or stock list row; J2: ask its seller; E1: add it to the stock list. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    /**
     * A JSON object body without its outer braces, so tests wrap it as { GOODS, is_visible } and
     * can alter parts with String.replace; a replace target must match this picture entry
     * character for character, or the swap silently changes nothing.
     */
    private static final String GOODS = "\"goods_id\":\"501\",\"goods_name\":\"纯棉床单\",\"status\":0,"
            + "\"seller_info\":{\"seller_id\":\"12\",\"seller_name\":\"绍兴纺织\"},"
            + "\"goods_pics_list\":[{\"image_url\":\"http://localhost/p.jpg\",\"is_main_image\":\"1\"}],"
            + "\"goods_grand_info\":{\"grand_count\":3,\"grand_number\":\"累计成交：120\"},\"goods_detail_desc\":\"全棉\",\"unit_qty_name\":\"米\","
            + "\"std_list\":[],\"attr_list\":[],\"goods_detail_pics\":[],\"pics_list\":[]";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /** Opens the goods 501 of seller 12 with the Bundle a list row builds under key. */
    private CommodityDetailActivity openGoods(String key, Bundle bundle) throws InterruptedException {
        // Only the two ids are set, and the detail request is then checked to carry exactly these.
        ProductListResponse.ProductItem item = new ProductListResponse.ProductItem();
        item.setGoods_id("501");
        item.setSeller_id("12");
        bundle.putSerializable(key, item);
        // Added for every caller, alongside whatever display words the caller already put into the
        // bundle.
        bundle.putString("value_column_unit_display", "米");
        CommodityDetailActivity activity = TestHost.open(CommodityDetailActivity.class, new Intent().putExtras(bundle));
        // await blocks until the detail request arrives and returns its body, which is null if it
        // never comes, hence the null check below.
        String body = host.await(ApiManager.getInstance().getGoodsDetailUrl());
        assertNotNull(body);
        assertTrue(body, body.contains(ParamKeys.QUERY_SELLER_ID + "=12"));
        assertTrue(body, body.contains(ParamKeys.QUERY_GOODS_ID + "=501"));
        return activity;
    }

    @Test
    public void theProductTheServerDescribesIsShown() throws Exception {
        // Replaces the single picture with two pictures served by the fake server, the second not
        // marked as main, so the test can wait for the second picture to be fetched.
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{" + GOODS.replace("{\"image_url\":\"http://localhost/p.jpg\",\"is_main_image\":\"1\"}",
                "{\"image_url\":\"" + host.server().url("/p1.png") + "\",\"is_main_image\":\"1\"},{\"image_url\":\""
                + host.server().url("/p2.png") + "\",\"is_main_image\":\"0\"}") + ",\"is_visible\":1}");
        // as a search result row opens it (SearchResultCommonSmallAdapter)
        Bundle bundle = new Bundle();
        bundle.putString("value_column_display", "起订量");
        // PRODUCT_INFO is the key a search result row uses; the stock list test passes GOODS_ITEM
        // instead.
        CommodityDetailActivity activity = openGoods(ParamKeys.PRODUCT_INFO, bundle);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flProductDetail);
        assertTrue(shown instanceof GoodsDetailFragment);
        assertTrue(((TextView) activity.findViewById(R.id.tvEnquiryPrice)).isClickable());
        // Waits for one request for p2.png, so the picture list has loaded before position 1 is
        // looked up.
        host.waitFor("p2.png", 1);
        assertNotNull("the second picture's row is laid out",
                ((RecyclerView) activity.findViewById(R.id.rvGoodPicListView)).findViewHolderForAdapterPosition(1));
    }

    @Test
    public void aProductTakenOffTheShelfCannotBeEnquired() throws Exception {
        // is_visible 0 marks the product as taken off the shelf, and the screen shows this on the
        // enquiry label.
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{" + GOODS + ",\"is_visible\":0}");
        // as a stock list row opens it (SearchResultSmallAdapter)
        Bundle bundle = new Bundle();
        // detailType 1, the stock display word and isbcx are the extras a stock list row adds to
        // its Bundle.
        bundle.putInt("detailType", 1);
        bundle.putString("value_column_display", "库存量");
        bundle.putString("isbcx", "isbcx");
        CommodityDetailActivity activity = openGoods(ParamKeys.GOODS_ITEM, bundle);

        TextView enquire = (TextView) activity.findViewById(R.id.tvEnquiryPrice);
        // The label must read 已下架, and taps on it must be ignored.
        assertEquals("已下架", enquire.getText().toString());
        assertFalse(enquire.isClickable());
    }

    @Test
    public void askingTheSellerOpensTheGroupChatWithTheGoodsCard() throws Exception {
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{" + GOODS + ",\"is_visible\":1}");
        // The group id answered here must come back as the chat's targetId, and the group_name of
        // the members answer as its title.
        host.answer(ApiManager.getInstance().getOrderGroupUrl(), "{\"group_id\":\"order_7_9_12\"}");
        host.answer(ApiManager.getInstance().getGroupMembersUrl(), "{\"group_id\":\"order_7_9_12\",\"group_name\":\"绍兴纺织\",\"group_logo\":\"\",\"user_info\":[]}");
        host.answer(ApiManager.getInstance().getGoodsCardUrl(), "{\"goods_name\":\"纯棉床单\",\"goods_no\":\"G501\",\"image_url\":\"\"}");
        CommodityDetailActivity activity = openGoods(ParamKeys.PRODUCT_INFO, new Bundle()); // a search result row

        // The test waits only for the goods card request, the one it reads below, before checking
        // the order group request as well.
        TestHost.tap(activity.findViewById(R.id.tvEnquiryPrice));
        host.await(ApiManager.getInstance().getGoodsCardUrl());
        // Seller 12 of the product is sent as the customer id of the order group request.
        assertEquals("12", host.form(ApiManager.getInstance().getOrderGroupUrl()).get(ParamKeys.CUSTOMER_ID));
        assertEquals("501", host.form(ApiManager.getInstance().getGoodsCardUrl()).get(ParamKeys.GOODS_ID));
        // The chat is started through the application context, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("order_7_9_12", chat.getData().getQueryParameter("targetId"));
        assertEquals("绍兴纺织", chat.getData().getQueryParameter("title"));
        // The newest message in the group conversation must be the goods card, a CustomizeMessage.
        List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_12");
        assertTrue(messages.get(messages.size() - 1).getContent() instanceof CustomizeMessage);
    }

    @Test
    public void thePopupsQuantityGoesOnTheStockList() throws Exception {
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{" + GOODS + ",\"is_visible\":1}");
        // Two specs, 88 and 89, both starting at quantity 0; the test types 3 into the second.
        host.answer(ApiManager.getInstance().stockGoodsInfoUrl(), "{\"goods\":{\"seller_id\":\"12\",\"goods_id\":\"501\",\"image_url\":\""
                + host.server().url("/501.png") + "\"},\"goods_std\":[{\"std_goods_id\":\"88\",\"price\":\"2.50\",\"moq\":\"1\","
                + "\"stock\":\"100\",\"goods_qty\":\"0\"},{\"std_goods_id\":\"89\",\"price\":\"3.00\",\"moq\":\"1\",\"stock\":\"100\",\"goods_qty\":\"0\"}]}");
        CommodityDetailActivity activity = openGoods(ParamKeys.PRODUCT_INFO, new Bundle()); // a search result row
        TestHost.tap(activity.findViewById(R.id.tv_add_cart));
        assertNotNull(host.await(ApiManager.getInstance().stockGoodsInfoUrl()));
        // Waiting for the goods picture request ensures the popup has been built from the specs
        // answer.
        host.waitFor("501.png", 1);

        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView specs = (RecyclerView) popup.findViewById(R.id.rvModelListView);
        // Runs pending main looper work so the popup's list lays out its rows before getChildAt(1)
        // is read.
        ShadowLooper.idleMainLooper();
        EditText quantity = (EditText) specs.getChildAt(1).findViewById(R.id.tv_sheetRow4);
        // Tapping focuses the field before its text is set, as a user's input would.
        TestHost.tap(quantity);
        quantity.setText("3");
        // the confirm strip's word is "" (the code sets it): a user finds it by its shape, at least 32dp high
        View confirm = popup.findViewById(R.id.tv_comfirm);
        assertNotNull(confirm.getBackground());
        // Multiplying by density turns 32dp into pixels; the strip has no text, so its drawn size
        // is what lets a user find it.
        assertTrue(confirm.getHeight() + " px", confirm.getHeight() >= 32 * confirm.getResources().getDisplayMetrics().density);
        TestHost.tap(confirm);

        assertNotNull(host.await(ApiManager.getInstance().addPurchaseListUrl()));
        String goods = host.form(ApiManager.getInstance().addPurchaseListUrl()).get("goods_info");
        // goods_info must mention spec 89 and the count 3; contains only checks that both appear
        // somewhere in the text.
        assertTrue(goods, goods.contains("89") && goods.contains("3"));
    }
}
