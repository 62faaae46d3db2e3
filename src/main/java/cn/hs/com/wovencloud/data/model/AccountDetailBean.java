package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 账户往来汇总
 */
public class AccountDetailBean extends ApiResult {
    private int returnState;
    private String payable_amount;
    private String receivables_amount;
    private String amount;

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public void setPayable_amount(String payable_amount) {
        this.payable_amount = payable_amount;
    }

    public String getReceivables_amount() {
        return receivables_amount;
    }

    public void setReceivables_amount(String receivables_amount) {
        this.receivables_amount = receivables_amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
