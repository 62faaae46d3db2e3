/*
 * Holds a subtotal amount and goods quantity, both as strings with no parsing or checks.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

public class EnquirySubTotal extends ApiResult {

    /**
     * Strings keep the server's formatting, so callers must parse them before any sum.
     */
    private String sub_amount;
    private String sub_goods_qty;

    public String getSub_amount() {
        return sub_amount;
    }

    public void setSub_amount(String sub_amount) {
        this.sub_amount = sub_amount;
    }

    public String getSub_goods_qty() {
        return sub_goods_qty;
    }

    public void setSub_goods_qty(String sub_goods_qty) {
        this.sub_goods_qty = sub_goods_qty;
    }
}
