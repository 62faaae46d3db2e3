/*
 * Opens the bank transfer screen through a helper from the proof screen's tests, with one order 55
 * and the amount 120.5. It then taps the add-proof button and checks that the proof screen starts
 * with the same amount, the same order list and is_from_im set to false.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofActivityTest;
import com.app.framework.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** K2: pay by bank transfer — the screen shows the receiving bank and leads on to the payment proof (K4). */
@RunWith(RobolectricTestRunner.class)
public class DownPayActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void addingAProofOpensTheProofScreenForTheSameOrders() throws Exception {
        List<BaseResponse2> orders = new ArrayList<>();
        BaseResponse2 order = new BaseResponse2();
        order.setOrder_id("55");
        orders.add(order);
        // as AliPayOnlineActivity opens it when 线下汇款 is chosen
        DownPayActivity activity = AliPayProofActivityTest.openTheBankTransfer("120.5", orders);

        // Lets more than 0.8 s pass, since clicks closer together than that are dropped.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.tv_add_pinzheng));
        // Runs queued main looper work so the activity started by the tap is recorded.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayProofActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("120.5", next.getStringExtra("pay_price"));
        // The default passed here is true, so a false result shows the extra was really set.
        assertFalse(next.getBooleanExtra("is_from_im", true));
        // The serializable extra is cast to a list of orders, and order 55 must be its first
        // entry.
        assertEquals("55", ((List<BaseResponse2>) next.getSerializableExtra("pay_info_bean")).get(0).getOrder_id());
    }
}
