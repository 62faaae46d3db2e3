/*
 * Opens the purchaser's history bills with one seller and checks the request, the first record's
 * state text and the detail that record opens. The reply is built month by month, and each month
 * holds one record with status 1 and one with status 2. Tapping the first month's first record
 * must start AccountDetailActivity with that record's pay_id.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.content.Intent;
import android.widget.TextView;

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

/** L4: the purchaser's history bills with a seller, and a bill opened from them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAccountActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aHistoryBillOpensItsDetail() throws Exception {
        // MainActivity is opened first, and its instance is not used afterwards.
        TestHost.open(MainActivity.class, new Intent());
        // Two months, each built by month, are registered before the history screen opens, so its
        // first call already has an answer.
        host.answer(ApiManager.getInstance().getBuyerBillHistoryUrl(), "{\"total_data\":{\"amount\":\"40\",\"seller_name\":\"甲纺织\"},"
                + "\"result_data\":{\"data\":[" + month("2024-02", "5", "6") + "," + month("2024-01", "7", "8") + "]}}");
        // as MyFinanceAdapter's history button opens it on the purchaser side
        HistoryAccountActivity activity = TestHost.open(HistoryAccountActivity.class, new Intent()
                .putExtra("customer_user_id", "33").putExtra("customer_id", "44"));
        host.await(ApiManager.getInstance().getBuyerBillHistoryUrl());
        // What goes out as ParamKeys.CUSTOMER_ID is the customer_id extra 44, not customer_user_id
        // 33.
        assertEquals("44", host.form(ApiManager.getInstance().getBuyerBillHistoryUrl()).get(ParamKeys.CUSTOMER_ID));
        TestHost.settle();
        TextView state = (TextView) activity.findViewById(R.id.tv_state);
        // findViewById returns the first tv_state in the tree, which belongs to the first record,
        // whose status is 1.
        assertEquals("待收款", state.getText().toString());
        TestHost.tap(activity.findViewById(R.id.layout_ll)); // the first month's first record, the later month bound too
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        // pay_id 5 is the first month's first record, which proves the tap reached that row.
        assertEquals("5", detail.getStringExtra("pay_id"));
    }

    /**
     * Builds one month's JSON with a month amount of 20 and two records of 10 each for seller 44.
     * payId has status 1 and otherPayId has status 2.
     */
    private static String month(String month, String payId, String otherPayId) {
        return "{\"pay_date_month\":\"" + month + "\",\"amount\":\"20\",\"data\":[{\"pay_id\":\"" + payId + "\",\"seller_id\":\"44\",\"status\":\"1\",\"amount\":\"10\"},"
                + "{\"pay_id\":\"" + otherPayId + "\",\"seller_id\":\"44\",\"status\":\"2\",\"amount\":\"10\"}]}";
    }
}
