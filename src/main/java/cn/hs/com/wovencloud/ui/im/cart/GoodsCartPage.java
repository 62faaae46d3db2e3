/*
 * Holds one page of a goods-and-cart response: paging numbers, a customer name, cart totals in
 * CartInfo, and a list of GoodsItem entries, each carrying its SKU rows as SkuInfo. All three
 * levels are plain mutable holders with no logic: every getter returns the stored value and every
 * setter replaces it. Nothing here checks or derives values, so unset fields keep Java defaults: 0
 * for int and double, and null for String, BigDecimal and List.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Extends ApiResult, so it also carries whatever ApiResult defines besides the fields below.
 */
public class GoodsCartPage extends ApiResult {

    /**
     * The three paging ints default to 0 when not filled. Any page count derived from them must
     * guard against a pagesize of 0; for example, recordcount 45 over pagesize 20 gives (45 + 20 -
     * 1) / 20 = 3 pages.
     */
    private int pagesize;
    private int pageindex;
    private int recordcount;
    private String customer_name;
    private CartInfo cart_info;
    /**
     * Null until set, and getData returns the stored list itself rather than a copy, so changing
     * the returned list changes this page.
     */
    private List<GoodsItem> data;

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public CartInfo getCart_info() {
        return cart_info;
    }

    public void setCart_info(CartInfo cart_info) {
        this.cart_info = cart_info;
    }

    public List<GoodsItem> getData() {
        return data;
    }

    public void setData(List<GoodsItem> data) {
        this.data = data;
    }

    /**
     * Serializable, so it can be put into a Bundle or Intent extra on its own, independently of
     * the outer page.
     */
    public static class CartInfo implements Serializable {

        private int goods_num;
        /**
         * amount is a double, while the SKU prices are BigDecimal. A binary double holds most
         * decimal fractions only approximately; for example, 0.1 + 0.2 yields 0.30000000000000004,
         * so shown totals may need rounding.
         */
        private double amount;
        private int goods_std_num;

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getGoods_std_num() {
            return goods_std_num;
        }

        public void setGoods_std_num(int goods_std_num) {
            this.goods_std_num = goods_std_num;
        }
    }

    /**
     * Serializable like its nested SkuInfo, so an item can be passed whole with its std_info list,
     * provided that list's own class is serializable, as ArrayList is.
     */
    public static class GoodsItem implements Serializable {

        private String goods_id;
        private String inquiry_id;
        private String goods_no;
        private String goods_name;
        /**
         * is_in_cart and is_stop_sell are ints, but is_publish is a String. Compare the ints with
         * == and is_publish with equals, calling equals on the literal, since an unfilled
         * is_publish is null.
         */
        private int is_in_cart;
        private String unit_name;
        private String unit_id;
        private int is_stop_sell;
        private String is_publish;
        private String image_url;
        /**
         * Null until set, so check it before iterating; setStd_info stores the given list
         * reference as it is.
         */
        private List<SkuInfo> std_info;


        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getInquiry_id() {
            return inquiry_id;
        }

        public void setInquiry_id(String inquiry_id) {
            this.inquiry_id = inquiry_id;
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

        public int getIs_in_cart() {
            return is_in_cart;
        }

        public void setIs_in_cart(int is_in_cart) {
            this.is_in_cart = is_in_cart;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public int getIs_stop_sell() {
            return is_stop_sell;
        }

        public void setIs_stop_sell(int is_stop_sell) {
            this.is_stop_sell = is_stop_sell;
        }

        public String getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(String is_publish) {
            this.is_publish = is_publish;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public List<SkuInfo> getStd_info() {
            return std_info;
        }

        public void setStd_info(List<SkuInfo> std_info) {
            this.std_info = std_info;
        }

        /**
         * One entry of a GoodsItem's std_info list, with its quantities, several prices and their
         * time strings.
         */
        public static class SkuInfo implements Serializable {

            private String std_goods_id;
            private String goods_sku_name;
            /**
             * goods_qty, cart_qty and stock are separate ints, and nothing here keeps any relation
             * between them.
             */
            private int goods_qty;
            private int cart_qty;
            /**
             * order_price, quot_price and price_new may be null. Compare them with compareTo,
             * because equals also checks scale: new BigDecimal("1.0").equals(new
             * BigDecimal("1.00")) is false, while compareTo returns 0.
             */
            private BigDecimal order_price;
            /**
             * order_time, quot_price_time, update_price_time and price_time are kept as Strings
             * and are not parsed anywhere in this class.
             */
            private String order_time;
            private int order_number;
            private BigDecimal quot_price;
            private String quot_price_time;
            private BigDecimal price_new;
            private String update_price_time;
            private int price_statu;
            /**
             * Unlike the BigDecimal prices, price is a String, so arithmetic needs parsing first.
             * new BigDecimal(price) throws NumberFormatException on non-numeric text and
             * NullPointerException when price is null.
             */
            private String price;
            private String price_time;
            private int stock;

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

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

            public String getQuot_price_time() {
                return quot_price_time;
            }

            public void setQuot_price_time(String quot_price_time) {
                this.quot_price_time = quot_price_time;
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

            public int getCart_qty() {
                return cart_qty;
            }

            public void setCart_qty(int cart_qty) {
                this.cart_qty = cart_qty;
            }

            public int getPrice_statu() {
                return price_statu;
            }

            public void setPrice_statu(int price_statu) {
                this.price_statu = price_statu;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public int getGoods_qty() {
                return goods_qty;
            }

            public void setGoods_qty(int goods_qty) {
                this.goods_qty = goods_qty;
            }
        }
    }
}
