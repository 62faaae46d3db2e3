/*
 * Gates ShopOpenActivity's camera and photo action behind the camera and storage permissions. When
 * all are held, showCameraWithPermissionCheck passes the click straight to onViewClicked.
 * Otherwise it stores a pending request in a static field and hands it to onShowRationale or asks
 * the system directly. The activity must forward its result to onRequestPermissionsResult, which
 * replays the click on success or notifies the activity on denial, then clears the field. A second
 * check before the result arrives replaces the stored request.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopOpenPermissionHelper {

    /**
     * All three are checked, requested and verified together; holding only some still counts as
     * missing.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Results with any other code fall to the default branch and leave the pending request
     * untouched.
     */
    private static final int REQUEST_CODE = 11;


    private ShopOpenPermissionHelper() {
    }

    /**
     * Lives from the moment permissions are found missing until a result with this request code
     * arrives; null means nothing waits.
     */
    private static GrantableRequest pendingRequest;

    static void showCameraWithPermissionCheck(ShopOpenActivity target, View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onViewClicked(view);
        } else {
            pendingRequest = new ShopOpenPermissionHelper.ShopOpenPermissionRequest(target, view);
            // The rationale path lets the activity call proceed to ask again or cancel to report
            // denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.onShowRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    static void onRequestPermissionsResult(ShopOpenActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // True only when every entry in grantResults is granted; grant then reruns
                // onViewClicked with the original view.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onCameraPermissionGranted();
                } else {
                    target.onCameraPermissionDenied();
                }
                // Cleared on every outcome so an old click is never replayed.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class ShopOpenPermissionRequest implements GrantableRequest {
        /**
         * Weak, so the static pending request does not keep a finished activity alive; each
         * callback returns quietly once it is cleared.
         */
        private final WeakReference<ShopOpenActivity> activityRef;

        private final View view;

        private ShopOpenPermissionRequest(ShopOpenActivity target, View view) {
            this.activityRef = new WeakReference<>(target);
            this.view = view;
        }

        /**
         * Called after the user accepts the rationale; the answer arrives through
         * onRequestPermissionsResult under the same code.
         */
        @Override
        public void proceed() {
            ShopOpenActivity target = activityRef.get();
            if (target == null) return;
        ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }

        @Override
        public void cancel() {
            ShopOpenActivity target = activityRef.get();
            if (target == null) return;
            target.onCameraPermissionDenied();
        }

        @Override
        public void grant() {
            ShopOpenActivity target = activityRef.get();
            if (target == null) return;
            target.onViewClicked(view);
        }
    }
}
