/*
 * Checks that a kicked-offline status from the IM client, once the user confirms the dialog, sends
 * the home screen to the login screen. It also checks that the home is finished, the stored user
 * id is emptied, the pay tag is kept and the relogin flag is set. TestHost supplies the server and
 * the login, and the status is delivered by calling the listener held in a static field of
 * RongIMClient through reflection.
 */
package cn.hs.com.wovencloud;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMEnquiryActivityTest;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import com.app.framework.utils.PreferenceHelper;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A5: when the IM reports that another device logged in, the user confirms, is logged out and lands on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class KickedOfflineTest {

    @Rule
    public final TestHost host = new TestHost();

    @Before
    public void startServer() throws Exception {
        // For this test, every call that has no answer of its own gets returnState 0 with empty
        // data instead of the host's default.
        host.otherwise("{\"returnState\":0,\"returnData\":\"\"}");
    }

    @Test
    public void aKickFromAnotherDeviceLogsOutKeepingThePayTags() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // Logs in as user 7 of seller 9; the returned intent is the one used to open MainActivity
        // below.
        Intent home = TestHost.loggedIn("7", "9");
        // The assert on app_reg_pay_s_common_tag at the end expects the note from this visit to
        // outlive the logout.
        IMEnquiryActivityTest.openFromTheChat("order_5_6_9", "常用收款码"); // the supplier's first visit, which the app notes
        MainActivity main = TestHost.open(MainActivity.class, home); // the home installs the listener
        ShadowLooper.idleMainLooper();

        // 融云服务器的通知：这个账号在其他设备登录了
        Field listener = RongIMClient.class.getDeclaredField("connectionStatusListener");
        // get(null) works only because the field is static; setAccessible lets the test read it
        // whatever its declared access.
        listener.setAccessible(true);
        ((RongIMClient.ConnectionStatusListener) listener.get(null))
                .onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        // Runs the posted work that shows the confirmation dialog before it is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // tap fails the test if the positive button is not shown or has no size.
        TestHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();

        // Read from the home screen's own record, so it proves that MainActivity itself started
        // the login screen.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The user id must be the empty string after the logout, while the two keys checked next
        // must keep or gain their values.
        assertEquals("", prefs.getString(ParamKeys.USER_ID));
        assertEquals(1, prefs.getInt("app_reg_pay_s_common_tag", 0));
        assertTrue(prefs.getBoolean("is_relogin", false));
    }
}
