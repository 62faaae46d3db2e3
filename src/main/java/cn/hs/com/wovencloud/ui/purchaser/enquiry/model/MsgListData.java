/*
 * Wraps message records: the outer class has no fields of its own and serves as a container for
 * Item, which MsgListResponse lists. Each Item carries text fields for display and one DetailUrl
 * with the parameters for opening its target. Nothing here computes or checks values, so unset
 * strings stay null and the int view_id stays 0.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

/**
 * 消息列表数据
 */
public class MsgListData extends ApiResult {

    /**
     * 一条消息
     */
    public static class Item extends ApiResult {

        /**
         * msg_id, title and digest are independent strings; nothing ensures the digest is shorter
         * than, or taken from, any other field.
         */
        private String msg_id;
        private String msg_title;
        private String msg_digest;
        /**
         * A plain string; any sorting by time or display formatting must parse it outside this
         * class.
         */
        private String create_time;
        /**
         * customer_id and customer_user_id are both kept; nothing here relates one to the other.
         */
        private String customer_id;
        private String customer_user_id;
        /**
         * Null until set; a reader that follows a message must check it before reading view_id.
         */
        private DetailUrl detail_url;

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_user_id() {
            return customer_user_id;
        }

        public void setCustomer_user_id(String customer_user_id) {
            this.customer_user_id = customer_user_id;
        }

        /**
         * Returns the stored object itself, so changes made through it change this Item.
         */
        public DetailUrl getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(DetailUrl detail_url) {
            this.detail_url = detail_url;
        }

        /**
         * 消息跳转参数，view_id 决定跳转页面
         */
        public static class DetailUrl extends ApiResult {

            /**
             * An int, so a missing value reads as 0; any dispatch on it cannot tell 0 from absent.
             */
            private int view_id;
            /**
             * The remaining parameters are all strings, with no rule here on which ones go with
             * which view_id, so each may be null and must be checked.
             */
            private String group_id;
            private String seller_id;
            private String user_id;
            private String customer_id;
            private String order_id;
            private String goods_id;
            private String supply_id;
            private String request_id;
            /**
             * Kept as a string; a caller wanting a number must parse it and handle null or
             * non-numeric text.
             */
            private String pre_count;
            /**
             * agent_seller_id is stored apart from seller_id; nothing here picks one over the
             * other.
             */
            private String agent_seller_id;
            /**
             * activity_id and period_id are independent strings; nothing here requires period_id
             * to be set when activity_id is.
             */
            private String activity_id;
            private String period_id;

            public int getView_id() {
                return view_id;
            }

            /**
             * Accepts any int, including negative or unknown values; no range is checked.
             */
            public void setView_id(int view_id) {
                this.view_id = view_id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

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

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getSupply_id() {
                return supply_id;
            }

            public void setSupply_id(String supply_id) {
                this.supply_id = supply_id;
            }

            public String getRequest_id() {
                return request_id;
            }

            public void setRequest_id(String request_id) {
                this.request_id = request_id;
            }

            public String getPre_count() {
                return pre_count;
            }

            public void setPre_count(String pre_count) {
                this.pre_count = pre_count;
            }

            public String getAgent_seller_id() {
                return agent_seller_id;
            }

            public void setAgent_seller_id(String agent_seller_id) {
                this.agent_seller_id = agent_seller_id;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getPeriod_id() {
                return period_id;
            }

            public void setPeriod_id(String period_id) {
                this.period_id = period_id;
            }
        }
    }
}
