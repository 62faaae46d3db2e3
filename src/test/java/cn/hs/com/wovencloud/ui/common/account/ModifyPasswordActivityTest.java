/*
 * Checks the change-password screen for a logged-in user. type fills the old, new and confirm
 * fields and taps submit; each test then inspects the local server and the activity. A valid
 * change must post the user id with both passwords hashed by Md5Utils.md5, store the new hash
 * under ParamKeys.PASSWORD and finish the screen. A new password equal to the old one must send
 * nothing and leave the screen open.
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

/** B5: change the password (old + new twice). */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    /**
     * The rule is built with ids 7 and 9; 7 is the user_id the change request is expected to
     * carry.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    private static ModifyPasswordActivity type(String old, String fresh, String confirm) throws InterruptedException {
        ModifyPasswordActivity activity = TestHost.open(ModifyPasswordActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.etOldPassword)).setText(old);
        ((EditText) activity.findViewById(R.id.etNewPassword)).setText(fresh);
        ((EditText) activity.findViewById(R.id.etConfirmNewPassword)).setText(confirm);
        // The pause keeps the submit tap outside the window in which a quick click is dropped.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.btnModifyPassword));
        return activity;
    }

    @Test
    public void theNewPasswordIsSentHashedStoredAndTheScreenCloses() throws Exception {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"7\"}}"));
        ModifyPasswordActivity activity = type("oldpass1", "newpass1", "newpass1");

        // Waits on the request itself, because a successful change finishes the screen instead of
        // starting another one, so there is no started intent to wait for.
        host.waitForRequests(1);
        RecordedRequest request = host.server().takeRequest();
        assertTrue(request.getPath().endsWith("/" + ApiManager.getInstance().modifyPasswordUrl()));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("user_id=7"));
        assertTrue(body, body.contains("password=" + Md5Utils.md5("oldpass1")));
        assertTrue(body, body.contains("new_password=" + Md5Utils.md5("newpass1")));
        // What gets stored is the hash, the same value that was sent as new_password.
        assertEquals(Md5Utils.md5("newpass1"), PreferenceHelper.getInstance(activity).getString(ParamKeys.PASSWORD));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewPasswordEqualToTheOldOneIsNotSent() throws Exception {
        // All three fields are equal, so the old-versus-new check must stop the submit before
        // anything is sent.
        ModifyPasswordActivity activity = type("oldpass1", "oldpass1", "oldpass1");
        // After a short wait and an idle looper, any request or finish would already have
        // happened, so zero requests and an open screen show the submit was stopped.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, host.server().getRequestCount());
        assertTrue(!activity.isFinishing());
    }
}
