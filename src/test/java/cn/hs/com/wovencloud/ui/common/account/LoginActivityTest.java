/*
 * Drives login from a cold launch. LauncherActivity, with preferences cleared, must hand over to
 * LoginActivity, where the account and password are typed and submitted to the rule's local
 * server. typeAndLogIn holds that shared path; each test queues the server's answer before calling
 * it, then checks the request, the next screen and what was stored. A success stores the user id
 * and opens MainActivity. A refusal (returnState 0) sends one request and starts nothing, and a
 * three-character password never reaches the server.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.LauncherActivity;
import cn.hs.com.wovencloud.ui.MainActivity;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B1: from the launcher with nothing stored, log in with account and password against the app's server (here a local one). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestHost host = new TestHost();

    /** From the launcher with nothing stored: the login screen it opens, each field tapped before it is typed in. */
    private static LoginActivity typeAndLogIn(String account, String password) throws InterruptedException {
        TestHost.signThePackage();
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).clear(); // no stored account
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the launch screen shows for 1.6 s
        // The launcher's own started intent is used to open the login screen, so the test follows
        // the intent the app built.
        Intent login = TestHost.waitForStartedActivity(launcher);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = TestHost.open(LoginActivity.class, login);
        EditText accountField = (EditText) activity.findViewById(R.id.etAccount);
        TestHost.tap(accountField);
        accountField.setText(account);
        EditText passwordField = (EditText) activity.findViewById(R.id.etPassword);
        TestHost.tap(passwordField);
        passwordField.setText(password);
        Thread.sleep(900); // the login button drops a click within 800 ms of the last one
        TestHost.tap(activity.findViewById(R.id.btnLogin));
        return activity;
    }

    @Test
    public void loginSendsTheHashedPasswordAndOpensTheMainScreen() throws Exception {
        // The reply carries user_id, seller_id and a nested seller_info. Of these, only user_id 7
        // is checked, once it lands in preferences under ParamKeys.USER_ID.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"7\",\"seller_id\":\"9\","
                + "\"user_alias_name\":\"张三\",\"seller_info\":{\"seller_id\":\"9\",\"shop_id\":\"3\"}}}"));
        LoginActivity activity = typeAndLogIn("13800000000", "abc12345");

        Intent next = TestHost.waitForStartedActivity(activity);
        RecordedRequest request = host.server().takeRequest();
        assertTrue(request.getPath().endsWith("/" + ApiManager.getInstance().getLoginUrl()));
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("account=13800000000"));
        // The account goes out as typed, while the password goes out as Md5Utils.md5 of the typed
        // text.
        assertTrue(body.contains("password=" + Md5Utils.md5("abc12345")));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", PreferenceHelper.getInstance(activity).getString(ParamKeys.USER_ID));
    }

    @Test
    public void aRefusedLoginStaysOnTheLoginScreen() throws Exception {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":0,\"returnData\":\"密码错误\"}"));
        LoginActivity activity = typeAndLogIn("13800000000", "abc12345");

        // waitForStartedActivity yields null when nothing was started. A request count of exactly
        // one shows that the refusal came from the server reply and not from a local check.
        assertNull(TestHost.waitForStartedActivity(activity));
        assertEquals(1, host.server().getRequestCount());
    }

    @Test
    public void aTooShortPasswordIsNotSent() throws Exception {
        // abc is refused before any request, while the eight-character abc12345 in the other tests
        // is sent. No reply is queued here either.
        LoginActivity activity = typeAndLogIn("13800000000", "abc");

        assertNull(TestHost.waitForStartedActivity(activity));
        assertEquals(0, host.server().getRequestCount());
    }
}
