/*
 * Groups one flash-sale response into three parts: a BaseData with the activity's ids and times, a
 * list of GoodsItem entries and a list of PicItem images. The outer object only holds references,
 * and the nested types point neither back to it nor to each other, so a caller matches goods to an
 * activity through the ids itself. Every value except GoodsItem.status is text, so times, prices
 * and counts must be parsed wherever they are compared or computed.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 限时抢购
 */
public class FalshSaleBean extends ApiResult {
    /**
     * A single activity header for the whole response; it is null until set, so callers reading
     * its times must check it first.
     */
    private BaseData base_data;
    /**
     * The goods in the sale; the getter hands back this same list, so adding or removing through
     * it changes this object.
     */
    private List<GoodsItem> data;
    /**
     * Banner images for the activity, kept apart from the goods list; this list may be null or
     * empty regardless of what data holds.
     */
    private List<PicItem> pic_list;

    public BaseData getBase_data() {
        return base_data;
    }

    public void setBase_data(BaseData base_data) {
        this.base_data = base_data;
    }

    public List<GoodsItem> getData() {
        return data;
    }

    public void setData(List<GoodsItem> data) {
        this.data = data;
    }

    public List<PicItem> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<PicItem> pic_list) {
        this.pic_list = pic_list;
    }

    /**
     * 活动信息
     */
    public static class BaseData extends ApiResult {
        /**
         * All BaseData fields are Strings, including the ids, so comparing them with numeric ids
         * needs parsing or string equality.
         */
        private String seller_id;
        private String period_id;
        private String activity_id;
        /**
         * start_time, end_time and now_time arrive together in one object, so a countdown can be
         * derived from them without the local clock: if end_time and now_time parse to 1000 and
         * 940 seconds, 60 seconds remain. Their format is not fixed here and must match whatever
         * parses them.
         */
        private String start_time;
        private String end_time;
        private String now_time;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getPeriod_id() {
            return period_id;
        }

        public void setPeriod_id(String period_id) {
            this.period_id = period_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getNow_time() {
            return now_time;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }
    }

    /**
     * 活动轮播图
     */
    public static class PicItem extends ApiResult {
        /**
         * Holds only the image address; its position in pic_list is the only ordering the images
         * carry.
         */
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }

    /**
     * 抢购商品
     */
    public static class GoodsItem extends ApiResult {
        /**
         * GoodsItem mixes text counts and prices with one int status; only status reads 0 rather
         * than null when never set.
         */
        private String goods_name;
        private String image_url;
        /**
         * stock, has_sale_count, order_adv_count and remain_count are separate Strings, and
         * nothing here keeps them consistent with each other, for example remain_count equalling
         * stock minus has_sale_count.
         */
        private String stock;
        private String has_sale_count;
        private String order_adv_count;
        /**
         * price_prom and price_sale are kept side by side; neither is derived from the other here.
         */
        private String price_prom;
        private String price_sale;
        private String goods_id;
        private String customer_id;
        private String unit_name;
        private String remain_count;
        /**
         * is_delete is text while status is an int, so the flags in this type are compared against
         * different kinds of literal, such as "1" versus 1.
         */
        private String is_delete;
        private int status;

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

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getHas_sale_count() {
            return has_sale_count;
        }

        public void setHas_sale_count(String has_sale_count) {
            this.has_sale_count = has_sale_count;
        }

        public String getOrder_adv_count() {
            return order_adv_count;
        }

        public void setOrder_adv_count(String order_adv_count) {
            this.order_adv_count = order_adv_count;
        }

        public String getPrice_prom() {
            return price_prom;
        }

        public void setPrice_prom(String price_prom) {
            this.price_prom = price_prom;
        }

        public String getPrice_sale() {
            return price_sale;
        }

        public void setPrice_sale(String price_sale) {
            this.price_sale = price_sale;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getRemain_count() {
            return remain_count;
        }

        public void setRemain_count(String remain_count) {
            this.remain_count = remain_count;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
