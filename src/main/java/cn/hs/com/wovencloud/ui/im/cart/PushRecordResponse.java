/*
 * Holds one page of goods push records: each PushRecordItem is one pushed goods entry, keyed by
 * quote_id, and lists the specs pushed with it as GoodsItem entries in std_info. The outer type
 * adds recordcount and the page list to ApiResult. Every level only stores values; prices, units
 * and counts are Strings, so nothing is checked or converted here.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 商品推送记录（一页）
 */
public class PushRecordResponse extends ApiResult {

    /**
     * Primitive int, 0 until set, and independent of the size of data.
     */
    private int recordcount;
    /**
     * Null until set; the getter hands back this same list object.
     */
    private List<PushRecordItem> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<PushRecordItem> getData() {
        return data;
    }

    public void setData(List<PushRecordItem> data) {
        this.data = data;
    }

    /**
     * 一条商品推送记录
     */
    public static class PushRecordItem implements Serializable {

        private String quote_id;
        private String goods_name;
        private String goods_no;
        private String goods_pic_url;
        private String create_time;
        /**
         * One entry per pushed spec; null when unset, so callers must guard before iterating.
         */
        private List<GoodsItem> std_info;

        public String getQuote_id() {
            return quote_id;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<GoodsItem> getStd_info() {
            return std_info;
        }

        public void setStd_info(List<GoodsItem> std_info) {
            this.std_info = std_info;
        }

        /**
         * 推送的一个规格
         */
        public static class GoodsItem implements Serializable {

            private String goods_sku_name;
            /**
             * price and goods_count are text, so a line total such as price "2.5" with goods_count
             * "4" must be parsed to give 10; joining the strings would give "2.54".
             */
            private String price;
            private String unit_name;
            private String goods_count;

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

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }
        }
    }
}
