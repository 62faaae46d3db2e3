/*
 * Holds min_msg_id beside a list of Message2 entries, where Message2 is a MessageItem with one
 * added is_recommend text field.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 消息列表
 */
public class MessageList extends ApiResult {
    private String min_msg_id;
    private List<Message2> data;

    public String getMin_msg_id() {
        return min_msg_id;
    }

    public void setMin_msg_id(String min_msg_id) {
        this.min_msg_id = min_msg_id;
    }

    public List<Message2> getData() {
        return data;
    }

    public void setData(List<Message2> data) {
        this.data = data;
    }

    /**
     * 消息
     */
    public static class Message2 extends MessageItem {
        /**
         * is_recommend is a String, so it reads null rather than false when never set.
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
