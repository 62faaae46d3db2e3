/*
 * Holds four String values from an ApiResult response: an access key id, key secret, expiration
 * and security token, matched to JSON keys by their capitalized field names.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class StsCredentials extends ApiResult {
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Expiration is kept as text; nothing here parses it or checks whether it has passed.
     */
    private String Expiration;
    private String SecurityToken;

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }
}
