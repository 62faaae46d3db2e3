/*
 * Has the same shape as MessageList, min_msg_id plus a list, but its entries are MessageDetail, a
 * separate MessageItem subclass with its own is_recommend field, so lists of the two types are not
 * interchangeable.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 消息列表（带认证信息）
 */
public class MessageListWithAuth extends ApiResult {
    private String min_msg_id;
    private List<MessageDetail> data;

    public String getMin_msg_id() {
        return min_msg_id;
    }

    public void setMin_msg_id(String min_msg_id) {
        this.min_msg_id = min_msg_id;
    }

    public List<MessageDetail> getData() {
        return data;
    }

    public void setData(List<MessageDetail> data) {
        this.data = data;
    }

    /**
     * 消息
     */
    public static class MessageDetail extends MessageItem {
        /**
         * Duplicates Message2's field; changing one class does not change the other.
         */
        private String is_recommend;

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }
    }
}
