/*
 * Wraps a list of FinanceRecord entries, each holding seller and customer ids, seller display
 * data, a pay date and several amounts. The wrapper does nothing beyond holding the list. Every
 * amount and date in a record is text, so sums or comparisons need parsing by the caller.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 往来账目列表
 */
public class FinanceListResponse extends ApiResult {
    /**
     * Returned by reference from getData; null until set, so an absent list and an empty list are
     * different states.
     */
    private List<FinanceRecord> data;

    public List<FinanceRecord> getData() {
        return data;
    }

    public void setData(List<FinanceRecord> data) {
        this.data = data;
    }

    /**
     * 往来账目
     */
    public static class FinanceRecord extends ApiResult {
        /**
         * The four amount fields, confirmed_amount, receivables_amount, payable_amount and amount,
         * are independent Strings, and none is computed from another here. A figure such as
         * receivables minus confirmed must be worked out by the caller after parsing: "150.00"
         * minus "100.00" gives 50.
         */
        private String confirmed_amount;
        private String receivables_amount;
        private String pay_date;
        private String seller_logo_url;
        /**
         * user_id and customer_user_id are two separate ids next to seller_id and customer_id;
         * they must not be swapped when values are mapped in.
         */
        private String user_id;
        private String seller_id;
        private String seller_name;
        private String customer_id;
        private String customer_user_id;
        private String payable_amount;
        private String amount;

        public String getConfirmed_amount() {
            return confirmed_amount;
        }

        public void setConfirmed_amount(String confirmed_amount) {
            this.confirmed_amount = confirmed_amount;
        }

        public String getReceivables_amount() {
            return receivables_amount;
        }

        public void setReceivables_amount(String receivables_amount) {
            this.receivables_amount = receivables_amount;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getSeller_logo_url() {
            return seller_logo_url;
        }

        public void setSeller_logo_url(String seller_logo_url) {
            this.seller_logo_url = seller_logo_url;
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

        public String getPayable_amount() {
            return payable_amount;
        }

        public void setPayable_amount(String payable_amount) {
            this.payable_amount = payable_amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
