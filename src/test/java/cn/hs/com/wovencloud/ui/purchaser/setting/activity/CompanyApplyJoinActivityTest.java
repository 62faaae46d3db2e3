/*
 * Walks the apply-to-join path from scanning a company's code to sending the application. The test
 * taps scan, checks that the scanner screen is started for a result, and hands back a code holding
 * a seller id and an inviting user id. Joining then opens the personal details screen, which loads
 * the user's info. Committing it sends the application carrying the scanned seller id and the
 * loaded details.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.zxinglib.activity.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C4: scan a company's QR code, fill in my details and apply to join it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyApplyJoinActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aScannedCompanyGetsMyApplication() throws Exception {
        // The user info reply supplies the fields the application later sends back; the join
        // request only needs an empty object in reply.
        host.answer(ApiManager.getInstance().getUserInfoUrl(), "{\"user_name\":\"王五\",\"sex\":\"2\","
                        + "\"birthday\":\"1990-01-01\",\"mobile_no\":\"13700000000\",\"email_address\":\"w@mail.example\"}")
                .answer(ApiManager.getInstance().getApplyJoinCompanyUrl(), "{}");
        // The camera and storage permissions are granted before the scan tap, which starts the
        // camera scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompanyApplyJoinActivity scan = TestHost.open(CompanyApplyJoinActivity.class, new Intent());
        Thread.sleep(900);
        TestHost.tap(scan.findViewById(R.id.tvScanToJoinCompany));

        // the scanner (a camera screen) answers with the company's code: seller id, inviting user id
        Intent scanner = Shadows.shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The code "88,41" is split on the comma: 88 is the seller id the application must carry.
        Shadows.shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", "88,41"));
        Thread.sleep(900);
        TestHost.tap(scan.findViewById(R.id.tvJoinCompany));

        Intent fill = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(PersonInfoFillInActivity.class.getName(), fill.getComponent().getClassName());
        // The details screen is opened by hand from the recorded intent, and it requests the user
        // info as it starts.
        PersonInfoFillInActivity form = TestHost.open(PersonInfoFillInActivity.class, fill);
        assertNotNull(host.await(ApiManager.getInstance().getUserInfoUrl()));
        assertEquals("王五", ((TextView) form.findViewById(R.id.tvUserNameShow)).getText().toString());
        TestHost.tap(form.findViewById(R.id.tvCommitInfo));

        String body = host.await(ApiManager.getInstance().getApplyJoinCompanyUrl());
        assertNotNull(body);
        // The body is URL-encoded, so the scanned seller id 88 and the loaded sex 2 appear as
        // plain pairs.
        assertTrue(body.contains("seller_id=88"));
        assertTrue(body.contains("sex=2"));
        // The @ of the loaded email address arrives percent-encoded as %40.
        assertTrue(body.contains("email_address=w%40mail.example"));
    }
}
