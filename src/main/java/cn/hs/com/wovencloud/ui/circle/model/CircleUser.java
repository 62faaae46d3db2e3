/*
 * Data holder for a circle user: id, name, nickname and head image URL, set either by the
 * four-argument constructor or by the setters.
 */
package cn.hs.com.wovencloud.ui.circle.model;

import com.app.framework.base.ApiResult;

/**
 * 商圈用户
 */
public class CircleUser extends ApiResult {
    private String id;
    private String name;
    private String nickname;
    private String headUrl;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public CircleUser() {
    }

    /**
     * Arguments are stored as given, in the order id, name, nickname, headUrl. CircleUserCache
     * passes the same value for name and nickname.
     */
    public CircleUser(String id, String name, String nickname, String headUrl) {
        this.id = id;
        this.name = name;
        this.nickname = nickname;
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
