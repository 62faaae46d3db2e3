/*
 * Tests the delivery address list and its edit screen. One test loads the list with the user's id
 * and address type 0, opens the add screen from the title bar's plus, and reloads on resume to
 * show the added address. Two tests open the second address for editing through
 * `editTheSecondRow`. A changed consignee sends an update for that address id (never an add),
 * while an unchanged form closes without a call. The two address records are shared JSON strings.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E3: list the delivery addresses, add one (listed on return), edit one. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /**
     * The default address with id 21, listed first.
     */
    private static final String FIRST = "{\"deliver_addr_id\":\"21\",\"deliver_name\":\"张三丰\",\"contact_tel\":\"\","
            + "\"contact_mobile\":\"13800000000\",\"address_part1\":\"浙江省 杭州市 西湖区\",\"address_part2\":\"文三路一百号二楼\","
            + "\"is_default_address\":\"1\"}";
    /**
     * The second address, id 22, which the edit tests open.
     */
    private static final String SECOND = "{\"deliver_addr_id\":\"22\",\"deliver_name\":\"王小二\",\"contact_tel\":\"\","
            + "\"contact_mobile\":\"13900000000\",\"address_part1\":\"江苏省 苏州市 吴江区\",\"address_part2\":\"盛泽镇丝绸路八号\","
            + "\"is_default_address\":\"0\"}";

    /** 我的地址 with two addresses; the second row's 编辑 is tapped and the screen it starts opened. */
    private AddAddressActivity editTheSecondRow() throws Exception {
        // Serves both addresses, so the list shows two rows.
        host.answer(ApiManager.getInstance().getAddressListUrl(), "[" + FIRST + "," + SECOND + "]");
        MyAddressActivity list = TestHost.open(MyAddressActivity.class, new Intent());
        host.waitForRequests(1);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.myAddressRV);
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        // Scans every row for the consignee of SECOND and taps its edit link. Rows without a name
        // view are skipped by the null check.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.addressUserNmaeTV);
            if (name != null && name.getText().toString().equals("王小二")) {
                TestHost.tap(rows.getChildAt(i).findViewById(R.id.addressEditTV));
            }
        }
        // The shadow holds the intent started by the tapped edit link.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        return TestHost.open(AddAddressActivity.class, next);
    }

    @Test
    public void anAddressAddedFromThePlusIsListedOnReturn() throws Exception {
        String list = ApiManager.getInstance().getAddressListUrl();
        host.answer(list, "[" + FIRST + "]");
        MyAddressActivity activity = TestHost.open(MyAddressActivity.class, new Intent());
        host.waitForRequests(1);

        Map<String, String> form = host.form(list);
        // The list request asks for address type 0 for user 7, the user id the TestHost rule was
        // built with.
        assertEquals("0", form.get(ParamKeys.ADDRESS_TYPE));
        assertEquals("7", form.get(ParamKeys.USER_ID));
        assertEquals(1, activity.adapter.getItemCount());

        // Child 3 of the title bar is its right icon.
        TestHost.tap(activity.getTitleBar().getChildAt(3)); // the title bar's right icon, the plus
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());

        // the add screen saves the new address (AddAddressActivityTest) and closes; the list comes back to the front
        host.answer(list, "[" + FIRST + "," + SECOND + "]");
        // Pausing and resuming stands in for coming back from the add screen, and the resume sends
        // the list request again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // Waits for the second list request.
        host.waitFor(list, 2);
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void editingTheConsigneeOfARowSendsTheUpdateOfThatAddressAndCloses() throws Exception {
        AddAddressActivity activity = editTheSecondRow();
        EditText name = (EditText) activity.findViewById(R.id.addAddressManET);
        // The edit screen is filled from the tapped row's record.
        assertEquals("王小二", name.getText().toString());
        assertEquals("盛泽镇丝绸路八号", ((EditText) activity.findViewById(R.id.addAddressDetailedET)).getText().toString());
        TestHost.tap(name);
        name.setText("李四光");
        Thread.sleep(900);
        TestHost.tap(activity.getTitleBar().getRightTextView());
        // Two requests in all: the list load and the update.
        host.waitForRequests(2);

        Map<String, String> form = host.form(ApiManager.getInstance().getUpdateAddressUrl());
        assertNotNull(form);
        assertEquals("22", form.get(ParamKeys.DELIVER_ADDR_ID));
        assertEquals("李四光", form.get(ParamKeys.DELIVER_NAME));
        // The unchanged fields are sent as they were loaded, along with the changed name.
        assertEquals("13900000000", form.get(ParamKeys.CONTACT_MOBILE));
        assertEquals("盛泽镇丝绸路八号", form.get(ParamKeys.ADDRESS_PART2));
        // Editing an existing address uses the update URL and never the add URL.
        assertEquals(0, host.count(ApiManager.getInstance().getAddAddressUrl()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingAnUnchangedAddressClosesWithoutACall() throws Exception {
        AddAddressActivity activity = editTheSecondRow();
        Thread.sleep(900);
        TestHost.tap(activity.getTitleBar().getRightTextView());
        // Lets any pending work run, so that a call the save might have sent would be counted.
        TestHost.settle();

        // No field changed, so no update is sent, yet the screen still closes.
        assertEquals(0, host.count(ApiManager.getInstance().getUpdateAddressUrl()));
        assertTrue(activity.isFinishing());
    }
}
