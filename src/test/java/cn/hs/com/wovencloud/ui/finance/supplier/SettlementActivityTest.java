package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;

/** L7: the supplier's finance opens the settlement centre, and it the cash withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theSettlementCentreLeadsToCashWithdrawal() throws Exception {
        TestHost.stored(ParamKeys.AUTH_STATUS, "1");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).put(ParamKeys.USER_ROLE, 1); // the supplier home
        MyFinanceActivity finance = TestHost.open(MyFinanceActivity.class, new Intent());
        finance.onViewClicked(finance.findViewById(R.id.tv_center)); // @OnClick handlers, past ButterKnife's shared click throttle
        Intent centre = Shadows.shadowOf(finance).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), centre.getComponent().getClassName());

        SettlementActivity settlement = TestHost.open(SettlementActivity.class, centre);
        settlement.onViewClicked(settlement.findViewById(R.id.layout_cash));
        assertEquals(TiCashActivity.class.getName(), Shadows.shadowOf(settlement).getNextStartedActivity().getComponent().getClassName());
    }
}
