/*
 * Models one page of goods from an API reply: the inherited result fields, a recordcount, and a
 * list of goods entries. Each entry carries ids, a name, an image URL, the low price as text, a
 * push status string and an int hot flag. The entries are Serializable plain holders with no logic
 * of their own.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 方舟商品列表（一页）
 */
public class ArkGoods extends ApiResult {

    /**
     * A primitive int, so it reads 0 when the reply omits it, whereas the data list stays null.
     */
    private int recordcount;
    private List<GoodsDetail> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<GoodsDetail> getData() {
        return data;
    }

    public void setData(List<GoodsDetail> data) {
        this.data = data;
    }

    /**
     * 方舟商品：push_status 为 "0" 时未推送，is_hot 为 1 时是热销
     */
    public static class GoodsDetail implements Serializable {

        private String goods_id;
        /**
         * goods_no is a separate String from goods_id; both are kept as text.
         */
        private String goods_no;
        private String goods_name;
        private String image_url;
        /**
         * The price is kept as text, so any caller that calculates with it must parse it first.
         */
        private String low_price;
        /**
         * Kept as a String while is_hot is an int, so a missing push_status is null but a missing
         * is_hot reads 0.
         */
        private String push_status;
        private int is_hot;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getLow_price() {
            return low_price;
        }

        public void setLow_price(String low_price) {
            this.low_price = low_price;
        }

        public String getPush_status() {
            return push_status;
        }

        public void setPush_status(String push_status) {
            this.push_status = push_status;
        }

        /**
         * Returns the raw int; it is not turned into a boolean here.
         */
        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }
    }
}
