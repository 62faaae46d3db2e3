package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.StaffApplyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C5: review a new staff member's application and approve it. */
@RunWith(RobolectricTestRunner.class)
public class StaffApplyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void approvingAnApplicantSendsTheCheckAndReturnsToTheColleagues() throws Exception {
        host.answer(ApiManager.getInstance().getApplyCheckUrl(), "[]");
        StaffApplyInfo applicant = new StaffApplyInfo();
        applicant.setEmployee_user_id("31");
        applicant.setApply_check_id("501");
        applicant.setUser_name("李四");
        applicant.setSex("1");
        applicant.setMobile_no("13900000000");
        ArrayList<StaffApplyInfo> applicants = new ArrayList<>();
        applicants.add(applicant);
        // as ColleagueMineActivity passes the list it loaded
        Bundle bundle = new Bundle();
        bundle.putSerializable("staff_apply_list", applicants);
        StaffApplyActivity list = TestHost.open(StaffApplyActivity.class, new Intent().putExtras(bundle));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rvStaffApplyListView);
        ShadowLooper.idleMainLooper();
        TestHost.tap(rows.getChildAt(0).findViewById(R.id.tv_audit));

        Intent info = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(StaffInfoActivity.class.getName(), info.getComponent().getClassName());
        StaffInfoActivity staff = TestHost.open(StaffInfoActivity.class, info);
        assertEquals("李四", ((TextView) staff.findViewById(R.id.tvStaffName)).getText().toString());
        assertEquals("男", ((TextView) staff.findViewById(R.id.tvStaffSex)).getText().toString());
        assertEquals(View.VISIBLE, staff.findViewById(R.id.llClickArea).getVisibility());
        TestHost.tap(staff.findViewById(R.id.tvAuditAllow));

        String body = host.await(ApiManager.getInstance().getApplyCheckUrl());
        assertNotNull(body);
        assertTrue(body.contains("employee_user_id=31"));
        assertTrue(body.contains("apply_check_id=501"));
        assertTrue(body.contains("check_status=1"));
        Intent next = TestHost.waitForStartedActivity(staff);
        assertEquals(ColleagueMineActivity.class.getName(), next.getComponent().getClassName());
    }
}
