/*
 * Opens the supplier's bill detail with the extras its list would pass, and checks that the seller
 * name from the canned reply is shown. It then taps pay and confirms in the dialog. The confirm
 * request is read back as a form, and its seller id must be the logged-in seller's, not the
 * seller_id extra.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SwitchSideTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L3: the supplier opens a bill from its month list and confirms the receipt in its dialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theBillShowsAndItsReceiptIsConfirmed() throws Exception {
        SwitchSideTest.theSupplierSide("7", "9"); // the supplier side as a user reaches it, by 切换角色
        // answer registers the detail reply before the screen opens. Status, pay type, pay path
        // and orders are fed in as they are, and only seller_name is asserted.
        host.answer(ApiManager.getInstance().getSellerBillDetailUrl(), "{\"status\":1,\"total_amount\":\"10\",\"seller_name\":\"甲纺织\","
                + "\"pay_type\":\"4\",\"pay_path\":\"2\",\"order_info\":[{\"order_id\":\"1\",\"order_no\":\"N1\",\"address\":\"杭州\",\"goods_info\":[]}]}");
        // as FinanceAccountAdapter opens it
        AccountDetailActivity activity = TestHost.open(AccountDetailActivity.class, new Intent()
                .putExtra("seller_id", "44").putExtra("pay_id", "5").putExtra("flow_uuid", "F1"));
        host.await(ApiManager.getInstance().getSellerBillDetailUrl());
        // Lets the screen bind the arrived reply before the company text is read.
        TestHost.settle();
        assertEquals("甲纺织", ((TextView) activity.findViewById(R.id.tv_company)).getText().toString());

        TestHost.tap(activity.findViewById(R.id.tvPay));
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        // getGlobalVisibleRect returns false for a view that is not shown on screen, so this fails
        // if the confirm button is hidden when the dialog appears.
        assertTrue("确定 shows as the dialog opens", confirm.getGlobalVisibleRect(new Rect()));
        TestHost.tap(confirm);
        host.await(ApiManager.getInstance().getConfirmReceiptUrl());
        // form parses the confirm request body into its fields, keyed by name.
        Map<String, String> form = host.form(ApiManager.getInstance().getConfirmReceiptUrl());
        // The seller id is 9 from the rule even though the intent carried 44, while pay_id 5 does
        // come from the intent.
        assertEquals("9", form.get(ParamKeys.SELLER_ID));
        assertEquals("5", form.get("pay_id"));
    }
}
