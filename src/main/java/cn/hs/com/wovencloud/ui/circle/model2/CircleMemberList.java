/*
 * Holds one API reply listing circle members. Each member carries a user id, alias name, logo URL
 * and an is_forbidden flag. Entries are Serializable plain properties, and the list and each field
 * stay null when the reply leaves them out.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

/**
 * 商圈成员列表
 */
public class CircleMemberList extends ApiResult {
    private List<CircleMember> data;

    public List<CircleMember> getData() {
        return data;
    }

    public void setData(List<CircleMember> data) {
        this.data = data;
    }

    /**
     * 商圈成员
     */
    public static class CircleMember implements Serializable {
        private String user_id;
        private String user_alias_name;
        private String logo_url;
        /**
         * is_forbidden is a String rather than a boolean, so a caller must match its exact text. A
         * missing value reads as null, not false.
         */
        private String is_forbidden;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_alias_name() {
            return user_alias_name;
        }

        public void setUser_alias_name(String user_alias_name) {
            this.user_alias_name = user_alias_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getIs_forbidden() {
            return is_forbidden;
        }

        public void setIs_forbidden(String is_forbidden) {
            this.is_forbidden = is_forbidden;
        }
    }
}
