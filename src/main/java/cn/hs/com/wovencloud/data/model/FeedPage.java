/*
 * Holds one page of items as plain data: the page carries a text min_msg_id and a list of FeedItem
 * objects. Each item carries user_*, msg_*, count and category fields as text, plus a list of
 * FeedAuthType pairs and one FeedDetailUrl. No method computes anything; every accessor reads or
 * writes exactly one field. Nested objects are passed by reference, so a list or detail object
 * taken from a getter and then changed is changed inside the page as well. Unset reference fields
 * read as null, and view_id reads as 0.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the page fields on top of ApiResult; no ApiResult member is overridden or called here.
 */
public class FeedPage extends ApiResult {
    /**
     * Stored as text; nothing in this class compares, parses or orders it.
     */
    private String                min_msg_id;
    /**
     * Null until setData runs, so callers must handle both null and an empty list.
     */
    private List<FeedItem> data;

    public String getMin_msg_id() {
        return min_msg_id;
    }

    public void setMin_msg_id(String min_msg_id) {
        this.min_msg_id = min_msg_id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this page.
     */
    public List<FeedItem> getData() {
        return data;
    }

    public void setData(List<FeedItem> data) {
        this.data = data;
    }

    /**
     * Static nested, so an item can be created without an enclosing FeedPage. Java serialization
     * of an item also writes its auth type list and detail_url; both element types implement
     * Serializable, but the List object assigned must be serializable too.
     */
    public static class FeedItem implements Serializable {
        private String user_id;
        private String agent_seller_id;
     /**
      * Each element is an inner FeedAuthType, tied to some FeedItem instance.
      */
     private List<FeedAuthType>  auth_type_info;
        private String msg_id;
        private String user_name;
        private String user_logo_url;
        /**
         * Kept as raw text; no date parsing or time zone handling happens here.
         */
        private String create_time;
        private String checked_status;
        private String cate_sys_alias_name;
        private String max_no;
        private String msg_title;
        private String msg_digest;
        private String msg_pic_url;
        private FeedDetailUrl detail_url;
        /**
         * The three counts (browse, follow, quotet) are strings, so a caller needing a number must
         * parse them and handle null or non-numeric text.
         */
        private String browse_count;
        private String follow_count;
        private String quotet_count;
        /**
         * is_recommend and is_old are plain strings with no check, so any text, including null, is
         * accepted.
         */
        private String is_recommend;
        private String is_old;

        public List<FeedAuthType> getAuth_type_info() {
            return auth_type_info;
        }

        public void setAuth_type_info(List<FeedAuthType> auth_type_info) {
            this.auth_type_info = auth_type_info;
        }

        public String getAgent_seller_id() {
            return agent_seller_id;
        }

        public void setAgent_seller_id(String agent_seller_id) {
            this.agent_seller_id = agent_seller_id;
        }



        public String getQuotet_count() {
            return quotet_count;
        }

        public void setQuotet_count(String quotet_count) {
            this.quotet_count = quotet_count;
        }


        public String getMsg_id() {
            return msg_id;
        }
        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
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
        public String getUser_logo_url() {
            return user_logo_url;
        }
        public void setUser_logo_url(String user_logo_url) {
            this.user_logo_url = user_logo_url;
        }
        public String getCreate_time() {
            return create_time;
        }
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getChecked_status() {
            return checked_status;
        }
        public void setChecked_status(String checked_status) {
            this.checked_status = checked_status;
        }
        public String getCate_sys_alias_name() {
            return cate_sys_alias_name;
        }
        public void setCate_sys_alias_name(String cate_sys_alias_name) {
            this.cate_sys_alias_name = cate_sys_alias_name;
        }

        public String getMax_no() {
            return max_no;
        }
        public void setMax_no(String max_no) {
            this.max_no = max_no;
        }
        public String getMsg_title() {
            return msg_title;
        }
        public void setMsg_title(String msg_title) {
            this.msg_title = msg_title;
        }
        public String getMsg_digest() {
            return msg_digest;
        }
        public void setMsg_digest(String msg_digest) {
            this.msg_digest = msg_digest;
        }


        public String getMsg_pic_url() {
            return msg_pic_url;
        }

        public void setMsg_pic_url(String msg_pic_url) {
            this.msg_pic_url = msg_pic_url;
        }

        /**
         * Returns the shared FeedDetailUrl object; changes made through it show up in this item.
         */
        public FeedDetailUrl getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(FeedDetailUrl detail_url) {
            this.detail_url = detail_url;
        }

        public String getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(String browse_count) {
            this.browse_count = browse_count;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(String follow_count) {
            this.follow_count = follow_count;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getIs_old() {
            return is_old;
        }

        public void setIs_old(String is_old) {
            this.is_old = is_old;
        }


        /**
         * Non-static inner class: creating one from outside needs an enclosing item, as in
         * item.new FeedAuthType(), and each instance holds a hidden reference to that item, which
         * Java serialization writes along with it.
         */
        public class FeedAuthType implements Serializable {
            private String auth_type;
            private String auth_type_name;

            public void setAuth_type(String auth_type) {
                this.auth_type = auth_type;
            }

            public String getAuth_type() {
                return auth_type;
            }

            public void setAuth_type_name(String auth_type_name) {
                this.auth_type_name = auth_type_name;
            }

            public String getAuth_type_name() {
                return auth_type_name;
            }
        }

        /**
         * Static nested, so it is created on its own with new FeedPage.FeedItem.FeedDetailUrl().
         */
        public static class FeedDetailUrl implements Serializable {
            private String seller_id;
            private String user_id;
            private String request_id;
            /**
             * The only primitive field in this file; it reads 0 when never set, which cannot be
             * told apart from an explicit 0.
             */
            private int view_id;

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

            public String getRequest_id() {
                return request_id;
            }

            public void setRequest_id(String request_id) {
                this.request_id = request_id;
            }

            public int getView_id() {
                return view_id;
            }

            public void setView_id(int view_id) {
                this.view_id = view_id;
            }
        }


    }
}
