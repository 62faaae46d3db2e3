/*
 * Checks the tourist link on LoginActivity. One tap must log in with the fixed tourist account
 * over the normal login endpoint, and open MainActivity flagged as a tourist. The app fills the
 * login form itself, so the test reads only the request and the started intent.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B2: browse as a tourist from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TouristLoginTest {

    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void theTouristLinkLogsInWithTheTouristAccountAndOpensTheMainScreenAsTourist() throws Exception {
        // The user and seller ids in the reply are not asserted; they only let the login succeed.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"4294967298\","
                + "\"seller_id\":\"1\",\"seller_info\":{\"seller_id\":\"1\",\"shop_id\":\"1\"}}}"));
        LoginActivity activity = TestHost.open(LoginActivity.class, new Intent());
        // The pause keeps the tap clear of the click-drop window that follows opening the screen.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvTouristsModel));

        Intent next = TestHost.waitForStartedActivity(activity);
        RecordedRequest request = host.server().takeRequest();
        assertTrue(request.getPath().endsWith("/" + ApiManager.getInstance().getLoginUrl()));
        // Decoded first because the non-ASCII account name is percent-encoded in the form body.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("account=Οι τουρίστες"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default here is false, so the assertion fails if the is_tourist extra is missing.
        assertTrue(next.getBooleanExtra("is_tourist", false));
    }
}
