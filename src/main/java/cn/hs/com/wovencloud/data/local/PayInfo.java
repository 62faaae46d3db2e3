/*
 * A payment entry holding a pay id, a remark and an int position, each read and written through
 * plain accessors, on top of ApiResult.
 */
package cn.hs.com.wovencloud.data.local;

import com.app.framework.base.ApiResult;

public class PayInfo extends ApiResult {

    /**
     * Defaults to 0 until set; pay_id and pay_remark stay null until their setters run.
     */
    private int position;
    private String pay_id;
    private String pay_remark;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_remark() {
        return pay_remark;
    }

    public void setPay_remark(String pay_remark) {
        this.pay_remark = pay_remark;
    }
}
