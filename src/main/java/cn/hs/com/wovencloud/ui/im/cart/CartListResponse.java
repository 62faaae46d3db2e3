/*
 * Models one page of cart goods and extends the shared ApiResult base. The page fields describe
 * the slice, cart_info carries the cart totals, and data holds one CartGoods per product, each
 * with its own list of CartGoodsSku specification rows. Nothing here computes or checks values;
 * each field holds only what a setter or a deserializer put there. The totals in cart_info are
 * never recomputed from the sku prices in data.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CartListResponse extends ApiResult {
    /**
     * The paging values are plain ints that default to 0. The code does not fix whether pageindex
     * counts from 0 or 1, and it does not tie recordcount to the size of data.
     */
    private int pagesize;
    private int pageindex;
    private int recordcount;
    private String customer_name;
    private CartAmount cart_info;
    /**
     * This list is null until setData is called, so code that iterates it needs a null check as
     * well as an empty check.
     */
    private List<CartGoods> data;

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public CartAmount getCart_info() {
        return cart_info;
    }

    public void setCart_info(CartAmount cart_info) {
        this.cart_info = cart_info;
    }

    public List<CartGoods> getData() {
        return data;
    }

    public void setData(List<CartGoods> data) {
        this.data = data;
    }

    /**
     * CartGoods is a static nested class, so it can be created and deserialized without a
     * CartListResponse instance. It describes one product row: its ids, display fields, status
     * flags and the list of its specifications.
     */
    public static class CartGoods implements Serializable {
        private String goods_id;
        private String inquiry_id;
        private String goods_no;
        private String goods_name;
        private String image_url;
        /**
         * is_in_cart and is_stop_sell are ints, while is_publish is a String in this class.
         * CartResponse.CartItem types is_publish as an int, so code that moves values between the
         * two classes must convert it.
         */
        private int is_in_cart;
        private int is_stop_sell;
        private String is_publish;
        private String unit_name;
        private String unit_id;
        /**
         * This list is null until set, and each entry is one specification of this product.
         */
        private List<CartGoodsSku> std_info;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getInquiry_id() {
            return inquiry_id;
        }

        public void setInquiry_id(String inquiry_id) {
            this.inquiry_id = inquiry_id;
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

        public int getIs_in_cart() {
            return is_in_cart;
        }

        public void setIs_in_cart(int is_in_cart) {
            this.is_in_cart = is_in_cart;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public int getIs_stop_sell() {
            return is_stop_sell;
        }

        public void setIs_stop_sell(int is_stop_sell) {
            this.is_stop_sell = is_stop_sell;
        }

        public String getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(String is_publish) {
            this.is_publish = is_publish;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public List<CartGoodsSku> getStd_info() {
            return std_info;
        }

        public void setStd_info(List<CartGoodsSku> std_info) {
            this.std_info = std_info;
        }

        /**
         * CartGoodsSku is one specification row, and its price and quot_price are doubles.
         * CartResponse.CartItemSku holds the same figures as BigDecimal. Converting between them
         * through double can pick up binary rounding; for example, 0.1 stored as a double is not
         * exactly 0.1.
         */
        public static class CartGoodsSku implements Serializable {
            private String std_goods_id;
            private String goods_sku_name;
            private double price;
            /**
             * stock and cart_qty are ints here, whereas CartGoodsUnit.StdGoodsItem keeps stock as
             * a String.
             */
            private int stock;
            private int cart_qty;
            private String price_time;
            private String price_new;
            private int price_statu;
            private String update_price_time ;
            private double quot_price ;
            private String quot_price_time ;
            /**
             * order_price, order_number, order_time, price_new and the time fields are Strings, so
             * any arithmetic or date handling must parse them first.
             */
            private String order_price ;
            private String order_number ;
            /**
             * goods_qty is a separate counter from cart_qty. Each has its own accessors, and
             * neither is computed from the other.
             */
            private int goods_qty ;
            private String order_time ;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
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

            public int getGoods_qty() {
                return goods_qty;
            }

            public void setGoods_qty(int goods_qty) {
                this.goods_qty = goods_qty;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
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

            public double getQuot_price() {
                return quot_price;
            }

            public void setQuot_price(double quot_price) {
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

    /**
     * CartAmount holds cart-wide totals: goods_num and goods_std_num as ints and amount as a
     * BigDecimal. amount stays null until set, so calling methods on it without a null check
     * throws a NullPointerException. CartResponse.CartTotal has the same three fields in a
     * separate type, so the two are not interchangeable without copying each field.
     */
    public static class CartAmount implements Serializable {
        private int goods_num;
        private int goods_std_num;
        private BigDecimal amount;

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public int getGoods_std_num() {
            return goods_std_num;
        }

        public void setGoods_std_num(int goods_std_num) {
            this.goods_std_num = goods_std_num;
        }
    }
}
