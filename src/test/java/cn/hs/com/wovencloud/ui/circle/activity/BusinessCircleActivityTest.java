package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ServerRoutes;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** M1: browse the business circle and join it. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCircleActivityTest {

    private MockWebServer server;
    private ServerRoutes routes;
    private PreferenceHelper prefs;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
        routes = ServerRoutes.routes(server)
                .on(ApiManager.getInstance().getCircleInfoApi(), "{\"returnState\":1,\"returnData\":{\"circle_id\":\"5\","
                        + "\"circle_name\":\"纺织圈\",\"join_status\":\"0\",\"member_count\":\"3\",\"member_logos\":[]}}")
                .on(ApiManager.getInstance().getCircleArticlesApi(), "{\"returnState\":1,\"returnData\":{\"data\":[],\"time_limit\":\"0\"}}")
                .on(ApiManager.getInstance().getJoinCircleApi(), "{\"returnState\":1,\"returnData\":\"\"}");
        TestHost.loggedIn("7", "9");
        prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.put(ParamKeys.CIRCLE_ID, "5");
    }

    @After
    public void stopServer() throws Exception {
        TestHost.stopServer(server);
    }

    private BusinessCircleActivity openAndTapJoin() throws Exception {
        BusinessCircleActivity activity = TestHost.open(BusinessCircleActivity.class, new Intent());
        TestHost.waitForRequests(server, 2);
        Thread.sleep(900);
        activity.findViewById(R.id.tvWishAddCircle).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void anAuthenticatedUserJoinsTheCircle() throws Exception {
        prefs.put(ParamKeys.AUTH_STATUS, "1");
        openAndTapJoin();
        String info = routes.body(ApiManager.getInstance().getCircleInfoApi());
        assertTrue(info, info.contains("circle_id=5"));
        assertEquals("纺织圈", prefs.getString(ParamKeys.CIRCLE_NAME));
        assertFalse(prefs.getBoolean(ParamKeys.IS_JOINED_CIRCLE, true));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitForRequests(server, 3);

        String join = routes.body(ApiManager.getInstance().getJoinCircleApi());
        assertTrue(join, join.contains("circle_id=5"));
        assertTrue(prefs.getBoolean(ParamKeys.IS_JOINED_CIRCLE, false));
    }

    @Test
    public void anUnverifiedUserIsNotOfferedToJoin() throws Exception {
        prefs.put(ParamKeys.AUTH_STATUS, "0");
        // screens re-read the profile while the status isn't "1"; it is still unverified
        routes.on(ApiManager.getInstance().getUserInfoUrl(), "{\"returnState\":1,\"returnData\":{\"auth_status\":\"0\"}}");
        openAndTapJoin();

        assertEquals("您的账号状态异常，暂时无法使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(routes.body(ApiManager.getInstance().getJoinCircleApi()));
    }
}
