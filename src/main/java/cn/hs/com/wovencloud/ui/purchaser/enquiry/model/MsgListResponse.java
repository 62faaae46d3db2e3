/*
 * Pairs a recordcount with a list of MsgListData.Item; the two are set separately, so recordcount
 * need not equal the list size, and the list is null until set.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 消息列表分页
 */
public class MsgListResponse extends ApiResult {

    private int recordcount;
    private List<MsgListData.Item> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<MsgListData.Item> getData() {
        return data;
    }

    public void setData(List<MsgListData.Item> data) {
        this.data = data;
    }
}
