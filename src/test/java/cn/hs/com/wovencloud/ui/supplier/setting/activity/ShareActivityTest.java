/*
 * Drives the invite-friends screen under Robolectric. One test walks from the home screen's mine
 * tab through settings to ShareActivity, reads the QR code back from its image, and checks the
 * code's on-screen size, its link and the WeChat share request. The other test opens the screen
 * directly for another login and checks that the public invitation page is shown. Both tests read
 * the code through shownLink, and both start with the returnState 0 body that startServer hands to
 * the TestHost rule.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.SettingActivity;

import static org.junit.Assert.assertTrue;

/** B12: invite friends: the screen shows the invitation link as a QR code and hands it to the WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Rule
    public final TestHost host = new TestHost();

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so both tests begin with this returnState 0 body given to
        // host.otherwise.
        host.otherwise("{\"returnState\":0,\"returnData\":\"无数据\"}");
    }

    private static String shownLink(ShareActivity activity) throws Exception {
        // Takes the bitmap behind the QR ImageView. The casts throw ClassCastException if the view
        // holds anything but a BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivDisplayQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies every pixel row by row, with the stride equal to the width, which is the layout
        // RGBLuminanceSource expects. zxing then thresholds the luminance, and QRCodeReader throws
        // if it finds no code, so an unreadable image fails the test here.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Test
    public void theMembersInvitationLinkIsShownAndSharedToWeChat() throws Exception {
        // after a typed login, from the home's mine tab: 设置, then 邀请好友
        MainActivity home = TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9"));
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(home.findViewById(R.id.accountSetting));
        // The tap only asks for a new activity. waitForStartedActivity hands over that intent so
        // TestHost.open can build the real SettingActivity the test drives next.
        SettingActivity settings = TestHost.open(SettingActivity.class, TestHost.waitForStartedActivity(home));
        // Waits again so the next tap is not taken as a repeat of the previous one.
        Thread.sleep(900);
        TestHost.tap(settings.findViewById(R.id.settingContactShareLL));
        ShareActivity activity = TestHost.open(ShareActivity.class, TestHost.waitForStartedActivity(settings));
        String link = shownLink(activity);
        // the code on the screen is big enough for a camera to read: 150dp or more a side
        Rect seen = new Rect();
        assertTrue(activity.findViewById(R.id.ivDisplayQrCode).getGlobalVisibleRect(seen));
        // Converts 150dp to pixels. At density 2.0 the visible rect must be at least 300 px on
        // each side.
        float least = 150 * activity.getResources().getDisplayMetrics().density;
        assertTrue(seen.toShortString(), seen.width() >= least && seen.height() >= least);
        // The link must carry the agent seller id that ApiManager holds, and it must end with
        // seller id 9, the second value passed to loggedIn.
        assertTrue(link, link.contains("appinvitation.html?agent_seller_id=" + ApiManager.getInstance().getAgentSellerId()));
        assertTrue(link, link.endsWith("&seller_id=9"));

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.shareWX));
        // no WeChat app here: the WeChat SDK gets the request and refuses it
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The |= keeps sent true once any entry matches. A single sendReq line under an SDK
            // tag is enough, wherever it sits in the log.
            sent |= item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }

    @Test
    public void aTouristSharesThePublicInvitation() throws Exception {
        // Only the login is set up here. The intent is empty, so the screen starts without the
        // settings path the first test takes.
        TestHost.loggedIn("4294967298", "1");
        ShareActivity activity = TestHost.open(ShareActivity.class, new Intent());
        assertTrue(shownLink(activity).contains("publicinvitation.html?"));
    }
}
