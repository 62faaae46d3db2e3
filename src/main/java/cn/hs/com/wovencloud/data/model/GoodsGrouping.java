/*
 * Pairs a grouping label with a list of SellerContact entries on top of ApiResult, with plain
 * accessors and no logic.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

public class GoodsGrouping extends ApiResult {
    private String grouping;
    /**
     * Uses the full java.util.List name, the same type as the imported List; null until set.
     */
    private java.util.List<SellerContact> grouping_info;

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public List<SellerContact> getGrouping_info() {
        return grouping_info;
    }

    public void setGrouping_info(List<SellerContact> grouping_info) {
        this.grouping_info = grouping_info;
    }
}
