/*
 * Wraps an API reply whose data field is a list of CircleArticle entries; the list is null until
 * set.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 文章评论列表
 */
public class CircleListResponse extends ApiResult {
    private List<CircleArticle> data;

    public List<CircleArticle> getData() {
        return data;
    }

    public void setData(List<CircleArticle> data) {
        this.data = data;
    }
}
