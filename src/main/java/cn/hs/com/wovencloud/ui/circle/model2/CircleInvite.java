/*
 * Carries the result of a circle invite: the invited mobile number and a flag string for whether
 * that user joined. Both are stored as given, with no checks.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 邀请结果
 */

public class CircleInvite extends ApiResult {

    private String invite_mobile; //手机号
    private String is_Join;//是否加入该圈子

    public String getInvite_mobile() {
        return invite_mobile;
    }

    public void setInvite_mobile(String invite_mobile) {
        this.invite_mobile = invite_mobile;
    }

    public String getIs_Join() {
        return is_Join;
    }

    public void setIs_Join(String is_Join) {
        this.is_Join = is_Join;
    }
}
