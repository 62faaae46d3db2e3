/*
 * Describes one circle as returned by the API: its id, its name, a linked group id, and the two
 * flags is_member and is_admin.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 商圈信息
 */
public class CircleInfoResponse extends ApiResult {
    private String circle_id;
    private String circle_name;
    private String group_id;
    /**
     * The flags are Strings, not booleans, so callers must compare them with the exact text the
     * reply sends. An absent flag stays null, and a null check comes before any comparison.
     */
    private String is_member;
    private String is_admin;

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }
}
