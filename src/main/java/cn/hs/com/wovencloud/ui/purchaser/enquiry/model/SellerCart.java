/*
 * Models a cart grouped by seller as three nested levels. SellerCart holds seller details and a
 * list of SellerGoodsInfo. Each SellerGoodsInfo holds goods details and a list of GoodsSkuInfo
 * with per-SKU prices, quantity and amount. All levels are plain data with getters and setters and
 * no logic. List getters return the stored list itself, so changes made through them alter this
 * cart.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.app.framework.base.ApiResult;

public class SellerCart extends ApiResult {

    private String user_id;
    private String cart_uuid;
    private String seller_id;
    private String seller_name;
    private String seller_logo_url;
    /**
     * Null until set, so code iterating it must handle a cart with no goods list.
     */
    private List<SellerGoodsInfo> goods_info;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCart_uuid() {
        return cart_uuid;
    }

    public void setCart_uuid(String cart_uuid) {
        this.cart_uuid = cart_uuid;
    }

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

    public List<SellerGoodsInfo> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<SellerGoodsInfo> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Implements Serializable, so Java serialization writes goods_std_info too, and that list then
     * needs serializable elements. Being static, it holds no reference to an enclosing SellerCart.
     */
    public static class SellerGoodsInfo implements Serializable {

        private String goods_id;
        private String goods_no;
        private String goods_name;
        private String goods_pic_url;

        /**
         * One entry per SKU of this goods item; it may be null or empty.
         */
        private List<GoodsSkuInfo> goods_std_info;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_no() {
            return goods_no;
        }

        public void setGoods_no(String goods_no) {
            this.goods_no = goods_no;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_pic_url() {
            return goods_pic_url;
        }

        public void setGoods_pic_url(String goods_pic_url) {
            this.goods_pic_url = goods_pic_url;
        }

        public List<GoodsSkuInfo> getGoods_std_info() {
            return goods_std_info;
        }

        public void setGoods_std_info(List<GoodsSkuInfo> goods_std_info) {
            this.goods_std_info = goods_std_info;
        }

        /**
         * Money fields here are BigDecimal, unlike the string prices of EnquiryCartItem, so sums
         * can be exact: 0.1 added to 0.2 with BigDecimal.add gives exactly 0.3.
         */
        public static class GoodsSkuInfo extends ApiResult {

            private String price_time;
            /**
             * BigDecimal fields stay null when absent, so callers must check them before calling
             * add or multiply.
             */
            private BigDecimal price_new;
            private BigDecimal order_price;
            private String update_price_time;
            private String order_time;
            private BigDecimal quot_price;
            private int price_statu;
            /**
             * oldCount is independent of goods_qty; nothing in this class links the two, and it
             * starts at 0.
             */
            private int oldCount;
            private int order_number;
            private String sub_id;
            private String std_goods_id;
            private String goods_sku_no;
            private String goods_sku_name;
            private String unit_id;
            private String unit_name;
            private BigDecimal price;
            private int goods_qty;
            /**
             * amount is stored separately from price and goods_qty and is never recomputed here.
             * Price 3.50 with goods_qty 2 leaves amount as last set, not 7.00.
             */
            private BigDecimal amount;

            /**
             * Each accessor below reads or writes its field directly with no copying or checks.
             */
            public String getPrice_time() {
                return price_time;
            }

            public void setPrice_time(String price_time) {
                this.price_time = price_time;
            }

            public BigDecimal getPrice_new() {
                return price_new;
            }

            public void setPrice_new(BigDecimal price_new) {
                this.price_new = price_new;
            }

            public String getUpdate_price_time() {
                return update_price_time;
            }

            public void setUpdate_price_time(String update_price_time) {
                this.update_price_time = update_price_time;
            }

            public BigDecimal getQuot_price() {
                return quot_price;
            }

            public void setQuot_price(BigDecimal quot_price) {
                this.quot_price = quot_price;
            }

            public BigDecimal getOrder_price() {
                return order_price;
            }

            public void setOrder_price(BigDecimal order_price) {
                this.order_price = order_price;
            }

            public int getOrder_number() {
                return order_number;
            }

            public void setOrder_number(int order_number) {
                this.order_number = order_number;
            }

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public int getPrice_statu() {
                return price_statu;
            }

            public void setPrice_statu(int price_statu) {
                this.price_statu = price_statu;
            }

            public int getOldCount() {
                return oldCount;
            }

            public void setOldCount(int oldCount) {
                this.oldCount = oldCount;
            }

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public String getStd_goods_id() {
                return std_goods_id;
            }

            public void setStd_goods_id(String std_goods_id) {
                this.std_goods_id = std_goods_id;
            }

            public String getGoods_sku_no() {
                return goods_sku_no;
            }

            public void setGoods_sku_no(String goods_sku_no) {
                this.goods_sku_no = goods_sku_no;
            }

            public String getGoods_sku_name() {
                return goods_sku_name;
            }

            public void setGoods_sku_name(String goods_sku_name) {
                this.goods_sku_name = goods_sku_name;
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

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public int getGoods_qty() {
                return goods_qty;
            }

            public void setGoods_qty(int goods_qty) {
                this.goods_qty = goods_qty;
            }

            public BigDecimal getAmount() {
                return amount;
            }

            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }
        }
    }
}
