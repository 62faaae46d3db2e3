/*
 * Carries the invitation count as a String, so numeric use must parse it and allow for null or
 * non-numeric text.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 已邀请人数
 */
public class InvitationCount extends ApiResult {
    private String invitation_counts;

    public String getInvitation_counts() {
        return invitation_counts;
    }

    public void setInvitation_counts(String invitation_counts) {
        this.invitation_counts = invitation_counts;
    }
}
