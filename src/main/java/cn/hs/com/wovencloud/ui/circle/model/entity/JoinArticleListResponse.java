/*
 * Response wrapper whose data list holds FriendList.FriendInfo entries.
 */
package cn.hs.com.wovencloud.ui.circle.model.entity;

import cn.hs.com.wovencloud.ui.circle.model.friend.FriendList;
import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 我的关注列表
 */
public class JoinArticleListResponse extends ApiResult {
    /**
     * Null until set. getData returns the stored list itself.
     */
    private List<FriendList.FriendInfo> data;

    public List<FriendList.FriendInfo> getData() {
        return data;
    }

    public void setData(List<FriendList.FriendInfo> data) {
        this.data = data;
    }
}
