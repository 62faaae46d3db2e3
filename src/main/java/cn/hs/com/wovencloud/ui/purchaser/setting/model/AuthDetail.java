/*
 * Holds the result of a real-name verification query: the person's name and ID card number, a
 * status code, a reason text, and a list of submitted files, each with its own type, URL and
 * reason. It is a plain data holder with no checks. Strings and the list stay null and status
 * stays 0 until set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

/**
 * 实名认证详情
 */
public class AuthDetail extends ApiResult {
    private String user_name;
    private String identity_card;
    /**
     * Kept as a raw int; this class gives no meaning to its values, so callers must compare
     * against the codes they expect.
     */
    private int status;
    private String reason_desc;
    /**
     * The getter returns this list as stored, not a copy, so changes made through it show in this
     * object.
     */
    private List<AuthInfo> auth_info;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason_desc() {
        return reason_desc;
    }

    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }

    public List<AuthInfo> getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(List<AuthInfo> auth_info) {
        this.auth_info = auth_info;
    }

    /**
     * 认证文件
     */
    public static class AuthInfo implements Serializable {
        /**
         * Each file entry keeps its own reason, separate from the top-level reason_desc.
         */
        private String auth_content_type_item;
        private String auth_file_url;
        private String reason;

        public String getAuth_content_type_item() {
            return auth_content_type_item;
        }

        public void setAuth_content_type_item(String auth_content_type_item) {
            this.auth_content_type_item = auth_content_type_item;
        }

        public String getAuth_file_url() {
            return auth_file_url;
        }

        public void setAuth_file_url(String auth_file_url) {
            this.auth_file_url = auth_file_url;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
