/*
 * One page of goods together with the cursor for the next page. Item flags arrive as ints rather
 * than booleans, so callers compare numbers.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 发布供应时可选的商品分页：min_goods_id 为下一页的起点
 */
public class ProductListResponse extends ApiResult {

    /**
     * An int that stays 0 when never set, while goods_id is a String, so comparing it with item
     * ids needs a conversion.
     */
    private int min_goods_id;
    /**
     * Items of this page; null until set.
     */
    private List<ProductItem> data;

    public int getMin_goods_id() {
        return min_goods_id;
    }

    public void setMin_goods_id(int min_goods_id) {
        this.min_goods_id = min_goods_id;
    }

    public List<ProductItem> getData() {
        return data;
    }

    public void setData(List<ProductItem> data) {
        this.data = data;
    }

    /**
     * 商品；is_selected 为 0/1，is_publish 为发布状态
     */
    public static class ProductItem extends ApiResult {

        private String goods_id;
        private String goods_name;
        private String goods_no;
        private String image_url;
        /**
         * Creation time kept as the raw string received; no parsing happens here.
         */
        private String create_time;
        /**
         * Any value other than the expected two is kept as is; nothing here clamps it.
         */
        private int is_selected;
        /**
         * Publish state as a raw int; its meanings are not defined in this class.
         */
        private int is_publish;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

        public int getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(int is_publish) {
            this.is_publish = is_publish;
        }
    }
}
