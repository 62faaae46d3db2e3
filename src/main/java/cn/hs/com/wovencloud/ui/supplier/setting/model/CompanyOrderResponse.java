/*
 * One page of company orders together with a record count. The count is stored apart from the
 * list, so it need not equal data.size().
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import cn.hs.com.wovencloud.ui.supplier.setting.model.order.CompanyOrder;

import java.util.List;

/**
 * 公司订单分页
 */
public class CompanyOrderResponse extends ApiResult {

    private int recordcount;
    private List<CompanyOrder> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<CompanyOrder> getData() {
        return data;
    }

    public void setData(List<CompanyOrder> data) {
        this.data = data;
    }
}
