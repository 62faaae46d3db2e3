/*
 * A Robolectric test of sharing the circle to the phone's contacts and inviting one of them. The
 * purchaser home stores circle 5 first. The share screen's contacts row then starts
 * ContactListActivity, which sends circle_id=5. Finally CircleInvitationActivity, given one
 * contact, submits that contact's number.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.util.addressbook.AddressBookContact;
import cn.hs.com.wovencloud.util.addressbook.ContactListsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M8: the admin's "推广圈子" row: share the circle to the address book, invite a contact. */
@RunWith(RobolectricTestRunner.class)
public class CircleShareActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void invitesAContactFromTheAddressBook() throws Exception {
        // is_admin is "0" here, so the share screen is opened directly rather than through the
        // hub's row.
        host.answer(ApiManager.getInstance().getCircleInfoApi(), "{\"circle_id\":\"5\",\"is_member\":\"1\",\"is_admin\":\"0\"}");
        TestHost.open(MainActivity.class, new Intent()); // the purchaser home stores the circle it is given
        host.await(ApiManager.getInstance().getCircleInfoApi());
        // Contact permissions are granted up front, so reading the contacts is not blocked by a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        // Contacts queries go to ContactListsTest.PhoneBook, registered under the contacts
        // authority.
        Robolectric.setupContentProvider(ContactListsTest.PhoneBook.class, ContactsContract.AUTHORITY);
        CircleShareActivity share = TestHost.open(CircleShareActivity.class, new Intent());
        TestHost.tap(share.findViewById(R.id.llShare2Contacts));
        Intent next = TestHost.waitForStartedActivity(share);
        assertEquals(ContactListActivity.class.getName(), next.getComponent().getClassName());
        TestHost.open(ContactListActivity.class, next);
        String contacts = host.await(ApiManager.getInstance().getCircleContactsUrl());
        assertTrue(contacts, contacts.contains("circle_id=5"));

        // The contact is built here and passed in as the "contact_info" extra; it is not picked
        // from the list.
        AddressBookContact contact = new AddressBookContact("王五");
        contact.setNumber("13800000000");
        CircleInvitationActivity invite = TestHost.open(CircleInvitationActivity.class, new Intent().putExtra("contact_info", contact));
        // btnLogin is the invite button on this screen.
        TestHost.tap(invite.findViewById(R.id.btnLogin));
        host.await(ApiManager.getInstance().getInviteUrl());
        // The form must carry the contact's number as invited_phone.
        assertEquals("13800000000", host.form(ApiManager.getInstance().getInviteUrl()).get("invited_phone"));
    }
}
