package cn.hs.com.wovencloud.ui.im.connection;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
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
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A6: connect to IM: the app's server gives a Rong token for the user, the token is stored and the IM connects. */
@RunWith(RobolectricTestRunner.class)
public class IMUtilsTest {

    private MockWebServer server;
    private final StringBuilder tokenRequest = new StringBuilder();

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/" + ApiManager.getInstance().getImTokenUrl())) {
                    tokenRequest.append(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"token\":\"rong-token-7\"}}");
                }
                return new MockResponse().setBody("{\"returnState\":0,\"returnData\":\"\"}");
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        TestHost.stopServer(server);
    }

    @Test
    public void theTokenFromTheServerConnectsTheIm() throws Exception {
        TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9")); // the home the login opens connects the IM
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 60 && prefs.getString("userId_im").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertTrue(tokenRequest.toString().contains("user_id=7"));
        assertEquals("rong-token-7", prefs.getString(ParamKeys.IM_TOKEN));
        assertEquals("", prefs.getString(ParamKeys.USER_NAME));
        assertEquals(RongIMClient.getInstance().getCurrentUserId(), prefs.getString("userId_im"));
    }
}
