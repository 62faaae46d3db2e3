/*
 * Holds an unread count as a string, so callers must parse it and handle null or non-numeric text
 * themselves.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 未读数
 */
public class UnreadCountResponse extends ApiResult {
    private String unread_count;

    public String getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }
}
