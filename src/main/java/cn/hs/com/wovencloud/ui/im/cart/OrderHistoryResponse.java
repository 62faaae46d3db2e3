/*
 * Holds one page of historical chat orders: the ApiResult subclass carries recordcount and a list
 * of OrderHistoryItem, and each item nests the goods it contains as OrderGoodsItem. All three
 * types only store and return values; nothing here validates or derives anything. The nested types
 * implement Serializable and hold only Strings, an int and Lists, so an item can go through Java
 * serialization as long as the lists it holds are serializable too. Quantities, amounts and times
 * are plain Strings and must be parsed by whoever displays or sums them.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天中的历史订单（一页）
 */
public class OrderHistoryResponse extends ApiResult {

    /**
     * Kept apart from data, so it is not tied to data.size(); a primitive int, it reads 0 when
     * never set.
     */
    private int recordcount;
    /**
     * Null until set, so callers iterating the page must handle a null list as well as an empty
     * one.
     */
    private List<OrderHistoryItem> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<OrderHistoryItem> getData() {
        return data;
    }

    public void setData(List<OrderHistoryItem> data) {
        this.data = data;
    }

    /**
     * 一张历史订单：ostatus 是状态位，is_overdue 为 "1" 时已逾期
     */
    public static class OrderHistoryItem implements Serializable {

        private String order_id;
        private String order_no;
        private String seller_id;
        private String user_id;
        /**
         * The only numeric field of an item; as a primitive int it reads 0 rather than null when
         * no value was set.
         */
        private int ostatus;
        /**
         * Held as a String, so checks must compare text; it can be null when unset, so comparing
         * with the literal on the left, as in "1".equals(getIs_overdue()), avoids a
         * NullPointerException.
         */
        private String is_overdue;
        private String time;
        private String kinds;
        /**
         * Totals are Strings like the per-goods qty and amount fields, so any check that they
         * match the sum over detail_info has to parse each value first; adding "2" and "3" as text
         * gives "23", not 5.
         */
        private String total_goods_qty;
        private String total_amount;
        /**
         * Goods lines of this order; null when unset, and the getter returns this same list
         * object, so changes to the returned list change the item.
         */
        private List<OrderGoodsItem> detail_info;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getOstatus() {
            return ostatus;
        }

        public void setOstatus(int ostatus) {
            this.ostatus = ostatus;
        }

        public String getIs_overdue() {
            return is_overdue;
        }

        public void setIs_overdue(String is_overdue) {
            this.is_overdue = is_overdue;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getKinds() {
            return kinds;
        }

        public void setKinds(String kinds) {
            this.kinds = kinds;
        }

        public String getTotal_goods_qty() {
            return total_goods_qty;
        }

        public void setTotal_goods_qty(String total_goods_qty) {
            this.total_goods_qty = total_goods_qty;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public List<OrderGoodsItem> getDetail_info() {
            return detail_info;
        }

        public void setDetail_info(List<OrderGoodsItem> detail_info) {
            this.detail_info = detail_info;
        }

        /**
         * 订单里的一种商品
         */
        public static class OrderGoodsItem implements Serializable {

            private String goods_name;
            private String goods_no;
            private String goods_pic_url;
            private String goods_qty;
            private String amount;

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

            public String getGoods_qty() {
                return goods_qty;
            }

            public void setGoods_qty(String goods_qty) {
                this.goods_qty = goods_qty;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
