/*
 * Holds purchased goods grouped by seller: a count plus a list of groups, each with seller details
 * and that seller's goods. Values flow one way down the nesting and no method computes anything,
 * so unset fields stay null or 0.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 已购商品：按卖家分组
 */
public class AlreadyBoughtResponse extends ApiResult {

    /**
     * Set on its own, separately from data, so nothing keeps it equal to data.size(); a
     * recordcount of 25 with 10 groups in the list is allowed here.
     */
    private int recordcount;
    private List<EnquiryGroup> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list directly; it is null until setData is called, so callers must check
     * before iterating.
     */
    public List<EnquiryGroup> getData() {
        return data;
    }

    public void setData(List<EnquiryGroup> data) {
        this.data = data;
    }

    /**
     * 一个卖家的已购商品
     */
    public static class EnquiryGroup extends ApiResult {

        /**
         * Seller details repeat per group, so two groups may carry the same seller_id; nothing
         * here merges them.
         */
        private String seller_id;
        private String seller_name;
        private String seller_logo_url;
        /**
         * Goods for this group; nothing here checks that a GoodsInfo belongs to this seller.
         */
        private List<GoodsInfo> goods_info;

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

        /**
         * 已购商品
         */
        public static class GoodsInfo extends ApiResult {

            /**
             * goods_id and user_id are plain strings, and no link to the enclosing group is
             * checked.
             */
            private String goods_id;
            private String user_id;
            private String goods_pic_url;
            private String goods_name;
            private String goods_no;
            /**
             * Stored as a string; showing or sorting by it needs parsing, and a null or blank
             * value must be handled first.
             */
            private String min_price;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getGoods_pic_url() {
                return goods_pic_url;
            }

            public void setGoods_pic_url(String goods_pic_url) {
                this.goods_pic_url = goods_pic_url;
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

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }
        }
    }
}
