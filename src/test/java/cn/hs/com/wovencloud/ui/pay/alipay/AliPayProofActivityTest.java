/*
 * Drives the payment-proof screen from two entry points: the bank-transfer flow that starts on the
 * Alipay payment screen, and the 上传凭证 item of a group chat's panel. In both, openAndPickAPhoto
 * taps the upload entry, checks the image picker was started and hands back one real temp file as
 * the picked item. tvUploadPayCode then submits. The server answers the image upload with one
 * image address and the voucher upload with a pay_id. The tests read the voucher form to check the
 * amount, image, linked orders and payer and receiver ids.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivityTest;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.ui.pay.alipay.online.AliPayOnlineActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.online.pop.DialogPayWay;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.DownPayActivity;
import cn.hs.com.wovencloud.widget.photo.ImageGridActivity;
import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import io.rong.imkit.RongExtension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** K4: from the chat, upload a payment proof — picked photo uploaded, then the voucher sent with its address. */
@RunWith(RobolectricTestRunner.class)
public class AliPayProofActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // The image upload answers with one address ending in p1.jpg, and the voucher request must
        // carry that address.
        host.respond(ApiManager.getInstance().getUploadImageUrl(), "{\"returnState\":1,\"returnData\":[\"http://img.example/p1.jpg\"]}")
                .respond(ApiManager.getInstance().getUploadVoucherUrl(), "{\"returnState\":1,\"returnData\":{\"pay_id\":\"31\"}}");
    }

    /** The buyer's group chat with the seller, opened by its Rong address; its "+" panel's item is tapped. */
    private Intent openFromTheChat(String title) throws InterruptedException {
        // The partner is user 21 with seller 12, and the customer is user 7 with seller 9, the
        // logged-in ids. The voucher's receiver and payer ids are checked against these.
        host.answer(ApiManager.getInstance().getGroupRelationUrl(), "{\"user_id\":\"21\",\"seller_id\":\"12\","
                + "\"customer_user_id\":\"7\",\"customer_id\":\"9\"}");
        Uri address = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", "order_7_9_12").appendQueryParameter("title", "丝绸坊").build();
        ConversationActivity chat = TestHost.open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, address));
        // The relation answer must arrive before the panel is used, since the receiver ids 21 and
        // 12 exist only in it.
        host.await(ApiManager.getInstance().getGroupRelationUrl());
        ViewGroup panel = ConversationActivityTest.find(chat.getWindow().getDecorView(), RongExtension.class);
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (((TextView) panel.getChildAt(i)).getText().toString().equals(title)) {
                TestHost.tap(panel.getChildAt(i));
            }
        }
        // Returns the Intent the tap started, or null when no panel item had the title.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AliPayProofActivity openAndPickAPhoto(Intent intent) throws Exception {
        AliPayProofActivity activity = TestHost.open(AliPayProofActivity.class, intent);
        // The 900 ms pause keeps the tap on tvUploadPayProof apart from the screen's opening.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayProof));
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // A real three-byte file gives the picked item a path that exists, so the upload can read
        // it.
        File photo = File.createTempFile("proof", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Hands the list back as the picker's result, with request code 1004 and the items under
        // extra_result_items.
        Shadows.shadowOf(activity).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        return activity;
    }

    /**
     * The payment screen as ComfirmOrderActivity opens it; 线下汇款 chosen, the terms agreed, 下一步 opens the bank
     * transfer with the Intent that the tap started.
     */
    public static DownPayActivity openTheBankTransfer(String amount, List<BaseResponse2> orders) throws InterruptedException {
        AliPayOnlineActivity pay = TestHost.open(AliPayOnlineActivity.class, new Intent().putExtra("pay_amount", amount)
                .putExtra("pay_info_bean", (Serializable) orders));
        TestHost.tap(pay.findViewById(R.id.rlSelectedPayType));
        DialogPayWay dialog = (DialogPayWay) pay.getSupportFragmentManager().findFragmentByTag("DialogPayWay");
        RecyclerView ways = (RecyclerView) dialog.getView().findViewById(R.id.rvPayParkSpaceList);
        TestHost.settle();
        // Adapter position 2 is the 线下汇款 row. Settling first lets the RecyclerView lay out its
        // view holders, since findViewHolderForAdapterPosition returns null before layout.
        TestHost.tap(ways.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rlCheckPayWay));
        // cb_dabao is the terms checkbox; tvNextStep2 is tapped only after it and a 900 ms pause.
        TestHost.tap(pay.findViewById(R.id.cb_dabao));
        Thread.sleep(900);
        TestHost.tap(pay.findViewById(R.id.tvNextStep2));
        // The transfer screen is opened with the exact Intent the payment screen started, so the
        // amount and orders carry over.
        return TestHost.open(DownPayActivity.class, Shadows.shadowOf(pay).getNextStartedActivity());
    }

    /** The bank transfer of orders 55 and 56 (88), whose proof is picked and submitted (确认). */
    private static AliPayProofActivity submitAProofOfTwoOrders() throws Exception {
        // Two orders, 55 and 56, paid together for 88; both ids must appear in order_id_info.
        List<BaseResponse2> orders = new ArrayList<>();
        for (String id : new String[]{"55", "56"}) {
            BaseResponse2 order = new BaseResponse2();
            order.setOrder_id(id);
            orders.add(order);
        }
        DownPayActivity transfer = openTheBankTransfer("88", orders);
        Thread.sleep(900);
        TestHost.tap(transfer.findViewById(R.id.tv_add_pinzheng));
        AliPayProofActivity activity = openAndPickAPhoto(Shadows.shadowOf(transfer).getNextStartedActivity());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayCode));
        // Taps the positive button of the latest dialog, the 确认 prompt of this transfer flow. The
        // chat-panel flow below submits without one.
        TestHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 确认
        return activity;
    }

    @Test
    public void theProofIsUploadedAndSentToTheSeller() throws Exception {
        AliPayProofActivity activity = submitAProofOfTwoOrders();
        host.await(ApiManager.getInstance().getUploadVoucherUrl());

        String voucher = host.received(ApiManager.getInstance().getUploadVoucherUrl());
        // The proof is sent with pay_type=4 and the amount 88 from the payment screen. p1.jpg
        // shows the image upload's returned address was used.
        assertTrue(voucher, voucher.contains("pay_type=4"));
        assertTrue(voucher, voucher.contains("pay_amount=88"));
        assertTrue(voucher, voucher.contains("p1.jpg"));
        String linked = host.form(ApiManager.getInstance().getUploadVoucherUrl()).get("order_id_info");
        assertTrue(linked, linked.contains("55") && linked.contains("56"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSubmitTriedAgainAfterAFailureLinksEachOrderOnce() throws Exception {
        String upload = ApiManager.getInstance().getUploadVoucherUrl();
        // Overrides the voucher answer with returnState 0, so the first submit fails while the
        // image upload still succeeds.
        host.respond(upload, "{\"returnState\":0,\"returnData\":\"提交失败\"}");
        AliPayProofActivity activity = submitAProofOfTwoOrders();
        host.waitFor(upload, 1);
        // Keeps the first attempt's order_id_info. A retry that added the orders again would list
        // each order twice and differ from it.
        String first = host.form(upload).get("order_id_info");

        // The pause separates the retry tap from the first submit; the screen is still open after
        // the failure.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayCode));
        TestHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        host.waitFor(upload, 2);

        assertEquals(2, host.count(upload));
        assertEquals(first, host.form(upload).get("order_id_info"));
    }

    @Test
    public void withoutAnAmountNothingIsSent() throws Exception {
        // The chat item passes no amount and none is typed, so neither an image upload nor a
        // voucher may be sent.
        AliPayProofActivity activity = openAndPickAPhoto(openFromTheChat("上传凭证")); // the chat panel's item, no amount in it
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayCode));
        // Gives an upload that should not happen a short 500 window; received then gives null for
        // both URLs.
        host.await(ApiManager.getInstance().getUploadImageUrl(), 500);

        assertNull(host.received(ApiManager.getInstance().getUploadImageUrl()));
        assertNull(host.received(ApiManager.getInstance().getUploadVoucherUrl()));
    }

    @Test
    public void fromTheChatPanelTheTypedAmountIsSentFromTheBuyerToTheSeller() throws Exception {
        Intent next = openFromTheChat("上传凭证");
        assertEquals(AliPayProofActivity.class.getName(), next.getComponent().getClassName());
        AliPayProofActivity activity = openAndPickAPhoto(next);
        ((EditText) activity.findViewById(R.id.etPayAmount)).setText("66");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayCode));
        host.await(ApiManager.getInstance().getUploadVoucherUrl());

        Map<String, String> voucher = host.form(ApiManager.getInstance().getUploadVoucherUrl());
        assertEquals("66", voucher.get("pay_amount"));
        // Receiver ids 21 and 12 are the partner from the relation answer; both payer ids are 9,
        // the logged-in seller.
        assertEquals("21", voucher.get(ParamKeys.RECEIVER_USER_ID));
        assertEquals("12", voucher.get(ParamKeys.RECEIVER_SELLER_ID));
        assertEquals("9", voucher.get(ParamKeys.PAYER_SELLER_ID));
        assertEquals("9", voucher.get(ParamKeys.PAYER_PURCHASER_ID));
        assertTrue(activity.isFinishing());
    }
}
