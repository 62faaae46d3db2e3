package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** L2: monthly bills — the purchaser's bills, filtered by a chosen month; a supplier gets the receipt bills. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private static final String BILLS = "{\"returnState\":1,\"returnData\":{\"pagesize\":10,\"pageindex\":1,"
            + "\"data\":[{\"pay_date_month\":\"2026-03\",\"amount\":\"80\",\"data\":[]}]}}";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.respond(ApiManager.getInstance().getBillUrl(), BILLS)
                .respond(ApiManager.getInstance().getReceiptBillUrl(), BILLS);
    }

    private AccountActivity open(Class<? extends MainActivity> home, Intent intent, String bills) throws InterruptedException {
        TestHost.open(home, new Intent());
        AccountActivity activity = TestHost.open(AccountActivity.class, intent);
        host.await(bills);
        return activity;
    }

    @Test
    public void thePurchaserPicksAMonthAndTheBillsOfThatMonthAreAsked() throws Exception {
        AccountActivity activity = open(MainActivity.class, new Intent(), ApiManager.getInstance().getBillUrl());
        String first = host.received(ApiManager.getInstance().getBillUrl());
        assertTrue(first, first.contains("pay_type=-1"));

        TestHost.tap(activity.findViewById(R.id.cb_month));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 2, 1);
        TestHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        host.waitFor(ApiManager.getInstance().getBillUrl(), 2);

        String filtered = host.received(ApiManager.getInstance().getBillUrl());
        assertTrue(filtered, filtered.contains("pay_date_month=2026-03"));
        assertNull(host.received(ApiManager.getInstance().getReceiptBillUrl()));
    }

    @Test
    public void aSupplierGetsTheReceiptBills() throws Exception {
        open(SupplierHomeActivity.class, new Intent().putExtra("is_share", 1), ApiManager.getInstance().getReceiptBillUrl());

        String receipts = host.received(ApiManager.getInstance().getReceiptBillUrl());
        assertTrue(receipts, receipts.contains("is_share=1"));
        assertNull(host.received(ApiManager.getInstance().getBillUrl()));
    }
}
