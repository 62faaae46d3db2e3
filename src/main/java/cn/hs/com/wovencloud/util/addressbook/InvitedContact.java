/*
 * Merges the device phone book with the invitation records passed in, producing one entry per
 * phone-number row, sorted by name initial. Each entry is flagged as invited when its number
 * appears among the invitees. getContacts reads rows through ContactsReader, derives each index
 * from the name's initials in the constructor, and compares the cleaned number with every
 * beinvited_no. InvitedContactComparator then orders the list by the first index letter.
 */
package cn.hs.com.wovencloud.util.addressbook;

import cn.hs.com.wovencloud.util.PinyinUtil;

import android.content.Context;

import cn.hs.com.wovencloud.ui.circle.model2.InvitationInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvitedContact implements Serializable {
    private String name;
    private String number;
    private String nickname;
    private String url;
    private String createTime;
    private String shopId;
    private boolean isReg;
    private boolean isInvited;
    private boolean isFollow;
    private boolean isTop;
    private boolean isAuth;
    /**
     * Initials from the constructor, used for sorting; setName does not update it.
     */
    private String index;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Sets only the index; getContacts sets the name and number afterwards.
     */
    public InvitedContact(String name) {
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
    public static List<InvitedContact> getContacts(Context context, List<InvitationInfo> list){
        List<InvitedContact> contactList = new ArrayList<>();
        // Each device row becomes one entry, so in both branches the output has as many entries as
        // phone-number rows.
        List<PhoneContact> phoneContactList = ContactsReader.readPhoneContacts(context);
        // With invites, each number is checked against every invite, and entries with no match
        // keep the default false for isInvited. Unlike AddressBookContact, dashes are stripped
        // too, so "12-34 56" compares as "123456".
        if (list!=null && list.size()>0){
            for (int i=0;i<phoneContactList.size();i++){
                InvitedContact person = new InvitedContact(phoneContactList.get(i).getName());
                person.setName(phoneContactList.get(i).getName());
                person.setNumber(phoneContactList.get(i).getNumber());
                //判断该电话是否被邀请加入
                for (int j=0;j<list.size();j++){
                    // Spaces and dashes are removed from the phone number before comparing with
                    // beinvited_no. Once a match sets invited, later non-matching invites do not reset it.
                    if (phoneContactList.get(i).getNumber().replace(" ","").replace("-","").equals(list.get(j).getBeinvited_no())){
                        person.setInvited(true);
                    }
                }
                contactList.add(person);
            }
        }else {
            // Null or empty invite list: every entry is marked not invited without any comparison.
            for (int i=0;i<phoneContactList.size();i++){
                InvitedContact person = new InvitedContact(phoneContactList.get(i).getName());
                person.setName(phoneContactList.get(i).getName());
                person.setNumber(phoneContactList.get(i).getNumber());
                person.setInvited(false);
                contactList.add(person);
            }
        }

        // 对链表进行排序
        Collections.sort(contactList, new InvitedContactComparator());
        // The sort above is stable, so entries sharing a first initial keep phone-book row order.
        // url, shopId, userId and the other flags are left unset by this method.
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
    public boolean isAuth() {
        return isAuth;
    }
    public void setAuth(boolean auth) {
        isAuth = auth;
    }
    public boolean isFollow() {
        return isFollow;
    }
    public void setFollow(boolean follow) {
        isFollow = follow;
    }
    public boolean isTop() {
        return isTop;
    }
    public void setTop(boolean top) {
        isTop = top;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }
}
