/*
 * Holds the JPush message permission name, scoped to this application id.
 */
package cn.hs.com.wovencloud;

public final class Permissions {

    public static final class JPushPermissions {

        public static final String JPUSH_PERMISSION = "cn.hs.com.wovencloud.permission.JPUSH_MESSAGE";
    }

}
