package cn.hs.com.wovencloud.ui.pay.alipay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ServerRoutes;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K5: the seller reviews a payment proof and rejects it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class AliPayProofDetailActivityTest {

    private static final String PROOF = "{\"returnState\":1,\"returnData\":{\"pay_id\":\"31\",\"pay_type\":\"2\","
            + "\"pay_date\":\"2026-12-01\",\"status\":\"1\",\"amount\":\"88\",\"remark\":\"货款\",\"voucher_info\":[]}}";

    private MockWebServer server;
    private ServerRoutes routes;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
        routes = ServerRoutes.routes(server)
                .on(ApiManager.getInstance().getPayProofDetailUrl(), PROOF)
                .on(ApiManager.getInstance().getRejectPayProofUrl(), "{\"returnState\":1,\"returnData\":\"\"}");
        TestHost.loggedIn("7", "9");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).put(ParamKeys.AUTH_STATUS, "1");
    }

    @After
    public void stopServer() throws Exception {
        TestHost.stopServer(server);
    }

    private AliPayProofDetailActivity openProof(int userType) throws InterruptedException {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putInt(ParamKeys.USER_ROLE, userType);
        AliPayProofDetailActivity activity = TestHost.open(AliPayProofDetailActivity.class, new Intent()
                .putExtra(ParamKeys.SUPPLIER_SELLER_ID, "12").putExtra("pay_id", "31"));
        TestHost.waitForRequests(server, 1);
        return activity;
    }

    @Test
    public void theSellerRejectsTheProofWithAReason() throws Exception {
        AliPayProofDetailActivity activity = openProof(1);
        String detail = routes.body(ApiManager.getInstance().getPayProofDetailUrl());
        assertTrue(detail, detail.contains("pay_id=31"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRoleDiffArea).getVisibility());

        Thread.sleep(900);
        activity.findViewById(R.id.tvRejectOption).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("金额不符");
        dialog.findViewById(R.id.btn_pos).performClick();
        TestHost.waitForRequests(server, 2);

        String reject = routes.body(ApiManager.getInstance().getRejectPayProofUrl());
        assertTrue(reject, reject.contains("pay_id=31"));
        assertTrue(reject, reject.contains(java.net.URLEncoder.encode("金额不符", "UTF-8")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaserOnlySeesTheProof() throws Exception {
        AliPayProofDetailActivity activity = openProof(0);

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llRoleDiffArea).getVisibility());
    }
}
