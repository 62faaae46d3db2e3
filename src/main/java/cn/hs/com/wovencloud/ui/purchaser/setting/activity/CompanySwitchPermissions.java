/*
 * Runs the company-switch scanner only after camera and storage permissions are in place, using
 * request code 8. When permissions are already granted, showWithPermissionCheck calls startScanner
 * immediately. Otherwise it records a CompanySwitchPermissionRequest in pendingRequest and either
 * asks the activity for a camera rationale or requests the permissions. The activity's permission
 * result must be passed to onRequestPermissionsResult, which calls back into the activity and then
 * clears pendingRequest.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CompanySwitchPermissions {
    /**
     * Distinct from the other screens' codes 6, 7 and 9, so each class reacts only to its own
     * result.
     */
    private static final int REQUEST_SHOW = 8;

    private static final String[] PERMISSION_SHOW = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Set on every check that lacks permissions and read back only when the result reports a full
     * grant.
     */
    private static GrantableRequest pendingRequest;

    private CompanySwitchPermissions() {
    }

    static void showWithPermissionCheck(@NonNull CompanySwitchActivity target, @Nullable View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOW)) {
            target.startScanner(view);
        } else {
            pendingRequest = new CompanySwitchPermissionRequest(target, view);
            // Decides whether the user sees an explanation first; when false, the system dialog is
            // shown straight away.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
                target.showCameraRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOW, REQUEST_SHOW);
            }
        }
    }

    private static final class CompanySwitchPermissionRequest implements GrantableRequest {
        /**
         * Weak reference lets the activity be collected while a request is pending; every callback
         * checks for null first.
         */
        private final WeakReference<CompanySwitchActivity> weakTarget;
        private final View view;

        /**
         * The view may be null, as the checker's parameter allows, and is passed unchanged to
         * startScanner on grant.
         */
        private CompanySwitchPermissionRequest(@NonNull CompanySwitchActivity target, View view) {
            this.weakTarget = new WeakReference<>(target);
            this.view = view;
        }

        @Override
        public void proceed() {
            CompanySwitchActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOW, REQUEST_SHOW);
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
            target.startScanner(view);
        }
    }

    static void onRequestPermissionsResult(@NonNull CompanySwitchActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOW:
                // Passes only when every requested permission is granted; an empty result array
                // also fails this check.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
                    target.onCameraPermissionDenied();
                } else {
                    target.getDefaultIconId();
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }
}
