/*
 * Lists the Android runtime permissions needed for the camera and for storage, and reports which
 * of them the given activity does not yet hold. getPermissions merges both sets without
 * duplicates. The two denied lookups share one helper that keeps the order of the source array.
 */
package cn.hs.com.wovencloud.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 拍照、存储权限：列出还未授予的权限
 */
public class PermissionUtils {

    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 拍照和存储所需的全部权限
     */
    public static List<String> getPermissions() {
        // The camera array comes first, then only the storage entries not already present, giving
        // CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE; copying into an ArrayList lets
        // the list grow.
        List<String> permissions = new ArrayList<>(Arrays.asList(CAMERA_PERMISSIONS));
        for (String permission : STORAGE_PERMISSIONS) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        return permissions;
    }

    public static String[] getDeniedCameraPermissions(Activity activity) {
        return getDenied(activity, CAMERA_PERMISSIONS);
    }

    public static String[] getDeniedStoragePermissions(Activity activity) {
        return getDenied(activity, STORAGE_PERMISSIONS);
    }

    private static String[] getDenied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as denied; an empty returned array
            // means every permission is already held.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }
}
