package cn.hs.com.wovencloud.data.model.response;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 收藏的求购
 */
public class NeedsPageData extends ApiResult {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
