/*
 * With camera and storage permissions granted, opens the shop owner's goods list and checks that
 * the scan icon starts CaptureActivity for a result with request code 101.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.Manifest;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.zxinglib.activity.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My shop's goods: the scan button opens the scanner once the camera is allowed. */
@RunWith(RobolectricTestRunner.class)
public class ProductMyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theScanButtonOpensTheScanner() throws Exception {
        // The permissions are granted before the tap, so the tap goes straight on to the scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the shop home page opens it for the shop's owner
        ProductMyActivity goods = TestHost.open(ProductMyActivity.class, new Intent().putExtra("is_from_mine_shop", true));
        Thread.sleep(900);
        TestHost.tap(goods.findViewById(R.id.scanIV));

        // The scanner is started for a result, so what it scans comes back to this screen under
        // the checked request code.
        ShadowActivity.IntentForResult scanner = Shadows.shadowOf(goods).getNextStartedActivityForResult();
        assertNotNull("no scanner was started", scanner);
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(101, scanner.requestCode);
    }
}
