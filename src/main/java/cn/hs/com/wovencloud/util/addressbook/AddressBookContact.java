/*
 * Turns the device phone book into address-book entries marked against the circle invitations
 * passed in, sorted by name initial. getContacts reads every phone-number row through
 * ContactsReader and builds one entry per row, with its index taken from the name's initials. It
 * copies the name and number, and sets the invited and registered flags by matching the number,
 * with spaces removed, against each invite's mobile. ContactComparator then orders the list by the
 * first letter of the index.
 */
package cn.hs.com.wovencloud.util.addressbook;

import cn.hs.com.wovencloud.util.PinyinUtil;

import android.content.Context;

import cn.hs.com.wovencloud.ui.circle.model2.CircleInvite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressBookContact implements Serializable{
    private String name;
    private String number;
    private String nickname;
    private String url;
    private boolean isReg;
    private boolean isInvited;
    private boolean isTop;
    /**
     * Initials of the name, computed once in the constructor; setName does not refresh it, and
     * ContactComparator needs it to be non-empty.
     */
    private String index;

    /**
     * Only derives the index; the name field stays null until setName is called, as getContacts
     * does right after.
     */
    public AddressBookContact(String name) {
        index = PinyinUtil.getInitials(name);
    }
    public String getIndex() {
        return index;
    }

	public String getName() {
		return name;
	}

    /**
     * 获取联系人列表，并按字母排序
     */
    public static List<cn.hs.com.wovencloud.util.addressbook.AddressBookContact> getContacts(Context context,List<CircleInvite> list){
        List<cn.hs.com.wovencloud.util.addressbook.AddressBookContact> contactList = new ArrayList<>();
        // 得到联系人信息类的链表
        List<PhoneContact> phoneList = ContactsReader.readPhoneContacts(context);
        for (int i=0;i<phoneList.size();i++){
            cn.hs.com.wovencloud.util.addressbook.AddressBookContact person = new cn.hs.com.wovencloud.util.addressbook.AddressBookContact(phoneList.get(i).getName());
            person.setName(phoneList.get(i).getName());
            // Every entry gets the same fixed image address, not a per-contact avatar.
            person.setUrl("http://img0.imgtn.bdimg.com/it/u=2263418180,3668836868&fm=206&gp=0.jpg");
            person.setNumber(phoneList.get(i).getNumber());
            // 判断本地的手机号是否已经住到我的圈子列表
            if (list!=null && list.size()>0){
                // Each matching invite overwrites both flags, so when a number appears in several
                // invites the last one decides; with no match both stay false from the field
                // defaults.
                for (int j = 0 ; j<list.size();j++){
                    if (phoneList.get(i).getNumber().replace(" ","").equals(list.get(j).getInvite_mobile())){
                        if (list.get(j).getIs_Join().equals("1")){
                            person.setInvited(true);
                            person.setReg(true);
                        }else{
                            person.setInvited(true);
                            person.setReg(false);
                        }
                    }

                }
            }else{
                // Null or empty invite list: every entry is explicitly not invited and not
                // registered.
                person.setInvited(false);
                person.setReg(false);
            }

            contactList.add(person);
        }

        // 对链表进行排序
        Collections.sort(contactList, new ContactComparator());
        return contactList;
    }

    public void setIndex(String index) {
        this.index = index;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getNickname() {
        return nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public boolean isReg() {
        return isReg;
    }
    public void setReg(boolean reg) {
        isReg = reg;
    }
    public boolean isInvited() {
        return isInvited;
    }
    public void setInvited(boolean invited) {
        isInvited = invited;
    }
    public boolean isTop() {
        return isTop;
    }
    public void setTop(boolean top) {
        isTop = top;
    }
}
