/*
 * Models one page of the supplier's goods: the response holds recordcount and a list of
 * GoodsStdGroup, and each goods entry holds its listing data and flags plus its StdSku entries.
 * Goods flags are ints, and each SKU pairs a numeric price with a String newPrice. No class has
 * logic; they are field holders extending ApiResult.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 我的商品列表
 */
public class ProductListResponse extends ApiResult {
    /**
     * Stored apart from data, so it is not derived from the number of goods in this page; reads 0
     * until set.
     */
    private int recordcount;
    private List<GoodsStdGroup> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<GoodsStdGroup> getData() {
        return data;
    }

    public void setData(List<GoodsStdGroup> data) {
        this.data = data;
    }

    /**
     * 商品及其SKU
     */
    public static class GoodsStdGroup extends ApiResult {
        private String goods_id;
        private String goods_name;
        private String goods_no;
        private String image_url;
        private String unit_name;
        private String create_time;
        /**
         * Only the value 1 is given a meaning here; an unset field also reads 0, so 0 cannot tell
         * an unset status from a set one.
         */
        private int status; //1:已停售
        /**
         * is_hot, is_visible and is_publish are ints rather than booleans, so callers compare them
         * against numbers; unset fields read 0.
         */
        private int is_hot;
        private int is_visible;
        private int is_publish;
        /**
         * SKUs of this goods entry; null until set.
         */
        private List<StdSku> std_list;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getIs_visible() {
            return is_visible;
        }

        public void setIs_visible(int is_visible) {
            this.is_visible = is_visible;
        }

        public int getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(int is_publish) {
            this.is_publish = is_publish;
        }

        public List<StdSku> getStd_list() {
            return std_list;
        }

        public void setStd_list(List<StdSku> std_list) {
            this.std_list = std_list;
        }

        /**
         * SKU
         */
        public static class StdSku extends ApiResult {
            private String std_goods_id;
            /**
             * Spec values kept as one String; this class neither splits nor parses it.
             */
            private String array_std_item;
            /**
             * price is a double while newPrice is text, and this class never derives one from the
             * other, so any edited price in newPrice must be parsed by the caller.
             */
            private double price;
            private String newPrice;
            /**
             * moq, stock, inventory and supply_count are separate ints; nothing here keeps stock
             * and inventory in step or relates moq to the others.
             */
            private int moq;
            private int stock;
            private int inventory;
            private int supply_count;

            public String getStd_goods_id() {
                return std_goods_id;
            }

            public void setStd_goods_id(String std_goods_id) {
                this.std_goods_id = std_goods_id;
            }

            public String getArray_std_item() {
                return array_std_item;
            }

            public void setArray_std_item(String array_std_item) {
                this.array_std_item = array_std_item;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getNewPrice() {
                return newPrice;
            }

            public void setNewPrice(String newPrice) {
                this.newPrice = newPrice;
            }

            public int getMoq() {
                return moq;
            }

            public void setMoq(int moq) {
                this.moq = moq;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getSupply_count() {
                return supply_count;
            }

            public void setSupply_count(int supply_count) {
                this.supply_count = supply_count;
            }
        }
    }
}
