// 由 PermissionsDispatcher 注解处理器按 SettingActivity 的 @NeedsPermission 等注解生成的代码
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes a phone-call action in SettingActivity through the runtime CALL_PHONE permission check.
 * callPhoneWithCheck runs callPhone at once when the permission is already held. Otherwise it
 * stores a pending request in a static field and either shows the activity's rationale or asks the
 * system directly. onRequestPermissionsResult must then receive the system's answer: on a grant it
 * replays the stored call, on a denial it picks the right activity callback, and in every case it
 * clears the pending request.
 */
final class SettingPermissionsDispatcher {
    private static final int REQUEST_CALLPHONE = 0;

    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Only one request can wait at a time, so a second callPhoneWithCheck before the result
     * arrives replaces the first and only the latest View is replayed.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    private SettingPermissionsDispatcher() {
    }

    static void callPhoneWithCheck(@NonNull SettingActivity target, View v) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(v);
        } else {
            PENDING_CALLPHONE = new CallPhonePermissionRequest(target, v);
            // The rationale path does not ask the system itself; the activity must call proceed()
            // or cancel() on the request it receives.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                target.showCallPhoneRationale(PENDING_CALLPHONE);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull SettingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // True only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALLPHONE != null) {
                        PENDING_CALLPHONE.grant();
                    }
                } else {
                    // After a denial, no rationale being due means the system will not show the
                    // dialog again, so the never-ask-again callback fires instead of the plain
                    // denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.onCallPhoneDenied();
                    }
                }
                // Cleared on every outcome so a later result cannot replay an old call.
                PENDING_CALLPHONE = null;
                break;
            default:
                break;
        }
    }

    private static final class CallPhonePermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the static pending field does not keep the activity alive; each method
         * below returns silently once the activity is gone.
         */
        private final WeakReference<SettingActivity> weakTarget;
        private final View v;

        private CallPhonePermissionRequest(@NonNull SettingActivity target, View v) {
            this.weakTarget = new WeakReference<>(target);
            this.v = v;
        }

        @Override
        public void proceed() {
            SettingActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            SettingActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }

        @Override
        public void grant() {
            SettingActivity target = weakTarget.get();
            if (target == null) return;
            target.callPhone(v);
        }
    }
}
