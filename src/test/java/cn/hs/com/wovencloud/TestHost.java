package cn.hs.com.wovencloud;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * What the device and the server give the app, and Robolectric doesn't: a signed package, the app's server (a
 * MockWebServer on this machine, set through the api.base.url setting), a login, and time for the network.
 */
public class TestHost {

    /** The login screen reads the app's signature. */
    public static void signThePackage() {
        PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
    }

    /** Starts the app's server on this machine and points ApiManager.url at it. Shut it down after the test. */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty(ApiManager.BASE_URL_KEY, server.url("/").toString());
        ApiManager.getInstance().init();
        return server;
    }

    public static void stopServer(MockWebServer server) throws IOException {
        server.shutdown();
        System.clearProperty(ApiManager.BASE_URL_KEY);
    }

    /**
     * Logs in as a user does: account and password typed into LoginActivity, the app's server answering the login
     * (on its own MockWebServer, so the test's server sees no request of it). Returns the home Intent the login starts.
     */
    public static Intent loggedIn(String userId, String sellerId) {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
        String testServer = System.getProperty(ApiManager.BASE_URL_KEY);
        try {
            MockWebServer loginServer = startServer();
            loginServer.enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"" + userId
                    + "\",\"seller_id\":\"" + sellerId + "\",\"user_alias_name\":\"张三\",\"seller_info\":{\"seller_id\":\""
                    + sellerId + "\"}}}"));
            LoginActivity login = open(LoginActivity.class, new Intent());
            ((EditText) login.findViewById(R.id.etAccount)).setText("13800000000");
            EditText password = (EditText) login.findViewById(R.id.etPassword);
            password.setText("abc123");
            password.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's done key, which no click throttle drops
            Intent home = waitForStartedActivity(login);
            if (home == null) {
                throw new AssertionError("the login did not open a home screen");
            }
            loginServer.shutdown();
            ShadowDialog.reset(); // the login's loading dialog is not the next screen's
            return home;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            if (testServer == null) {
                System.clearProperty(ApiManager.BASE_URL_KEY);
            } else {
                System.setProperty(ApiManager.BASE_URL_KEY, testServer);
            }
            ApiManager.getInstance().init();
        }
    }

    /** Opens a screen as the app does once the launcher has run. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        signThePackage();
        Core.currentTab = 0;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the network run until the activity starts another one, or ~5 s pass. */
    public static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Lets the main looper and the network run until the server has had n requests, or ~5 s pass. */
    public static void waitForRequests(MockWebServer server, int n) throws InterruptedException {
        for (int i = 0; i < 100 && server.getRequestCount() < n; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
