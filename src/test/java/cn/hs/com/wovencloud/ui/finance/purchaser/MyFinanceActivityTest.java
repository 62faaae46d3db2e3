/*
 * Checks the purchaser's finance overview. It must ask for the payable amount and the current bill
 * list, show the amount with a yen sign and each seller's row, and open PayWaitActivity from a
 * row's pay button. Replies are registered before the screen opens, and both URLs are awaited
 * before anything is read.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L1 (purchaser): the finance overview shows what is payable and the current bills per seller. */
@RunWith(RobolectricTestRunner.class)
public class MyFinanceActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // MainActivity is opened before each test, and its instance is not kept.
        TestHost.open(MainActivity.class, new Intent());
    }

    @Test
    public void theOverviewShowsThePayableAmountAndTheCurrentBills() throws Exception {
        // payable_amount 350.00 must be shown as ¥350.00. The seller row's own amounts are not
        // asserted; only its name is.
        host.respond(ApiManager.getInstance().getPayableAmountUrl(), "{\"returnState\":1,\"payable_amount\":\"350.00\"}")
                .respond(ApiManager.getInstance().getFinanceListUrl(), "{\"returnState\":1,\"returnData\":{\"data\":["
                        + "{\"seller_id\":\"12\",\"seller_name\":\"甲纺织\",\"amount\":\"500\",\"payable_amount\":\"350\"}]}}");
        MyFinanceActivity activity = TestHost.open(MyFinanceActivity.class, new Intent());
        host.await(ApiManager.getInstance().getPayableAmountUrl());
        // Both calls are awaited before reading, so neither reply is still pending when the views
        // are checked.
        host.await(ApiManager.getInstance().getFinanceListUrl());

        String list = host.received(ApiManager.getInstance().getFinanceListUrl());
        // is_history=0 asks for the current bills rather than the history ones.
        assertTrue(list, list.contains("is_history=0"));
        assertEquals("¥350.00", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView bills = (RecyclerView) activity.findViewById(R.id.finance_rv);
        // Lets the RecyclerView lay out its row before tv_name is looked up inside it.
        TestHost.settle();
        assertEquals("甲纺织", ((TextView) bills.findViewById(R.id.tv_name)).getText().toString());

        TestHost.tap(bills.findViewById(R.id.tv_pay)); // 去付款 → L6
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PayWaitActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes the assertion fail if the payorder extra is missing; the row must
        // pass 1.
        assertEquals(1, next.getIntExtra("payorder", 0));
    }
}
