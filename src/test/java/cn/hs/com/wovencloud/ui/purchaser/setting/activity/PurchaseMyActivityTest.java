/*
 * Follows the purchasing hub into the supplier list, then into one supplier's details and its
 * remark editor. The first test taps the hub entry and opens the recorded intent as the supplier
 * list, with a scripted reply of one group holding one supplier. It checks that the list request
 * carries the user id. It then taps the single row and checks that the seller and user ids pass
 * into the details intent, and from there into the detail request under other keys. The second
 * test opens the details directly, goes through to the editor, enters a remark and checks the edit
 * request's form.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyClientActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyClientDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyClientEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** F7: the purchasing hub opens my suppliers; the list comes from the server and a supplier opens its details. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseMyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void myClientsListsTheSuppliersAndOpensOne() throws Exception {
        PurchaseMyActivity hub = TestHost.open(PurchaseMyActivity.class, new Intent());
        Thread.sleep(900); // the entries drop a click within 800 ms of the last one
        TestHost.tap(hub.findViewById(R.id.clientManageLL));
        Intent clients = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(SupplyClientActivity.class.getName(), clients.getComponent().getClassName());

        // The reply is a JSON array of letter groups. One group with one supplier means the
        // adapter must report exactly one child in group 0.
        host.answer(ApiManager.getInstance().getSuppliersUrl(), "[{\"grouping\":\"H\",\"grouping_info\":[{\"seller_id\":\"s8\","
                + "\"user_id\":\"u8\",\"name\":\"黄经理\",\"seller_name\":\"华纺\"}]}]");
        SupplyClientActivity activity = TestHost.open(SupplyClientActivity.class, clients);
        // The only request expected here is the supplier list fetch, whose form is read next.
        host.waitForRequests(1);
        Map<String, String> form = host.form(ApiManager.getInstance().getSuppliersUrl());
        assertNotNull(form);
        assertEquals("7", form.get(ParamKeys.USER_ID));

        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.supplyClientELV);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // Sleeps past the 800 ms click window again before tapping the row.
        Thread.sleep(900);
        // findViewById returns the first itemClickLL in the list. With one supplier that is the
        // row for s8.
        TestHost.tap(list.findViewById(R.id.itemClickLL));
        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SupplyClientDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The ids from the reply reach the intent unchanged: seller_id s8 and user_id u8.
        assertEquals("s8", details.getStringExtra(ParamKeys.SELLER_ID));
        assertEquals("u8", details.getStringExtra(ParamKeys.USER_ID));

        TestHost.open(SupplyClientDetailsActivity.class, details);
        assertNotNull(host.await(ApiManager.getInstance().getSupplierClientDetailUrl()));
        form = host.form(ApiManager.getInstance().getSupplierClientDetailUrl());
        // The details screen sends the same two values under the seller id and relation id keys.
        assertEquals("s8", form.get(ParamKeys.KEY_SELLER_ID));
        assertEquals("u8", form.get(ParamKeys.KEY_RELATION_ID));
    }

    @Test
    public void aSupplierWithNoRemarksOrPhoneGetsARemark() throws Exception {
        // The details reply has no remark, phone or description fields. The edit form below is
        // still expected to carry those keys with empty values.
        host.answer(ApiManager.getInstance().getSupplierClientDetailUrl(), "{\"seller_id\":\"s8\",\"user_id\":\"u8\","
                + "\"name\":\"黄经理\",\"owner_supplier_id\":\"o8\"}");
        // as the supplier list's row opens it
        SupplyClientDetailsActivity details = TestHost.open(SupplyClientDetailsActivity.class, new Intent()
                .putExtra(ParamKeys.SELLER_ID, "s8").putExtra(ParamKeys.USER_ID, "u8").putExtra(ParamKeys.FROM_TYPE, 2));
        // The tap below needs the loaded details, so the test waits for the detail request first.
        host.await(ApiManager.getInstance().getSupplierClientDetailUrl());
        Thread.sleep(900);
        TestHost.tap(details.findViewById(R.id.supplyClientDetailsRL));
        // The details screen's next started intent is the editor, which is opened directly.
        SupplyClientEditActivity edit = TestHost.open(SupplyClientEditActivity.class, Shadows.shadowOf(details).getNextStartedActivity());

        EditText remark = (EditText) edit.findViewById(R.id.editNameTV);
        // The field is tapped before typing, as a user focusing it would do.
        TestHost.tap(remark);
        remark.setText("老黄");
        Thread.sleep(900);
        TestHost.tap(edit.findViewById(R.id.editConfirmTV));

        assertNotNull(host.await(ApiManager.getInstance().getSupplierClientEditUrl()));
        Map<String, String> form = host.form(ApiManager.getInstance().getSupplierClientEditUrl());
        assertEquals("老黄", form.get(ParamKeys.KEY_REMARKS));
        // An empty string, not null: the key must be present in the form with no value.
        assertEquals("", form.get(ParamKeys.KEY_MOBILE_NO));
        assertEquals("", form.get("description"));
        // The owner supplier id comes from the details reply's owner_supplier_id field.
        assertEquals("o8", form.get(ParamKeys.KEY_OWNER_SUPPLIER_ID));
    }
}
