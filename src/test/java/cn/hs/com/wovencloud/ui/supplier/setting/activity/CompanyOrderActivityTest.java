/*
 * Checks that the company orders screen first loads page 1 for seller 9 with no salesperson
 * filter, alongside the employee list for the same seller. It then checks that picking a
 * salesperson from the popup reloads the orders filtered by that person's employee_user_id and
 * puts their name on the filter label. The employee answer has a single entry, and the popup's
 * list is found by its filter_list tag.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** I7: the manager's company orders, filtered by salesperson. */
@RunWith(RobolectricTestRunner.class)
public class CompanyOrderActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void pickingASalespersonReloadsTheOrdersOfThatSalesperson() throws Exception {
        String orders = ApiManager.getInstance().getCompanyOrdersUrl();
        String employees = ApiManager.getInstance().getEmployeesUrl();
        host.answer(orders, "{\"recordcount\":0,\"data\":[]}");
        host.answer(employees, "{\"employee_info\":[{\"employee_user_id\":\"55\",\"user_name\":\"李四\"}]}");
        CompanyOrderActivity activity = TestHost.open(CompanyOrderActivity.class, new Intent());
        // The counts are cumulative per path, so the later wait for 2 on the orders path means the
        // reload after the pick.
        host.waitFor(employees, 1);
        host.waitFor(orders, 1);

        Map<String, String> first = host.form(orders);
        assertEquals("9", first.get(ParamKeys.SELLER_ID));
        assertEquals("1", first.get(ParamKeys.PAGE_INDEX));
        // The first load sends no EMPLOYEE_USER_ID at all, not an empty value.
        assertNull(first.get(ParamKeys.EMPLOYEE_USER_ID));
        assertEquals("9", host.form(employees).get(ParamKeys.SELLER_ID));

        TextView salesperson = (TextView) activity.findViewById(R.id.leftStateTV);
        Thread.sleep(900);
        TestHost.tap(salesperson);
        ShadowLooper.idleMainLooper();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewWithTag("filter_list");
        // The tap is on row 1, and the checks below expect that row to stand for the one employee
        // in the answer, 55.
        TestHost.tap(list.getChildAt(1));
        host.waitFor(orders, 2);

        assertEquals("55", host.form(orders).get(ParamKeys.EMPLOYEE_USER_ID));
        assertEquals("李四", salesperson.getText().toString());
    }
}
