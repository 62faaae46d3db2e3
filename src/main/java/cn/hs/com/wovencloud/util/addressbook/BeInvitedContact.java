/*
 * Wraps invitation records as contact entries sorted by name initial. getContacts builds one entry
 * per InvitationInfo and indexes it from the invitee name's initials. It copies name, logo, number
 * and creation time, and turns the "1" strings of is_auth, is_follow and is_register into flags.
 * BeInvitedComparator then orders the list by the first letter of the index.
 */
package cn.hs.com.wovencloud.util.addressbook;

import cn.hs.com.wovencloud.util.PinyinUtil;

import android.content.Context;

import cn.hs.com.wovencloud.ui.circle.model2.InvitationInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeInvitedContact implements Serializable {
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
     * Initials of the name from the constructor; setName does not refresh it.
     */
    private String index;

    public BeInvitedContact(String name) {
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
    public static List<BeInvitedContact> getContacts(Context context, List<InvitationInfo> list){
        // The context argument is not read here, and list must be non-null because its size is
        // taken directly. Any string other than "1" yields false for the three flags, and
        // isInvited is not set here, so it stays false.
        List<BeInvitedContact> contactList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            BeInvitedContact person = new BeInvitedContact(list.get(i).getBeinvited_name());
            person.setName(list.get(i).getBeinvited_name());
            person.setUrl(list.get(i).getBeinvited_logo());
            person.setNumber(list.get(i).getBeinvited_no());
            person.setCreateTime(list.get(i).getCreate_time());
            person.setAuth(list.get(i).getIs_auth().equals("1"));
            person.setFollow(list.get(i).getIs_follow().equals("1"));
            person.setReg(list.get(i).getIs_register().equals("1"));
            contactList.add(person);
        }

        // 对链表进行排序
        Collections.sort(contactList, new BeInvitedComparator());
        // The sort above is stable, so invitees with the same first initial keep their list order.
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
