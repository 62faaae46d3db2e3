/*
 * Reads every row of the device's phone-number table through the ContentResolver and returns each
 * as a PhoneContact of display name and number. The query passes no projection, selection or sort
 * order, so rows come in provider order and a person with two numbers yields two entries. Reading
 * this provider needs the READ_CONTACTS permission.
 */
package cn.hs.com.wovencloud.util.addressbook;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class ContactsReader {
    public static List<PhoneContact> readPhoneContacts(Context context){
        ContentResolver resolver = context.getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,null,null,null);
        List<PhoneContact> contactList = new ArrayList<>();
        while (phoneCursor.moveToNext()){
            // 得到手机号码
            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            //得到联系人名称
            String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            PhoneContact contact = new PhoneContact(contactName, phoneNumber);
            contactList.add(contact);
        }
        phoneCursor.close();
        return contactList;
    }


}
