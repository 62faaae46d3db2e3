/*
 * Covers editing an existing supply and then choosing who sees it. The first case loads a supply
 * by id, checks the publish button, and follows the started intent into VisibleContactActivity. It
 * then checks that the supply-contacts request, not the request-contacts one, carries the company
 * id and that the publish carries the user id. The second case checks that the chosen receipt type
 * goes out with the edit. openContacts and publish set up a contact list with two people and
 * return the msg_dest_user_info field sent on publish. The cases built on them check that a
 * contact unticked, or cleared by choosing visible to the platform, is left out. TestHost("7",
 * "9") is the user id 7 and company id 9 that the assertions expect.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.VisibleContactActivity;
import cn.hs.com.wovencloud.ui.supplier.plus.model.SupplyBean;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivityTest;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** H1: edit one of my supplies and publish it through the supply's visible-contacts step. */
@RunWith(RobolectricTestRunner.class)
public class PublishSupplyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void aLoadedSupplyIsSentAsAnEditAndGoesOnToItsContacts() throws Exception {
        ApiManager api = ApiManager.getInstance();
        host.answer(api.getSupplyDetailUrl(), "{\"supply_id\":\"s5\",\"seller_id\":\"9\","
                + "\"cate_sys_alias_id\":\"5\",\"supply_type\":\"2\",\"descrption\":\"大量现货\",\"soure_addr\":\"绍兴\","
                + "\"moq\":\"100\",\"unit_id\":\"u1\",\"unit_name\":\"米\",\"validity_day\":\"20\",\"receipt_type\":\"1\","
                + "\"supply_goods_info\":[],\"supply_pic_info\":["
                + "{\"image_url\":\"https://p.weaveshop.example/a.jpg\"},{\"image_url\":\"https://p.weaveshop.example/b.jpg\"},"
                + "{\"image_url\":\"https://p.weaveshop.example/c.jpg\"}]}")
                .answer(api.getCategoryUrl(), "{\"cate_info\":[{\"label_sys_id\":\"1\",\"label_name\":\"纺织\","
                        + "\"child_label_info\":[{\"label_sys_id\":\"5\",\"label_name\":\"面料\"}]}]}")
                .answer(api.getEditSupplyUrl(), "\"\"");
        SupplyList.SupplyItem item = new SupplyList.SupplyItem();
        item.setSupply_id("s5");
        item.setSeller_id("9");
        Bundle bundle = new Bundle();
        // Only the supply and seller ids are passed; the rest of the form must come from the
        // detail request.
        bundle.putSerializable(ParamKeys.SUPPLY_ITEM, item);
        // as SupplyDetailsActivity opens it for a supply under review
        PublishSupplyActivity activity = TestHost.open(PublishSupplyActivity.class, new Intent().putExtras(bundle));
        // The detail request must name the supply from the passed item, s5.
        assertTrue(host.await(api.getSupplyDetailUrl()).contains("supply_id=s5"));
        // The category tree is answered with 纺织 > 面料 under id 5, the cate_sys_alias_id of the
        // loaded supply.
        host.await(api.getCategoryUrl());

        TextView publish = (TextView) activity.findViewById(R.id.bottom_publish);
        // Tapped before the checks. The label and its on-screen size are then checked on the same
        // view.
        TestHost.tap(publish);
        Rect seen = new Rect();
        assertEquals("立即发布", publish.getText().toString());
        // getGlobalVisibleRect is false when no part of the button is on screen. The height is
        // compared in pixels: 32 dp times density, e.g. 64 px at density 2.0.
        assertTrue(publish.getGlobalVisibleRect(seen) && seen.height() >= 32 * publish.getResources().getDisplayMetrics().density);
        Intent next = TestHost.waitForStartedActivity(activity);
        // The description sent with the edit is the one loaded from the detail, with no typing in
        // between.
        assertEquals("大量现货", host.form(api.getEditSupplyUrl()).get(ParamKeys.DESCRIPTION));
        assertEquals(VisibleContactActivity.class.getName(), next.getComponent().getClassName());

        // the contacts screen loads the supply's contacts, not a purchase request's, for my company
        VisibleContactActivity contacts = TestHost.open(VisibleContactActivity.class, next);
        assertNotNull(host.await(api.getSupplyContactsUrl()));
        // The purchase-request contacts URL must not have been called at all.
        assertEquals(0, host.count(api.getRequestContactsUrl()));
        assertEquals("9", host.form(api.getSupplyContactsUrl()).get(ParamKeys.COMPANY_ID));

        // visible to all, as the screen starts: the publish goes out under my user id
        Thread.sleep(900);
        TestHost.tap(contacts.findViewById(R.id.tvReleasePurchase));
        host.await(api.getSupplyVisibleUrl());
        // The user id from TestHost, not the company id 9.
        assertEquals("7", host.form(api.getSupplyVisibleUrl()).get(ParamKeys.PUBLISHER_ID));
    }

    @Test
    public void theReceiptTypeChosenIsSentWithTheEdit() throws Exception {
        ApiManager api = ApiManager.getInstance();
        // supply_type 1 and receipt_type 1 are loaded, so the edit must send the later choice, not
        // the loaded value.
        host.answer(api.getSupplyDetailUrl(), "{\"supply_id\":\"s5\",\"seller_id\":\"9\",\"cate_sys_alias_id\":\"5\","
                + "\"supply_type\":\"1\",\"descrption\":\"大量现货\",\"validity_day\":\"20\",\"receipt_type\":\"1\","
                + "\"supply_goods_info\":[],\"supply_pic_info\":[]}")
                .answer(api.getEditSupplyUrl(), "\"\"");
        SupplyList.SupplyItem item = new SupplyList.SupplyItem();
        item.setSupply_id("s5");
        item.setSeller_id("9");
        item.setReceipt_type("1");
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKeys.SUPPLY_ITEM, item);
        PublishSupplyActivity activity = TestHost.open(PublishSupplyActivity.class, new Intent().putExtras(bundle));
        host.await(api.getSupplyDetailUrl());

        // the user scrolls down to 收款方式 and picks 账期
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.publishSupplyRV);
        // Scrolls to the last row so the receipt-type choices are laid out and can be found by
        // their text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Thread.sleep(900);
        // ProductSaveActivityTest.tap finds the visible view whose text is exactly 账期 and taps its
        // clickable row.
        ProductSaveActivityTest.tap(list, "账期");
        TestHost.tap(activity.findViewById(R.id.bottom_publish));
        host.await(api.getEditSupplyUrl());
        // The 账期 choice goes out as receipt_type 2, replacing the 1 given in both the detail and
        // the item.
        assertEquals("2", host.form(api.getEditSupplyUrl()).get("receipt_type"));
    }

    /** 李四 and 王五 as the supply's contacts, on the screen as PublishSupplyActivity opens it after an edit is published. */
    private VisibleContactActivity openContacts() throws Exception {
        ApiManager api = ApiManager.getInstance();
        // Two groups of one contact each: 李四 is user 41 under L and 王五 is user 42 under W. The
        // cases treat child 0 as 李四 and child 1 as 王五.
        host.answer(api.getSupplyContactsUrl(), "[{\"grouping\":\"L\",\"grouping_info\":[{\"user_id\":\"41\",\"seller_id\":\"14\","
                + "\"name\":\"李四\",\"seller_name\":\"丝绸坊\"}]},{\"grouping\":\"W\",\"grouping_info\":[{\"user_id\":\"42\","
                + "\"seller_id\":\"15\",\"name\":\"王五\",\"seller_name\":\"棉纺厂\"}]}]")
                .answer(api.getSupplyVisibleUrl(), "\"\"");
        SupplyBean supply = new SupplyBean();
        supply.setSeller_id("9");
        supply.setSupply_id("s5");
        Bundle bundle = new Bundle();
        // The contacts screen is given a SupplyBean under ParamKeys.BEAN with seller 9 and supply
        // s5.
        bundle.putSerializable(ParamKeys.BEAN, supply);
        VisibleContactActivity contacts = TestHost.open(VisibleContactActivity.class, new Intent().putExtras(bundle));
        // Returns only after the contacts have been requested, so the list rows exist for tapping.
        host.await(api.getSupplyContactsUrl());
        return contacts;
    }

    /** The contacts that the publish sends (msg_dest_user_info). */
    private String publish(VisibleContactActivity contacts) throws Exception {
        // Waits past the 800 ms tap window before the publish tap.
        Thread.sleep(900);
        TestHost.tap(contacts.findViewById(R.id.tvReleasePurchase));
        host.await(ApiManager.getInstance().getSupplyVisibleUrl());
        // The ids are checked as quoted strings, e.g. "42", so that 41 and 42 are not confused
        // with other numbers in the field.
        return host.form(ApiManager.getInstance().getSupplyVisibleUrl()).get("msg_dest_user_info");
    }

    @Test
    public void aContactTickedAndUntickedAgainIsNotSentWithTheSupply() throws Exception {
        VisibleContactActivity contacts = openContacts();
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.rvContactList);
        TestHost.tap(list.getChildAt(0)); // 李四
        TestHost.tap(list.getChildAt(1)); // 王五
        // A second tap on the same row unticks it, so only 42 should remain.
        TestHost.tap(list.getChildAt(0)); // 李四 again: unticked

        String sent = publish(contacts);
        assertTrue(sent, sent.contains("\"42\""));
        assertFalse(sent, sent.contains("\"41\""));
    }

    @Test
    public void aContactTickedBeforeVisibleToThePlatformIsNotSentWithTheSupply() throws Exception {
        VisibleContactActivity contacts = openContacts();
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.rvContactList);
        TestHost.tap(list.getChildAt(0)); // 李四
        // Choosing visible to the platform clears every tick, including 李四's.
        TestHost.tap(contacts.findViewById(R.id.llPublicToAll)); // 对平台可见: no one ticked
        TestHost.tap(list.getChildAt(1)); // 王五
        // Only 王五, ticked after the clear, is counted.
        assertEquals("1", ((TextView) contacts.findViewById(R.id.tvSelectedCount)).getText().toString());

        String sent = publish(contacts);
        assertTrue(sent, sent.contains("\"42\""));
        assertFalse(sent, sent.contains("\"41\""));
    }
}
