/*
 * Follows registration on RegisterActivity in two taps. The verify button asks for an SMS code for
 * the typed phone, then the register button sends the code and password and opens
 * ModifyUserInfoActivity. Two responses are queued in that order, and the SMS request is taken
 * before the second tap so each takeRequest matches its step. The second test types a short phone
 * number and expects no request at all.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B3: register with phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void registerAsksForAnSmsCodeThenRegistersAndOpensTheProfileForm() throws Exception {
        // Answers the SMS request; only its success state matters.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"ok\"}"));
        // Answers registration. user_id 21 must appear both as the userId extra and in
        // preferences, while seller_id 22 is not checked.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"21\",\"seller_id\":\"22\"}}"));
        RegisterActivity activity = TestHost.open(RegisterActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.etAccount)).setText("13800000000");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.btnVerify));
        // The verify tap starts no screen, so the test waits on the request count instead of a
        // started intent.
        host.waitForRequests(1);
        RecordedRequest sms = host.server().takeRequest();
        assertTrue(sms.getPath().endsWith("/" + ApiManager.getInstance().getSmsCodeUrl()));
        String smsBody = sms.getBody().readUtf8();
        assertTrue(smsBody, smsBody.contains("mobile_no=13800000000"));
        // type=1 is the kind of code asked for when registering.
        assertTrue(smsBody, smsBody.contains("type=1"));

        ((EditText) activity.findViewById(R.id.etSmsVerifyCode)).setText("123456");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("abc12345");
        Thread.sleep(900);
        // The second pause keeps the register tap clear of the click-drop window after the verify
        // tap.
        TestHost.tap(activity.findViewById(R.id.btnRegister));

        Intent next = TestHost.waitForStartedActivity(activity);
        RecordedRequest register = host.server().takeRequest();
        assertTrue(register.getPath().endsWith("/" + ApiManager.getInstance().getRegisterUrl()));
        String body = register.getBody().readUtf8();
        // The SMS code and the password are both expected as Md5Utils.md5 hashes of the typed
        // text.
        assertTrue(body, body.contains("code=" + Md5Utils.md5("123456")));
        assertTrue(body, body.contains("password=" + Md5Utils.md5("abc12345")));
        assertEquals(ModifyUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("userId"));
        // The same user id must reach both the next screen and the stored preferences.
        assertEquals("21", PreferenceHelper.getInstance(activity).getString(ParamKeys.USER_ID));
    }

    @Test
    public void aWrongPhoneNumberGetsNoSmsCode() throws Exception {
        RegisterActivity activity = TestHost.open(RegisterActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.etAccount)).setText("12345");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.btnVerify));
        // Lets any late call run before the requests are counted.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, host.server().getRequestCount());
    }
}
