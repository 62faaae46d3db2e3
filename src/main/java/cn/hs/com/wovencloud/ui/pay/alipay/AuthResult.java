/*
 * Parses the map from an Alipay authV2 call: resultStatus is copied across, and result_code and
 * auth_code are taken from the ampersand-separated result, optionally with surrounding double
 * quotes stripped. Pairs with other prefixes are ignored, and a later duplicate pair overwrites an
 * earlier one.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：authV2 返回的 Map，result 为 "key=value&key=value" 形式
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 是否去掉值两边的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With a null or empty result only resultStatus is set; resultCode and authCode stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = getValue("result_code=", pair, removeBrackets);
            } else if (pair.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", pair, removeBrackets);
            }
        }
    }

    private String getValue(String header, String pair, boolean removeBrackets) {
        String value = pair.substring(header.length());
        // auth_code="abc" yields "abc" with quotes, then abc; the length check returns a lone
        // quote unchanged, since substring(1, 0) would throw.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 200 为授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
