package cn.hs.com.wovencloud.ui.circle.model.friend;

import com.app.framework.base.ApiResult;

/**
 * 好友列表
 */
public class FriendList extends ApiResult {
}
