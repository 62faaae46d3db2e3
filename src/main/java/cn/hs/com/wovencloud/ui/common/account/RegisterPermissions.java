/*
 * Gates the activity's getDefaultIconId call behind storage and camera permissions, using request
 * code 3. When all the permissions are held, the call runs at once. When a rationale should be
 * shown, a weakly held request goes to onScanShowRationale; otherwise the system is asked
 * directly. The activity must forward its permission result to onRequestPermissionsResult, which
 * reruns getDefaultIconId on a full grant or calls one of two refusal callbacks. No request state
 * is kept between the check and the result.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterPermissions {

    private static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    private static final int REQUEST_CODE = 3;

    private RegisterPermissions() {
    }

    static void showWithPermissionCheck(RegisterActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.getDefaultIconId();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.onScanShowRationale(new RegisterPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(RegisterActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Every entry in grantResults must be granted. A partial grant takes the refusal
                // branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.getDefaultIconId();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                    activity.onScanPermissionDenied();
                } else {
                    activity.onScanNeverAskAgain();
                }
                break;
            default:
                break;
        }
    }

    private static final class RegisterPermissionRequest implements PermissionRequest {
        /**
         * Weak so a rationale dialog left open does not keep a finished activity alive. Each
         * method returns quietly once the activity is gone.
         */
        private final WeakReference<RegisterActivity> weakTarget;

        private RegisterPermissionRequest(RegisterActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RegisterActivity target = weakTarget.get();
            if (target == null) return;
            // Continues from the rationale to the system dialog. The result arrives through
            // onRequestPermissionsResult with the same code.
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            RegisterActivity target = weakTarget.get();
            if (target == null) return;
            // Dismissing the rationale calls onScanNeverAskAgain, the same callback the result
            // handler uses when a rationale could still be shown.
            target.onScanNeverAskAgain();
        }
    }
}
