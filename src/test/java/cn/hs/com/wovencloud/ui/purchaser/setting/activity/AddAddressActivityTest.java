/*
 * Checks that adding an address takes its area from the picker and sends it in the add request.
 * The test opens the screen, opens the picker and confirms its default choice. It then fills in
 * the contact fields, submits with the title bar's right text, and decodes the recorded form to
 * check the country, the area id and the area text.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E3: a new address takes its area from the picker, which reads the bundled address rows. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    /**
     * The fallback reply with returnState 1 goes to requests that have no answer of their own, the
     * add-address request among them.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9").otherwise("{\"returnState\":1,\"returnData\":\"\"}");

    @Test
    public void theAreaPickedIsSentWithTheNewAddress() throws Exception {
        // as MyAddressActivity opens it
        AddAddressActivity activity = TestHost.open(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
        // Sleeps past the click debounce before the first tap.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.addAddressRL));
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without scrolling takes the picker's default province, city and district.
        TestHost.tap(picker.getContentView().findViewById(R.id.confirmTV));
        // Runs the tasks posted to the main looper, so the chosen area is on the label before it
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("浙江省 杭州市 西湖区", ((TextView) activity.findViewById(R.id.addAddressTV)).getText().toString());

        ((EditText) activity.findViewById(R.id.addAddressManET)).setText("张三丰");
        ((EditText) activity.findViewById(R.id.addAddressMobileET)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.addAddressDetailedET)).setText("文三路一百号二楼");
        TestHost.tap(activity.getTitleBar().getRightTextView());

        // take returns the recorded request itself, so its raw body can be read below.
        RecordedRequest add = host.take(ApiManager.getInstance().getAddAddressUrl());
        assertNotNull(add);
        // The body is URL-encoded, so it is decoded first to compare the Chinese area text as
        // plain text.
        String form = URLDecoder.decode(add.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains(ParamKeys.COUNTRY_ID + "=1"));
        assertTrue(form, form.contains(ParamKeys.ADDRESS_ID + "=330106"));
        // The picked area is sent twice: as the numeric ADDRESS_ID 330106 and as the spaced text
        // in ADDRESS_PART1, next to COUNTRY_ID 1.
        assertTrue(form, form.contains(ParamKeys.ADDRESS_PART1 + "=浙江省 杭州市 西湖区"));
    }
}
