/*
 * Shared, mutable last-known location; both values stay 0.0 until some code assigns them.
 */
package com.app.framework.utils;

/**
 * 全局常量：最近一次定位的经纬度
 */
public class AppConstants {

    public static double latitude;

    public static double longitude;
}
