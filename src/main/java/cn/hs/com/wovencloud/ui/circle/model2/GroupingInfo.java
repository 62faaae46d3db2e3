/*
 * Data holder for a grouping string and the list of InvitationInfo entries under grouping_info.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

import java.util.List;


public class GroupingInfo extends ApiResult {
    private String grouping;
    /**
     * The list is null until set; callers check it before iterating.
     */
    private List<InvitationInfo> grouping_info;


    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public List<InvitationInfo> getGrouping_info() {
        return grouping_info;
    }

    public void setGrouping_info(List<InvitationInfo> grouping_info) {
        this.grouping_info = grouping_info;
    }
}
