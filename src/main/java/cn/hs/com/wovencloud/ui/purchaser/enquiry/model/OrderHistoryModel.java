/*
 * Holds the order history with one seller: a seller summary plus orders grouped by month, each
 * order carrying its own goods list. Nesting runs OrderHistoryModel to MonthOrder to OrderGroup to
 * OrderGoods, with each level owning the next through a list that stays null until set. No method
 * computes totals or counts; all are stored values, so readers must cope with null strings and
 * zero ints.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 与某个卖家的历史订单：卖家信息和按月分组的订单
 */
public class OrderHistoryModel extends ApiResult {

    /**
     * Null until set; a reader must check it before reading counts or names.
     */
    private SellerOrderInfo seller_info;
    /**
     * Months appear in list order as set; nothing here sorts them by y_month.
     */
    private List<MonthOrder> month_order;

    public SellerOrderInfo getSeller_info() {
        return seller_info;
    }

    public void setSeller_info(SellerOrderInfo seller_info) {
        this.seller_info = seller_info;
    }

    /**
     * Returns the stored list itself, so caller edits change this model.
     */
    public List<MonthOrder> getMonth_order() {
        return month_order;
    }

    public void setMonth_order(List<MonthOrder> month_order) {
        this.month_order = month_order;
    }

    /**
     * 卖家信息及订单统计
     */
    public static class SellerOrderInfo extends ApiResult {

        /**
         * seller_id and user_id are separate strings; nothing here relates them.
         */
        private String seller_id;
        private String user_id;
        private String seller_name;
        private String seller_logo_url;
        /**
         * Stored counts, not derived from month_order; a value of 12 stays 12 even if the lists
         * hold fewer orders.
         */
        private int order_count;
        /**
         * Also a stored int; nothing keeps it at or below order_count, and an unset value reads as
         * 0.
         */
        private int finished_count;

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

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getFinished_count() {
            return finished_count;
        }

        public void setFinished_count(int finished_count) {
            this.finished_count = finished_count;
        }
    }

    /**
     * 一个月的订单
     */
    public static class MonthOrder extends ApiResult {

        /**
         * A plain string label for the month; it is not parsed, so grouping and order depend on
         * how the list was filled.
         */
        private String y_month;
        /**
         * Orders of this month, null until set; nothing checks that their create_time falls in
         * y_month.
         */
        private List<OrderGroup> order;

        public String getY_month() {
            return y_month;
        }

        public void setY_month(String y_month) {
            this.y_month = y_month;
        }

        public List<OrderGroup> getOrder() {
            return order;
        }

        public void setOrder(List<OrderGroup> order) {
            this.order = order;
        }

        /**
         * 一个订单
         */
        public static class OrderGroup extends ApiResult {

            /**
             * Each order repeats seller_id and user_id; nothing checks that they match
             * seller_info.
             */
            private String order_id;
            private String order_no;
            private String seller_id;
            private String user_id;
            private String create_time;
            /**
             * An int, so a missing value reads as 0 and looks like a real 0.
             */
            private int ostatus;
            private String is_overdue;
            /**
             * goods_count and goods_number are both strings set on their own, and neither is
             * computed from goods_info; with three goods in the list, goods_count may still hold
             * any text.
             */
            private String goods_count;
            private String goods_number;
            /**
             * Order total as a string; summing amounts across orders needs the caller to parse
             * each one and skip or handle nulls.
             */
            private String amount;
            /**
             * Goods of this order, null until set and returned as the live list.
             */
            private List<OrderGoods> goods_info;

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

            public String getIs_overdue() {
                return is_overdue;
            }

            public void setIs_overdue(String is_overdue) {
                this.is_overdue = is_overdue;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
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

            public List<OrderGoods> getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(List<OrderGoods> goods_info) {
                this.goods_info = goods_info;
            }

            /**
             * 订单中的商品
             */
            public static class OrderGoods extends ApiResult {

                private String goods_pic_url;
                private String goods_name;
                private String goods_no;
                /**
                 * Goods rows carry a quantity and amount but no unit price, so a price shown per
                 * row must be derived by the caller: amount 40.00 over goods_qty 8 gives 5.00.
                 */
                private String goods_qty;
                /**
                 * Kept as a string; a null or non-numeric value must be handled before any
                 * division or sum.
                 */
                private String amount;

                public String getGoods_pic_url() {
                    return goods_pic_url;
                }

                public void setGoods_pic_url(String goods_pic_url) {
                    this.goods_pic_url = goods_pic_url;
                }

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
