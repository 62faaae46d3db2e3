/*
 * Models one category group as a three-level tree. The top object carries seller, shop and
 * category fields plus a list of CateGoodsInfo, and each CateGoodsInfo holds a list of
 * GoodsStockInfo items. Every class is a mutable holder with paired getters and setters and no
 * logic, so the lists are the only link between levels. The outer class extends ApiResult, while
 * the two nested levels are static and Serializable, so they can be built, stored or passed on
 * without an outer instance.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class CateGoodsGroup extends ApiResult {

    private String seller_id;
    private String shop_id;
    private String cate_shop_id;
    private String cate_name;
    private String small_image_url;

    /**
     * Stays null until setCate_goods_info is called, so code that iterates it must handle null.
     * The getter returns the stored list itself, not a copy, so a caller that edits it changes
     * this object.
     */
    private List<CateGoodsInfo> cate_goods_info;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCate_shop_id() {
        return cate_shop_id;
    }

    public void setCate_shop_id(String cate_shop_id) {
        this.cate_shop_id = cate_shop_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getSmall_image_url() {
        return small_image_url;
    }

    public void setSmall_image_url(String small_image_url) {
        this.small_image_url = small_image_url;
    }

    public List<CateGoodsInfo> getCate_goods_info() {
        return cate_goods_info;
    }

    public void setCate_goods_info(List<CateGoodsInfo> cate_goods_info) {
        this.cate_goods_info = cate_goods_info;
    }

    /**
     * Static nested level, so an instance needs no enclosing CateGoodsGroup. Nothing here checks
     * that its entries belong to the group that holds them.
     */
    public static class CateGoodsInfo implements Serializable {

        private String cate_sys_alias_id;
        private String cate_sys_alias_name;
        /**
         * Kept as a String even though it holds a maximum count, so any arithmetic or comparison
         * needs a parse first. That parse fails on null or non-numeric text.
         */
        private String max_counts;
        private List<GoodsStockInfo> goods_info; //商品信息

        public String getCate_sys_alias_id() {
            return cate_sys_alias_id;
        }

        public void setCate_sys_alias_id(String cate_sys_alias_id) {
            this.cate_sys_alias_id = cate_sys_alias_id;
        }

        public String getCate_sys_alias_name() {
            return cate_sys_alias_name;
        }

        public void setCate_sys_alias_name(String cate_sys_alias_name) {
            this.cate_sys_alias_name = cate_sys_alias_name;
        }

        public String getMax_counts() {
            return max_counts;
        }

        public void setMax_counts(String max_counts) {
            this.max_counts = max_counts;
        }

        public List<GoodsStockInfo> getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(List<GoodsStockInfo> goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * Innermost level. The three stock figures are ints and read 0 when never set, while the
         * other fields are Strings and read null, so zero stock and missing stock look the same.
         */
        public static class GoodsStockInfo implements Serializable {

            private int stock;
            private int grand_count;
            private int everyday_stock;
            /**
             * The price stays a String here, so formatting or comparing prices is left to callers.
             */
            private String stock_rec_price;
            /**
             * Repeats seller_id at item level, and nothing keeps it equal to the outer group's
             * seller_id.
             */
            private String seller_id;
            private String goods_id;
            private String goods_no;
            private String goods_name;
            private String goods_pic_url;
            private String unit_name;
            private String min_price_stock;

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getGrand_count() {
                return grand_count;
            }

            public void setGrand_count(int grand_count) {
                this.grand_count = grand_count;
            }

            public int getEveryday_stock() {
                return everyday_stock;
            }

            public void setEveryday_stock(int everyday_stock) {
                this.everyday_stock = everyday_stock;
            }

            public String getStock_rec_price() {
                return stock_rec_price;
            }

            public void setStock_rec_price(String stock_rec_price) {
                this.stock_rec_price = stock_rec_price;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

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

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getMin_price_stock() {
                return min_price_stock;
            }

            public void setMin_price_stock(String min_price_stock) {
                this.min_price_stock = min_price_stock;
            }
        }
    }

}
