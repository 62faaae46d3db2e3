/*
 * Models a cart response carrying paging values, a customer name, logo and id, a default delivery
 * address, cart totals and the cart rows. CartItem holds one product with a cart_uuid and a list
 * of CartItemSku specification rows whose money values are BigDecimal. CartTotal and
 * DeliverAddressInfo are nested value holders. Unlike CartListResponse, this class does not extend
 * ApiResult and implements Serializable itself. The whole tree can therefore be written with Java
 * serialization, as long as the list implementations placed in it are serializable.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CartResponse implements Serializable {
    /**
     * The paging ints default to 0, and nothing here checks pageindex against pagesize or
     * recordcount.
     */
    private int pagesize;
    private int pageindex;
    private int recordcount;
    private String customer_name;
    private String customer_logo;
    private String customer_id;//供货商信息
    /**
     * This field is null until set. Its type is the nested DeliverAddressInfo, not the top-level
     * DeliverAddress class, although both have the same nine String fields.
     */
    private DeliverAddressInfo deliver_default_addr_info;//送货地址
    private CartTotal cart_info;
    private List<CartItem> data;//购物车列表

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

    public String getCustomer_logo() {
        return customer_logo;
    }

    public void setCustomer_logo(String customer_logo) {
        this.customer_logo = customer_logo;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public DeliverAddressInfo getDeliver_default_addr_info() {
        return deliver_default_addr_info;
    }

    public void setDeliver_default_addr_info(DeliverAddressInfo deliver_default_addr_info) {
        this.deliver_default_addr_info = deliver_default_addr_info;
    }

    public CartTotal getCart_info() {
        return cart_info;
    }

    public void setCart_info(CartTotal cart_info) {
        this.cart_info = cart_info;
    }

    public List<CartItem> getData() {
        return data;
    }

    public void setData(List<CartItem> data) {
        this.data = data;
    }

    /**
     * CartItem is a static nested product row. cart_uuid is stored separately from goods_id, and
     * neither value is checked for uniqueness within data.
     */
    public static class CartItem implements Serializable {
        private String goods_id;
        private String cart_uuid;
        private String goods_name;
        private String goods_no;
        private String unit_name;
        private String unit_id;
        private String image_url;
        private int is_stop_sell;
        /**
         * is_stop_sell and is_publish are both ints here, while CartListResponse.CartGoods stores
         * is_publish as a String.
         */
        private int is_publish;
        private List<CartItemSku> std_info;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCart_uuid() {
            return cart_uuid;
        }

        public void setCart_uuid(String cart_uuid) {
            this.cart_uuid = cart_uuid;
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

        public int getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(int is_publish) {
            this.is_publish = is_publish;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public List<CartItemSku> getStd_info() {
            return std_info;
        }

        public void setStd_info(List<CartItemSku> std_info) {
            this.std_info = std_info;
        }

        /**
         * CartItemSku is one specification row with its money held as BigDecimal, so line totals
         * can be exact when computed with BigDecimal arithmetic rather than through double. For
         * example, price 12.30 times cart_qty 3, computed as
         * price.multiply(BigDecimal.valueOf(3)), gives exactly 36.90. Every BigDecimal field
         * starts null and needs a null check before arithmetic.
         */
        public static class CartItemSku implements Serializable {
            private String std_goods_id;
            private String goods_sku_name;
            private BigDecimal price;
            /**
             * newPrice and price_new are two independent fields, each with its own accessors,
             * getNewPrice and getPrice_new. Writing one never updates the other, so code must read
             * whichever field its source fills.
             */
            private BigDecimal newPrice;
            private int stock;
            private int cart_qty;
            /**
             * order_number is an int here but a String in CartListResponse.CartGoodsSku. Likewise,
             * order_price is a BigDecimal here but a String there.
             */
            private int order_number;
            private int goods_qty;
            private BigDecimal order_price;
            private String price_time;
            private BigDecimal price_new;
            private String update_price_time;
            private BigDecimal quot_price;
            private String quot_price_time;
            private String order_time;
            private String sub_id;//子账号id
            /**
             * price_statu is an int that defaults to 0 when never set. This class does not define
             * the values it can take.
             */
            private int price_statu;

            public BigDecimal getNewPrice() {
                return newPrice;
            }

            public void setNewPrice(BigDecimal newPrice) {
                this.newPrice = newPrice;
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

            public BigDecimal getPrice_new() {
                return price_new;
            }

            public void setPrice_new(BigDecimal price_new) {
                this.price_new = price_new;
            }

            public String getUpdate_price_time() {
                return update_price_time;
            }

            public void setUpdate_price_time(String update_price_time) {
                this.update_price_time = update_price_time;
            }

            public BigDecimal getQuot_price() {
                return quot_price;
            }

            public void setQuot_price(BigDecimal quot_price) {
                this.quot_price = quot_price;
            }

            public String getQuot_price_time() {
                return quot_price_time;
            }

            public void setQuot_price_time(String quot_price_time) {
                this.quot_price_time = quot_price_time;
            }

            public BigDecimal getOrder_price() {
                return order_price;
            }

            public void setOrder_price(BigDecimal order_price) {
                this.order_price = order_price;
            }

            public int getOrder_number() {
                return order_number;
            }

            public void setOrder_number(int order_number) {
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

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public int getGoods_qty() {
                return goods_qty;
            }

            public void setGoods_qty(int goods_qty) {
                this.goods_qty = goods_qty;
            }

            public String getStd_goods_id() {
                return std_goods_id;
            }

            public void setStd_goods_id(String std_goods_id) {
                this.std_goods_id = std_goods_id;
            }

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public String getGoods_sku_name() {
                return goods_sku_name;
            }

            public void setGoods_sku_name(String goods_sku_name) {
                this.goods_sku_name = goods_sku_name;
            }


        }


    }


    /**
     * CartTotal has the same shape as CartListResponse.CartAmount but is a separate type. Its
     * amount field is null until set.
     */
    public static class CartTotal implements Serializable {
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

    /**
     * DeliverAddressInfo has the same nine String fields as the top-level DeliverAddress but is a
     * separate type. Passing one where the other is expected means copying each field.
     * is_default_address is a String, not a boolean, so callers must compare its text.
     */
    public static class DeliverAddressInfo implements Serializable {
        private String user_id;
        private String deliver_addr_id;
        private String deliver_name;
        private String contact_tel;
        private String contact_mobile;
        private String area_full_name;
        private String address_part1;
        private String address_part2;
        private String is_default_address;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getDeliver_addr_id() {
            return deliver_addr_id;
        }

        public void setDeliver_addr_id(String deliver_addr_id) {
            this.deliver_addr_id = deliver_addr_id;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public void setDeliver_name(String deliver_name) {
            this.deliver_name = deliver_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
        }

        public String getArea_full_name() {
            return area_full_name;
        }

        public void setArea_full_name(String area_full_name) {
            this.area_full_name = area_full_name;
        }

        public String getAddress_part1() {
            return address_part1;
        }

        public void setAddress_part1(String address_part1) {
            this.address_part1 = address_part1;
        }

        public String getAddress_part2() {
            return address_part2;
        }

        public void setAddress_part2(String address_part2) {
            this.address_part2 = address_part2;
        }

        public String getIs_default_address() {
            return is_default_address;
        }

        public void setIs_default_address(String is_default_address) {
            this.is_default_address = is_default_address;
        }
    }
}
