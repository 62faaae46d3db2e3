/*
 * Groups one seller's identity with the goods listed under that seller. The outer bean holds the
 * seller id, name and logo URL, plus a list of nested GoodsInfo entries. Each GoodsInfo is a
 * separate bean with its own id fields, name, picture URL and numeric prices, and every accessor
 * only stores or returns its field.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;
import java.util.List;

public class SellerGoods extends ApiResult {

    private String seller_id;
    private String seller_name;
    private String seller_logo_url;
    /**
     * Null until setGoods_info runs, so code that iterates it needs a null check. The setter keeps
     * the caller's list reference rather than a copy, and the getter hands back that same list, so
     * edits made through either side are seen by both.
     */
    private List<GoodsInfo> goods_info;

    /**
     * Static nested class, so a GoodsInfo can be created without a SellerGoods instance; it
     * extends ApiResult on its own.
     */
    public static class GoodsInfo extends ApiResult {
        private String user_id;
        private String inquiry_id;
        private String goods_id;
        private String goods_no;
        private String goods_name;
        private String goods_pic_url;
        /**
         * price and new_price are primitive doubles that default to 0.0, so an unset price cannot
         * be told apart from a zero one; price_statu likewise defaults to 0.
         */
        private double price;

        public double getNew_price() {
            return new_price;
        }

        public void setNew_price(double new_price) {
            this.new_price = new_price;
        }

        private double new_price;

        public int getPrice_statu() {
            return price_statu;
        }

        public void setPrice_statu(int price_statu) {
            this.price_statu = price_statu;
        }

        private int price_statu ;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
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

    public List<GoodsInfo> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfo> goods_info) {
        this.goods_info = goods_info;
    }
}
