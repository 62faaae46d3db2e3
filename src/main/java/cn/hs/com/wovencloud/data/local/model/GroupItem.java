package cn.hs.com.wovencloud.data.local.model;

import com.app.framework.base.ApiResult;

/**
 * 分组条目
 */
public class GroupItem extends ApiResult {
    private String groupTitle;
    private String groupResult;
    private boolean interval;
    private boolean showArrow;
    private boolean displayResult;
    private int position;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupResult() {
        return groupResult;
    }

    public void setGroupResult(String groupResult) {
        this.groupResult = groupResult;
    }

    public boolean isInterval() {
        return interval;
    }

    public void setInterval(boolean interval) {
        this.interval = interval;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public boolean isDisplayResult() {
        return displayResult;
    }

    public void setDisplayResult(boolean displayResult) {
        this.displayResult = displayResult;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
