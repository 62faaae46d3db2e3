/*
 * Drives the forgotten-password flow from its first screen to the login screen. FindMeActivity
 * takes a phone, or an email after switching, plus an image code, and posts an approach request.
 * The intent it starts opens RetrieveTwoActivity, whose two password fields lead to a reset
 * request and then to LoginActivity. Responses are queued on the rule's local server in the order
 * the screens ask for them, and takeRequest reads the requests back in that same order.
 * typeNewPassword serves both the success path and the mismatch case, which opens the second step
 * directly with only the phone extra.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import com.app.framework.utils.Md5Utils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B4: reset a forgotten password: prove the phone with a code, then set a new password. */
@RunWith(RobolectricTestRunner.class)
public class FindMeActivityTest {

    @Rule
    public final TestHost host = new TestHost();

    /**
     * Opens the second step with the given intent, fills both password fields and taps confirm,
     * then returns the activity so the caller can check what it started or sent. A server response
     * must already be queued if the confirm is expected to reach the network.
     */
    private static RetrieveTwoActivity typeNewPassword(Intent intent, String password, String confirm)
            throws InterruptedException {
        RetrieveTwoActivity activity = TestHost.open(RetrieveTwoActivity.class, intent);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etConfirmPassword)).setText(confirm);
        // Lets the click-drop window pass after opening, so the confirm tap is not discarded as a
        // repeat.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.btnFindConfirmStep));
        return activity;
    }

    @Test
    public void theProvedPhoneGetsANewPasswordAndGoesBackToLogin() throws Exception {
        // The first queued reply answers the approach check, where a plain string in returnData is
        // enough. The second reply, with a user_id object, answers the reset.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"ok\"}"));
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"7\"}}"));
        FindMeActivity findMe = TestHost.open(FindMeActivity.class, new Intent());
        ((EditText) findMe.findViewById(R.id.etAccount)).setText("13800000000");
        ((EditText) findMe.findViewById(R.id.etImageVerifyCode)).setText("4321");
        Thread.sleep(900);
        TestHost.tap(findMe.findViewById(R.id.btnFindNextStep));

        Intent retrieve = TestHost.waitForStartedActivity(findMe);
        RecordedRequest approach = host.server().takeRequest();
        // The approach request must hit the approach endpoint. type=3 goes with the phone route,
        // while the email route in the next test sends type=5.
        assertTrue(approach.getPath().endsWith("/" + ApiManager.getInstance().getApproachUrl()));
        String approachBody = approach.getBody().readUtf8();
        assertTrue(approachBody, approachBody.contains("approach=13800000000"));
        assertTrue(approachBody, approachBody.contains("type=3"));
        // The image code goes out as Md5Utils.md5 of what was typed, so the assertion hashes the
        // same input.
        assertTrue(approachBody, approachBody.contains("code=" + Md5Utils.md5("4321")));
        assertEquals(RetrieveTwoActivity.class.getName(), retrieve.getComponent().getClassName());
        // The phone reaches the second step as the account_phone extra, and the reset body later
        // carries it as mobile_no.
        assertEquals("13800000000", retrieve.getStringExtra("account_phone"));

        RetrieveTwoActivity activity = typeNewPassword(retrieve, "newpass12", "newpass12");
        Intent next = TestHost.waitForStartedActivity(activity);
        RecordedRequest reset = host.server().takeRequest();
        assertTrue(reset.getPath().endsWith("/" + ApiManager.getInstance().getResetPasswordUrl()));
        String body = reset.getBody().readUtf8();
        assertTrue(body, body.contains("mobile_no=13800000000"));
        // The new password is expected as Md5Utils.encode of the typed text, which is a different
        // helper from the md5 used for the code.
        assertTrue(body, body.contains("password=" + Md5Utils.encode("newpass12")));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterSwitchingToEmailTheEmailIsProved() throws Exception {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"ok\"}"));
        FindMeActivity findMe = TestHost.open(FindMeActivity.class, new Intent());
        ((EditText) findMe.findViewById(R.id.etAccount)).setText("13800000000");
        // The phone is typed first; after the switch tap, the email is what the approach request
        // carries.
        Thread.sleep(900);
        TestHost.tap(findMe.findViewById(R.id.tvCompleteOption)); // 邮箱验证
        ((EditText) findMe.findViewById(R.id.etEmail)).setText("me@example.com");
        ((EditText) findMe.findViewById(R.id.etImageVerifyCode)).setText("4321");
        Thread.sleep(900);
        TestHost.tap(findMe.findViewById(R.id.btnFindNextStep));

        Intent retrieve = TestHost.waitForStartedActivity(findMe);
        // The body is URL-decoded first because the @ in the email is percent-encoded in a form
        // body. The phone test can read the raw body because digits need no encoding.
        String approachBody = URLDecoder.decode(host.server().takeRequest().getBody().readUtf8(), "UTF-8");
        assertTrue(approachBody, approachBody.contains("approach=me@example.com"));
        assertTrue(approachBody, approachBody.contains("type=5"));
        // On the email route the address goes forward as account_email instead of account_phone.
        assertEquals("me@example.com", retrieve.getStringExtra("account_email"));
    }

    @Test
    public void differentPasswordsAreNotSent() throws Exception {
        RetrieveTwoActivity activity = typeNewPassword(
                new Intent().putExtra("account_phone", "13800000000"), "newpass12", "newpass13");
        // Gives any late call a moment and runs pending main-looper work, so a stray start or
        // request would show up before the asserts.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(0, host.server().getRequestCount());
    }
}
