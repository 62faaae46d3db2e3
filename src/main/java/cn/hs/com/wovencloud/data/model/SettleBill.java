/*
 * One order as it appears for settlement, with id, customer and amount strings, share and
 * guarantee int flags, and a list of SettleGoods lines. Two boolean fields, isOpen and isChoose,
 * sit next to the data fields and each has its own setter. Every goods line has its own isChoose
 * too. Nothing links the bill's flags to its goods' flags, so any code that wants them to agree
 * must set both. Every accessor only reads or writes its field.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class SettleBill extends ApiResult {
    /**
     * Public int codes 0 and 1 that callers can compare against by name.
     */
    public static final int TYPE_NOCHECKED = 0;
    public static final int TYPE_CHECKED = 1;

    private String order_id;
    private String user_id;
    private String seller_id;
    private String customer_id;
    private String customer_user_id;
    private String order_no;
    private String create_time;
    /**
     * Unlike is_share and is_guarantee, this flag is a String, so comparisons must use string
     * equality rather than ==.
     */
    private String is_pay;
    private String amount;
    private String assign_amount;
    /**
     * unassign_amount and unassigned_amount are two independent fields, each with its own accessor
     * pair; writing one leaves the other unchanged.
     */
    private String unassign_amount;
    private String unassigned_amount;
    private String pay_date_month;
    private String hex_amount;
    /**
     * Both int flags read as 0 until they are set.
     */
    private int is_share;
    private int is_guarantee;
    private List<SettleGoods> order_info;
    /**
     * Both booleans start false; their accessors follow the boolean bean style isOpen/setOpen and
     * isChoose/setChoose rather than get/set.
     */
    private boolean isOpen;
    private boolean isChoose;

    public String getHex_amount() {
        return hex_amount;
    }

    public void setHex_amount(String hex_amount) {
        this.hex_amount = hex_amount;
    }

    public String getAssign_amount() {
        return assign_amount;
    }

    public void setAssign_amount(String assign_amount) {
        this.assign_amount = assign_amount;
    }

    public String getUnassign_amount() {
        return unassign_amount;
    }

    public void setUnassign_amount(String unassign_amount) {
        this.unassign_amount = unassign_amount;
    }

    public String getUnassigned_amount() {
        return unassigned_amount;
    }

    public void setUnassigned_amount(String unassigned_amount) {
        this.unassigned_amount = unassigned_amount;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getIs_guarantee() {
        return is_guarantee;
    }

    public void setIs_guarantee(int is_guarantee) {
        this.is_guarantee = is_guarantee;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        // The parameter is named open, so the plain field name isOpen resolves to the field
        // without needing this.
        isOpen = open;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Returns the stored list itself, so selection changes made on its SettleGoods elements are
     * visible through this bill.
     */
    public List<SettleGoods> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<SettleGoods> order_info) {
        this.order_info = order_info;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPay_date_month() {
        return pay_date_month;
    }

    public void setPay_date_month(String pay_date_month) {
        this.pay_date_month = pay_date_month;
    }

    /**
     * Static nested, so goods lines can be created without a SettleBill instance; price, quantity
     * and amount are strings and are not computed from one another.
     */
    public static class SettleGoods implements Serializable {

        private String sub_id;
        private String goods_name;
        private String goods_no;
        private String price;
        private String goods_qty;
        private String amount;
        private String goods_pic_url;
        /**
         * Starts false and is separate from SettleBill.isChoose.
         */
        private boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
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

        public String getGoods_pic_url() {
            return goods_pic_url;
        }

        public void setGoods_pic_url(String goods_pic_url) {
            this.goods_pic_url = goods_pic_url;
        }
    }
}
