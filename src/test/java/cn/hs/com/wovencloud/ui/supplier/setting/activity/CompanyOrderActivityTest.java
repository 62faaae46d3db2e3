/*
 * Checks the manager's company-order list. The first case lets the screen load employees and
 * orders, checks the first orders request, then picks a salesperson from the filter popup. It
 * expects a second orders request filtered by that person and the person's name on the filter
 * label. The second case makes every orders request fail and then pulls the list down to refresh.
 * It expects a second request, a refresh header back in its normal state, and the server's message
 * shown as a toast.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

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
        // No orders, so the list is empty and only the requests are checked.
        host.answer(orders, "{\"recordcount\":0,\"data\":[]}");
        host.answer(employees, "{\"employee_info\":[{\"employee_user_id\":\"55\",\"user_name\":\"李四\"}]}");
        CompanyOrderActivity activity = TestHost.open(CompanyOrderActivity.class, new Intent());
        host.waitFor(employees, 1);
        // Both requests go out on opening; each is waited for once before the forms are read.
        host.waitFor(orders, 1);

        Map<String, String> first = host.form(orders);
        assertEquals("9", first.get(ParamKeys.SELLER_ID));
        assertEquals("1", first.get(ParamKeys.PAGE_INDEX));
        // The first load is for the whole company: page 1, seller 9, and no employee filter.
        assertNull(first.get(ParamKeys.EMPLOYEE_USER_ID));
        assertEquals("9", host.form(employees).get(ParamKeys.SELLER_ID));

        TextView salesperson = (TextView) activity.findViewById(R.id.leftStateTV);
        // Waits past the 800 ms tap window before tapping the filter label.
        Thread.sleep(900);
        TestHost.tap(salesperson);
        // Runs the main looper so the popup shown by the tap is the latest one when it is read.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewWithTag("filter_list");
        // Child 1 is the row the test expects for 李四, employee 55, the only employee answered;
        // index 0 is another row.
        TestHost.tap(list.getChildAt(1));
        // Picking a row must cause a second orders request.
        host.waitFor(orders, 2);

        assertEquals("55", host.form(orders).get(ParamKeys.EMPLOYEE_USER_ID));
        assertEquals("李四", salesperson.getText().toString());
    }

    @Test
    public void aRefreshThatFailsEndsTheRefreshAndSaysWhy() throws Exception {
        String orders = ApiManager.getInstance().getCompanyOrdersUrl();
        // A full reply with returnState 0 and a returnData message; every orders request receives
        // it, both on opening and on refresh.
        host.respond(orders, "{\"returnState\":0,\"returnData\":\"系统繁忙\"}");
        CompanyOrderActivity activity = TestHost.open(CompanyOrderActivity.class, new Intent());
        host.waitFor(orders, 1);

        // a moment later a finger pulls the list down and lets go
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.companyOrderRV);
        long t = SystemClock.uptimeMillis();
        // A 600 px drag down from y 10 to 610 in three steps, then release, which the test expects
        // to start a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 310, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 610, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 610, 0));
        host.waitFor(orders, 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Exactly two requests: one on opening and one from the pull.
        assertEquals(2, host.count(orders));
        // After the failed refresh the header must be back at STATE_NORMAL and not stuck
        // refreshing.
        assertEquals(XRecyclerView.ArrowRefreshHeader.STATE_NORMAL, list.getDefaultRefreshHeaderView().getState());
        // The toast shows the returnData text of the failure.
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }
}
