/*
 * Checks the chat partner's profile screen when its user-info request fails. The screen is opened
 * with a SimpleUserInfo extra, as the chat's contact button does. After the failed load, the audit
 * buttons stay hidden, and tapping the contact button must not close the screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.model.SimpleUserInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** A chat partner's profile, opened from the chat's contact button. */
@RunWith(RobolectricTestRunner.class)
public class StaffInfoActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void contactAfterTheProfileFailedToLoadKeepsTheScreen() throws Exception {
        // returnState 0 with empty returnData makes the profile load fail.
        host.respond(ApiManager.getInstance().getUserInfoUrl(), "{\"returnState\":0,\"returnData\":\"\"}");
        SimpleUserInfo partner = new SimpleUserInfo();
        partner.setUser_id("21");
        partner.setUser_name("王五");
        // as ConversationActivity's contact button opens it
        StaffInfoActivity staff = TestHost.open(StaffInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StaffInfoActivity.class).putExtra("simple_user_info", partner));
        // await returns the recorded request body, which is non-null once the screen has asked for
        // the profile.
        assertNotNull(host.await(ApiManager.getInstance().getUserInfoUrl()));
        assertFalse(staff.findViewById(R.id.tvAuditAllow).isShown()); // only an audit shows its buttons
        Thread.sleep(900);
        TestHost.tap(staff.findViewById(R.id.tvContact2Staff));

        // The tap on the contact button must leave the screen open even though no profile was
        // loaded.
        assertFalse(staff.isFinishing());
    }
}
