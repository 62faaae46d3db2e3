/*
 * Wraps a list of PayRecord entries; getData returns the stored list itself, not a copy.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 付款记录列表
 */
public class PayRecordListResponse extends ApiResult {
    private List<PayRecord> data;

    public List<PayRecord> getData() {
        return data;
    }

    public void setData(List<PayRecord> data) {
        this.data = data;
    }
}
