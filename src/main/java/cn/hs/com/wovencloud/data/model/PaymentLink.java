/*
 * Holds the seller id, payment id and payment link from an ApiResult response, the same three
 * fields PaymentDetail has without its user values, all as raw Strings.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class PaymentLink extends ApiResult{
    private String seller_id;
    private String pay_id;
    private String pay_link;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_link() {
        return pay_link;
    }

    public void setPay_link(String pay_link) {
        this.pay_link = pay_link;
    }
}
