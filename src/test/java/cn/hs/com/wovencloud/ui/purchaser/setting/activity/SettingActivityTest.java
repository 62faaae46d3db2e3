/*
 * Exercises SettingActivity against a mock server. The @Before method gives it a user-info answer,
 * an invitation-count answer and a fallback answer for every other request. openSettings waits for
 * the first two requests so fields are filled before they are read. click waits out the
 * repeat-click window, taps, idles the main looper and returns the next started intent. The tests
 * cover the profile and helper rows with the call-permission path, the supplier reaching customer
 * service through its Mine tab, a tourist who never asks for invitations, and logging out.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.common.account.OptionsActivity;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.ui.im.activity.IMEnquiryActivityTest;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SwitchSideTest;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import com.app.framework.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** B11: the settings screen's utilities; B13: log out from it; J4: contact customer service, from the supplier's Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");
    /**
     * Invitation-count URL; the tests both answer it and search the recorded requests for it.
     */
    private String invitation;

    @Before
    public void startServer() throws Exception {
        invitation = ApiManager.getInstance().getInvitationCountUrl();
        // The fallback, with returnState 0, covers every request that has no response of its own.
        host.otherwise("{\"returnState\":0,\"returnData\":\"无数据\"}")
                .respond(ApiManager.getInstance().getUserInfoUrl(), "{\"returnState\":1,\"returnData\":{\"user_alias_name\":\"张三\","
                        + "\"user_name\":\"zhangsan\",\"seller_name\":\"织造公司\",\"sex\":\"1\",\"auth_status\":1}}")
                .respond(invitation, "{\"returnState\":1,\"returnData\":{\"invitation_counts\":\"5\"}}");
    }

    private SettingActivity openSettings() throws InterruptedException {
        SettingActivity activity = TestHost.open(SettingActivity.class, new Intent());
        // Waits for the screen's first two requests, so the fields filled from their answers are
        // set before a test reads them.
        host.waitForRequests(2);
        return activity;
    }

    private static Intent click(SettingActivity activity, int id) throws InterruptedException {
        // 900 ms outlasts the 800 ms window in which a repeated click is dropped, so each tap
        // registers even right after the previous one.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(id));
        // Idling runs work the tap posted, so a started activity is recorded before it is read;
        // the result is null when nothing was started.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theProfileAndInvitationsAreShownAndTheHelpersOpen() throws Exception {
        SettingActivity activity = openSettings();
        // The invitation request must carry user_id=7, the user id given to the TestHost rule.
        String body = host.take(invitation).getBody().readUtf8();
        assertTrue(body, body.contains("user_id=7"));
        // The invitation_counts value "5" from the answer appears inside the shown sentence.
        assertEquals("已分享 5 人", ((TextView) activity.findViewById(R.id.shareCountTV)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.settingNameTV)).getText().toString());

        assertEquals(OptionsActivity.class.getName(), click(activity, R.id.settingEnchiridion).getComponent().getClassName());
        Intent help = click(activity, R.id.layout_quest);
        assertTrue(help.getStringExtra("web_url").contains("helps_id=2"));

        // The phone row asks for CALL_PHONE first. The call intent appears only after the
        // permission result is delivered and the dialog's positive button is tapped.
        click(activity, R.id.settingPhone);
        // the user grants the phone permission that the screen asks for
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The permission is granted in the shadow application as well as in the delivered result,
        // so later permission checks on the activity also pass.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        TestHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        Intent call = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }

    @Test
    public void theSupplierReachesCustomerServiceThroughTheMineTabsSettings() throws Exception {
        host.answer(ApiManager.getInstance().getServiceGroupUrl(), "{\"group_id\":\"g5\",\"group_name\":\"客服\"}");
        // Reaches the supplier home through the purchaser's Mine tab and role switch, logged in as
        // user 7 of seller 9.
        SupplierHomeActivity home = SwitchSideTest.theSupplierSide("7", "9");
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        // Waits past the repeat-click window before tapping the settings row.
        Thread.sleep(900);
        TestHost.tap(home.findViewById(R.id.accountSetting));
        // The settings screen is opened from the intent the Mine tab started, as a user would
        // arrive at it.
        SettingActivity activity = TestHost.open(SettingActivity.class, TestHost.waitForStartedActivity(home));
        host.waitForRequests(2);

        click(activity, R.id.settingContactService);
        Intent chat = TestHost.waitForStartedActivity(activity);
        assertNotNull(host.received(ApiManager.getInstance().getServiceGroupUrl()));
        // The chat's targetId equals the group_id g5 from the service-group answer, so the chat
        // intent is built from that response.
        assertEquals("g5", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void aTouristSeesNoAccountRowsAndNoInvitations() throws Exception {
        // The tourist login is stored before the screen opens, so the screen starts in tourist
        // mode.
        TestHost.loggedIn("4294967298", "1");
        SettingActivity activity = openSettings();
        assertEquals(View.GONE, activity.findViewById(R.id.settingChangePasswordLL).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shareCountTV).getVisibility());
        // After shutdown, the loop drains every recorded request with a 1 ms poll that ends on
        // null, and none may target the invitation URL.
        host.server().shutdown();
        for (okhttp3.mockwebserver.RecordedRequest r; (r = host.server().takeRequest(1, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            assertTrue(r.getPath(), !r.getPath().endsWith("/" + invitation));
        }
    }

    @Test
    public void logOutClearsTheLoginKeepsTheNameAndOpensTheLoginScreen() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // Opening this chat first stores the app_reg_pay_s_common_tag flag, which logging out must
        // keep.
        IMEnquiryActivityTest.openFromTheChat("order_5_6_9", "常用收款码"); // the supplier's first visit, which the app notes
        SettingActivity activity = openSettings();
        click(activity, R.id.exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the logout that the exit row asks about.
        TestHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout empties the stored user id but keeps the alias name from the user-info answer and
        // the flag set by the chat visit.
        assertEquals("", prefs.getString(ParamKeys.USER_ID));
        assertEquals("张三", prefs.getString(ParamKeys.USER_ALIAS_NAME));
        assertEquals(1, prefs.getInt("app_reg_pay_s_common_tag", 0));
        assertTrue(activity.isFinishing());
    }
}
