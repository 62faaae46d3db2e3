/*
 * Tests the detail screen of one of my purchase requests and the editor it leads to. openRequest
 * scripts the detail reply with a given checked_status and opens the screen for seller 9 and
 * request r42. It checks the detail request's form and waits out the click window. With status "2"
 * the right-hand title button ends the request after a confirm dialog, and the screen reloads.
 * With status "0" the same button fetches the request's edit form and opens the publish editor
 * with it. The editor tests check the payment summary after a switch to credit, and that an edited
 * credit request is published again with its payment type and days kept.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.PublishNeedsEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** F4: one of my purchase requests with its quotes; end it, or (still unchecked) open it in the editor (F2). */
@RunWith(RobolectricTestRunner.class)
public class PurchasingMineDetailsActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /** Opens the request as PurchaseBuyAdapter does; the server says it has the given status. */
    private PurchasingMineDetailsActivity openRequest(String status) throws InterruptedException {
        // The status is placed inside quotes, so checked_status is sent as a string such as "2".
        host.answer(ApiManager.getInstance().getRequestDetailUrl(), "{\"seller_id\":\"9\",\"request_id\":\"r42\","
                + "\"request_title\":\"求购全棉府绸\",\"request_no\":\"NO42\",\"checked_status\":\"" + status + "\","
                + "\"request_pic_info\":[],\"dest_user_info\":[],\"create_time\":\"2026-12-01 09:30:00\",\"cate_sys_alias_name\":\"府绸\","
                + "\"descrption\":\"40支全棉\",\"request_type\":\"1\",\"moq\":500,\"unit_name\":\"米\",\"delivery_time\":\"7\","
                + "\"destin_addr\":\"杭州\",\"validity_day\":\"7\",\"validity_num\":\"7\",\"validity_time\":\"2026-12-08\",\"payment_type\":\"1\","
                + "\"seller_info\":[{\"seller_id\":\"s8\",\"seller_name\":\"华纺\",\"goods_info\":[{\"goods_id\":\"g3\","
                + "\"quotes_id\":\"q5\",\"goods_name\":\"全棉府绸\",\"goods_std_info\":[]}]}]}");
        Intent intent = new Intent().putExtra(ParamKeys.SELLER_ID, "9").putExtra(ParamKeys.REQUEST_ID, "r42");
        PurchasingMineDetailsActivity activity = TestHost.open(PurchasingMineDetailsActivity.class, intent);
        // Only the detail load is expected at this point, and its form is checked next.
        host.waitForRequests(1);
        Map<String, String> form = host.form(ApiManager.getInstance().getRequestDetailUrl());
        assertEquals("r42", form.get(ParamKeys.REQUEST_ID));
        assertEquals("9", form.get(ParamKeys.SELLER_ID));
        Thread.sleep(900); // the buttons drop a click within 800 ms of the last one
        return activity;
    }

    @Test
    public void endingAnOpenRequestAsksThenEndsItAndReloads() throws Exception {
        PurchasingMineDetailsActivity activity = openRequest("2");
        TextView right = (TextView) activity.findViewById(R.id.rightTV);
        assertEquals(View.VISIBLE, right.getVisibility());
        // The label is compared character for character, padding spaces included.
        assertEquals("　结束　 ", right.getText().toString());
        TestHost.tap(right);
        // The finish request is sent only after the submit button of the confirm dialog is
        // pressed.
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // Three requests are expected in total: the first load, the finish request and the reload.
        host.waitForRequests(3);

        Map<String, String> form = host.form(ApiManager.getInstance().getFinishRequestUrl());
        assertNotNull(form);
        assertEquals("r42", form.get(ParamKeys.REQUEST_ID));
        // The intent's seller id 9 is sent as the target seller id.
        assertEquals("9", form.get(ParamKeys.TARGET_SELLER_ID));
        // Two detail loads show that the screen reloads after ending the request.
        assertEquals(2, host.count(ApiManager.getInstance().getRequestDetailUrl()));
    }

    @Test
    public void anUncheckedRequestOpensTheEditorWithItsForm() throws Exception {
        // The edit reply is scripted before opening because, for an unchecked request, the right
        // button fetches it before starting the editor.
        host.answer(ApiManager.getInstance().getRequestEditUrl(), "{\"seller_id\":\"9\",\"request_id\":\"r42\",\"request_title\":\"求购全棉府绸\","
                + "\"cate_sys_alias_id\":\"c1\",\"request_type\":1,\"descrption\":\"40支全棉府绸\",\"destin_addr\":\"杭州\",\"moq\":500,"
                + "\"unit_id\":2,\"unit_name\":\"米\",\"validity_day\":7,\"delivery_time\":7,\"payment_type\":1,\"request_pic_info\":[]}");
        PurchasingMineDetailsActivity activity = openRequest("0");
        TestHost.tap(activity.findViewById(R.id.rightTV));
        // The editor starts only after the edit form reply, so the test waits for the started
        // intent.
        Intent next = TestHost.waitForStartedActivity(activity);

        assertEquals("r42", host.form(ApiManager.getInstance().getRequestEditUrl()).get(ParamKeys.REQUEST_ID));
        assertEquals(PublishNeedsEditActivity.class.getName(), next.getComponent().getClassName());
        // The edit reply is passed on as a serializable extra.
        assertNotNull(next.getSerializableExtra(ParamKeys.REQUEST_INFO));
        // The default here is true, so a missing is_skip_from_my_purchase extra would fail this
        // assertion.
        assertEquals(false, next.getBooleanExtra("is_skip_from_my_purchase", true));

        // F2: the editor opens with the request's form filled in
        PublishNeedsEditActivity editor = TestHost.open(PublishNeedsEditActivity.class, next);
        assertEquals("40支全棉府绸", ((android.widget.EditText) editor.findViewById(R.id.etDesc)).getText().toString());
        // the cash request changed to 账期 with 30 days: the summary reads the type picked
        TestHost.tap(editor.findViewById(R.id.tvCheckPaymentsBtn));
        android.widget.EditText days = (android.widget.EditText) editor.findViewById(R.id.etValidateDays);
        // The field is tapped to focus it before the text is set, as a user would do.
        TestHost.tap(days);
        days.setText("30");
        // The summary combines the picked type with the day count, so typing 30 gives the text
        // shown.
        assertEquals("账期30天", ((TextView) editor.findViewById(R.id.tvGroupResult7)).getText().toString());
    }

    @Test
    public void anEditedRequestOnCreditKeepsItsPaymentDays() throws Exception {
        host.answer(ApiManager.getInstance().getRequestEditUrl(), "{\"seller_id\":\"9\",\"request_id\":\"r42\",\"request_title\":\"求购全棉府绸\","
                + "\"cate_sys_alias_id\":\"c1\",\"request_type\":1,\"descrption\":\"40支全棉府绸\",\"destin_addr\":\"杭州\",\"moq\":500,"
                + "\"unit_id\":2,\"unit_name\":\"米\",\"validity_day\":7,\"delivery_time\":7,\"payment_type\":2,\"validity_num\":30,\"request_pic_info\":[]}");
        PurchasingMineDetailsActivity activity = openRequest("0");
        TestHost.tap(activity.findViewById(R.id.rightTV));
        PublishNeedsEditActivity editor = TestHost.open(PublishNeedsEditActivity.class, TestHost.waitForStartedActivity(activity));

        // only the quantity changes; the request is published again with its 30 days of credit
        android.widget.EditText quantity = (android.widget.EditText) editor.findViewById(R.id.etInputPurchaseNum);
        // The quantity field is focused before the text is set.
        TestHost.tap(quantity);
        quantity.setText("800");
        // Publishing sends the edited request to the publish URL, which is awaited next.
        TestHost.tap(editor.findViewById(R.id.tvImmediatelyRelease));
        host.await(ApiManager.getInstance().getPublishRequestUrl());

        Map<String, String> form = host.form(ApiManager.getInstance().getPublishRequestUrl());
        // moq carries the new quantity 800.
        assertEquals("800", form.get("moq"));
        // Payment type 2 and 30 days pass through unchanged from the edit reply.
        assertEquals("2", form.get("payment_type"));
        assertEquals("30", form.get("validity_num"));
    }
}
