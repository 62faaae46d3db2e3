/*
 * Models an inquiry response as three nested levels. The ApiResult subtype holds one
 * InquiryGoodsInfo, which holds goods and unit details plus a list of InquiryStdGoods entries, one
 * per standard goods item. Data goes in through plain setters and comes back through getters, and
 * no method computes, converts or validates anything. Prices, stock, quantities and times are all
 * kept as Strings, so callers must parse them before doing arithmetic or ordering. Any field, the
 * nested object or the list can be null.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class InquiryResponse extends ApiResult {

    /**
     * Null until set, so callers must check it before reaching into the nested goods data.
     */
    private InquiryGoodsInfo inquiry_goods_info;

    public InquiryGoodsInfo getInquiry_goods_info() {
        return inquiry_goods_info;
    }

    public void setInquiry_goods_info(InquiryGoodsInfo inquiry_goods_info) {
        this.inquiry_goods_info = inquiry_goods_info;
    }

    /**
     * Static nested and Serializable, so it can be built and stored on its own without an
     * InquiryResponse instance. No serialVersionUID is declared, so the runtime derives one from
     * the class shape, and adding or removing fields changes it.
     */
    public static class InquiryGoodsInfo implements Serializable {
        private String customer_user_id;
        private String inquiry_id;
        private String goods_id;
        private String goods_name;
        /**
         * Ids and display names are stored as separate pairs, and nothing here keeps a name in
         * step with its id.
         */
        private String unit_id;
        private String unit_name;
        private String unit_sixze_id;
        private String unit_sixze_name;

        /**
         * Holds one entry per standard goods item. It may be null or empty, and its order is
         * whatever the setter was given.
         */
        private List<InquiryStdGoods> std_goods_info;

        public String getCustomer_user_id() {
            return customer_user_id;
        }

        public void setCustomer_user_id(String customer_user_id) {
            this.customer_user_id = customer_user_id;
        }

        public String getInquiry_id() {
            return inquiry_id;
        }

        public void setInquiry_id(String inquiry_id) {
            this.inquiry_id = inquiry_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getUnit_sixze_id() {
            return unit_sixze_id;
        }

        public void setUnit_sixze_id(String unit_sixze_id) {
            this.unit_sixze_id = unit_sixze_id;
        }

        public String getUnit_sixze_name() {
            return unit_sixze_name;
        }

        public void setUnit_sixze_name(String unit_sixze_name) {
            this.unit_sixze_name = unit_sixze_name;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * object.
         */
        public List<InquiryStdGoods> getStd_goods_info() {
            return std_goods_info;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show through this object.
         */
        public void setStd_goods_info(List<InquiryStdGoods> std_goods_info) {
            this.std_goods_info = std_goods_info;
        }

        /**
         * One priced variant. All of its values are text, so numeric fields such as price, stock
         * and cart_qty must be parsed, and a malformed string fails only at that point.
         */
        public static class InquiryStdGoods implements Serializable {
            private String std_goods_id;
            private String goods_sku_name;
            /**
             * price and price_new are two independent fields, as are the time strings beside them;
             * no method compares them or picks one.
             */
            private String price;
            private String stock;
            private String price_time;
            private String price_new;
            private String update_price_time;
            /**
             * The quoted price and its time are kept apart from the listed price, and setting one
             * leaves the others unchanged.
             */
            private String quot_price;
            private String quot_price_time;
            private String price_statu;
            /**
             * Order price, number and time are likewise independent strings, with no link checked
             * between them.
             */
            private String order_price;
            private String order_number;
            private String order_time;
            private String cart_qty;

            public String getStd_goods_id() {
                return std_goods_id;
            }

            public void setStd_goods_id(String std_goods_id) {
                this.std_goods_id = std_goods_id;
            }

            public String getGoods_sku_name() {
                return goods_sku_name;
            }

            public void setGoods_sku_name(String goods_sku_name) {
                this.goods_sku_name = goods_sku_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getPrice_time() {
                return price_time;
            }

            public void setPrice_time(String price_time) {
                this.price_time = price_time;
            }

            public String getPrice_new() {
                return price_new;
            }

            public void setPrice_new(String price_new) {
                this.price_new = price_new;
            }

            public String getUpdate_price_time() {
                return update_price_time;
            }

            public void setUpdate_price_time(String update_price_time) {
                this.update_price_time = update_price_time;
            }

            public String getQuot_price() {
                return quot_price;
            }

            public void setQuot_price(String quot_price) {
                this.quot_price = quot_price;
            }

            public String getQuot_price_time() {
                return quot_price_time;
            }

            public void setQuot_price_time(String quot_price_time) {
                this.quot_price_time = quot_price_time;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public String getCart_qty() {
                return cart_qty;
            }

            public void setCart_qty(String cart_qty) {
                this.cart_qty = cart_qty;
            }

            /**
             * These accessors sit after the others but behave the same way, with a direct read and
             * write.
             */
            public String getPrice_statu() {
                return price_statu;
            }

            public void setPrice_statu(String price_statu) {
                this.price_statu = price_statu;
            }
        }

    }
}
