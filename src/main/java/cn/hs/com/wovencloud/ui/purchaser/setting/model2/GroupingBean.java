/*
 * Holds one group label with its list of colleague entries as an API result; nothing fills the
 * list, so it stays null until set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

import java.util.List;

public class GroupingBean extends ApiResult{
    private String grouping;

    private List<ColleagueInfo> grouping_info;

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public List<ColleagueInfo> getGrouping_info() {
        return grouping_info;
    }

    public void setGrouping_info(List<ColleagueInfo> grouping_info) {
        this.grouping_info = grouping_info;
    }
}
