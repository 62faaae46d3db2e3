/*
 * Opens the shop-recommend screen with a shop's detail and info extras and checks the list of
 * invitees built from the invitation answer. The answer holds two groups of one person each. Both
 * are verified; one follows the shop and the other does not. The test asserts that each row shows
 * its name and that the status text is empty for the one who follows.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.ShopInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** H12: recommend my shop: the people I invited, and whether each follows it. */
@RunWith(RobolectricTestRunner.class)
public class ShopShareActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aVerifiedInviteeIsMarkedOnlyWhileNotFollowingTheShop() throws Exception {
        // Two groups of one invitee each, both registered and verified; only the first has
        // is_follow 1.
        host.answer(ApiManager.getInstance().getInvitationList(), "[{\"grouping\":\"C\",\"grouping_info\":[{\"beinvited_name\":\"陈六\","
                + "\"beinvited_no\":\"137\",\"is_auth\":\"1\",\"is_follow\":\"1\",\"is_register\":\"1\"}]},{\"grouping\":\"W\","
                + "\"grouping_info\":[{\"beinvited_name\":\"王五\",\"beinvited_no\":\"139\",\"is_auth\":\"1\",\"is_follow\":\"0\",\"is_register\":\"1\"}]}]");
        ShopInfo info = new ShopInfo();
        info.setShop_id("s9");
        ShopDetail detail = new ShopDetail();
        // Seller id 9 matches the host's second id, so this is the current account's own shop.
        detail.setSeller_id("9");
        // as ShopQRCodeActivity opens it
        ShopShareActivity share = TestHost.open(ShopShareActivity.class, new Intent()
                .putExtra("shop_share_info", detail).putExtra("shop_share_data", info));
        assertNotNull(host.await(ApiManager.getInstance().getInvitationList()));
        TestHost.settle();

        RecyclerView list = (RecyclerView) share.findViewById(R.id.rvCommonContactList);
        // One row per invitee: group headers do not add children to this RecyclerView.
        assertEquals(2, list.getChildCount());
        assertEquals("陈六", ((TextView) list.getChildAt(0).findViewById(R.id.tvAddressName)).getText().toString());
        // The invitee who follows gets an empty status text.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tvUserNowStatus)).getText().toString());
        assertEquals("王五", ((TextView) list.getChildAt(1).findViewById(R.id.tvAddressName)).getText().toString());
        // The verified invitee who does not follow shows the status text asserted here.
        assertEquals("已认证未关注", ((TextView) list.getChildAt(1).findViewById(R.id.tvUserNowStatus)).getText().toString());
    }
}
