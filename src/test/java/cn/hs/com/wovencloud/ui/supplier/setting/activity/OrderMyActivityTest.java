/*
 * Opens the sales order list and checks that the running list asks for page 1 for seller "9", the
 * finished tab asks with user "7", and the title bar's right text opens the new order screen. The
 * running list gets an empty page through host.answer, and host.form reads back the fields that
 * were sent.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** I5: my sales orders — the running list, the finished tab, and "新订单". */
@RunWith(RobolectricTestRunner.class)
public class OrderMyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theSalesOrdersOfMyCompanyThenTheFinishedOnesAreAskedForAndNewOrdersOpen() throws Exception {
        String running = ApiManager.getInstance().getOrderListUrl();
        String finished = ApiManager.getInstance().getFinishedOrderListUrl();
        // The reply has recordcount 0 and no data, so the test checks only the request and not any
        // rows.
        host.answer(running, "{\"recordcount\":0,\"data\":[]}");
        OrderMyActivity activity = TestHost.open(OrderMyActivity.class, new Intent());
        host.waitFor(running, 1);

        Map<String, String> form = host.form(running);
        assertNotNull(form);
        // "9" here and "7" below are the second and first arguments given to the TestHost rule.
        assertEquals("9", form.get(ParamKeys.SELLER_ID));
        assertEquals("1", form.get(ParamKeys.PAGE_INDEX));

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.orderRigthTV));
        host.waitFor(finished, 1);
        assertEquals("7", host.form(finished).get(ParamKeys.USER_ID));

        TestHost.tap(activity.getTitleBar().getRightTextView());
        // The start is read straight after the tap with no wait, so it has to happen during the
        // tap itself.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SupplyNewOrderActivity.class.getName(), next.getComponent().getClassName());
    }
}
