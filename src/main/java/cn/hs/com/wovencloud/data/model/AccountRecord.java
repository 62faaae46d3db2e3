package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 账户收支记录
 */
public class AccountRecord extends ApiResult {
    private String pay_id;
    private String pay_type; //付款方式
    private String pay_path; //付款途径 1:线下
    private String pay_date;
    private String status;
    private String amount;
    private String memo;
    private String flow_uuid;
    private String seller_id;
    private String seller_name;
    private String customer_id;
    private String customer_user_id;

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_path() {
        return pay_path;
    }

    public void setPay_path(String pay_path) {
        this.pay_path = pay_path;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFlow_uuid() {
        return flow_uuid;
    }

    public void setFlow_uuid(String flow_uuid) {
        this.flow_uuid = flow_uuid;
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
}
