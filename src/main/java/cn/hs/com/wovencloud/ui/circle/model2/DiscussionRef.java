/*
 * Holds one comment identifier, as a string, alongside whatever ApiResult itself carries.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 评论结果
 */

public class DiscussionRef extends ApiResult {

    private String discuss_id;//评论标识

    public String getDiscuss_id() {
        return discuss_id;
    }

    public void setDiscuss_id(String discuss_id) {
        this.discuss_id = discuss_id;
    }
}
