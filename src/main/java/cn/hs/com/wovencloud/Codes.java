/*
 * Holds integer code constants; the only one, CODE_OK, equals 0.
 */
package cn.hs.com.wovencloud;

/**
 *Code码常量类
 */

public class Codes {

    public static final int CODE_OK = 0;
}
