// 由 PermissionsDispatcher 注解处理器按 CircleShareActivity 的 @NeedsPermission 等注解生成的代码
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CircleShareActivityPermissionsDispatcher {
    /**
     * Request code passed to the system permission request. onRequestPermissionsResult acts only
     * when it gets this same code back, so both uses must stay equal.
     */
    private static final int REQUEST_GETDEFAULTICONID = 0;

    /**
     * Both permissions are checked and requested together, and the action runs only when all of
     * them are held.
     */
    private static final String[] PERMISSION_GETDEFAULTICONID = new String[]{"android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS"};

    private CircleShareActivityPermissionsDispatcher() {
    }

    /**
     * Calls target.getDefaultIconId() at once when both permissions are granted. Otherwise it
     * either lets the activity show its rationale through requestContactsPermission, handing it a
     * request object that can proceed or cancel, or asks the system directly.
     */
    static void getDefaultIconIdWithCheck(@NonNull CircleShareActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETDEFAULTICONID)) {
            target.getDefaultIconId();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETDEFAULTICONID)) {
                target.requestContactsPermission(new GetDefaultIconIdPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETDEFAULTICONID, REQUEST_GETDEFAULTICONID);
            }
        }
    }

    /**
     * Receives the activity's permission results. Codes other than REQUEST_GETDEFAULTICONID are
     * ignored.
     */
    static void onRequestPermissionsResult(@NonNull CircleShareActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETDEFAULTICONID:
                // Calls getDefaultIconId only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getDefaultIconId();
                } else {
                    // After a denial, if no rationale is due, the system will no longer show its
                    // own dialog, so the never-ask dialog is chosen. Otherwise the plain denied
                    // dialog is shown.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETDEFAULTICONID)) {
                        target.showNeverAskDialog();
                    } else {
                        target.showDeniedDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to the activity's rationale UI. It holds the activity weakly so that a pending
     * request does not keep a finished activity in memory. Both callbacks do nothing once the
     * activity has been collected.
     */
    private static final class GetDefaultIconIdPermissionRequest implements PermissionRequest {
        private final WeakReference<CircleShareActivity> weakTarget;

        private GetDefaultIconIdPermissionRequest(@NonNull CircleShareActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CircleShareActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_GETDEFAULTICONID, REQUEST_GETDEFAULTICONID);
        }

        @Override
        public void cancel() {
            CircleShareActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedDialog();
        }
    }
}
