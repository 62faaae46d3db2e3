/*
 * Checks the IM connection chain from login onward. Opening the logged-in home screen must request
 * a Rong token for user 7 and store the served token. It must also leave the Rong client's current
 * user id saved under userId_im, while the stored user name stays empty.
 */
package cn.hs.com.wovencloud.ui.im.connection;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import com.app.framework.utils.PreferenceHelper;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A6: connect to IM: the app's server gives a Rong token for the user, the token is stored and the IM connects. */
@RunWith(RobolectricTestRunner.class)
public class IMUtilsTest {

    @Rule
    public final TestHost host = new TestHost();

    @Before
    public void startServer() throws Exception {
        // The fallback body set with otherwise has returnState 0. Only the token URL is given a
        // body holding rong-token-7, the value the stored token is compared with below.
        host.otherwise("{\"returnState\":0,\"returnData\":\"\"}").answer(ApiManager.getInstance().getImTokenUrl(), "{\"token\":\"rong-token-7\"}");
    }

    @Test
    public void theTokenFromTheServerConnectsTheIm() throws Exception {
        TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9")); // the home the login opens connects the IM
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // Polls for at most 60 rounds of idling the main looper and sleeping 50 ms, about 3
        // seconds, and stops early once userId_im is non-empty. If it never fills, the loop simply
        // runs out and the assertions below report the failure.
        for (int i = 0; i < 60 && prefs.getString("userId_im").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        String tokenRequest = host.received(ApiManager.getInstance().getImTokenUrl());
        assertTrue(tokenRequest.contains("user_id=7"));
        assertEquals("rong-token-7", prefs.getString(ParamKeys.IM_TOKEN));
        assertEquals("", prefs.getString(ParamKeys.USER_NAME));
        assertEquals(RongIMClient.getInstance().getCurrentUserId(), prefs.getString("userId_im"));
    }
}
