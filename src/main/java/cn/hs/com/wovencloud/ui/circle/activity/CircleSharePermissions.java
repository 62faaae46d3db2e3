/*
 * Makes CircleShareActivity's getDefaultIconId step wait until READ_CONTACTS and GET_ACCOUNTS are
 * both granted. If both are already held, requestContactsPermission calls it at once. Otherwise it
 * either hands the activity a request object so it can explain the need first, or asks the system
 * directly. The system's answer must be forwarded by the activity to onContactsPermissionResult,
 * which retries the same step or shows one of two dialogs.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CircleSharePermissions {
    /**
     * The system echoes this code back with its answer; onContactsPermissionResult ignores any
     * other code.
     */
    private static final int CONTACTS_REQUEST_CODE = 0;

    private static final String[] CONTACTS_PERMISSIONS = {"android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS"};


    private CircleSharePermissions() {

    }

    static void requestContactsPermission(CircleShareActivity target) {
        // hasSelfPermissions is true only when every listed permission is granted, so one missing
        // permission leads to a request for both.
        if (PermissionUtils.hasSelfPermissions(target, CONTACTS_PERMISSIONS)) {
            target.getDefaultIconId();
        } else {
            // True after an earlier denial without "never ask again"; the activity then gets the
            // request object and decides whether to call proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, CONTACTS_PERMISSIONS)) {
                target.requestContactsPermission(new CircleSharePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, CONTACTS_PERMISSIONS, CONTACTS_REQUEST_CODE);
            }
        }
    }


    static void onContactsPermissionResult(CircleShareActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case CONTACTS_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getDefaultIconId();
                } else {
                    // After a denial, the lack of a rationale means the user chose not to be asked
                    // again, so only the never-ask dialog fits.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CONTACTS_PERMISSIONS)) {
                        target.showNeverAskDialog();
                    } else {
                        target.showDeniedDialog();
                    }
                }
            default:
        }
    }

    private static final class CircleSharePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a request the activity keeps does not keep a destroyed activity alive;
         * proceed and cancel do nothing once it has been collected.
         */
        private final WeakReference<CircleShareActivity> weakTarget;

        private CircleSharePermissionRequest(CircleShareActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CircleShareActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CONTACTS_PERMISSIONS, CONTACTS_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            CircleShareActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedDialog();
        }


    }
}
