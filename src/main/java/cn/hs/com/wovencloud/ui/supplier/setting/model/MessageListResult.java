/*
 * Holds one page of messages from an API result: a total count, a minimum message id, and the list
 * of items. Each MessageItem carries display fields and a nested MessageLink object with the ids
 * needed to open a detail target. Several counters and times are Strings while a few flags are
 * ints, so callers must parse the text values before doing arithmetic or comparisons. All types
 * are plain holders with no logic.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

public class MessageListResult extends ApiResult {

    /**
     * An int count that is independent of data.size(); nothing here keeps the two in step.
     */
    private int recordcount;
    /**
     * An int, whereas each item's msg_id is a String, so comparing the two needs a parse.
     */
    private int min_msg_id;
    /**
     * Null until set; callers should check before iterating.
     */
    private List<MessageItem> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public int getMin_msg_id() {
        return min_msg_id;
    }

    public void setMin_msg_id(int min_msg_id) {
        this.min_msg_id = min_msg_id;
    }

    public List<MessageItem> getData() {
        return data;
    }

    public void setData(List<MessageItem> data) {
        this.data = data;
    }

    /**
     * A single entry in data.
     */
    public static class MessageItem extends ApiResult {
        /**
         * Typed as a MessageLink object holding ids, not as a URL string.
         */
        private MessageLink detail_url;
        /**
         * Kept as text and not parsed here.
         */
        private String max_no;
        private String msg_digest;
        private String msg_title;
        /**
         * An int flag, unlike the String-typed fields around it.
         */
        private int is_old;
        private String user_name;
        /**
         * Kept as a String, so it must be parsed before it can be summed or compared numerically.
         */
        private String follow_count;
        /**
         * Raw text with no date parsing, so any formatting is left to the caller.
         */
        private String create_time;
        private String msg_id;
        private String cate_sys_alias_name;
        /**
         * A String, the same as follow_count.
         */
        private String browse_count;
        private String user_logo_url;
        private String msg_pic_url;
        /**
         * An int that is stored as given.
         */
        private int checked_status;

        public MessageLink getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(MessageLink detail_url) {
            this.detail_url = detail_url;
        }

        public String getMax_no() {
            return max_no;
        }

        public void setMax_no(String max_no) {
            this.max_no = max_no;
        }

        public String getMsg_digest() {
            return msg_digest;
        }

        public void setMsg_digest(String msg_digest) {
            this.msg_digest = msg_digest;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public void setMsg_title(String msg_title) {
            this.msg_title = msg_title;
        }

        public int getIs_old() {
            return is_old;
        }

        public void setIs_old(int is_old) {
            this.is_old = is_old;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(String follow_count) {
            this.follow_count = follow_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getCate_sys_alias_name() {
            return cate_sys_alias_name;
        }

        public void setCate_sys_alias_name(String cate_sys_alias_name) {
            this.cate_sys_alias_name = cate_sys_alias_name;
        }

        public String getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(String browse_count) {
            this.browse_count = browse_count;
        }

        public String getUser_logo_url() {
            return user_logo_url;
        }

        public void setUser_logo_url(String user_logo_url) {
            this.user_logo_url = user_logo_url;
        }

        public String getMsg_pic_url() {
            return msg_pic_url;
        }

        public void setMsg_pic_url(String msg_pic_url) {
            this.msg_pic_url = msg_pic_url;
        }

        public int getChecked_status() {
            return checked_status;
        }

        public void setChecked_status(int checked_status) {
            this.checked_status = checked_status;
        }

        /**
         * Holds the ids for a message's detail target. view_id is the only int; the other ids are
         * Strings.
         */
        public static class MessageLink extends ApiResult {
            private String request_id;
            /**
             * An int, while every sibling id here is a String.
             */
            private int view_id;
            private String user_id;
            private String seller_id;
            private String supply_id;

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

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public String getSupply_id() {
                return supply_id;
            }

            public void setSupply_id(String supply_id) {
                this.supply_id = supply_id;
            }
        }
    }
}
