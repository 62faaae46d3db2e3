package cn.hs.com.wovencloud.ui.supplier.customer;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageActivity;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** G1: the supplier home (SupplierHomeActivity tab 0) loads and leads to my quotes. */
@RunWith(RobolectricTestRunner.class)
public class MainNewCustomerFragmentTest {

    private MockWebServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
        TestHost.loggedIn("7", "9");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).put(ParamKeys.AUTH_STATUS, "1");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                bodies.put(request.getPath(), request.getBody().readUtf8());
                if (request.getPath().endsWith("/" + ApiManager.getInstance().getCircleInfoUrl())) {
                    return new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"circle_id\":\"c1\","
                            + "\"group_id\":\"g1\",\"is_member\":\"1\",\"is_admin\":\"0\",\"circle_name\":\"面料圈\"}}");
                }
                if (request.getPath().endsWith("/" + ApiManager.getInstance().getCircleDynamicUrl())) {
                    return new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"data\":[],"
                            + "\"unview_article_count\":\"0\",\"user_logos\":[]}}");
                }
                return new MockResponse().setBody("{\"returnState\":1,\"returnData\":{}}");
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        TestHost.stopServer(server);
    }

    @Test
    public void theHomeLoadsAndLeadsToMyQuotes() throws Exception {
        SupplierHomeActivity activity = TestHost.open(SupplierHomeActivity.class, new Intent());
        String homePath = "/" + ApiManager.getInstance().getHomeDataUrl();
        for (int i = 0; i < 100 && !bodies.containsKey(homePath); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();

        String home = bodies.get(homePath);
        assertNotNull(bodies.keySet().toString(), home);
        assertTrue(home, home.contains("theme_id=1") && home.contains("version_type=2"));

        Thread.sleep(900);
        activity.findViewById(R.id.rl_message).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferManageActivity.class.getName(), next.getComponent().getClassName());
    }
}
