/*
 * Carries quotation goods data: one QuoteGoodsInfo with goods, quote and unit ids, the customer
 * user id, and a list of QuoteStdGoods. Each QuoteStdGoods is one standard goods entry with its
 * SKU name, price and stock, price timing, quoted price, last order figures, cart quantity and a
 * price status. Every numeric and time value is a String, so nothing here parses, compares or
 * validates them. The nested classes are static and Serializable; data nests response, then goods
 * info, then the standard goods list.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取报价商品信息
 */

public class QuoteGoods extends ApiResult {
    /**
     * Null until setQuote_goods_info runs; callers check it before reading nested values.
     */
    private QuoteGoodsInfo quote_goods_info;


    //region 返回值定义
    public QuoteGoodsInfo getQuote_goods_info() {
        return quote_goods_info;
    }

    public void setQuote_goods_info(QuoteGoodsInfo quote_goods_info) {
        this.quote_goods_info = quote_goods_info;
    }

    public static class QuoteGoodsInfo implements Serializable {
        /*** goods_id*/
        private String goods_id;

        /*** quote_id  报价单id*/
        private String quote_id;

        /*** goods_name*/
        private String goods_name;
        /*** unit_id*/
        private String unit_id;
        /*** unit_name*/
        private String unit_name;
        /*** unit_sixze_id*/
        private String unit_sixze_id;
        /*** unit_sixze_name*/
        private String unit_sixze_name;
        /*** std_goods_info*/
        private List<QuoteStdGoods> std_goods_info;

        /**
         * These accessors appear before the customer_user_id field, which Java allows since member
         * order does not matter for methods.
         */
        public String getCustomer_user_id() {
            return customer_user_id;
        }

        public void setCustomer_user_id(String customer_user_id) {
            this.customer_user_id = customer_user_id;
        }

        private String customer_user_id;
        public String getQuote_id() {
            return quote_id;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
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

        /**
         * The unit_sixze pair is stored apart from unit_id and unit_name; nothing here links one
         * pair to the other.
         */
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
         * Returns the stored list itself; null until set.
         */
        public List<QuoteStdGoods> getStd_goods_info() {
            return std_goods_info;
        }

        public void setStd_goods_info(List<QuoteStdGoods> std_goods_info) {
            this.std_goods_info = std_goods_info;
        }

        /**
         * Keeps several price figures side by side (price, price_new, quot_price, order_price),
         * each with its own time field where present; nothing keeps them consistent, so the caller
         * decides which one to show.
         */
        public static class QuoteStdGoods implements Serializable {
            /*** std_goods_id*/
            private String std_goods_id;
            /*** goods_sku_name*/
            private String goods_sku_name;
            /*** price*/
            private String price;
            /*** stock*/
            private String stock;

            private String price_time;
            private String update_price_time;
            private String modify_count;
            private String price_new;
            /**
             * A String, so it must be parsed before counting or comparing.
             */
            public String getModify_count() {
                return modify_count;
            }

            public void setModify_count(String modify_count) {
                this.modify_count = modify_count;
            }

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
            /**
             * Quote, order and cart fields are declared after earlier accessors; their position
             * has no effect on how the class behaves.
             */
            private String quot_price_time;
            /*** quot_price*/
            private String quot_price;
            private String order_price;
            private String order_number;
            private String order_time;
            private String cart_qty;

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

            /**
             * The cart quantity is a String; parse it before adding to it or checking it against
             * stock.
             */
            public String getCart_qty() {
                return cart_qty;
            }

            public void setCart_qty(String cart_qty) {
                this.cart_qty = cart_qty;
            }

            /**
             * A raw status String; no set of allowed values is checked here.
             */
            private String price_statu;

            public String getPrice_statu() {
                return price_statu;
            }

            public void setPrice_statu(String price_statu) {
                this.price_statu = price_statu;
            }
        }
    }

}
