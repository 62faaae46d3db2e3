package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.util.addressbook.ContactListsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** H12: recommend my shop to a contact from the phone's address book. */
@RunWith(RobolectricTestRunner.class)
public class ShopShareContactActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void myShopIsRecommendedToAContact() throws Exception {
        Robolectric.setupContentProvider(ContactListsTest.PhoneBook.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
        ShopInfo info = new ShopInfo();
        info.setShop_id("s9");
        info.setUser_name("张三");
        ShopDetail detail = new ShopDetail();
        detail.setSeller_id("9");
        // as ShopQRCodeActivity opens it
        ShopShareActivity share = TestHost.open(ShopShareActivity.class, new Intent()
                .putExtra("shop_share_data", info).putExtra("shop_share_info", detail));
        Thread.sleep(900);
        TestHost.tap(share.findViewById(R.id.llShare2Contacts));
        Intent next = TestHost.waitForStartedActivity(share);
        assertEquals(ShopShareContactActivity.class.getName(), next.getComponent().getClassName());

        ShopShareContactActivity contacts = TestHost.open(ShopShareContactActivity.class, next);
        host.await(ApiManager.getInstance().getInvitationListUrl());
        View list = contacts.findViewById(R.id.rvContactListView);
        TestHost.settle();
        Thread.sleep(900);
        TestHost.tap(list.findViewById(R.id.tvInvitation));
        host.await(ApiManager.getInstance().getShareCardToContactUrl());
        Map<String, String> card = host.form(ApiManager.getInstance().getShareCardToContactUrl());
        assertNotNull(card);
        assertEquals("s9", card.get(ParamKeys.SHOP_ID));
        assertEquals("9", card.get(ParamKeys.COMPANY_ID));
        assertEquals("7", card.get(ParamKeys.USER_ID));

        // the invited contact's row offers no second invitation
        Thread.sleep(900);
        TestHost.tap(list.findViewById(R.id.tvInvitation));
        TestHost.settle();
        assertEquals(1, host.count(ApiManager.getInstance().getShareCardToContactUrl()));
    }
}
