/*
 * Carries one page of article details from an API reply together with a time_limit string. Both
 * are set only through setters and stay null if never set.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 回复我的列表
 */
public class ArticleList extends ApiResult {
    private List<ArticleDetail> data;
    /**
     * time_limit is kept as raw text, and nothing here parses it.
     */
    private String time_limit;

    public List<ArticleDetail> getData() {
        return data;
    }

    public void setData(List<ArticleDetail> data) {
        this.data = data;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }
}
