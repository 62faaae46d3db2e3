/*
 * Drives the add-salespeople flow end to end under Robolectric, starting from the colleague screen
 * opened with the add_sales_tag extra. The colleague list is served two grouped employees, both
 * rows are tapped and confirmed, and SalesmanAddActivity is opened from the intent the colleague
 * screen recorded. Its confirm button must post both picked user ids with the rule's seller id,
 * and the screen must then finish. Both server answers are registered before any screen opens,
 * because the colleague screen fetches the employee list as it starts.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C6: pick colleagues and give them the salesperson role. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanAddActivityTest {

    /**
     * The second argument is the seller id that the posted form must carry as seller_id=9.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void thePickedColleaguesAreSentAndTheScreenCloses() throws Exception {
        host.answer(ApiManager.getInstance().getAddSalesUrl(), "[]")
                .answer(ApiManager.getInstance().getEmployeeListUrl(), "{\"remind\":0,\"employee_info\":["
                        + "{\"grouping\":\"W\",\"grouping_info\":[{\"employee_user_id\":\"31\",\"user_name\":\"王五\"}]},"
                        + "{\"grouping\":\"Z\",\"grouping_info\":[{\"employee_user_id\":\"32\",\"user_name\":\"赵六\"}]}]}");
        // as SalesmanSettingsActivity's add option opens it
        ColleagueMineActivity colleagues = TestHost.open(ColleagueMineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ColleagueMineActivity.class).putExtra("add_sales_tag", 1));
        // Waiting for the employee-list request makes sure the two rows exist before getChildAt(0)
        // and getChildAt(1) are tapped.
        host.await(ApiManager.getInstance().getEmployeeListUrl());
        RecyclerView rows = (RecyclerView) colleagues.findViewById(R.id.rvContactList);
        TestHost.tap(rows.getChildAt(0));
        TestHost.tap(rows.getChildAt(1));
        TestHost.tap(colleagues.findViewById(R.id.tvConfirmToAdd));
        // The add screen is not launched by Robolectric itself; it is built from the intent the
        // confirm tap recorded.
        SalesmanAddActivity activity = TestHost.open(SalesmanAddActivity.class, Shadows.shadowOf(colleagues).getNextStartedActivity());
        TestHost.tap(activity.findViewById(R.id.tvConfirmAddSales));

        // The picked users travel as JSON inside a form field, so the body is URL-decoded before
        // the quoted user_id pairs can be matched.
        String body = URLDecoder.decode(host.await(ApiManager.getInstance().getAddSalesUrl()), "UTF-8");
        assertNotNull(body);
        assertTrue(body.contains("seller_id=9"));
        assertTrue(body, body.contains("\"user_id\":\"31\"") && body.contains("\"user_id\":\"32\""));
        assertTrue(activity.isFinishing());
    }
}
