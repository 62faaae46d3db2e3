/*
 * Describes a shop's category goods page: shop, seller and category-shop ids, the category name
 * and small image, plus a list of CategoryGoodsGroup. Each group names one alias category and
 * holds its own list of CategoryGoodsItem, so data nests response, then group, then item. The
 * nested classes are static and Serializable, so groups and items can be created and passed on
 * without an outer instance. All values, including the paging counter and the price-stock figure,
 * are Strings and are neither parsed nor validated here.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取分类下的 商品列表，点击店铺头像搜索商品。获取店铺基本信息，店铺头像和店铺名称
 */

public class CategoryGoodsList extends ApiResult {
    /*** shop_id*/
    private String shop_id;
    /*** seller_id*/
    private String seller_id;

  /*** cate_shop_id*/

    private String cate_shop_id;

    /*** cate_name*/
    private String cate_name;
    /*** small_image_url*/
    private String small_image_url;
    /*** 主分类的商品信息*/
    private List<CategoryGoodsGroup> cate_goods_info;

    //region 返回值定义

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    /**
     * shop_id and cate_shop_id are separate fields; nothing here ties one to the other.
     */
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

    /**
     * Null until set; an empty list and a null list are both possible and must be told apart by
     * the caller.
     */
    public List<CategoryGoodsGroup> getCate_goods_info() {
        return cate_goods_info;
    }

    public void setCate_goods_info(List<CategoryGoodsGroup> cate_goods_info) {
        this.cate_goods_info = cate_goods_info;
    }

    /**
     * One alias category with its goods list; each group carries its own max_counts value.
     */
    public static class CategoryGoodsGroup implements Serializable {
        /*** cate_sys_alias_id*/
        private String cate_sys_alias_id;
        /*** cate_sys_alias_name*/
        private String cate_sys_alias_name;
        /*** max_counts 非唯一，瀑布流加载*/
        private String max_counts;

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

        /**
         * Per the field comment this value is not unique and serves waterfall loading; as a String
         * it must be parsed before any numeric comparison.
         */
        public String getMax_counts() {
            return max_counts;
        }

        public void setMax_counts(String max_counts) {
            this.max_counts = max_counts;
        }

        /*** goods_info*/
        private List<CategoryGoodsItem> goods_info;

        public List<CategoryGoodsItem> getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(List<CategoryGoodsItem> goods_info) {
            this.goods_info = goods_info;
        }



        /**
         * A single goods entry; it repeats seller_id per item, so items inside one group may name
         * different sellers.
         */
        public static class CategoryGoodsItem implements Serializable {
            /*** goods_id*/
            private String goods_id;
            /*** seller_id  卖家ID*/
            private String seller_id;

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            /*** goods_no*/
            private String goods_no;
            /*** goods_name*/
            private String goods_name;
            /*** goods_pic_url*/
            private String goods_pic_url;
            /*** unit_name*/
            private String unit_name;
            /*** min_price_stock*/
            private String min_price_stock;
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

            /**
             * Returned as stored; the combined price-stock value is never split or parsed here.
             */
            public String getMin_price_stock() {
                return min_price_stock;
            }

            public void setMin_price_stock(String min_price_stock) {
                this.min_price_stock = min_price_stock;
            }
        }
    }

}
