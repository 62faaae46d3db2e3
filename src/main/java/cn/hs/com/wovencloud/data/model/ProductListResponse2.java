/*
 * Holds a list of its own ProductItem entries with no record count, unlike ProductListResponse.
 * Its ProductItem adds create_time and keeps is_hot as a String, so it is a separate type that
 * cannot be passed where ProductListResponse.ProductItem is expected. Copying values across
 * requires converting is_hot by hand.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 商品列表
 */
public class ProductListResponse2 extends ApiResult {
    /**
     * Returned by reference from getData and null until set; the list size is the only count
     * available here.
     */
    private List<ProductItem> data;

    public List<ProductItem> getData() {
        return data;
    }

    public void setData(List<ProductItem> data) {
        this.data = data;
    }

    /**
     * 商品
     */
    public static class ProductItem extends ApiResult {
        /**
         * Every field of this ProductItem is a String, so none has a non-null default.
         */
        private String goods_id;
        private String seller_id;
        private String price;
        private String unit_name;
        /**
         * create_time is present here but absent from ProductListResponse.ProductItem; check_time
         * is kept as a separate field.
         */
        private String create_time;
        private String is_not_normal_goods;
        private String goods_name;
        private String goods_no;
        private String image_url;
        private String check_time;
        private String grand_number;
        /**
         * is_hot is text here, so it is compared against a string literal rather than an int; code
         * written for the int getter in ProductListResponse will not compile against this one
         * unchanged.
         */
        private String is_hot;
        /**
         * moq, stock and stock_rec_price are text, so numeric checks must parse first: "9"
         * compares greater than "10" as strings but less as numbers.
         */
        private String moq;
        private String stock;
        /**
         * stock_rec_price stands beside price with no link between them here; neither is derived
         * from the other.
         */
        private String stock_rec_price;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_not_normal_goods() {
            return is_not_normal_goods;
        }

        public void setIs_not_normal_goods(String is_not_normal_goods) {
            this.is_not_normal_goods = is_not_normal_goods;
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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getGrand_number() {
            return grand_number;
        }

        public void setGrand_number(String grand_number) {
            this.grand_number = grand_number;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getMoq() {
            return moq;
        }

        public void setMoq(String moq) {
            this.moq = moq;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStock_rec_price() {
            return stock_rec_price;
        }

        public void setStock_rec_price(String stock_rec_price) {
            this.stock_rec_price = stock_rec_price;
        }
    }
}
