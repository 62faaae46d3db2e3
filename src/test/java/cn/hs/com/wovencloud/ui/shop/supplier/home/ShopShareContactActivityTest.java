/*
 * Robolectric tests for the screen that sends a shop card to phone-book contacts. Each test puts a
 * fake contacts provider in place and grants the contacts permissions before
 * ShopShareContactActivity opens with a ShopInfo extra. It then waits for the invitation-list
 * request and drives the list with taps or side-bar touches. The TestHost rule answers and records
 * HTTP requests by URL, so the assertions read the form of the share-card request or count how
 * many were sent. The last test reaches the contact screen the way a user does, through
 * ShopShareActivity's share row.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    /**
     * Host rule shared by every test here; the share card checked below carries "7", its first
     * argument, as USER_ID.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    /** A phone book some screens long: 陈, 李, 王 and 张, each with the same given names; one number written with dashes and spaces. */
    public static class LongPhoneBook extends ContactListsTest.PhoneBook {
        /**
         * Answers every contacts query with the same fixed rows, whatever projection, selection or
         * order is asked for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the two columns the screen reads are served: display name and phone number.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Four families times eight given names give 32 rows, more than one screen holds; rows
            // go in family order 陈, 李, 王, 张.
            for (String family : new String[]{"陈", "李", "王", "张"}) {
                for (String given : new String[]{"华", "军", "华平", "丽", "华强", "伟", "华杰", "敏"}) {
                    // Only the first row, 陈华, gets the dashed number, whose digits are
                    // 13900000001. Each later row gets 1390000 followed by 1000 plus the row count
                    // so far. Row 1 (陈军) gets 13900001001 and row 31 (张敏) gets 13900001031, so no
                    // two rows share their digits.
                    cursor.addRow(new Object[]{family + given, cursor.getCount() == 0 ? "139-0000 0001" : "1390000" + (1000 + cursor.getCount())});
                }
            }
            return cursor;
        }
    }

    /** The contact screen as ShopShareActivity opens it, over the long phone book. */
    private ShopShareContactActivity contacts() throws Exception {
        // Registers LongPhoneBook under the contacts authority, so the screen's phone-number
        // queries reach it; this must come before the activity opens.
        Robolectric.setupContentProvider(LongPhoneBook.class, ContactsContract.AUTHORITY);
        // Granted before opening, so the screen can read the phone book without asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
        ShopInfo info = new ShopInfo();
        info.setShop_id("s9");
        // Opens the screen the way ShopShareActivity does, with the shop under the extra key
        // shop_info_mine and shop id s9.
        ShopShareContactActivity contacts = TestHost.open(ShopShareContactActivity.class, new Intent().putExtra("shop_info_mine", info));
        // The screen asks the server which contacts were already invited. The test waits for that
        // request, then lets pending work run so the rows are drawn.
        host.await(ApiManager.getInstance().getInvitationListUrl());
        TestHost.settle();
        return contacts;
    }

    @Test
    public void aNumberWithDashesAndSpacesIsSentAsDigits() throws Exception {
        ShopShareContactActivity contacts = contacts();
        Thread.sleep(900);
        // RecyclerView.findViewById searches its children depth first, so this reaches the first
        // row's invite button, which belongs to the topmost contact.
        TestHost.tap(contacts.findViewById(R.id.rvContactListView).findViewById(R.id.tvInvitation)); // 陈华's
        host.await(ApiManager.getInstance().getShareCardToContactUrl());
        // The share request's mobile holds only the digits of "139-0000 0001", with the dash and
        // space gone.
        assertEquals("13900000001", host.form(ApiManager.getInstance().getShareCardToContactUrl()).get(ParamKeys.MOBILE));
    }

    @Test
    public void aContactInvitedBeforeUnderItsDashedNumberIsNotOfferedAgain() throws Exception {
        // The server lists 13900000001 as already invited. That number has the digits of 陈华's
        // dashed entry, so the screen must compare numbers by their digits.
        host.answer(ApiManager.getInstance().getInvitationListUrl(), "[{\"grouping_info\":[{\"beinvited_no\":\"13900000001\"}]}]");
        ShopShareContactActivity contacts = contacts();
        Thread.sleep(900);
        TestHost.tap(contacts.findViewById(R.id.rvContactListView).findViewById(R.id.tvInvitation)); // 陈华's
        TestHost.settle();
        // Tapping that row's button sends no share request at all.
        assertEquals(0, host.count(ApiManager.getInstance().getShareCardToContactUrl()));
    }

    @Test
    public void aLetterOnTheSideBarShowsItsFirstContactAmongThoseFound() throws Exception {
        ShopShareContactActivity contacts = contacts();
        EditText search = (EditText) contacts.findViewById(R.id.filter_edit);
        TestHost.tap(search);
        // Searching 华 keeps the given names 华, 华平, 华强 and 华杰 in each family, 16 contacts in all.
        search.setText("华");
        TestHost.settle();
        // a finger on the side bar's L, the twelfth of its letters A to Z and #
        View bar = contacts.findViewById(R.id.sideBar);
        // The bar's height inside its padding is split into 27 equal bands, A to Z and #. 11.5/27
        // is the middle of band index 11, which is L. With a height of 540 and no padding, y = 540
        // × 11.5 / 27 = 230.
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * 11.5f / 27;
        long t = SystemClock.uptimeMillis();
        // A down and then an up 100 ms later, both at the bar's horizontal middle and the same y,
        // make one touch on L.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        TestHost.settle();

        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.rvContactListView);
        TextView top = null; // the name in the highest row still on screen, under the empty pull-to-refresh header
        // Walking from the last child to the first and overwriting each time leaves top at the
        // lowest-index child that still reaches below the list's top edge and has a name view. The
        // header row has no name view, so it is passed over.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (list.getChildAt(i).getBottom() > 0 && list.getChildAt(i).findViewById(R.id.tvAddressName) != null) {
                top = (TextView) list.getChildAt(i).findViewById(R.id.tvAddressName);
            }
        }
        // Among the 16 found, only the 李 family files under L, and its first match is 李华.
        assertEquals("李华", top.getText().toString());
    }

    @Test
    public void myShopIsRecommendedToAContact() throws Exception {
        // Uses the shared ContactListsTest.PhoneBook here instead of LongPhoneBook.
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
        // The share-to-contacts row must start ShopShareContactActivity; that started intent, with
        // the extras ShopShareActivity put in it, opens the next screen.
        Intent next = TestHost.waitForStartedActivity(share);
        assertEquals(ShopShareContactActivity.class.getName(), next.getComponent().getClassName());

        ShopShareContactActivity contacts = TestHost.open(ShopShareContactActivity.class, next);
        host.await(ApiManager.getInstance().getInvitationListUrl());
        View list = contacts.findViewById(R.id.rvContactListView);
        TestHost.settle();
        Thread.sleep(900);
        // Taps the invite button of the first contact row.
        TestHost.tap(list.findViewById(R.id.tvInvitation));
        host.await(ApiManager.getInstance().getShareCardToContactUrl());
        Map<String, String> card = host.form(ApiManager.getInstance().getShareCardToContactUrl());
        assertNotNull(card);
        // The shop id comes from the ShopInfo handed to ShopShareActivity.
        assertEquals("s9", card.get(ParamKeys.SHOP_ID));
        assertEquals("9", card.get(ParamKeys.COMPANY_ID));
        // The user id matches the host rule's first argument.
        assertEquals("7", card.get(ParamKeys.USER_ID));

        // the invited contact's row offers no second invitation
        Thread.sleep(900);
        // A second tap on the same row after the invitation leaves the share-card request count at
        // one.
        TestHost.tap(list.findViewById(R.id.tvInvitation));
        TestHost.settle();
        assertEquals(1, host.count(ApiManager.getInstance().getShareCardToContactUrl()));
    }
}
