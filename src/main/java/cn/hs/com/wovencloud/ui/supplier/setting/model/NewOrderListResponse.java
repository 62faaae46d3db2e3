/*
 * Models one page of orders grouped by customer, three levels deep: the response holds recordcount
 * and a list of OrderGroup, each group holds one customer's identity and its OrderInfo list, and
 * each order holds a GoodsItem list. Every class is a plain field holder that extends ApiResult
 * and has no logic, so nothing checks that the seller_id or user_id on an order matches its group.
 * Most numbers, such as amounts and counts, are Strings here, while ostatus is an int.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 订单分页：按客户分组的订单
 */
public class NewOrderListResponse extends ApiResult {

    /**
     * Kept separately from data, so it is not derived from the number of groups in this page; as
     * an int it reads 0 until set.
     */
    private int recordcount;
    /**
     * Groups of this page; null until set.
     */
    private List<OrderGroup> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<OrderGroup> getData() {
        return data;
    }

    public void setData(List<OrderGroup> data) {
        this.data = data;
    }

    /**
     * 一个客户的订单
     */
    public static class OrderGroup extends ApiResult {

        /**
         * The group carries both seller_id and user_id, and each order inside repeats both, so
         * either level can be read.
         */
        private String seller_id;
        private String user_id;
        private String user_logo_url;
        private String seller_name;
        /**
         * Each OrderInfo in this list belongs to this group's customer; null until set.
         */
        private List<OrderInfo> order;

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

        public String getUser_logo_url() {
            return user_logo_url;
        }

        public void setUser_logo_url(String user_logo_url) {
            this.user_logo_url = user_logo_url;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public List<OrderInfo> getOrder() {
            return order;
        }

        public void setOrder(List<OrderInfo> order) {
            this.order = order;
        }

        /**
         * 一个订单
         */
        public static class OrderInfo extends ApiResult {

            private String order_id;
            private String order_no;
            private String seller_id;
            private String user_id;
            private String create_time;
            /**
             * The only int field on an order, and this class gives its values no meaning; an unset
             * value reads 0, which cannot be told apart from a real status of 0.
             */
            private int ostatus;
            private String order_type;
            private String is_guarantee;
            private String is_pay_text;
            /**
             * goods_count is text stored apart from goods_info, so nothing here keeps it equal to
             * goods_info.size().
             */
            private String goods_count;
            /**
             * Order total as text; to sum orders each value must be parsed first, for example
             * "12.50" and "7.50" give 20.00.
             */
            private String amount;
            /**
             * Flags such as is_overdue and is_guarantee are Strings, so compare them as text, for
             * example "1".equals(is_overdue), which is also false when the field is null.
             */
            private String is_overdue;
            private List<GoodsItem> goods_info;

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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getOstatus() {
                return ostatus;
            }

            public void setOstatus(int ostatus) {
                this.ostatus = ostatus;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getIs_guarantee() {
                return is_guarantee;
            }

            public void setIs_guarantee(String is_guarantee) {
                this.is_guarantee = is_guarantee;
            }

            public String getIs_pay_text() {
                return is_pay_text;
            }

            public void setIs_pay_text(String is_pay_text) {
                this.is_pay_text = is_pay_text;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * This getter has no get prefix, so it is read as is_overdue().
             */
            public String is_overdue() {
                return is_overdue;
            }

            public void setIs_overdue(String is_overdue) {
                this.is_overdue = is_overdue;
            }

            public List<GoodsItem> getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(List<GoodsItem> goods_info) {
                this.goods_info = goods_info;
            }

            /**
             * 订单中的商品
             */
            public static class GoodsItem extends ApiResult {

                /**
                 * Here goods_qty and amount are Strings, while OrderListResponse's OrderGoods
                 * holds the same keys as int and double.
                 */
                private String goods_name;
                private String goods_no;
                private String goods_pic_url;
                private String unit_name;
                private String goods_qty;
                /**
                 * Line amount for this item, separate from the order's own amount; nothing checks
                 * that the lines add up to the order total.
                 */
                private String amount;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_no() {
                    return goods_no;
                }

                public void setGoods_no(String goods_no) {
                    this.goods_no = goods_no;
                }

                public String getGoods_pic_url() {
                    return goods_pic_url;
                }

                public void setGoods_pic_url(String goods_pic_url) {
                    this.goods_pic_url = goods_pic_url;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }

                public String getGoods_qty() {
                    return goods_qty;
                }

                public void setGoods_qty(String goods_qty) {
                    this.goods_qty = goods_qty;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }
        }
    }
}
