/*
 * One page of chatted requests: a min_msg_id string and a list of untyped items.
 */
package cn.hs.com.wovencloud.data.model.response;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 沟通过的求购
 */
public class ChatPageData extends ApiResult {
    /**
     * Stored as a string only; this class does nothing with it beyond holding it.
     */
    private String min_msg_id;
    private List<Object> data;

    public String getMin_msg_id() {
        return min_msg_id;
    }

    public void setMin_msg_id(String min_msg_id) {
        this.min_msg_id = min_msg_id;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
