/*
 * Runs two Robolectric flows on ColleagueMineActivity, opened as the Mine tab's colleague row
 * opens it. The first serves two pending applications and follows the apply-count badge into
 * StaffApplyActivity, then StaffInfoActivity. It approves the first applicant and checks the
 * approval form and the return to the colleague list. The second serves colleagues whose avatar
 * URLs point at the mock server, and checks that once the images load, each name is still laid out
 * once and visible. All answers are registered before the first screen opens, since the screens
 * fetch as they start.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C5: from the colleagues, review a new staff member's application and approve it. */
@RunWith(RobolectricTestRunner.class)
public class StaffApplyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void anApplicantFromTheColleaguesIsApprovedAndTheColleaguesReturn() throws Exception {
        // The approval URL answers with an empty array; the other three answers feed the colleague
        // screen, its manager check and the application list.
        host.answer(ApiManager.getInstance().getApplyCheckUrl(), "[]")
                .answer(ApiManager.getInstance().getUserInfoUrl(), "{\"is_manager\":1}")
                .answer(ApiManager.getInstance().getEmployeeListUrl(), "{\"remind\":2,\"employee_info\":["
                        + "{\"grouping\":\"W\",\"grouping_info\":[{\"employee_user_id\":\"21\",\"user_name\":\"王五\"}]},"
                        + "{\"grouping\":\"Z\",\"grouping_info\":[{\"employee_user_id\":\"22\",\"user_name\":\"赵六\"}]}]}")
                .answer(ApiManager.getInstance().getStaffApplyUrl(), "[{\"employee_user_id\":\"31\",\"apply_check_id\":\"501\","
                        + "\"user_name\":\"李四\",\"sex\":\"1\",\"mobile_no\":\"13900000000\"},{\"employee_user_id\":\"32\",\"apply_check_id\":\"502\","
                        + "\"user_name\":\"钱七\",\"sex\":\"2\"}]");
        // as the Mine tab's 同事管理 row opens it
        ColleagueMineActivity colleagues = TestHost.open(ColleagueMineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ColleagueMineActivity.class).putExtra("enable_set_salesman", false));
        // After the application list arrives, the badge must read 2. Both the employee answer's
        // remind field and the number of served applications are 2.
        host.await(ApiManager.getInstance().getStaffApplyUrl());
        assertEquals("2", ((TextView) colleagues.findViewById(R.id.tvApplyCount)).getText().toString());
        TestHost.tap(colleagues.findViewById(R.id.llStaffApply));
        StaffApplyActivity list = TestHost.open(StaffApplyActivity.class, Shadows.shadowOf(colleagues).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rvStaffApplyListView);
        // Idling lets the list bind the applications before child 0 is read.
        ShadowLooper.idleMainLooper();
        // Row 0 is the first served applicant, employee 31 with apply_check_id 501, which the
        // approval form must carry later.
        TestHost.tap(rows.getChildAt(0).findViewById(R.id.tv_audit));

        Intent info = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(StaffInfoActivity.class.getName(), info.getComponent().getClassName());
        StaffInfoActivity staff = TestHost.open(StaffInfoActivity.class, info);
        assertEquals("李四", ((TextView) staff.findViewById(R.id.tvStaffName)).getText().toString());
        // The applicant's sex "1" from the answer is shown as the text asserted here.
        assertEquals("男", ((TextView) staff.findViewById(R.id.tvStaffSex)).getText().toString());
        // The approve area must be visible, or tvAuditAllow could not be tapped.
        assertEquals(View.VISIBLE, staff.findViewById(R.id.llClickArea).getVisibility());
        TestHost.tap(staff.findViewById(R.id.tvAuditAllow));

        String body = host.await(ApiManager.getInstance().getApplyCheckUrl());
        assertNotNull(body);
        assertTrue(body.contains("employee_user_id=31"));
        assertTrue(body.contains("apply_check_id=501"));
        // Approving sends check_status=1 along with both of the applicant's ids.
        assertTrue(body.contains("check_status=1"));
        // After approval, the info screen leads back by starting ColleagueMineActivity.
        Intent next = TestHost.waitForStartedActivity(staff);
        assertEquals(ColleagueMineActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theColleaguesStayOnTheScreenWhenTheirAvatarsArrive() throws Exception {
        // The user-info answer is an empty object here, and no applications are served.
        host.answer(ApiManager.getInstance().getUserInfoUrl(), "{}")
                .answer(ApiManager.getInstance().getEmployeeListUrl(), "{\"remind\":0,\"employee_info\":["
                        + "{\"grouping\":\"W\",\"grouping_info\":[{\"employee_user_id\":\"21\",\"user_name\":\"王五\",\"logo_url\":\""
                        + host.server().url("/21.png") + "\"}]},{\"grouping\":\"Z\",\"grouping_info\":[{\"employee_user_id\":\"22\","
                        + "\"user_name\":\"赵六\",\"logo_url\":\"" + host.server().url("/22.png") + "\"}]}]}");
        // as the Mine tab's 同事管理 row opens it
        ColleagueMineActivity colleagues = TestHost.open(ColleagueMineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ColleagueMineActivity.class).putExtra("enable_set_salesman", false));
        // Waits until the second avatar's image has been requested, so both image loads have
        // started.
        host.waitFor("22.png", 1);
        RecyclerView rows = (RecyclerView) colleagues.findViewById(R.id.rvContactList);
        ImageView avatar = (ImageView) rows.getChildAt(0).findViewById(R.id.ivColleagueAvatar);
        // Polls up to 60 times, 50 ms apart (about 3 s), idling the main looper each time, until
        // the first row's avatar has a drawable.
        for (int i = 0; i < 60 && avatar.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(avatar.getDrawable());

        // Once the avatars are in, each name must be found exactly once among the list's views and
        // must have a visible area on screen.
        for (String name : new String[]{"王五", "赵六"}) {
            ArrayList<View> found = new ArrayList<>();
            rows.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(name, 1, found.size());
            assertTrue(name, found.get(0).getGlobalVisibleRect(new Rect()));
        }
    }
}
