/*
 * Holds one API reply listing the people who joined a circle. Each entry has a user id, alias
 * name, logo URL, and two flags: is_admin and is_attention. The entries are Serializable plain
 * holders filled through setters, and nothing here fills in missing fields.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

/**
 * 商圈参与者列表
 */
public class JoinerListData extends ApiResult {
    private List<JoinerItem> data;

    public List<JoinerItem> getData() {
        return data;
    }

    public void setData(List<JoinerItem> data) {
        this.data = data;
    }

    /**
     * 参与者
     */
    public static class JoinerItem implements Serializable {
        private String user_id;
        private String user_alias_name;
        private String logo_url;
        /**
         * Both flags are Strings, so a caller tests them by matching the reply's exact text. An
         * omitted flag is null rather than false, so a caller must handle null before comparing.
         */
        private String is_admin;
        private String is_attention;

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

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }
    }
}
