package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.widget.EditText;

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
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;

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

    private static DeliveryAddress storedAddress() {
        DeliveryAddress address = new DeliveryAddress();
        address.setDeliver_addr_id("21");
        address.setDeliver_name("张三丰");
        address.setContact_tel("");
        address.setContact_mobile("13800000000");
        address.setAddress_part1("浙江省 杭州市 西湖区");
        address.setAddress_part2("文三路一百号二楼");
        return address;
    }

    @Test
    public void anAddressAddedFromThePlusIsListedOnReturn() throws Exception {
        String list = ApiManager.getInstance().getAddressListUrl();
        String first = "{\"deliver_addr_id\":\"21\",\"deliver_name\":\"张三丰\",\"contact_mobile\":\"13800000000\","
                + "\"address_part1\":\"浙江省 杭州市 西湖区\",\"address_part2\":\"文三路一百号二楼\",\"is_default_address\":\"1\"}";
        host.answer(list, "[" + first + "]");
        MyAddressActivity activity = TestHost.open(MyAddressActivity.class, new Intent());
        host.waitForRequests(1);

        Map<String, String> form = host.form(list);
        assertEquals("0", form.get(ParamKeys.ADDRESS_TYPE));
        assertEquals("7", form.get(ParamKeys.USER_ID));
        assertEquals(1, activity.adapter.getItemCount());

        TestHost.tap(activity.getTitleBar().getChildAt(3)); // the title bar's right icon, the plus
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());

        // the add screen saves the new address (AddAddressActivityTest) and closes; the list comes back to the front
        host.answer(list, "[" + first + "," + first.replace("21", "22").replace("\"1\"}", "\"0\"}") + "]");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        host.waitFor(list, 2);
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void editingTheConsigneeSendsTheUpdateAndCloses() throws Exception {
        AddAddressActivity activity = TestHost.open(AddAddressActivity.class,
                new Intent().putExtra(ParamKeys.DELIVERY_ADDRESS, storedAddress()));
        ((EditText) activity.findViewById(R.id.addAddressManET)).setText("李四光");
        TestHost.tap(activity.getTitleBar().getRightTextView());
        host.waitForRequests(1);

        Map<String, String> form = host.form(ApiManager.getInstance().getUpdateAddressUrl());
        assertNotNull(form);
        assertEquals("21", form.get(ParamKeys.DELIVER_ADDR_ID));
        assertEquals("李四光", form.get(ParamKeys.DELIVER_NAME));
        assertEquals("13800000000", form.get(ParamKeys.CONTACT_MOBILE));
        assertEquals("文三路一百号二楼", form.get(ParamKeys.ADDRESS_PART2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingAnUnchangedAddressClosesWithoutACall() throws Exception {
        AddAddressActivity activity = TestHost.open(AddAddressActivity.class,
                new Intent().putExtra(ParamKeys.DELIVERY_ADDRESS, storedAddress()));
        TestHost.tap(activity.getTitleBar().getRightTextView());
        TestHost.settle();

        assertEquals(0, host.count(ApiManager.getInstance().getUpdateAddressUrl()));
        assertTrue(activity.isFinishing());
    }
}
