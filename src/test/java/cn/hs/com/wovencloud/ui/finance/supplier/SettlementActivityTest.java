package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;

import static org.junit.Assert.assertEquals;

/** L7: the supplier's finance opens the settlement centre, and it the cash withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theSettlementCentreLeadsToCashWithdrawal() throws Exception {
        TestHost.open(SupplierHomeActivity.class, new Intent());
        MyFinanceActivity finance = TestHost.open(MyFinanceActivity.class, new Intent());
        TestHost.tap(finance.findViewById(R.id.tv_center));
        Intent centre = Shadows.shadowOf(finance).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), centre.getComponent().getClassName());

        SettlementActivity settlement = TestHost.open(SettlementActivity.class, centre);
        TestHost.tap(settlement.findViewById(R.id.layout_cash));
        assertEquals(TiCashActivity.class.getName(), Shadows.shadowOf(settlement).getNextStartedActivity().getComponent().getClassName());
    }
}
