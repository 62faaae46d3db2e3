/*
 * Carries a narrower view of a payment, with its id, remark, creation time and the shared
 * PayRecord.DetailItem list, plus a checked flag for selection.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 可选择的付款记录
 */
public class PayRecord2 extends ApiResult {
    private String pay_id;
    private String remark;
    private String create_time;
    private List<PayRecord.DetailItem> detail_data;
    /**
     * A primitive boolean, so a new instance reads false until setChecked(true) runs; the flag
     * belongs to each object, so checking one record never affects another.
     */
    private boolean checked;

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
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

    public List<PayRecord.DetailItem> getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(List<PayRecord.DetailItem> detail_data) {
        this.detail_data = detail_data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
