/*
 * Guards the settings screen's phone call behind the CALL_PHONE permission, with request code 9.
 * callPhoneWithPermissionCheck calls callPhone directly when the permission is held. Otherwise it
 * stores a SettingPermissionRequest in pendingRequest and shows the call rationale or asks the
 * system. SettingActivity must forward the result to onRequestPermissionsResult, which places the
 * call, reports denial or reports never-ask-again, then clears the stored request.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingPermissions {
    private static final int REQUEST_CALLPHONE = 9;

    /**
     * A single permission, so verifyPermissions here checks one result entry.
     */
    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Keeps the view between the check and the asynchronous result; it is reset after each result
     * for this code.
     */
    private static GrantableRequest pendingRequest;

    private SettingPermissions() {
    }

    static void callPhoneWithPermissionCheck(@NonNull SettingActivity target, @Nullable View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(view);
        } else {
            pendingRequest = new SettingPermissionRequest(target, view);
            // When the user denied earlier but can still be asked, the activity explains first and
            // resumes through proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                target.showCallPhoneRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }
    }

    private static final class SettingPermissionRequest implements GrantableRequest {
        /**
         * Weak so a long-lived static request does not pin the activity; callbacks do nothing once
         * it is gone.
         */
        private final WeakReference<SettingActivity> weakTarget;
        private final View view;

        private SettingPermissionRequest(@NonNull SettingActivity target, View view) {
            this.weakTarget = new WeakReference<>(target);
            this.view = view;
        }

        @Override
        public void proceed() {
            SettingActivity target = weakTarget.get();
            if (target == null) return;
            // Re-issues the same request with the same code, so the answer returns through
            // onRequestPermissionsResult.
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
            target.callPhone(view);
        }
    }

    static void onRequestPermissionsResult(@NonNull SettingActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.onCallPhoneDenied();
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }
}
