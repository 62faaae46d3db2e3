/*
 * Holds one API reply that lists friends: the inherited ApiResult fields plus a data list. Each
 * entry gives a friend's uid, name, logo URL and introduction. The list and every field are plain
 * properties filled through setters, so any of them stays null when nothing sets it.
 */
package cn.hs.com.wovencloud.ui.circle.model.friend;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

/**
 * 好友列表
 */
public class FriendList extends ApiResult {
    private List<FriendInfo> data;

    public List<FriendInfo> getData() {
        return data;
    }

    public void setData(List<FriendInfo> data) {
        this.data = data;
    }

    /**
     * 好友
     */
    public static class FriendInfo implements Serializable {
        /**
         * Every field, including the uid, is a String, so ids are compared as text.
         */
        private String friend_uid;
        private String friend_name;
        private String friend_logo_url;
        private String introduction;

        public String getFriend_uid() {
            return friend_uid;
        }

        public void setFriend_uid(String friend_uid) {
            this.friend_uid = friend_uid;
        }

        public String getFriend_name() {
            return friend_name;
        }

        public void setFriend_name(String friend_name) {
            this.friend_name = friend_name;
        }

        public String getFriend_logo_url() {
            return friend_logo_url;
        }

        public void setFriend_logo_url(String friend_logo_url) {
            this.friend_logo_url = friend_logo_url;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
