/*
 * Hashes a string's UTF-8 bytes through HashUtils.md5Hex; encode is a plain alias of md5.
 */
package com.app.framework.utils;

import java.nio.charset.StandardCharsets;

import cn.hs.com.wovencloud.util.HashUtils;

/**
 * MD5 加密（32 位小写），实现在 HashUtils
 */
public class Md5Utils {

    public static String md5(String text) {
        return HashUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(String text) {
        return md5(text);
    }
}
