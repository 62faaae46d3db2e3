/*
 * Holds the parsed enquiry order list in three nested levels. The response carries a count and a
 * list of seller entries, each seller entry carries its own orders, and each order carries its
 * goods lines. Every level extends ApiResult and is a plain mutable bean with no logic, so the
 * nesting is the only shape rule. Getters return the stored list references, so adding to or
 * removing from a returned list changes the model in place. Quantities, amounts and flags are kept
 * as strings; only the order status is an int.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 询价单列表：按卖家分组的订单
 */
public class OrderListResponse extends ApiResult {

    /**
     * Stored exactly as set; nothing here compares it with the size of data, so it can differ from
     * the number of seller entries actually present.
     */
    private int recordcount;
    /**
     * Null until set; callers that iterate it need their own null check, as with every other list
     * field below.
     */
    private List<EnquiryOrder> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<EnquiryOrder> getData() {
        return data;
    }

    public void setData(List<EnquiryOrder> data) {
        this.data = data;
    }

    /**
     * 一个卖家的订单
     */
    public static class EnquiryOrder extends ApiResult {

        /**
         * Identifies the seller of this group; each order inside also has its own seller_id and
         * manager_user_id, and nothing here keeps the two levels equal.
         */
        private String seller_id;
        private String seller_name;
        private String seller_logo_url;
        private String manager_user_id;
        /**
         * Orders for this seller; the list can be null or empty whatever the seller fields hold.
         */
        private List<EnquiryOrderInfo> order;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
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

        public String getManager_user_id() {
            return manager_user_id;
        }

        public void setManager_user_id(String manager_user_id) {
            this.manager_user_id = manager_user_id;
        }

        public List<EnquiryOrderInfo> getOrder() {
            return order;
        }

        public void setOrder(List<EnquiryOrderInfo> order) {
            this.order = order;
        }

        /**
         * 一个订单
         */
        public static class EnquiryOrderInfo extends ApiResult {

            private String order_id;
            private String order_no;
            private String order_type;
            private String create_time;
            /**
             * The only numeric status field; it is 0 when never set, so a real 0 can't be told
             * apart from a missing value.
             */
            private int ostatus;
            /**
             * The is_ flags are strings, not booleans, so callers compare their text rather than
             * test truth.
             */
            private String is_overdue;
            private String is_pay;
            /**
             * Display text kept beside is_pay; the two are set separately and nothing links them.
             */
            private String is_pay_text;
            private String is_guarantee;
            private String seller_id;
            private String manager_user_id;
            /**
             * Count, number and amount are kept as text, so any arithmetic needs parsing first and
             * a value that won't parse fails only at that point.
             */
            private String goods_count;
            private String goods_number;
            private String amount;
            /**
             * Goods lines of this order; each line repeats an order_id that is set independently
             * of this order's own order_id.
             */
            private List<EnquiryOrderGoods> goods_info;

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

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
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

            public String getIs_pay() {
                return is_pay;
            }

            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            public String getIs_pay_text() {
                return is_pay_text;
            }

            public void setIs_pay_text(String is_pay_text) {
                this.is_pay_text = is_pay_text;
            }

            public String getIs_guarantee() {
                return is_guarantee;
            }

            public void setIs_guarantee(String is_guarantee) {
                this.is_guarantee = is_guarantee;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public String getManager_user_id() {
                return manager_user_id;
            }

            public void setManager_user_id(String manager_user_id) {
                this.manager_user_id = manager_user_id;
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

            public List<EnquiryOrderGoods> getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(List<EnquiryOrderGoods> goods_info) {
                this.goods_info = goods_info;
            }

            /**
             * 订单中的商品
             */
            public static class EnquiryOrderGoods extends ApiResult {

                private String order_id;
                private String goods_pic_url;
                private String goods_name;
                private String goods_no;
                /**
                 * Quantity and unit are separate strings, so showing "3 pcs" means joining
                 * goods_qty and unit_name at the caller.
                 */
                private String goods_qty;
                private String unit_name;
                /**
                 * Line amount as text; nothing here adds line amounts up into the order's amount.
                 */
                private String amount;

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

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

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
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
