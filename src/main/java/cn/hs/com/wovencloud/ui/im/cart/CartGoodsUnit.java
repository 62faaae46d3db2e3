/*
 * Holds one unit of measure for a cart product, together with the specification entries sold under
 * that unit. CartGoodsUnit owns the list of entries. Each StdGoodsItem carries the price, stock,
 * cart quantity, quote details and order details of one specification. Both classes are
 * Serializable, so a filled object can be written whole with Java serialization.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车 规格信息
 */
public class CartGoodsUnit implements Serializable{

    private String unit_name;
    /**
     * This field is package-private and null until set. The accessors below expose it under the
     * name std_goods_info, so bean-style tools that go by getter names see that name, while
     * field-based tools see std_list. Callers need a null check before iterating.
     */
    List<StdGoodsItem> std_list;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public List<StdGoodsItem> getStd_goods_info() {
        return std_list;
    }

    public void setStd_goods_info(List<StdGoodsItem> std_list) {
        this.std_list = std_list;
    }

    /**
     * StdGoodsItem is declared as a non-static inner class. Each instance therefore keeps a
     * reference to an enclosing CartGoodsUnit and must be created through one, as in outer.new
     * StdGoodsItem(). Serializing an item also serializes that outer object.
     */
    public class StdGoodsItem implements Serializable {
        private String array_std_item;
        private String std_goods_id;
        private String goods_sku_name;
        /**
         * Most other price-like fields here are Strings, but price is a double and is 0.0 when
         * never set. Stock is a String in this class, while the sku classes in CartListResponse
         * and CartResponse type it as an int.
         */
        private double price;
        private String stock;
        /**
         * cart_qty and price_statu are ints that stay 0 when never set, so a 0 cannot be told
         * apart from a missing value.
         */
        private int cart_qty;
        private String price_time;
        private String price_new;
        private int price_statu;
        private String update_price_time ;
        private String quot_price ;
        private String quot_price_time ;
        private String order_price ;
        private String order_number ;
        private String order_time ;

        public String getArray_std_item() {
            return array_std_item;
        }

        public void setArray_std_item(String array_std_item) {
            this.array_std_item = array_std_item;
        }

        public String getStd_goods_id() {
            return std_goods_id;
        }

        public void setStd_goods_id(String std_goods_id) {
            this.std_goods_id = std_goods_id;
        }

        public String getGoods_sku_name() {
            return goods_sku_name;
        }

        public void setGoods_sku_name(String goods_sku_name) {
            this.goods_sku_name = goods_sku_name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPrice_time() {
            return price_time;
        }

        public void setPrice_time(String price_time) {
            this.price_time = price_time;
        }

        public String getPrice_new() {
            return price_new;
        }

        public void setPrice_new(String price_new) {
            this.price_new = price_new;
        }

        public String getUpdate_price_time() {
            return update_price_time;
        }

        public void setUpdate_price_time(String update_price_time) {
            this.update_price_time = update_price_time;
        }

        public String getQuot_price() {
            return quot_price;
        }

        public void setQuot_price(String quot_price) {
            this.quot_price = quot_price;
        }

        public String getQuot_price_time() {
            return quot_price_time;
        }

        public void setQuot_price_time(String quot_price_time) {
            this.quot_price_time = quot_price_time;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getCart_qty() {
            return cart_qty;
        }

        public void setCart_qty(int cart_qty) {
            this.cart_qty = cart_qty;
        }

        public int getPrice_statu() {
            return price_statu;
        }

        public void setPrice_statu(int price_statu) {
            this.price_statu = price_statu;
        }
    }
}
