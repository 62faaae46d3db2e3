/*
 * Builds and signs the parameter string for Alipay SDK calls: buildAuthInfoMap fills the auth
 * fields, buildOrderParam turns a map into URL-encoded key=value pairs, and getSign sorts the same
 * map's keys, joins the raw pairs, signs them with the caller's PKCS8 RSA key and returns an
 * encoded sign pair in the same form. Both strings come from one map, so it must not change
 * between the two calls.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付宝授权/订单参数的拼接与签名（签名用调用方给的商户私钥，RSA2 为 SHA256WithRSA，否则 SHA1WithRSA）
 */
public class AlipayParams {

    /**
     * 授权参数
     *
     * @param pid      签约的支付宝账号对应的用户号
     * @param appId    应用 id
     * @param targetId 本次授权请求的唯一标识
     * @param rsa2     是否 RSA2 签名
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        // Only pid, appId, targetId and the rsa2 flag vary; sign_type must agree with the rsa2
        // flag later passed to getSign.
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("apiname", "com.alipay.account.auth");
        keyValues.put("method", "alipay.open.auth.sdk.code.get");
        keyValues.put("app_id", appId);
        keyValues.put("app_name", "mc");
        keyValues.put("biz_type", "openservice");
        keyValues.put("pid", pid);
        keyValues.put("product_id", "APP_FAST_LOGIN");
        keyValues.put("scope", "kuaijie");
        keyValues.put("target_id", targetId);
        keyValues.put("auth_type", "AUTHACCOUNT");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /**
     * 拼成 key=value&key=value，值做 URL 编码
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (i > 0) {
                sb.append("&");
            }
            // Values must be non-null here, since URLEncoder.encode throws on null; a space
            // becomes +, so {a="x y"} yields a=x+y.
            sb.append(buildKeyValue(key, map.get(key), true));
        }
        return sb.toString();
    }

    /**
     * 按 key 排序拼接（值不编码）后签名，返回 "sign=编码后的签名"
     *
     * @param rsaKey 商户私钥（PKCS8，Base64）
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // The signature covers the sorted raw text: {b=2, a=x y} is signed as a=x y&b=2.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (i > 0) {
                sb.append("&");
            }
            sb.append(buildKeyValue(key, map.get(key), false));
        }
        String sign = sign(sb.toString(), rsaKey, rsa2);
        // Only the signature is URL-encoded, since Base64 may contain +, / and =; a failed signing
        // gives an empty sign value, not an exception.
        return buildKeyValue("sign", sign == null ? "" : sign, true);
    }

    private static String buildKeyValue(String key, String value, boolean isEncode) {
        if (!isEncode) {
            return key + "=" + value;
        }
        try {
            return key + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            return key + "=" + value;
        }
    }

    /**
     * 私钥不可用时返回 null
     */
    private static String sign(String content, String rsaKey, boolean rsa2) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line, without the line breaks DEFAULT would
            // insert.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, from bad Base64 or a non-PKCS8 key to a missing algorithm, ends here as
            // null.
            return null;
        }
    }
}
