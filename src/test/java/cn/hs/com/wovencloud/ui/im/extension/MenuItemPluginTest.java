package cn.hs.com.wovencloud.ui.im.extension;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivityTest;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.activity.IMArkGoodsActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMPurchaseActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMStockListActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMSupplyActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMWishListActivity;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastComfirmMessage;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayCommonCodeActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayCurrentBillsActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayNativeActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayRecordActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.guide.supplier.Guide2PayCodeSupplierActivity;
import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chat's "+" panel (ImExtensionModule's items): each item opens its screen, which asks the server for the chat's partner. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemPluginTest {

    /**
     * The ids 7 and 9 are the first two parts of order_7_9_12, so this account is the buyer there,
     * and 9 is the last part of order_8_12_9, so this account is the supplier there.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    /** Opens the group chat order_{buyer user}_{buyer seller}_{supplier seller} as its Rong address does, and taps the item. */
    private Intent tap(String groupId, String title) throws InterruptedException {
        Uri address = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", groupId).appendQueryParameter("title", "丝绸坊").build();
        ConversationActivity chat = TestHost.open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, address));
        // The chat's group-relation request must finish before the panel is searched, so the items
        // below send ids taken from that relation.
        host.await(ApiManager.getInstance().getGroupRelationUrl());
        ViewGroup panel = ConversationActivityTest.find(chat.getWindow().getDecorView(), RongExtension.class);
        // Every child of the panel is cast to TextView, so a child of another type fails the test.
        // If no child's text equals the title, nothing is tapped and the next started intent is
        // null, which makes openNext fail with a NullPointerException.
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (((TextView) panel.getChildAt(i)).getText().toString().equals(title)) {
                TestHost.tap(panel.getChildAt(i));
            }
        }
        // Runs pending main-thread work so the tapped item's startActivity has happened before the
        // queue is read.
        TestHost.settle();
        // getNextStartedActivity removes the intent it returns, so calling tap twice (as the
        // saved-codes test does) returns two separate intents in order.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails unless the started intent targets expected, then creates, starts and resumes that
     * screen with the same intent, so it sees the extras the panel put in.
     */
    private Activity openNext(Intent next, Class<?> expected) {
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return (Activity) Robolectric.buildActivity((Class<Activity>) expected, next).setup().get();
    }

    @Test
    public void j6TheBuyersWishListAsksForTheSuppliersGoods() throws Exception {
        // One goods with one spec, sg1, whose price_statu is 0, so a count typed for it is
        // accepted for the stock list.
        host.answer(ApiManager.getInstance().getWishListUrl(), "{\"data\":[{\"inquiry_id\":\"i6\",\"goods_id\":\"g3\",\"goods_name\":\"全棉府绸\",\"unit_name\":\"米\","
                + "\"std_info\":[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":\"10.5\",\"price_statu\":0}]}]}");
        Activity list = openNext(tap("order_7_9_12", "心愿单"), IMWishListActivity.class);
        host.await(ApiManager.getInstance().getWishListUrl());
        // 12 is the last part of order_7_9_12, the supplier seller on the other side of the chat.
        assertEquals("12", host.form(ApiManager.getInstance().getWishListUrl()).get("supplier_seller_id"));

        // a count typed for a spec whose price has not changed goes to the stock list
        TestHost.settle();
        EditText count = (EditText) list.findViewById(R.id.imWishBodyCountEV);
        TestHost.tap(count);
        count.setText("3");
        Thread.sleep(900);
        TestHost.tap(list.findViewById(R.id.imWishRightTV));
        host.await(ApiManager.getInstance().getAddStockListUrl());
        // The add-stock request's goods list must name the spec id the count was typed for.
        assertTrue(host.form(ApiManager.getInstance().getAddStockListUrl()).get(ParamKeys.GOODS_LIST).contains("sg1"));
    }

    @Test
    public void j6AnEmptyWishListStillSwitchesToEditing() throws Exception {
        // A list with recordcount 0 and no rows; the edit toggle must still switch the screen into
        // edit mode.
        host.answer(ApiManager.getInstance().getWishListUrl(), "{\"recordcount\":0,\"data\":[]}");
        IMWishListActivity wishes = (IMWishListActivity) openNext(tap("order_7_9_12", "心愿单"), IMWishListActivity.class);
        host.await(ApiManager.getInstance().getWishListUrl());
        TestHost.settle();
        TestHost.tap(wishes.findViewById(R.id.iv_edit_finish));
        assertTrue(wishes.isEditMode());
    }

    @Test
    public void j6ScrollingToTheWishListsEndAsksForItsNextPage() throws Exception {
        // Builds ten rows, i1…i10 with specs sg1…sg10; with recordcount 11 one more row exists, so
        // reaching the end has to ask for more.
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            goods.append(i == 1 ? "" : ",").append("{\"inquiry_id\":\"i").append(i).append("\",\"goods_id\":\"g").append(i)
                    .append("\",\"goods_name\":\"全棉府绸\",\"unit_name\":\"米\",\"std_info\":[{\"std_goods_id\":\"sg").append(i)
                    .append("\",\"goods_sku_name\":\"红\",\"price\":\"10.5\",\"price_statu\":0}]}");
        }
        String wishes = ApiManager.getInstance().getWishListUrl();
        host.answer(wishes, "{\"recordcount\":11,\"data\":[" + goods + "]}");
        Activity list = openNext(tap("order_7_9_12", "心愿单"), IMWishListActivity.class);
        host.await(wishes);
        TestHost.settle();

        RecyclerView rows = (RecyclerView) list.findViewById(R.id.imWishListRV);
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1); // a user scrolls to the end
        // Blocks until a second wish-list request arrives; the first came when the screen opened.
        host.waitFor(wishes, 2);
        assertEquals(2, host.count(wishes));
        // The second request asks for page 2: ten of the eleven records were on page 1.
        assertEquals("2", host.form(wishes).get(ParamKeys.PAGE));
    }

    /** The stock list with one goods whose one spec (price_statu 2: the price stands) has 3 in it. */
    private Activity openStockList() throws InterruptedException {
        // The cart totals agree with the one row: 1 goods, 3 pieces, and 3 × 10.5 = 31.5.
        host.answer(ApiManager.getInstance().getCartListUrl(), "{\"customer_name\":\"丝绸坊\",\"cart_info\":{\"goods_num\":1,\"goods_std_num\":3,\"amount\":31.5},"
                + "\"data\":[{\"goods_id\":\"g3\",\"cart_uuid\":\"c1\",\"goods_name\":\"全棉府绸\",\"unit_name\":\"米\","
                + "\"std_info\":[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":10.5,\"goods_qty\":3,\"price_statu\":2}]}]}");
        Activity list = openNext(tap("order_7_9_12", "进货单"), IMStockListActivity.class);
        host.await(ApiManager.getInstance().getCartListUrl());
        TestHost.settle();
        return list;
    }

    @Test
    public void j6TheStockListShowsAStandingPricesCountOnceForEditing() throws Exception {
        Activity list = openStockList();
        // The editable count is visible and the read-only count is hidden for this spec.
        assertTrue(list.findViewById(R.id.imWishBodyCountEV).isShown());
        assertFalse(list.findViewById(R.id.imWishBodyCountTV).isShown());
    }

    @Test
    public void j6ACountTooLargeIsRefusedAtOrdering() throws Exception {
        Activity list = openStockList();
        EditText count = (EditText) list.findViewById(R.id.imWishBodyCountEV);
        TestHost.tap(count);
        // 99,999,999,999 has eleven digits and is larger than Integer.MAX_VALUE (2,147,483,647).
        count.setText("99999999999");
        TestHost.tap(list.findViewById(R.id.imStockBuyTV));
        TestHost.settle();
        // The refusal appears as this toast, and the cart-modify request count of 0 shows that
        // nothing reached the server.
        assertEquals("进货数量不能少于0", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.count(ApiManager.getInstance().getCartModifyUrl()));
    }

    @Test
    public void j7TheBuyersRequestsAreListedForPushing() throws Exception {
        openNext(tap("order_7_9_12", "我的求购"), IMPurchaseActivity.class);
        host.await(ApiManager.getInstance().getImPurchaseListUrl());
        // In the buyer's chat the purchase list is requested with this account's own seller id, 9.
        assertEquals("9", host.form(ApiManager.getInstance().getImPurchaseListUrl()).get("seller_id"));
    }

    @Test
    public void j7TheSuppliersOwnSupplyListFirstAsksForTheStatesThatAllAsksFor() throws Exception {
        String supplies = ApiManager.getInstance().getImSupplyListUrl();
        // In order_8_12_9 this account is the supplier, so the panel offers its own supply list.
        Activity list = openNext(tap("order_8_12_9", "我的供应"), IMSupplyActivity.class);
        host.await(supplies);
        // Keeps the state filter of the first request, which is sent when the screen opens, to
        // compare with the request sent after picking the first filter row.
        String first = host.form(supplies).get(ParamKeys.SUPPLY_STATE);
        Thread.sleep(900);
        TestHost.tap(list.findViewById(R.id.leftStateTV));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's ListView is found by its filter_list tag; row 0 is the entry that lists
        // every state.
        TestHost.tap(((ListView) popup.getContentView().findViewWithTag("filter_list")).getChildAt(0)); // 全部
        host.waitFor(supplies, 2);
        assertEquals(2, host.count(supplies));
        // The second request must send the same supply state as the first.
        assertEquals(host.form(supplies).get(ParamKeys.SUPPLY_STATE), first);
    }

    @Test
    public void j9TheSuppliersGoodsCabinetIsListedForTheBuyer() throws Exception {
        openNext(tap("order_8_12_9", "商品柜"), IMArkGoodsActivity.class);
        host.await(ApiManager.getInstance().getArkGoodsUrl());
        // From the supplier's side, the buyer seller 12 (the middle part of order_8_12_9) is sent
        // as purchaser_seller_id.
        assertEquals("12", host.form(ApiManager.getInstance().getArkGoodsUrl()).get("purchaser_seller_id"));
    }

    @Test
    public void k3PayingTheSellerSendsTheCardAndOpensAlipay() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package under that name with the shadow PackageManager, so the app finds it
        // installed and takes the path that starts the Alipay screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        host.answer(ApiManager.getInstance().getPayLinkUrl(), "{\"pay_link\":\"alipayqr://pay/12\",\"pay_id\":\"31\"}");

        Intent next = tap("order_7_9_12", "向卖家付款");
        // The pay-link request names the supplier seller, 12, from order_7_9_12.
        assertEquals("12", host.form(ApiManager.getInstance().getPayLinkUrl()).get("seller_id"));
        assertEquals(AliPayNativeActivity.class.getName(), next.getComponent().getClassName());
        // The pay_link from the canned answer reaches the Alipay screen unchanged as an extra.
        assertEquals("alipayqr://pay/12", next.getStringExtra("payali_target_link"));
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_12");
        // The last message stored in the group must be the payment card, sent before the screen
        // opens.
        assertTrue(sent.get(sent.size() - 1).getContent() instanceof MLPayFastComfirmMessage);
    }

    @Test
    public void k6ThePaymentRecordsWithTheSellerAreListed() throws Exception {
        openNext(tap("order_7_9_12", "付款记录"), AliPayRecordActivity.class);
        host.await(ApiManager.getInstance().getPayRecordListUrl());
        assertEquals("12", host.form(ApiManager.getInstance().getPayRecordListUrl()).get("supplier_seller_id"));
    }

    @Test
    public void k7SavedCodesShowTheGuideFirstThenTheCodes() throws Exception {
        // The first tap opens the guide screen; the second tap on the same item opens the saved
        // codes themselves.
        assertEquals(Guide2PayCodeSupplierActivity.class.getName(), tap("order_8_12_9", "常用收款码").getComponent().getClassName());
        openNext(tap("order_8_12_9", "常用收款码"), AliPayCommonCodeActivity.class);
        host.await(ApiManager.getInstance().getPayCodeUrl());
        // The codes are requested for this account's own seller id, 9, which is the supplier in
        // order_8_12_9.
        assertEquals("9", host.form(ApiManager.getInstance().getPayCodeUrl()).get("seller_id"));
    }

    @Test
    public void k8TheRunningBillsWithTheCustomerAreListed() throws Exception {
        openNext(tap("order_8_12_9", "往来"), AliPayCurrentBillsActivity.class);
        host.await(ApiManager.getInstance().getCurrentBillsUrl());
        // The bills are requested for the buyer seller, 12, in the supplier's chat.
        assertEquals("12", host.form(ApiManager.getInstance().getCurrentBillsUrl()).get("purchaser_seller_id"));
    }
}
