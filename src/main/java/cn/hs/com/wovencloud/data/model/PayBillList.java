/*
 * Wraps a list of BillItem entries and nothing else; getData returns the stored list itself.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 账单列表
 */
public class PayBillList extends ApiResult {
    private List<BillItem> data;

    public List<BillItem> getData() {
        return data;
    }

    public void setData(List<BillItem> data) {
        this.data = data;
    }
}
