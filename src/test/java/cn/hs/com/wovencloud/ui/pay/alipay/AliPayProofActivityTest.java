package cn.hs.com.wovencloud.ui.pay.alipay;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.widget.photo.ImageGridActivity;
import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;
import com.app.framework.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** K4: from the chat, upload a payment proof — picked photo uploaded, then the voucher sent with its address. */
@RunWith(RobolectricTestRunner.class)
public class AliPayProofActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.respond(ApiManager.getInstance().getUploadImageUrl(), "{\"returnState\":1,\"returnData\":[\"http://img.example/p1.jpg\"]}")
                .respond(ApiManager.getInstance().getUploadVoucherUrl(), "{\"returnState\":1,\"returnData\":{\"pay_id\":\"31\"}}");
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // what the group chat stores before its plugin opens this screen
        prefs.put("im_supplier_user_id", "21");
        prefs.put("im_supplier_seller_id", "12");
        prefs.put("group_id", "g1");
    }

    private static AliPayProofActivity openAndPickAPhoto(Intent intent) throws Exception {
        AliPayProofActivity activity = TestHost.open(AliPayProofActivity.class, intent);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayProof));
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("proof", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        Shadows.shadowOf(activity).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        return activity;
    }

    @Test
    public void theProofIsUploadedAndSentToTheSeller() throws Exception {
        AliPayProofActivity activity = openAndPickAPhoto(new Intent().putExtra("pay_price", "88"));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayCode));
        host.waitForRequests(2);

        String voucher = host.received(ApiManager.getInstance().getUploadVoucherUrl());
        assertTrue(voucher, voucher.contains("pay_type=4"));
        assertTrue(voucher, voucher.contains("pay_amount=88"));
        assertTrue(voucher, voucher.contains("p1.jpg"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnAmountNothingIsSent() throws Exception {
        AliPayProofActivity activity = openAndPickAPhoto(new Intent());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayCode));
        ShadowLooper.idleMainLooper();
        host.waitForRequests(0);

        assertNull(host.received(ApiManager.getInstance().getUploadImageUrl()));
        assertEquals(0, host.server().getRequestCount());
    }

    @Test
    public void fromTheChatPanelTheTypedAmountIsSent() throws Exception {
        AliPayProofActivity activity = openAndPickAPhoto(new Intent()); // as MenuItemPlugin opens it (上传凭证, 2103)
        ((EditText) activity.findViewById(R.id.etPayAmount)).setText("66");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tvUploadPayCode));
        host.waitForRequests(2);

        String voucher = host.received(ApiManager.getInstance().getUploadVoucherUrl());
        assertTrue(voucher, voucher.contains("pay_amount=66"));
        assertTrue(activity.isFinishing());
    }
}
