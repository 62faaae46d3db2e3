/*
 * Carries one value, voucher_url, from an ApiResult response; the getter returns it unchanged, or
 * null when it is absent.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class VoucherInfo extends ApiResult{
    private String voucher_url;

    public String getVoucher_url() {
        return voucher_url;
    }

    public void setVoucher_url(String voucher_url) {
        this.voucher_url = voucher_url;
    }
}
