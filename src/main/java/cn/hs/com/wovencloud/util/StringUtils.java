/*
 * Validates user input such as passwords, emails, phone numbers, URLs and QR code contents against
 * fixed regular expressions, and masks names, phone numbers and ID numbers for display. Most
 * checks return false for null and match the trimmed string. The password checks are the
 * exception: they keep surrounding spaces, so a password with spaces around it fails.
 */
package cn.hs.com.wovencloud.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串校验与格式化
 */
public class StringUtils {

    /** 6~20 位字母或数字 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    /**
     * The local part allows word characters, dots, plus and hyphen, and the domain needs at least
     * one dot-separated label, so an address whose domain has no dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 大陆手机号：1 开头 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 固定电话：区号(3~4 位)-号码(7~8 位)，区号和分隔符可省略 */
    private static final Pattern FIXED_PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");
    /**
     * Accepts any run of non-space characters after http, https or ftp and "://", in any letter
     * case; WEB_URL below also requires a dotted host, an optional port and an optional path.
     */
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);
    private static final Pattern WEB_URL = Pattern.compile("^https?://[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?$", Pattern.CASE_INSENSITIVE);
    /** 公司、推荐二维码内容："公司(或用户)id,用户id[,...]" */
    private static final Pattern ID_PAIR_QR_CODE = Pattern.compile("^\\d+,\\d+(,.*)?$");

    public static boolean isEmpty(String str) {
        // Whitespace-only text and the literal word "null" in any case also count as empty, e.g. "
        // NULL " returns true.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPasswordLengthValid(String password) {
        // Checks only that the length is between 6 and 20, so any characters are allowed, unlike
        // isValidPassword, which also limits them to letters and digits.
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * isMobileNo, isMobileNumber and isMobilePhone are the same check; isTelNumber also accepts
     * landline numbers.
     */
    public static boolean isMobileNo(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isMobileNumber(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isMobilePhone(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isFixedPhone(String phone) {
        return phone != null && FIXED_PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 手机号或固定电话
     */
    public static boolean isTelNumber(String phone) {
        // A number such as 010-12345678 fails isMobile but passes through the fixed-phone pattern.
        return isMobile(phone) || isFixedPhone(phone);
    }

    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    public static boolean isWebUrl(String url) {
        return url != null && WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isValidCompanyCode(String code) {
        return code != null && ID_PAIR_QR_CODE.matcher(code.trim()).matches();
    }

    public static boolean isValidCompanyQrCode(String code) {
        return isValidCompanyCode(code);
    }

    /**
     * Uses the same pattern as isValidCompanyCode, so a string passing one passes the other, e.g.
     * "12,34" or "12,34,x".
     */
    public static boolean isReferralQrCode(String code) {
        return code != null && ID_PAIR_QR_CODE.matcher(code.trim()).matches();
    }

    /**
     * 价格小于 0 表示不公开价格
     */
    public static boolean isPriceHidden(String price) {
        // Null, empty and unparseable text all count as not hidden; only a number below zero, such
        // as "-1", returns true.
        if (TextUtils.isEmpty(price)) {
            return false;
        }
        try {
            return Double.parseDouble(price.trim()) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isInvalid(String price) {
        return isPriceHidden(price);
    }

    /**
     * 联系人姓名只显示姓，其余用 * 代替，如 "张三丰" -> "张**"
     */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        // Keeps the first character and adds one star for each remaining character, so a
        // two-character name becomes its first character plus one "*"; a one-character name is
        // returned unchanged.
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * 文字中的 11 位手机号中间四位用 * 代替
     */
    public static String formatPhoneText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Masks every match in the text, not just the first, e.g. "13812345678" becomes
        // "138****5678".
        return text.replaceAll("(1[3-9]\\d)\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 身份证号只保留前 3 位和后 4 位
     */
    public static String maskIdCard(String idCard) {
        // At 7 characters or fewer nothing lies between the first 3 and the last 4, so the value
        // is returned as is; an 18-character number gets 11 stars.
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 7) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 3));
        for (int i = 3; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
