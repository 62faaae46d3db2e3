/*
 * Holds one page of purchase-demand pushes: recordcount plus a list that reuses
 * PurchasePushResponse.PurchasePushItem instead of its own item type, so both responses share one
 * item shape.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 采购需求推送列表（一页）
 */
public class PurchaseList extends ApiResult {

    private int recordcount;
    private List<PurchasePushResponse.PurchasePushItem> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<PurchasePushResponse.PurchasePushItem> getData() {
        return data;
    }

    public void setData(List<PurchasePushResponse.PurchasePushItem> data) {
        this.data = data;
    }
}
