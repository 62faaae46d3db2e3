/*
 * Opens the payment detail screen with an empty Intent, taps its confirm button, and checks the
 * form sent to the payment-confirmation endpoint. That form must name the rule's supplier: "9" as
 * seller id and "7" as both seller user id and user id.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;

/** The supplier confirms a payment on its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theConfirmationNamesTheLoggedInSupplier() throws Exception {
        // nothing in the app opens this screen yet, so it opens with a plain Intent
        AccountDetailActivity activity = TestHost.open(AccountDetailActivity.class, new Intent());
        TestHost.tap(activity.findViewById(R.id.tv_confirm));
        // The tap only starts the request, so the test waits for it to arrive before reading its
        // form.
        host.await(ApiManager.getInstance().getOrderPayConfirmUrl());

        Map<String, String> form = host.form(ApiManager.getInstance().getOrderPayConfirmUrl());
        assertEquals("9", form.get(ParamKeys.SELLER_ID));
        assertEquals("7", form.get(ParamKeys.SELLER_USER_ID));
        assertEquals("7", form.get(ParamKeys.USER_ID));
    }
}
