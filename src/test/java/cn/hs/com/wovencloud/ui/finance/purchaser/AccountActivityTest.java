/*
 * Reaches the monthly bill list the way a user does: from the home screen through the mine tab and
 * the finance screen to its title-bar button. It then checks which bill endpoint was called. Setup
 * gives both bill endpoints the same canned page, so the purchaser and supplier sides differ only
 * in which URL is asked. open is shared by both sides and returns once the expected bill URL has
 * been called. The purchaser test then picks a month in the date dialog and waits for a second
 * bill request carrying that month.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SwitchSideTest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** L2: monthly bills — the purchaser's bills, filtered by a chosen month; a supplier gets the receipt bills. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * One page holding a single month group. Its content matters only as a valid reply, since the
     * tests assert on requests and not on rows.
     */
    private static final String BILLS = "{\"returnState\":1,\"returnData\":{\"pagesize\":10,\"pageindex\":1,"
            + "\"data\":[{\"pay_date_month\":\"2026-03\",\"amount\":\"80\",\"data\":[]}]}}";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // respond returns the host, so both registrations chain. They are set before any screen
        // opens, so the first bill call already has an answer.
        host.respond(ApiManager.getInstance().getBillUrl(), BILLS)
                .respond(ApiManager.getInstance().getReceiptBillUrl(), BILLS);
    }

    /** 我的 → 我的财务 → 账单, from the home of the side the user is on. */
    private AccountActivity open(MainActivity home, Class<? extends BaseActivity> finance, String bills) throws InterruptedException {
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(home.findViewById(R.id.accountFinance));
        // Each screen is opened from the intent its predecessor started, so the route follows the
        // app's own navigation.
        BaseActivity screen = TestHost.open(finance, Shadows.shadowOf(home).getNextStartedActivity());
        Thread.sleep(900);
        // The finance screen's right title text is what leads on to the bill list.
        TestHost.tap(screen.getTitleBar().getRightTextView());
        AccountActivity activity = TestHost.open(AccountActivity.class, Shadows.shadowOf(screen).getNextStartedActivity());
        // Blocks until the side-specific bill URL has been called, so callers can read what was
        // sent.
        host.await(bills);
        return activity;
    }

    @Test
    public void thePurchaserPicksAMonthAndTheBillsOfThatMonthAreAsked() throws Exception {
        AccountActivity activity = open(TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9")), MyFinanceActivity.class,
                ApiManager.getInstance().getBillUrl());
        String first = host.received(ApiManager.getInstance().getBillUrl());
        // The first load, before any month is picked, carries pay_type=-1.
        assertTrue(first, first.contains("pay_type=-1"));

        TestHost.tap(activity.findViewById(R.id.cb_month));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 2 is the third month because DatePicker months count from zero, so the
        // request must name that month as 03.
        picker.updateDate(2026, 2, 1);
        TestHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        // Waits for the second call to the bill URL, the one the month choice triggers.
        host.waitFor(ApiManager.getInstance().getBillUrl(), 2);

        // After that second call, received yields the body carrying the chosen month.
        String filtered = host.received(ApiManager.getInstance().getBillUrl());
        assertTrue(filtered, filtered.contains("pay_date_month=2026-03"));
        // received yields null for a URL never called, which shows the purchaser never asked for
        // receipt bills.
        assertNull(host.received(ApiManager.getInstance().getReceiptBillUrl()));
    }

    @Test
    public void aSupplierGetsTheReceiptBills() throws Exception {
        // The supplier home comes from SwitchSideTest, and the finance class is the supplier
        // package's MyFinanceActivity, so the same route ends on receipt bills.
        open(SwitchSideTest.theSupplierSide("7", "9"), cn.hs.com.wovencloud.ui.finance.supplier.MyFinanceActivity.class,
                ApiManager.getInstance().getReceiptBillUrl());

        assertNotNull(host.received(ApiManager.getInstance().getReceiptBillUrl()));
        assertNull(host.received(ApiManager.getInstance().getBillUrl()));
    }
}
