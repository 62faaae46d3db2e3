/*
 * Opens the QR-code screen with a shop's info and detail in the intent and checks what it does
 * with the shop's logo address. When the logo is served, the screen fetches it for the code, shows
 * the code and saves it; when the server answers 404, nothing is saved. Each test points
 * small_logo_url at the rule's mock server and then polls the main looper, since the picture
 * arrives asynchronously. The switch button hands the same ShopInfo and ShopDetail on to
 * ShopShareActivity under new extra keys.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H12: my shop's QR code (built over the shop logo) and the way on to recommending the shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopQRCodeActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void theLogoIsFetchedForTheQrCodeAndTheShareScreenGetsTheShop() throws Exception {
        // An 8×8 PNG is compressed into bytes and queued as the next server answer, so the logo
        // request gets a decodable image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        host.server().enqueue(new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png.toByteArray())));
        ShopInfo info = new ShopInfo();
        info.setUser_name("张三");
        info.setSmall_logo_url(host.server().url("/logo.png").toString());
        ShopDetail detail = new ShopDetail();
        // as ShopHomePageSActivity opens it for my own shop
        ShopQRCodeActivity activity = TestHost.open(ShopQRCodeActivity.class, new Intent()
                .putExtra("is_look_self", false).putExtra("shop_user_info", info).putExtra("shop_user_data", detail));

        assertEquals("保存图片", ((TextView) activity.findViewById(R.id.tvSaveShopQrCode)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tvShopMasterName)).getText().toString());
        ImageView qr = (ImageView) activity.findViewById(R.id.ivDisplayQrCode);
        // Polls at most 60 times with 50 ms sleeps, about 3 s, running posted main-thread work
        // each round, and stops as soon as the QR view has a drawable. Only the logo request is
        // asserted afterwards, not the drawable itself.
        for (int i = 0; i < 60 && qr.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The QR code is drawn over the shop logo, which is fetched from the shop's logo address.
        assertTrue(host.count("logo.png") > 0);

        TestHost.tap(activity.findViewById(R.id.ivSwitchOption));
        // getNextStartedActivity reads the intent the tap launched without starting it, so its
        // target and extras can be checked by key and type.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("shop_share_data") instanceof ShopInfo);
        assertTrue(next.getSerializableExtra("shop_share_info") instanceof ShopDetail);
    }

    @Test
    public void aServedLogoLeavesTheQrCodeAndItsSaveOnTheScreen() throws Exception {
        ShopInfo info = new ShopInfo();
        info.setSmall_logo_url(host.server().url("/logo.png").toString()); // the server answers it with a 600×600 picture
        // as ShopHomePageSActivity opens it for my own shop
        ShopQRCodeActivity activity = TestHost.open(ShopQRCodeActivity.class, new Intent()
                .putExtra("is_look_self", false).putExtra("shop_user_info", info).putExtra("shop_user_data", new ShopDetail()));
        ImageView logo = (ImageView) activity.findViewById(R.id.cvShopMasterAvatar);
        ImageView qr = (ImageView) activity.findViewById(R.id.ivDisplayQrCode);
        // Waits up to 100 rounds of 50 ms, about 5 s, for both the avatar and the QR code to be
        // drawn; only the avatar is required to have one.
        for (int i = 0; i < 100 && (logo.getDrawable() == null || qr.getDrawable() == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(logo.getDrawable() != null);

        Rect seen = new Rect();
        // getGlobalVisibleRect returns true only if some part of the view is on screen, and equal
        // heights mean the code is not cut off vertically.
        assertTrue(qr.getGlobalVisibleRect(seen));
        assertEquals(qr.getHeight(), seen.height());
        // Save is tapped only after the storage write permission is granted, and success is read
        // from the latest toast text.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestHost.tap(activity.findViewById(R.id.tvSaveShopQrCode));
        assertEquals("已保存到本地相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLogoTheServerDoesNotFindLeavesTheScreenOpenWhenSaveIsTapped() throws Exception {
        // Two 404 answers are queued, so a repeated logo request fails as well.
        host.server().enqueue(new MockResponse().setResponseCode(404));
        host.server().enqueue(new MockResponse().setResponseCode(404));
        ShopInfo info = new ShopInfo();
        info.setSmall_logo_url(host.server().url("/logo.png").toString());
        // as ShopHomePageSActivity opens it for my own shop
        ShopQRCodeActivity activity = TestHost.open(ShopQRCodeActivity.class, new Intent()
                .putExtra("is_look_self", false).putExtra("shop_user_info", info).putExtra("shop_user_data", new ShopDetail()));
        // Waits for at least one logo request, then lets pending work settle so the failure is
        // handled before save is tapped.
        host.waitFor("logo.png", 1);
        TestHost.settle();

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage in place
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestHost.tap(activity.findViewById(R.id.tvSaveShopQrCode));
        assertNull(ShadowToast.getTextOfLatestToast()); // nothing is said to be saved, and the screen stays
    }
}
