/*
 * Describes one quoted product: quote, seller and product ids, name, product number, picture URL,
 * unit name, and a list of CartItem specification rows. The nested QuoteExtra is a separate
 * Serializable holder with a title, subtitle, a String status and an int amount. Neither class
 * validates anything, so Strings and the list may be null and ints are 0 until set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

/**
 * 报价商品
 */
public class QuoteGoods extends ApiResult {
    private String quotes_id;
    private String seller_id;
    private String goods_id;
    private String goods_name;
    private String goods_no;
    private String goods_pic_url;
    private String unit_name;
    /**
     * Each element is a full CartItem, so the per-row prices and quantities live there and not
     * here; the getter returns this list as stored.
     */
    private List<CartItem> std_goods_info;

    public String getQuotes_id() {
        return quotes_id;
    }

    public void setQuotes_id(String quotes_id) {
        this.quotes_id = quotes_id;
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

    public List<CartItem> getStd_goods_info() {
        return std_goods_info;
    }

    public void setStd_goods_info(List<CartItem> std_goods_info) {
        this.std_goods_info = std_goods_info;
    }

    /**
     * 报价规格说明
     */
    public static class QuoteExtra implements Serializable {
        private String title;
        private String subtitle;
        /**
         * Status is a String here while amount is an int, so compare status as text.
         */
        private String status;
        /**
         * Defaults to 0 when never set, which a caller cannot tell apart from a real zero.
         */
        private int amount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
