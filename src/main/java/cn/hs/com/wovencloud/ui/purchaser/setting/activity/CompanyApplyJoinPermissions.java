/*
 * Gates the company-join scan action behind camera, read-storage and write-storage permissions. A
 * caller invokes showWithPermissionCheck. If all three permissions are already held, it runs
 * onScanPermitted at once. Otherwise it stores a GrantableRequest in the static pendingRequest and
 * either asks the activity for a rationale or requests the permissions from the system. The
 * activity must pass its permission result to onRequestPermissionsResult, which grants, reports
 * denial or reports never-ask-again, then clears pendingRequest.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CompanyApplyJoinPermissions {
    /**
     * Request code shared by the system request and the result switch; results with any other code
     * are ignored.
     */
    private static final int REQUEST_SHOW = 6;

    private static final String[] PERMISSION_SHOW = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Links the check to the later result callback and carries the view to replay on grant; it is
     * set to null after every result for this request code.
     */
    private static GrantableRequest pendingRequest;

    private CompanyApplyJoinPermissions() {
    }

    static void showWithPermissionCheck(@NonNull CompanyApplyJoinActivity target, @Nullable View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOW)) {
            target.onScanPermitted(view);
        } else {
            pendingRequest = new CompanyApplyJoinPermissionRequest(target, view);
            // True when the user denied before without choosing never-ask-again, so the activity
            // receives the request and resolves it through proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
                target.showRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOW, REQUEST_SHOW);
            }
        }
    }

    private static final class CompanyApplyJoinPermissionRequest implements GrantableRequest {
        /**
         * Weak so a request parked in the static field does not keep a destroyed activity alive;
         * each callback returns silently once the activity is gone.
         */
        private final WeakReference<CompanyApplyJoinActivity> weakTarget;
        private final View view;

        private CompanyApplyJoinPermissionRequest(@NonNull CompanyApplyJoinActivity target, View view) {
            this.weakTarget = new WeakReference<>(target);
            this.view = view;
        }

        @Override
        public void proceed() {
            CompanyApplyJoinActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOW, REQUEST_SHOW);
        }

        @Override
        public void cancel() {
            CompanyApplyJoinActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }

        @Override
        public void grant() {
            CompanyApplyJoinActivity target = weakTarget.get();
            if (target == null) return;
            target.onScanPermitted(view);
        }
    }

    static void onRequestPermissionsResult(@NonNull CompanyApplyJoinActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOW:
                // verifyPermissions requires every entry to be granted, so one denial among the
                // three goes to the denial branches.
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
