/*
 * Holds only a list of plain MessageItem entries, with no min_msg_id field, unlike MessageList.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 消息列表
 */
public class PagedMessageList extends ApiResult {
    private List<MessageItem> data;

    public List<MessageItem> getData() {
        return data;
    }

    public void setData(List<MessageItem> data) {
        this.data = data;
    }
}
