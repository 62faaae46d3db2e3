/*
 * Data holder with a single discuss_id string and its getter and setter.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class DiscussRef extends ApiResult {
    public String getDiscuss_id() {
        return discuss_id;
    }

    public void setDiscuss_id(String discuss_id) {
        this.discuss_id = discuss_id;
    }

    private String discuss_id;
}
