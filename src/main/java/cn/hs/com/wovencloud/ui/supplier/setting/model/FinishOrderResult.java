/*
 * Describes one client's finished business: who the client is and the list of completed orders.
 * Money, quantities and times are all Strings, so any sum or comparison needs the caller to parse
 * them. The client-level amount is stored separately and is not computed from the orders here, so
 * the two can disagree.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 已完成订单详情：客户信息与订单列表
 */
public class FinishOrderResult extends ApiResult {

    /**
     * Null until set; callers reading client fields must check it first.
     */
    private SellerInfo seller_info;
    /**
     * Completed orders; may be null or empty.
     */
    private List<Order> orders;

    public SellerInfo getSeller_info() {
        return seller_info;
    }

    public void setSeller_info(SellerInfo seller_info) {
        this.seller_info = seller_info;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    /**
     * 客户信息
     */
    public static class SellerInfo extends ApiResult {

        private String seller_id;
        /**
         * A user id field of the same name also appears on each order.
         */
        private String user_id;
        private String seller_name;
        /**
         * Two logos are kept, one for the seller and one for the user; the caller picks which one
         * to show.
         */
        private String seller_logo_url;
        private String user_logo_url;
        /**
         * Stored as text, so display keeps whatever formatting it arrived with.
         */
        private String amount;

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

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getSeller_logo_url() {
            return seller_logo_url;
        }

        public void setSeller_logo_url(String seller_logo_url) {
            this.seller_logo_url = seller_logo_url;
        }

        public String getUser_logo_url() {
            return user_logo_url;
        }

        public void setUser_logo_url(String user_logo_url) {
            this.user_logo_url = user_logo_url;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * 一个已完成的订单
     */
    public static class Order extends ApiResult {

        private String order_id;
        /**
         * order_id and order_no are separate fields; one is not derived from the other.
         */
        private String order_no;
        private String user_id;
        /**
         * Both times are raw strings; ordering them as text only works if they share one format.
         */
        private String create_time;
        private String complete_time;
        /**
         * Quantity as a String, not a number.
         */
        private String goods_number;
        /**
         * Per-order amount; summing these needs parsing, and the sum may not equal the client
         * amount.
         */
        private String amount;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
