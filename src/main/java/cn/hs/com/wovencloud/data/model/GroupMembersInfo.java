/*
 * Describes one group by its id, name and logo, together with the list of its members as
 * MemberInfo entries. GroupMembersInfoV1 reuses MemberInfo, so a change to its fields changes both
 * shapes.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 群组及成员
 */
public class GroupMembersInfo extends ApiResult {
    private String group_id;
    private String group_name;
    private String group_logo;
    /**
     * Returned by reference; null until set, and nothing here stops the same user_id from
     * appearing twice.
     */
    private List<MemberInfo> user_info;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_logo() {
        return group_logo;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }

    public List<MemberInfo> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<MemberInfo> user_info) {
        this.user_info = user_info;
    }

    /**
     * 群成员
     */
    public static class MemberInfo extends ApiResult {
        /**
         * is_loginner and is_purchaser are ints, so they read 0 when never set and are compared
         * against int literals, unlike the String flags used elsewhere in this package.
         */
        private int is_loginner;
        private String user_id;
        private String user_name;
        private int is_purchaser;
        /**
         * The member's own logo, separate from the group's group_logo.
         */
        private String logo;

        public int getIs_loginner() {
            return is_loginner;
        }

        public void setIs_loginner(int is_loginner) {
            this.is_loginner = is_loginner;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getIs_purchaser() {
            return is_purchaser;
        }

        public void setIs_purchaser(int is_purchaser) {
            this.is_purchaser = is_purchaser;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
