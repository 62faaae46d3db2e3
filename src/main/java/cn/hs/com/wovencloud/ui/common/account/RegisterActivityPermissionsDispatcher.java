// 由 PermissionsDispatcher 注解处理器按 RegisterActivity 的 @NeedsPermission 等注解生成的代码
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterActivityPermissionsDispatcher {
    /**
     * Request code 0 tags the system permission dialog so onRequestPermissionsResult can match the
     * answer to it.
     */
    private static final int REQUEST_GETDEFAULTICONID = 0;

    /**
     * All three must be held; hasSelfPermissions checks the whole array, and a single missing one
     * sends the flow to a request.
     */
    private static final String[] PERMISSION_GETDEFAULTICONID = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private RegisterActivityPermissionsDispatcher() {
    }

    /**
     * Calls getDefaultIconId at once if every permission is held. Otherwise it either hands the
     * activity a rationale request or asks the system directly, and in both cases the action later
     * runs from onRequestPermissionsResult.
     */
    static void getDefaultIconIdWithPermissionCheck(@NonNull RegisterActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETDEFAULTICONID)) {
            target.getDefaultIconId();
        } else {
            // On the rationale path, nothing is requested until the activity calls proceed on the
            // request object it receives.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETDEFAULTICONID)) {
                target.onScanShowRationale(new GetDefaultIconIdPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETDEFAULTICONID, REQUEST_GETDEFAULTICONID);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull RegisterActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETDEFAULTICONID:
                // Runs the action only when every result was granted; a denial does nothing,
                // because no denied callback is called here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getDefaultIconId();
                }
                break;
            default:
                break;
        }
    }

    private static final class GetDefaultIconIdPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending request does not keep a destroyed activity alive; proceed
         * returns quietly once the activity has been collected.
         */
        private final WeakReference<RegisterActivity> weakTarget;

        private GetDefaultIconIdPermissionRequest(@NonNull RegisterActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RegisterActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_GETDEFAULTICONID, REQUEST_GETDEFAULTICONID);
        }

        /**
         * Does nothing, so declining the rationale simply leaves the action unrun.
         */
        @Override
        public void cancel() {
        }
    }
}
