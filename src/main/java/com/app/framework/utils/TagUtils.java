/*
 * Uses the simple name of an object's runtime class as its log tag.
 */
package com.app.framework.utils;

/**
 * 日志 TAG
 */
public class TagUtils {

    public static String getTag(Object obj) {
        return obj.getClass().getSimpleName();
    }
}
