/*
 * Describes a page of entries as plain data: the page holds a text min_msg_id and a list of
 * FeedItemAlt entries. Each entry holds user_*, msg_*, category and count fields as text, a list
 * of FeedAuthTypeAlt pairs and one FeedDetailUrlAlt. Accessors only store and return fields, with
 * no checks or conversion. Objects handed out by getters are the stored ones, so edits through
 * them reach the page; unset fields read as null, or 0 for view_id.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Extends ApiResult with page fields only; nothing from the base class is overridden here.
 */
public class FeedPageAlt extends ApiResult {
    /**
     * Text value that no code here parses or compares.
     */
    private String                min_msg_id;
    /**
     * Stays null until setData is called; an empty list is a separate case.
     */
    private List<FeedItemAlt> data;

    public String getMin_msg_id() {
        return min_msg_id;
    }

    public void setMin_msg_id(String min_msg_id) {
        this.min_msg_id = min_msg_id;
    }

    /**
     * Hands back the stored list without copying, so caller changes alter this page.
     */
    public List<FeedItemAlt> getData() {
        return data;
    }

    public void setData(List<FeedItemAlt> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so an entry needs no enclosing page. It has no
     * agent_seller_id, is_recommend or is_old field.
     */
    public static class FeedItemAlt implements Serializable {
        private String user_id;
     /**
      * Elements are inner FeedAuthTypeAlt objects, each bound to an enclosing FeedItemAlt.
      */
     private List<FeedAuthTypeAlt>  auth_type_info;
        private String msg_id;
        private String user_name;
        private String user_logo_url;
        /**
         * create_time is raw text; no date handling is done.
         */
        private String create_time;
        private String checked_status;
        private String cate_sys_alias_name;
        private String max_no;
        private String msg_title;
        private String msg_digest;
        private String msg_pic_url;
        /**
         * Holds one detail object by reference; serializing an entry writes it too, since
         * FeedDetailUrlAlt is Serializable.
         */
        private FeedDetailUrlAlt detail_url;
        /**
         * Counts are strings, so numeric use needs parsing and a plan for null or non-numeric
         * text.
         */
        private String browse_count;
        private String follow_count;
        private String quotet_count;

        public List<FeedAuthTypeAlt> getAuth_type_info() {
            return auth_type_info;
        }

        public void setAuth_type_info(List<FeedAuthTypeAlt> auth_type_info) {
            this.auth_type_info = auth_type_info;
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

        /**
         * Returns the stored detail object, not a copy.
         */
        public FeedDetailUrlAlt getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(FeedDetailUrlAlt detail_url) {
            this.detail_url = detail_url;
        }

        public String getMsg_pic_url() {
            return msg_pic_url;
        }

        public void setMsg_pic_url(String msg_pic_url) {
            this.msg_pic_url = msg_pic_url;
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



        /**
         * Inner, not static: from outside build it with entry.new FeedAuthTypeAlt(); each instance
         * keeps a hidden link to its entry, and serializing it writes that entry as well.
         */
        public class FeedAuthTypeAlt implements Serializable {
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
         * Static nested, so new FeedPageAlt.FeedItemAlt.FeedDetailUrlAlt() works without an entry.
         */
        public static class FeedDetailUrlAlt implements Serializable {
            private String seller_id;
            private String user_id;
            private String request_id;
            /**
             * Primitive int, so an unset view_id is 0 and looks the same as a real 0.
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
