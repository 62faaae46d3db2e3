/*
 * Walks the supplier's path from the home screen's mine tab through my finance to the settlement
 * centre and on to cash withdrawal, checking at each hop which activity the tap starts. Each
 * screen is opened from the intent the previous one recorded, so the hops must run in this order
 * and a broken hop stops the rest.
 */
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
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SwitchSideTest;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;

import static org.junit.Assert.assertEquals;

/** L7: the supplier's finance opens the settlement centre, and it the cash withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theSettlementCentreLeadsToCashWithdrawal() throws Exception {
        // the supplier side as a user reaches it (切换角色), then 我的 → 我的财务
        SupplierHomeActivity home = SwitchSideTest.theSupplierSide("7", "9");
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        // Runs frames of the mine page's slide-in before its finance entry is tapped.
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(home.findViewById(R.id.accountFinance));
        // Robolectric's getNextStartedActivity removes the intent it returns, so each recorded
        // intent is read once and handed straight on to TestHost.open.
        MyFinanceActivity finance = TestHost.open(MyFinanceActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
        TestHost.tap(finance.findViewById(R.id.tv_center));
        Intent centre = Shadows.shadowOf(finance).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), centre.getComponent().getClassName());

        SettlementActivity settlement = TestHost.open(SettlementActivity.class, centre);
        TestHost.tap(settlement.findViewById(R.id.layout_cash));
        // Only the target class of the withdrawal intent is checked; the withdrawal screen itself
        // is never opened.
        assertEquals(TiCashActivity.class.getName(), Shadows.shadowOf(settlement).getNextStartedActivity().getComponent().getClassName());
    }
}
