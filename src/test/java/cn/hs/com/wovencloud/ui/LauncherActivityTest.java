package cn.hs.com.wovencloud.ui;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import org.robolectric.Shadows;
import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderMyOrderActivity;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A2: on launch a stored account logs in again and goes straight to the purchaser's or the supplier's main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static final String LOGIN_OK = "{\"returnState\":1,\"returnData\":{\"user_id\":\"7\",\"seller_id\":\"9\","
            + "\"user_alias_name\":\"张三\",\"has_subscripted\":\"1\",\"has_auth_company\":\"1\"}}";

    @Rule
    public final TestHost host = new TestHost("7", "9");
    private PreferenceHelper prefs;

    @Before
    public void storeAnAccount() throws Exception {
        prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()); // the rule typed 13800000000 / abc123
    }

    private static Intent launch() throws InterruptedException {
        TestHost.signThePackage();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the launch screen shows for 1.6 s
        return TestHost.waitForStartedActivity(activity);
    }

    @Test
    public void theStoredAccountLogsInAndOpensThePurchaserMainScreen() throws Exception {
        host.server().enqueue(new MockResponse().setBody(LOGIN_OK));

        Intent next = launch();
        RecordedRequest request = host.server().takeRequest();
        assertTrue(request.getPath().endsWith("/" + ApiManager.getInstance().getLoginUrl()));
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("account=13800000000"));
        assertTrue(body.contains("password=e99a18c428cb38d5f260853678922e03"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_launcher_success", false));
        assertTrue(prefs.getBoolean(ParamKeys.HAS_AUTH_COMPANY, false));
    }

    /** A1, B10, A2: after a typed login the mine tab's orders row opens; after switching to the supplier side a relaunch opens the supplier home. */
    @Test
    public void afterATypedLoginAndASwitchToSupplierTheRelaunchOpensTheSupplierHome() throws Exception {
        host.otherwise("{\"returnState\":0,\"returnData\":\"无数据\"}").respond(ApiManager.getInstance().getLoginUrl(), LOGIN_OK);
        MainActivity home = TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9"));
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(home.findViewById(R.id.accountOrderLL));
        Intent orders = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PurchaseOrderMyOrderActivity.class.getName(), orders.getComponent().getClassName());
        Thread.sleep(900);
        TestHost.tap(home.findViewById(R.id.accountSwitchRolesTV));
        assertEquals(SupplierHomeActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Core.payTabIndex = -1; // a new process

        Intent next = launch();
        assertEquals(SupplierHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("display_current_page", -1));
    }

    @Test
    public void anExpiredAccountIsForgottenAndTheLoginScreenOpens() throws Exception {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":-8036,\"returnData\":\"账号已失效\"}"));

        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", prefs.getString(ParamKeys.ACCOUNT));
    }

    @Test
    public void aServerErrorOpensTheLoginScreenAndKeepsTheAccount() throws Exception {
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":0,\"returnData\":\"系统繁忙\"}"));

        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", prefs.getString(ParamKeys.ACCOUNT));
    }
}
