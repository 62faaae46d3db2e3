/*
 * Walks the three-screen phone change in order. The first screen checks the login password, the
 * second sends a code to the new number, and the third submits the number and code. Each screen is
 * opened from the intent the previous one started. Each step's request is taken from the mock
 * server and its form checked before moving on. Success answers for the three URLs override a
 * general success fallback. After the last step, the stored account must be the new number and the
 * screen must finish.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B8: change the bound phone: check the login password, send a code to the new phone, confirm it. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void theNewPhoneIsBoundAfterPasswordAndCode() throws Exception {
        String check = ApiManager.getInstance().getCheckPasswordUrl();
        String sendCode = ApiManager.getInstance().getSendCodeUrl();
        String update = ApiManager.getInstance().getUpdatePhoneUrl();
        // Every request without its own response gets a general success; the three flow URLs get
        // answers of their own.
        host.otherwise("{\"returnState\":1,\"returnData\":{}}")
                .respond(check, "{\"returnState\":1,\"returnData\":{\"user_id\":\"7\"}}")
                .respond(sendCode, "{\"returnState\":1,\"returnData\":\"ok\"}")
                .respond(update, "{\"returnState\":1,\"returnData\":{\"user_id\":\"7\"}}");

        UpdatePhoneOneActivity one = TestHost.open(UpdatePhoneOneActivity.class, new Intent());
        ((EditText) one.findViewById(R.id.etLoginPassword)).setText("abc12345");
        // Waits past the repeat-click window before tapping next.
        Thread.sleep(900);
        TestHost.tap(one.findViewById(R.id.btnNextStep));
        Intent toTwo = TestHost.waitForStartedActivity(one);
        String checkBody = host.take(check).getBody().readUtf8();
        // The account is not typed here, so 13800000000 is the logged-in account that the check
        // sends alongside the MD5 of the typed password.
        assertTrue(checkBody, checkBody.contains("account=13800000000"));
        assertTrue(checkBody, checkBody.contains("password=" + Md5Utils.md5("abc12345")));
        assertEquals(UpdatePhoneTwoActivity.class.getName(), toTwo.getComponent().getClassName());

        UpdatePhoneTwoActivity two = TestHost.open(UpdatePhoneTwoActivity.class, toTwo);
        ((EditText) two.findViewById(R.id.etNewPhone)).setText("13900000000");
        TestHost.tap(two.findViewById(R.id.btnNextStepToVerifyCode));
        Intent toThree = TestHost.waitForStartedActivity(two);
        // The code request goes to the number typed on the second screen, and that number is
        // passed on to the third screen as mobile_phone.
        String codeBody = host.take(sendCode).getBody().readUtf8();
        assertTrue(codeBody, codeBody.contains("mobile_no=13900000000"));
        assertTrue(codeBody, codeBody.contains("type=4"));
        assertEquals(UpdatePhoneThreeActivity.class.getName(), toThree.getComponent().getClassName());
        assertEquals("13900000000", toThree.getStringExtra("mobile_phone"));

        UpdatePhoneThreeActivity three = TestHost.open(UpdatePhoneThreeActivity.class, toThree);
        ((EditText) three.findViewById(R.id.etVerifyPhone)).setText("654321");
        // Waits past the repeat-click window before the final tap.
        Thread.sleep(900);
        TestHost.tap(three.findViewById(R.id.btnNextStepToComplete));
        RecordedRequest request = host.take(update);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains(ParamKeys.MOBILE_PHONE + "=13900000000"));
        // Like the password, the code is sent as the MD5 of the typed digits.
        assertTrue(body, body.contains("code=" + Md5Utils.md5("654321")));
        host.waitForRequests(0);
        // The completed update stores the new number as the account in preferences.
        assertEquals("13900000000", PreferenceHelper.getInstance(three).getString(ParamKeys.ACCOUNT));
        assertTrue(three.isFinishing());
    }
}
