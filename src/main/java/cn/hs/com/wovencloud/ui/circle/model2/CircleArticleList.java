/*
 * Carries one page of circle feed items from an API reply together with a time_limit string. Both
 * stay null until their setters run.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 商圈文章列表
 */
public class CircleArticleList extends ApiResult {
    private List<CircleFeedItem> data;
    /**
     * Kept as text; any reading of it as a time or number happens outside this class.
     */
    private String time_limit;

    public List<CircleFeedItem> getData() {
        return data;
    }

    public void setData(List<CircleFeedItem> data) {
        this.data = data;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }
}
