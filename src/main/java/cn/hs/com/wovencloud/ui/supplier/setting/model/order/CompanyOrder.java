/*
 * Models one order of a company with its goods: the order fields cover ids, type, both parties,
 * the user's display data, time, memo, status flags and totals, and goods_info lists
 * CompanyOrderGoods with name, number, picture, unit, quantity and line amount. The fields mirror
 * NewOrderListResponse.OrderInfo and add user_name, user_logo_url, self_user_name, memo and
 * goods_number. Both classes extend ApiResult and hold data only, with no checks between fields.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model.order;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 公司的一个订单
 */
public class CompanyOrder extends ApiResult {

    private String order_id;
    private String order_no;
    private String order_type;
    private String seller_id;
    private String user_id;
    private String user_name;
    private String user_logo_url;
    private String self_user_name;
    private String create_time;
    private String memo;
    /**
     * The only int on the order; an unset value reads 0, the same as a status of 0.
     */
    private int ostatus;
    /**
     * Flag Strings are compared as text, for example "1".equals(is_overdue), which stays false on
     * null.
     */
    private String is_overdue;
    private String is_guarantee;
    private String is_pay_text;
    /**
     * goods_count and goods_number are two separate Strings; this class neither derives either
     * from goods_info nor keeps them equal to its size.
     */
    private String goods_count;
    private String goods_number;
    /**
     * Order total as text, kept apart from the goods amounts; nothing here checks that it equals
     * their sum, such as "30.00" for lines of "10.00" and "20.00".
     */
    private String amount;
    /**
     * Null until set; iterate only after a null check.
     */
    private List<CompanyOrderGoods> goods_info;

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_logo_url() {
        return user_logo_url;
    }

    public void setUser_logo_url(String user_logo_url) {
        this.user_logo_url = user_logo_url;
    }

    public String getSelf_user_name() {
        return self_user_name;
    }

    public void setSelf_user_name(String self_user_name) {
        this.self_user_name = self_user_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getIs_guarantee() {
        return is_guarantee;
    }

    public void setIs_guarantee(String is_guarantee) {
        this.is_guarantee = is_guarantee;
    }

    public String getIs_pay_text() {
        return is_pay_text;
    }

    public void setIs_pay_text(String is_pay_text) {
        this.is_pay_text = is_pay_text;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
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

    public List<CompanyOrderGoods> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<CompanyOrderGoods> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * 订单中的商品
     */
    public static class CompanyOrderGoods extends ApiResult {

        private String goods_name;
        private String goods_no;
        private String goods_pic_url;
        private String unit_name;
        /**
         * goods_qty and amount are text, as in NewOrderListResponse's GoodsItem, so totals need
         * parsing first.
         */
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

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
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
