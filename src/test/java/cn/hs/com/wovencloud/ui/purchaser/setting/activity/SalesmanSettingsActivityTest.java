/*
 * Checks taking the salesperson role away. The colleague screen is opened with salesman setting
 * enabled, and its complete option leads to SalesmanSettingsActivity. That screen is then served
 * fifteen salespeople with avatars, more than fit on screen. After the list enters editing and is
 * scrolled to the bottom, every visible row's name must lie within the screen width. Tapping the
 * delete button of the first visible row must send that row's employee id and leave fourteen
 * items. The employee-list answer is replaced between the two screens, so each fetch sees the data
 * meant for it.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C6: take the salesperson role from a salesperson, through 设置销售's 编辑 and the row's 删除业务员. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanSettingsActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theDeletedSalespersonIsSentAndLeavesTheList() throws Exception {
        // The URL is kept because the same employee list is answered twice and waited on twice.
        String employees = ApiManager.getInstance().getEmployeeListUrl();
        host.answer(ApiManager.getInstance().getUserInfoUrl(), "{\"is_manager\":1}")
                .answer(employees, "{\"remind\":0,\"employee_info\":["
                        + "{\"grouping\":\"W\",\"grouping_info\":[{\"employee_user_id\":\"31\",\"user_name\":\"王五\"}]},"
                        + "{\"grouping\":\"Z\",\"grouping_info\":[{\"employee_user_id\":\"32\",\"user_name\":\"赵六\"}]}]}");
        // as the supplier's Mine tab opens the colleagues
        ColleagueMineActivity colleagues = TestHost.open(ColleagueMineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ColleagueMineActivity.class).putExtra("enable_set_salesman", true));
        host.await(employees);
        TestHost.tap(colleagues.findViewById(R.id.tvCompleteOption));
        // Ids 40 to 54 give fifteen rows; only the first skips the leading comma, so the array
        // stays valid JSON.
        StringBuilder salespeople = new StringBuilder(); // more than the screen holds: the last rows are made while editing
        for (int i = 40; i < 55; i++) {
            salespeople.append(i == 40 ? "" : ",").append("{\"employee_user_id\":\"").append(i).append("\",\"user_name\":\"销售").append(i)
                    .append("\",\"logo_url\":\"").append(host.server().url("/avatar.png")).append("\"}");
        }
        // This answer replaces the two-employee one, so the next employee fetch, made by
        // SalesmanSettingsActivity, gets the fifteen salespeople.
        host.answer(employees, "{\"remind\":0,\"employee_info\":[" + salespeople + "]}");
        SalesmanSettingsActivity activity = TestHost.open(SalesmanSettingsActivity.class, Shadows.shadowOf(colleagues).getNextStartedActivity());
        // Waits for the employee list's second request, this screen's own, so the fifteen rows are
        // loaded before editing starts.
        host.waitFor(employees, 2);
        TestHost.tap(activity.findViewById(R.id.tvCompleteOption));
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.smrvSalesmanAddListView);
        rows.scrollBy(0, 10000); // down to the last salesperson, as a user scrolls
        MainActivityTest.showFrames(activity, 500); // the menus slide open
        // while editing, each row's name stays on the screen, so a user sees whose row a 删除业务员 takes
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.tvSalesName);
            int[] at = new int[2];
            name.getLocationOnScreen(at);
            // Each edge is the view's screen x plus its padding plus the first line's own extent.
            // It measures where the text is drawn, not the view's box, so text pushed sideways by
            // an open menu is caught.
            float left = at[0] + name.getTotalPaddingLeft() + name.getLayout().getLineLeft(0);
            float right = at[0] + name.getTotalPaddingLeft() + name.getLayout().getLineRight(0);
            assertTrue(name.getText() + " at " + left + ".." + right, left >= 0 && right <= screen);
        }
        View row = rows.getChildAt(0); // a row first made after 编辑
        // After scrolling, child 0 is no longer adapter position 0, so the expected id comes from
        // its adapter position; for example, position 11 gives employee_user_id=51.
        String shown = "employee_user_id=" + (40 + rows.getChildAdapterPosition(row));
        TestHost.tap(row.findViewById(R.id.tvDelete2Salesman));

        String body = host.await(ApiManager.getInstance().getCancelSalesUrl());
        assertTrue(body, body.contains(shown));
        // Fifteen salespeople minus the deleted one leaves 14 in the adapter.
        assertEquals(14, rows.getAdapter().getItemCount());
    }
}
