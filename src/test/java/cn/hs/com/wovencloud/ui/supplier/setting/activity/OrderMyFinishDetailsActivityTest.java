/*
 * Opens the finished order detail twice: once with only a seller id, and once with a URL extra
 * plus seller and user ids. The test checks that each opening calls a different detail endpoint
 * with a different key. Both endpoints get the same reply, so only how the request is routed
 * differs.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;

/** I3: a finished order's detail, from the purchaser's and the supplier's finished lists. */
@RunWith(RobolectricTestRunner.class)
public class OrderMyFinishDetailsActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void eachSideAsksItsOwnDetailForThePartner() throws Exception {
        String detail = "{\"seller_info\":{\"seller_id\":\"44\",\"user_id\":\"33\",\"seller_name\":\"甲纺织\",\"amount\":\"9\"},\"orders\":[]}";
        // With the same body on both URLs, the name on screen depends only on the reply and not on
        // which side asked.
        host.answer(ApiManager.getInstance().getPurchaserOrderDetailUrl(), detail).answer(ApiManager.getInstance().getSupplierOrderDetailUrl(), detail);

        // as MyOrderFinishedPurchaserAdapter opens it
        OrderMyFinishDetailsActivity purchaser = TestHost.open(OrderMyFinishDetailsActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "44"));
        // Without a URL extra, the screen asks the purchaser detail URL and sends seller id 44.
        host.await(ApiManager.getInstance().getPurchaserOrderDetailUrl());
        assertEquals("44", host.form(ApiManager.getInstance().getPurchaserOrderDetailUrl()).get(ParamKeys.SELLER_ID));
        assertEquals("甲纺织", ((TextView) purchaser.findViewById(R.id.finishUsernameTV)).getText().toString());

        // as OrderMyFinishFragment and OrderMyFinishAdapter open it
        TestHost.open(OrderMyFinishDetailsActivity.class, new Intent().putExtra(ParamKeys.URL, ApiManager.getInstance().getFinishedOrderDetailsUrl())
                .putExtra(ParamKeys.SELLER_ID, "44").putExtra(ParamKeys.USER_ID, "33"));
        // With the URL extra, the request goes to the supplier detail URL, not to the URL that was
        // passed, and user id 33 travels as TARGET_USER_ID.
        host.await(ApiManager.getInstance().getSupplierOrderDetailUrl());
        assertEquals("33", host.form(ApiManager.getInstance().getSupplierOrderDetailUrl()).get(ParamKeys.TARGET_USER_ID));
        // A count of 1 shows that the second opening did not also call the purchaser detail URL.
        assertEquals(1, host.count(ApiManager.getInstance().getPurchaserOrderDetailUrl()));
    }
}
