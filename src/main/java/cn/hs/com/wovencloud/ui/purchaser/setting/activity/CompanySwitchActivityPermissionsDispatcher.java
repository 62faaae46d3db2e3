// 由 PermissionsDispatcher 注解处理器按 CompanySwitchActivity 的 @NeedsPermission 等注解生成的代码
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs the activity's startScanner only once camera, read-storage and write-storage permissions
 * are all held. startScannerWithCheck calls it at once if they are held. Otherwise it stores a
 * pending request in a static field, then either asks the activity to show a rationale or requests
 * the permissions directly. onRequestPermissionsResult later uses that pending request for request
 * code 0 and always clears it afterwards, so at most one scan request waits at a time.
 */
final class CompanySwitchActivityPermissionsDispatcher {
    private static final int REQUEST_STARTSCANNER = 0;

    private static final String[] PERMISSION_STARTSCANNER = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Shared by the check and the result callback. Each new check overwrites it, so an earlier
     * pending request is dropped without running.
     */
    private static GrantableRequest PENDING_STARTSCANNER;

    private CompanySwitchActivityPermissionsDispatcher() {
    }

    static void startScannerWithCheck(@NonNull CompanySwitchActivity target, View v) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCANNER)) {
            target.startScanner(v);
        } else {
            PENDING_STARTSCANNER = new StartScannerPermissionRequest(target, v);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANNER)) {
                // The activity receives the pending request and later calls proceed or cancel on
                // it.
                target.showCameraRationale(PENDING_STARTSCANNER);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STARTSCANNER, REQUEST_STARTSCANNER);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull CompanySwitchActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSCANNER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTSCANNER != null) {
                        PENDING_STARTSCANNER.grant();
                    }
                } else {
                    // After a denial, a false rationale flag typically means the user blocked
                    // further prompts, so the activity's denied handler runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANNER)) {
                        target.onCameraPermissionDenied();
                    } else {
                        target.getDefaultIconId();
                    }
                }
                // Cleared on grant and on denial, so a stale request can never run on a later
                // result.
                PENDING_STARTSCANNER = null;
                break;
            default:
                break;
        }
    }

    private static final class StartScannerPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a waiting request does not keep a finished activity alive. Each callback
         * returns silently once it has been collected.
         */
        private final WeakReference<CompanySwitchActivity> weakTarget;
        /**
         * The view from the original call, passed again to startScanner on grant.
         */
        private final View v;

        private StartScannerPermissionRequest(@NonNull CompanySwitchActivity target, View v) {
            this.weakTarget = new WeakReference<>(target);
            this.v = v;
        }

        @Override
        public void proceed() {
            CompanySwitchActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTSCANNER, REQUEST_STARTSCANNER);
        }

        @Override
        public void cancel() {
            CompanySwitchActivity target = weakTarget.get();
            if (target == null) return;
            target.getDefaultIconId();
        }

        @Override
        public void grant() {
            CompanySwitchActivity target = weakTarget.get();
            if (target == null) return;
            target.startScanner(v);
        }
    }
}
