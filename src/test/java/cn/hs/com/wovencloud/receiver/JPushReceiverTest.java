package cn.hs.com.wovencloud.receiver;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A4: a push notification tapped in the tray (JPush's broadcast) opens the screen its view id names. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");
    private MainActivity main;

    @Before
    public void openTheApp() throws Exception {
        host.otherwise("{\"returnState\":0,\"returnData\":\"\"}").answer(ApiManager.getInstance().getChangeSellerUrl(), "[]");
        main = TestHost.open(MainActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /** What JPush broadcasts when a notification is tapped: the server's extras as JSON, detail_url as a JSON string. */
    private static Intent tapped(String sellerId, String detail) {
        String extra = "{\"seller_id\":\"" + sellerId + "\",\"user_id\":\"7\",\"MessageUserType\":0,\"detail_url\":\""
                + detail.replace("\"", "\\\"") + "\"}";
        return new Intent(JPushReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushReceiver.EXTRA_EXTRA, extra)
                .putExtra("cn.jpush.android.ALERT", "您收到一笔新的订单");
    }

    @Test
    public void anOrderPushOpensTheOrder() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(tapped("9",
                "{\"view_id\":1401,\"order_id\":\"88\",\"seller_id\":\"9\",\"user_id\":\"3\"}"));

        Intent next = TestHost.waitForStartedActivity(main);
        assertEquals(SupplyOrderDetailAdjustActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra(ParamKeys.ORDER_ID));
        assertEquals(1401, next.getIntExtra(ParamKeys.VIEW_ID, 0));
    }

    @Test
    public void aPushForAnotherCompanyAsksAndSwitchesCompanyFirst() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(tapped("5",
                "{\"view_id\":1202,\"supply_id\":\"21\",\"seller_id\":\"5\"}"));
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TestHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = TestHost.waitForStartedActivity(main);

        RecordedRequest change = null;
        for (int i = host.server().getRequestCount(); i > 0 && change == null; i--) {
            RecordedRequest request = host.server().takeRequest();
            if (request.getPath().endsWith("/" + ApiManager.getInstance().getChangeSellerUrl())) {
                change = request;
            }
        }
        assertTrue(change.getBody().readUtf8().contains("seller_id=5"));
        assertEquals(SupplyDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra(ParamKeys.SUPPLY_ID));
    }
}
