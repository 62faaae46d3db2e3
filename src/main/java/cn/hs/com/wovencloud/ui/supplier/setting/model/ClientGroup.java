/*
 * One named group of clients, with the group label and its members in one object. Member entries
 * keep a seller id and a user id, and a name and a seller name, as separate fields.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 客户分组
 */
public class ClientGroup extends ApiResult {

    private String grouping;
    /**
     * Members of the group; null until set, and a group may list none.
     */
    private List<ClientInfo> grouping_info;

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public List<ClientInfo> getGrouping_info() {
        return grouping_info;
    }

    public void setGrouping_info(List<ClientInfo> grouping_info) {
        this.grouping_info = grouping_info;
    }

    /**
     * 分组中的客户
     */
    public static class ClientInfo extends ApiResult {

        /**
         * Both ids are kept; nothing here ties one to the other.
         */
        private String seller_id;
        private String user_id;
        private String name;
        private String seller_name;
        /**
         * Logo address kept as a raw string; no loading happens here.
         */
        private String logo_url;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }
    }
}
