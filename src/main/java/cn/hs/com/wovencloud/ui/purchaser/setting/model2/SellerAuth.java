/*
 * Bean for one seller authentication file entry, holding a file URL plus two preset String codes.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

public class SellerAuth extends ApiResult {
    /**
     * New instances start with these two preset codes. The setters replace them, including with
     * null, and nothing restores the defaults afterwards.
     */
    private String auth_type = "16";
    private String auth_content_type_item = "1";
    private String auth_file_url;

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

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
}
