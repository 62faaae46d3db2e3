package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 当前账单
 */
public class BillItem extends ApiResult {
    private String pay_id;
    private String seller_id;
    private String pay_type;
    private String status; //0待付款 1待收款 2已收款 3已驳回
    private String remark;
    private String create_time;
    private String is_voucher;
    private String pay_link;
    private String amount;
    private List<PayBillDetail> detail_data;

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_voucher() {
        return is_voucher;
    }

    public void setIs_voucher(String is_voucher) {
        this.is_voucher = is_voucher;
    }

    public String getPay_link() {
        return pay_link;
    }

    public void setPay_link(String pay_link) {
        this.pay_link = pay_link;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<PayBillDetail> getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(List<PayBillDetail> detail_data) {
        this.detail_data = detail_data;
    }

    /**
     * 账单处理记录
     */
    public static class PayBillDetail extends ApiResult {
        private String remark;
        private String user_name;
        private String action_time;
        private String action_type;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAction_time() {
            return action_time;
        }

        public void setAction_time(String action_time) {
            this.action_time = action_time;
        }

        public String getAction_type() {
            return action_type;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }
    }
}
