/*
 * Holds one order as adjusted: order, seller and delivery fields at the top, a list of goods, and
 * for each goods a list of specs carrying both current and earlier price, quantity and amount.
 * Data moves only downward: AdjustOrderDetails owns goods_info, each GoodsItem owns
 * goods_std_info, and nothing links a spec back to its parent. There is no logic beyond getters
 * and setters, so every total, difference or status check is left to the caller. Fields never set
 * stay null, or 0 for the int.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 订单详情（含调整前后的金额、数量）
 */
public class AdjustOrderDetails extends ApiResult {

    /**
     * Identifiers are kept as strings exactly as set; nothing here checks that seller_id or
     * customer_id match anything elsewhere.
     */
    private String order_id;
    private String order_no;
    private String order_type;
    private String user_id;
    private String seller_id;
    private String seller_name;
    private String seller_logo_url;
    private String customer_id;
    private String self_user_name;
    /**
     * An int, so a value never set reads as 0 and cannot be told apart from a real 0.
     */
    private int ostatus;
    private String is_overdue;
    /**
     * Kept as text, not boolean, so any check must compare strings; is_pay_text is set on its own,
     * so nothing keeps the two consistent.
     */
    private String is_pay;
    private String is_pay_text;
    private String is_guarantee;
    /**
     * Both times are plain strings with no parsing here; comparing create_time with now_time needs
     * the caller to parse them in a shared format first.
     */
    private String create_time;
    private String now_time;
    /**
     * A string, not a number, and not derived from goods_info; it holds whatever was set even if
     * the lists say otherwise.
     */
    private String goods_number;
    /**
     * Order totals stay strings, so to see a change the caller parses both: amount 90.00 against
     * old_amount 100.00 gives a drop of 10.00. A null or non-numeric value must be handled before
     * parsing.
     */
    private String amount;
    private String old_amount;
    private String memo;
    private String deliver_name;
    private String contact_mobile;
    /**
     * The address comes in two separate parts; nothing here joins them, so a display must
     * concatenate part1 and part2 itself and cope with either being null.
     */
    private String address_part1;
    private String address_part2;
    /**
     * Freight department name, address and mobile are three independent strings with no grouping
     * object, so each can be null on its own.
     */
    private String freight_department_name;
    private String freight_department_address;
    private String freight_department_mobile;
    /**
     * Null until set; an empty list and a missing list are different states a reader must both
     * handle.
     */
    private List<GoodsItem> goods_info;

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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getSelf_user_name() {
        return self_user_name;
    }

    public void setSelf_user_name(String self_user_name) {
        this.self_user_name = self_user_name;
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

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getIs_pay_text() {
        return is_pay_text;
    }

    public void setIs_pay_text(String is_pay_text) {
        this.is_pay_text = is_pay_text;
    }

    public String getIs_guarantee() {
        return is_guarantee;
    }

    public void setIs_guarantee(String is_guarantee) {
        this.is_guarantee = is_guarantee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOld_amount() {
        return old_amount;
    }

    public void setOld_amount(String old_amount) {
        this.old_amount = old_amount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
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

    public String getFreight_department_name() {
        return freight_department_name;
    }

    public void setFreight_department_name(String freight_department_name) {
        this.freight_department_name = freight_department_name;
    }

    public String getFreight_department_address() {
        return freight_department_address;
    }

    public void setFreight_department_address(String freight_department_address) {
        this.freight_department_address = freight_department_address;
    }

    public String getFreight_department_mobile() {
        return freight_department_mobile;
    }

    public void setFreight_department_mobile(String freight_department_mobile) {
        this.freight_department_mobile = freight_department_mobile;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public List<GoodsItem> getGoods_info() {
        return goods_info;
    }

    /**
     * Keeps the given reference as is; passing null clears the goods list rather than emptying it.
     */
    public void setGoods_info(List<GoodsItem> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * 订单中的商品
     */
    public static class GoodsItem extends ApiResult {

        /**
         * Goods-level fields only; prices and quantities live in goods_std_info, one entry per
         * spec.
         */
        private String goods_id;
        private String goods_pic_url;
        private String goods_name;
        private String goods_no;
        private String unit_name;
        /**
         * Each GoodsStdInfo here belongs to this goods; the same null-versus-empty rule applies as
         * for the order's goods_info.
         */
        private List<GoodsStdInfo> goods_std_info;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        /**
         * Like the outer getter, this hands back the live list, so edits by the caller show up in
         * this object.
         */
        public List<GoodsStdInfo> getGoods_std_info() {
            return goods_std_info;
        }

        public void setGoods_std_info(List<GoodsStdInfo> goods_std_info) {
            this.goods_std_info = goods_std_info;
        }

        /**
         * 商品规格（old_* 为调整前的值）
         */
        public static class GoodsStdInfo extends ApiResult {

            /**
             * sub_id and std_goods_id are separate strings, with nothing here relating one to the
             * other or to the parent goods_id.
             */
            private String sub_id;
            private String std_goods_id;
            private String goods_sku_name;
            /**
             * Price, quantity and amount are set independently: price 2.5 and goods_qty 4 do not
             * make amount 10 here; amount is whatever was stored.
             */
            private String price;
            private String goods_qty;
            private String amount;
            /**
             * Each old_* field pairs with its current one by name only; no method compares them or
             * checks that both are present.
             */
            private String old_price;
            private String old_goods_qty;
            private String old_amount;

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getOld_goods_qty() {
                return old_goods_qty;
            }

            public void setOld_goods_qty(String old_goods_qty) {
                this.old_goods_qty = old_goods_qty;
            }

            /**
             * Like amount, this is a string; if it is null while amount is set, the caller has no
             * earlier value to compare against.
             */
            public String getOld_amount() {
                return old_amount;
            }

            public void setOld_amount(String old_amount) {
                this.old_amount = old_amount;
            }
        }
    }
}
