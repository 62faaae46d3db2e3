/*
 * Protects the company-creation scan behind camera and storage permissions, using request code 7.
 * showWithPermissionCheck calls startScan directly when all permissions are held. Otherwise it
 * parks a CompanyCreatePermissionRequest in pendingRequest and shows the camera rationale or fires
 * the system request. onRequestPermissionsResult, called by the activity, resolves that stored
 * request and resets it to null.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CompanyCreatePermissions {
    /**
     * Must match what the activity forwards; any other code falls to the default branch and
     * pendingRequest stays set.
     */
    private static final int REQUEST_SHOW = 7;

    private static final String[] PERMISSION_SHOW = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Static, so only one outstanding request exists at a time; a second check before the result
     * replaces the first view.
     */
    private static GrantableRequest pendingRequest;

    private CompanyCreatePermissions() {
    }

    static void showWithPermissionCheck(@NonNull CompanyCreateActivity target, @Nullable View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOW)) {
            target.startScan(view);
        } else {
            pendingRequest = new CompanyCreatePermissionRequest(target, view);
            // The rationale path hands over pendingRequest so the dialog can call proceed to
            // re-request or cancel to report denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
                target.showCameraRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOW, REQUEST_SHOW);
            }
        }
    }

    private static final class CompanyCreatePermissionRequest implements GrantableRequest {
        /**
         * Held weakly because the request outlives the call that made it; null targets make
         * proceed, cancel and grant no-ops.
         */
        private final WeakReference<CompanyCreateActivity> weakTarget;
        private final View view;

        private CompanyCreatePermissionRequest(@NonNull CompanyCreateActivity target, View view) {
            this.weakTarget = new WeakReference<>(target);
            this.view = view;
        }

        @Override
        public void proceed() {
            CompanyCreateActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOW, REQUEST_SHOW);
        }

        @Override
        public void cancel() {
            CompanyCreateActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }

        @Override
        public void grant() {
            CompanyCreateActivity target = weakTarget.get();
            if (target == null) return;
            target.startScan(view);
        }
    }

    static void onRequestPermissionsResult(@NonNull CompanyCreateActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOW:
                // On full grant, the stored request replays startScan with the original view; a
                // missing request means nothing runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }
}
