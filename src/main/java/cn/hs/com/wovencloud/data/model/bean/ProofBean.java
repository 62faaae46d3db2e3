/*
 * Payment proof record holding a pay id, type, date, status, amount and remark as strings, plus a
 * list of VoucherInfo entries. It has plain getters and setters only and does no parsing, so the
 * amount and date keep whatever text they were given.
 */
package cn.hs.com.wovencloud.data.model.bean;

import com.app.framework.base.ApiResult;
import cn.hs.com.wovencloud.data.model.VoucherInfo;
import java.util.List;

/**
 * 付款凭证
 */
public class ProofBean extends ApiResult {
    private String pay_id;
    private String pay_type;
    private String pay_date;
    private String status;
    /**
     * The amount is a string, not a number, so any arithmetic needs the caller to parse it first.
     */
    private String amount;
    private String remark;
    /**
     * The list is null until set rather than empty, so callers must check it before iterating.
     */
    private List<VoucherInfo> voucher_info;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<VoucherInfo> getVoucher_info() {
        return voucher_info;
    }

    public void setVoucher_info(List<VoucherInfo> voucher_info) {
        this.voucher_info = voucher_info;
    }
}
