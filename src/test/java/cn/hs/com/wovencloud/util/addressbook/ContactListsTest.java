/*
 * Checks the three contact builders used by the invitation screens. A fake PhoneBook provider,
 * registered before each test, answers every contacts query with the same three rows.
 * AddressBookContact and InvitedContact mark those rows against the server's invitation lists.
 * BeInvitedContact builds its list from the invitations themselves and reads their three flags.
 * Every list is checked in the order of its pinyin index. circleInvite and invitation build the
 * server records the builders consume.
 */
package cn.hs.com.wovencloud.util.addressbook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.hs.com.wovencloud.ui.circle.model2.CircleInvite;
import cn.hs.com.wovencloud.ui.circle.model2.InvitationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The circle and shop invitation screens list the phone's contacts, marked by the invitations the
 * server knows, in the order of their pinyin initials.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListsTest {

    /** The phone's address book: one row per number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        /**
         * Ignores the uri, projection, selection, args and sort order, so every lookup returns the
         * same three rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The spaced number still matches the invite "13800000001" in the first test, so the
            // matching ignores spaces.
            cursor.addRow(new Object[]{"张三", "138 0000 0001"});
            cursor.addRow(new Object[]{"李四", "13800000002"});
            cursor.addRow(new Object[]{"amy", "13800000003"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void installPhoneBook() {
        // Registers PhoneBook under ContactsContract.AUTHORITY, so the builders' contact queries
        // reach it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    private static CircleInvite circleInvite(String mobile, String joined) {
        CircleInvite invite = new CircleInvite();
        invite.setInvite_mobile(mobile);
        invite.setIs_Join(joined);
        return invite;
    }

    private static InvitationInfo invitation(String name, String number, String flags) {
        InvitationInfo info = new InvitationInfo();
        info.setBeinvited_name(name);
        info.setBeinvited_no(number);
        // The flags string is read as auth, follow and register, one character each. A string
        // shorter than three characters throws StringIndexOutOfBoundsException.
        info.setIs_auth(flags.substring(0, 1));
        info.setIs_follow(flags.substring(1, 2));
        info.setIs_register(flags.substring(2, 3));
        return info;
    }

    @Test
    public void circleInviteMarksJoinedAndInvitedNumbersSortedByInitials() {
        // The contact ending 01 has joined, the one ending 02 is invited only, and amy's 03 is not
        // invited at all.
        List<AddressBookContact> contacts = AddressBookContact.getContacts(RuntimeEnvironment.getApplication(),
                Arrays.asList(circleInvite("13800000001", "1"), circleInvite("13800000002", "0")));

        assertEquals(3, contacts.size());
        // Sorted by index: the Latin name amy comes before LS, which comes before ZS.
        AddressBookContact amy = contacts.get(0), li = contacts.get(1), zhang = contacts.get(2);
        assertEquals("amy", amy.getName());
        assertEquals("LS", li.getIndex());
        assertEquals("ZS", zhang.getIndex());
        // A joined invite counts as both invited and registered. An unjoined invite counts as
        // invited but not registered.
        assertTrue(zhang.isInvited());
        assertTrue(zhang.isReg());
        assertTrue(li.isInvited());
        assertFalse(li.isReg());
        assertFalse(amy.isInvited());
        assertEquals("13800000003", amy.getNumber());
    }

    @Test
    public void shopShareMarksInvitedNumbersOrNoneWithoutInvitations() {
        // Only 张三's number is invited. The "000" flags do not stop it from counting as invited.
        List<InvitedContact> contacts = InvitedContact.getContacts(RuntimeEnvironment.getApplication(),
                Collections.singletonList(invitation("张三", "13800000001", "000")));
        assertEquals("amy", contacts.get(0).getName());
        assertFalse(contacts.get(0).isInvited());
        assertFalse(contacts.get(1).isInvited());
        assertEquals("张三", contacts.get(2).getName());
        assertTrue(contacts.get(2).isInvited());

        // A null invitation list gives every phone contact as uninvited, with no exception.
        for (InvitedContact contact : InvitedContact.getContacts(RuntimeEnvironment.getApplication(), null)) {
            assertFalse(contact.isInvited());
        }
    }

    @Test
    public void inviteesFromTheServerTakeOnlyExactOnesAsFlagsSortedByInitials() {
        // The list is built from the two invitations, so 陈六 (CL) comes before 王五.
        List<BeInvitedContact> contacts = BeInvitedContact.getContacts(RuntimeEnvironment.getApplication(),
                Arrays.asList(invitation("王五", "139", "1 1"), invitation("陈六", "137", "010")));
        BeInvitedContact chen = contacts.get(0), wang = contacts.get(1);
        assertEquals("CL", chen.getIndex());
        assertEquals("137", chen.getNumber());
        // Only an exact "1" sets a flag. In "1 1" the space leaves follow false, and "010" sets
        // only follow.
        assertFalse(chen.isAuth());
        assertTrue(chen.isFollow());
        assertFalse(chen.isReg());
        assertTrue(wang.isAuth());
        assertFalse(wang.isFollow());
        assertTrue(wang.isReg());
    }
}
