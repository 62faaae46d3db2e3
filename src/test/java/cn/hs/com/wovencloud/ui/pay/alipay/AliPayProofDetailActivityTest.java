/*
 * Opens a payment proof's detail screen after a home screen has set which side the user is on. On
 * the supplier side it checks the proof can be rejected with a typed reason, which sends the
 * reason and closes the screen. On the purchaser side it checks the proof is shown without the
 * role area.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K5: the seller reviews a payment proof and rejects it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class AliPayProofDetailActivityTest {

    /**
     * Proof 31, amount 88, status 1, with an empty voucher_info list.
     */
    private static final String PROOF = "{\"returnState\":1,\"returnData\":{\"pay_id\":\"31\",\"pay_type\":\"2\","
            + "\"pay_date\":\"2026-12-01\",\"status\":\"1\",\"amount\":\"88\",\"remark\":\"货款\",\"voucher_info\":[]}}";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.respond(ApiManager.getInstance().getPayProofDetailUrl(), PROOF)
                .respond(ApiManager.getInstance().getRejectPayProofUrl(), "{\"returnState\":1,\"returnData\":\"\"}");
    }

    /** The home screen of a side stores that side; the proof opens as PayRecordAdapter opens it. */
    private AliPayProofDetailActivity openProof(Class<? extends MainActivity> home) throws InterruptedException {
        // Opening the home first is what separates the two tests: after SupplierHomeActivity
        // llRoleDiffArea is visible, after MainActivity it is invisible.
        TestHost.open(home, new Intent());
        AliPayProofDetailActivity activity = TestHost.open(AliPayProofDetailActivity.class, new Intent()
                .putExtra(ParamKeys.SELLER_ID, "12").putExtra("pay_id", "31"));
        host.await(ApiManager.getInstance().getPayProofDetailUrl());
        return activity;
    }

    @Test
    public void theSellerRejectsTheProofWithAReason() throws Exception {
        AliPayProofDetailActivity activity = openProof(SupplierHomeActivity.class);
        String detail = host.received(ApiManager.getInstance().getPayProofDetailUrl());
        assertTrue(detail, detail.contains("pay_id=31"));
        // The SELLER_ID extra 12 is sent as SUPPLIER_SELLER_ID, alongside pay_id 31.
        assertTrue(detail, detail.contains(ParamKeys.SUPPLIER_SELLER_ID + "=12"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRoleDiffArea).getVisibility());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvRejectOption));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("金额不符");
        TestHost.tap(dialog.findViewById(R.id.btn_pos));
        host.await(ApiManager.getInstance().getRejectPayProofUrl());

        String reject = host.received(ApiManager.getInstance().getRejectPayProofUrl());
        assertTrue(reject, reject.contains("pay_id=31"));
        // The reason is sent form-encoded as UTF-8, so the raw body holds its encoded form, not
        // the characters.
        assertTrue(reject, reject.contains(java.net.URLEncoder.encode("金额不符", "UTF-8")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaserOnlySeesTheProof() throws Exception {
        AliPayProofDetailActivity activity = openProof(MainActivity.class);

        // INVISIBLE, not GONE: the area keeps its space but shows nothing to the purchaser.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llRoleDiffArea).getVisibility());
    }
}
