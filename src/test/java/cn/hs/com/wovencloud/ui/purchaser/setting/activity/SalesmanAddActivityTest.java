package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C6: give the chosen colleagues the salesperson role. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanAddActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void confirmingSendsTheChosenColleaguesAndCloses() throws Exception {
        host.answer(ApiManager.getInstance().getAddSalesUrl(), "[]");
        ArrayList<ColleagueInfo> chosen = new ArrayList<>();
        for (String id : new String[]{"31", "32"}) {
            ColleagueInfo colleague = new ColleagueInfo();
            colleague.setEmployee_user_id(id);
            colleague.setUser_name("员工" + id);
            chosen.add(colleague);
        }
        // as ColleagueMineActivity passes the staff chosen there
        Bundle bundle = new Bundle();
        bundle.putSerializable("staff_selected_list", chosen);
        SalesmanAddActivity activity = TestHost.open(SalesmanAddActivity.class, new Intent().putExtras(bundle));
        TestHost.tap(activity.findViewById(R.id.tvConfirmAddSales));

        String body = URLDecoder.decode(host.await(ApiManager.getInstance().getAddSalesUrl()), "UTF-8");
        assertNotNull(body);
        assertTrue(body.contains("seller_id=9"));
        assertTrue(body, body.contains("\"user_id\":\"31\"") && body.contains("\"user_id\":\"32\""));
        assertTrue(activity.isFinishing());
    }
}
