// 由 PermissionsDispatcher 注解处理器按 CompanyApplyJoinActivity 的 @NeedsPermission 等注解生成的代码
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CompanyApplyJoinPermissionsDispatcher {
    /**
     * Request code 0 ties permission results back to this flow in onRequestPermissionsResult;
     * results with any other code are ignored there.
     */
    private static final int REQUEST_ONSCANPERMITTED = 0;

    /**
     * All three permissions must be granted together before the scan runs.
     */
    private static final String[] PERMISSION_ONSCANPERMITTED = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds at most one waiting request: a new check replaces it, and it is cleared after every
     * result for this code.
     */
    private static GrantableRequest PENDING_ONSCANPERMITTED;

    private CompanyApplyJoinPermissionsDispatcher() {
    }

    /**
     * Runs the scan at once when all permissions are held. Otherwise it stores the request, then
     * shows the activity's rationale if the system asks for one, or requests the permissions
     * directly.
     */
    static void showWithPermissionCheck(@NonNull CompanyApplyJoinActivity target, View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONSCANPERMITTED)) {
            target.onScanPermitted(view);
        } else {
            PENDING_ONSCANPERMITTED = new OnScanPermittedPermissionRequest(target, view);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSCANPERMITTED)) {
                target.showRationale(PENDING_ONSCANPERMITTED);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_ONSCANPERMITTED, REQUEST_ONSCANPERMITTED);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull CompanyApplyJoinActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONSCANPERMITTED:
                // verifyPermissions passes only when every entry is granted. A denial with no
                // rationale flag afterwards is treated as never-ask-again; otherwise it is a plain
                // denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_ONSCANPERMITTED != null) {
                        PENDING_ONSCANPERMITTED.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSCANPERMITTED)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                // Cleared on both the grant and the denial paths, so a late result can't replay an
                // old request.
                PENDING_ONSCANPERMITTED = null;
                break;
            default:
                break;
        }
    }

    private static final class OnScanPermittedPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the static pending request doesn't keep a finished activity alive; each
         * callback does nothing once the activity is gone.
         */
        private final WeakReference<CompanyApplyJoinActivity> weakTarget;
        private final View view;

        private OnScanPermittedPermissionRequest(@NonNull CompanyApplyJoinActivity target, View view) {
            this.weakTarget = new WeakReference<>(target);
            this.view = view;
        }

        @Override
        public void proceed() {
            CompanyApplyJoinActivity target = weakTarget.get();
            if (target == null) return;
            // Re-requests with the same code so the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_ONSCANPERMITTED, REQUEST_ONSCANPERMITTED);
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
            // Runs the scan with the view captured when the check started.
            target.onScanPermitted(view);
        }
    }
}
