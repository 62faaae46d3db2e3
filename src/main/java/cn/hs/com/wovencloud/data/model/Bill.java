/*
 * Holds one bill as plain data: header values for the payment, seller, user and customer, a list
 * of vouchers and a list of orders. Each order in turn holds a list of goods items, so the data
 * runs Bill, then Order, then GoodsItem. Every accessor only reads or writes its own field.
 * Nothing is validated, converted or computed, and no call order is required. Amounts, dates and
 * ids are kept as strings, so any parsing or arithmetic is left to the code that reads them.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Being a subclass of ApiResult, a bill can be passed wherever an ApiResult is expected, while its
 * own fields stay reachable only through the getter and setter pairs below.
 */
public class Bill extends ApiResult {

    private String bill_type;
    private String pay_date;
    private String pay_path;
    private String pay_type;
    /**
     * The only numeric header field; it reads as 0 until setStatus is called, so 0 cannot be told
     * apart from a value that was never set.
     */
    private int status;
    /**
     * The three totals are separate strings: none is derived from order_info or checked against
     * the per-order amounts, so each one must be set on its own.
     */
    private String total_amount;
    private String total_order_amount;
    private String total_assign_amount;
    private String memo;
    private String seller_name;
    private String seller_logo_url;
    private String seller_id;
    private String user_id;
    private String customer_id;
    private String customer_user_id;
    private String flow_uuid;
    /**
     * Elements are the inner Voucher type, so building one needs an existing Bill, as in bill.new
     * Voucher().
     */
    private List<Voucher> visit_type_info;
    /**
     * Null until setOrder_info is called; an empty list and a missing list are different states
     * here.
     */
    private List<Order> order_info;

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

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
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

    public String getFlow_uuid() {
        return flow_uuid;
    }

    public void setFlow_uuid(String flow_uuid) {
        this.flow_uuid = flow_uuid;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getPay_path() {
        return pay_path;
    }

    public void setPay_path(String pay_path) {
        this.pay_path = pay_path;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this bill's contents.
     */
    public List<Voucher> getVisit_type_info() {
        return visit_type_info;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up through getVisit_type_info.
     */
    public void setVisit_type_info(List<Voucher> visit_type_info) {
        this.visit_type_info = visit_type_info;
    }

    public String getTotal_order_amount() {
        return total_order_amount;
    }

    public void setTotal_order_amount(String total_order_amount) {
        this.total_order_amount = total_order_amount;
    }

    public String getTotal_assign_amount() {
        return total_assign_amount;
    }

    public void setTotal_assign_amount(String total_assign_amount) {
        this.total_assign_amount = total_assign_amount;
    }

    public List<Order> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<Order> order_info) {
        this.order_info = order_info;
    }

    /**
     * Not static, so each Voucher is tied to an enclosing Bill instance and can only be created
     * through one; it holds just an id and a URL string.
     */
    public class Voucher implements Serializable {
        private String voucher_id;
        private String voucher_url;

        public void setVoucher_id(String voucher_id) {
            this.voucher_id = voucher_id;
        }

        public String getVoucher_id() {
            return voucher_id;
        }

        public void setVoucher_url(String voucher_url) {
            this.voucher_url = voucher_url;
        }

        public String getVoucher_url() {
            return voucher_url;
        }
    }

    /**
     * Also a non-static inner class, so an Order needs an enclosing Bill; it carries delivery and
     * contact strings plus its own goods list.
     */
    public class Order implements Serializable {

        private String order_id;
        private String order_no;
        private String deliver_name;
        private String create_time;
        /**
         * Per-order amounts are plain strings; summing them to match the Bill totals is not done
         * here.
         */
        private String order_amount;
        private String assign_amount;
        private String address;
        private String contact_mobile;
        private String deliver_addr_no;
        /**
         * Same reference semantics as the Bill lists: the getter and setter hand over the list
         * object itself, not a copy.
         */
        private List<GoodsItem> goods_info;

        public String getDeliver_addr_no() {
            return deliver_addr_no;
        }

        public void setDeliver_addr_no(String deliver_addr_no) {
            this.deliver_addr_no = deliver_addr_no;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public void setDeliver_name(String deliver_name) {
            this.deliver_name = deliver_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setAssign_amount(String assign_amount) {
            this.assign_amount = assign_amount;
        }

        public String getAssign_amount() {
            return assign_amount;
        }

        public void setGoods_info(List<GoodsItem> goods_info) {
            this.goods_info = goods_info;
        }

        public List<GoodsItem> getGoods_info() {
            return goods_info;
        }
    }

    /**
     * Inner, non-static line item of an Order; like the other inner types it is created from a
     * Bill instance, not from the Order that lists it.
     */
    public class GoodsItem implements Serializable {

        /**
         * Separate from Bill.customer_id; setting one does not change the other.
         */
        private String customer_id;
        private String goods_id;
        private String goods_no;
        private String goods_name;
        private String goods_pic_url;
        private String price;
        private String goods_qty;
        /**
         * amount is stored as given and is not computed from price times goods_qty, so a caller
         * that changes either one must update amount itself.
         */
        private String amount;
        /**
         * Independent of goods_id; each has its own accessor pair and neither is filled in from
         * the other.
         */
        private String std_goods_id;

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_no(String goods_no) {
            this.goods_no = goods_no;
        }

        public String getGoods_no() {
            return goods_no;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_pic_url(String goods_pic_url) {
            this.goods_pic_url = goods_pic_url;
        }

        public String getGoods_pic_url() {
            return goods_pic_url;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setGoods_qty(String goods_qty) {
            this.goods_qty = goods_qty;
        }

        public String getGoods_qty() {
            return goods_qty;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setStd_goods_id(String std_goods_id) {
            this.std_goods_id = std_goods_id;
        }

        public String getStd_goods_id() {
            return std_goods_id;
        }
    }
}
