/*
 * Gates the add-media action of ShopOpenEditActivity behind the camera and storage permissions.
 * showCameraWithPermissionCheck calls onAddMediaClicked at once when all three permissions are
 * held. Otherwise it stores a pending request in a static field and either passes it to the
 * activity's showRationale or asks the system directly. The activity must forward its permission
 * result to onRequestPermissionsResult, which grants the pending request or reports a denial, then
 * clears the field. Only one request is held, so a second check before the result arrives replaces
 * the first.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopOpenEditPermissionHelper {

    /**
     * All three are checked, requested and verified as one group; holding only some of them still
     * counts as missing.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Results carrying any other code fall to the default branch and leave the pending request
     * untouched.
     */
    private static final int REQUEST_CODE = 12;

    private ShopOpenEditPermissionHelper() {
    }

    /**
     * Set when permissions were missing and cleared after each result with this request code; null
     * means nothing is waiting to be granted.
     */
    private static GrantableRequest pendingRequest;

    static void showCameraWithPermissionCheck(ShopOpenEditActivity target, View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onAddMediaClicked(view);
        } else {
            pendingRequest = new ShopOpenEditPermissionHelper.ShopOpenEditPermissionRequest(target, view);
            // A rationale is shown first when the platform reports the user already denied once;
            // the activity then calls proceed or cancel on the stored request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    static void onRequestPermissionsResult(ShopOpenEditActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // True only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onPermissionNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
                // Cleared on every outcome, so a later result cannot replay an old click.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class ShopOpenEditPermissionRequest implements GrantableRequest {
        /**
         * Weak, so a request left in the static field does not keep a finished activity alive;
         * each callback does nothing once it is cleared.
         */
        private final WeakReference<ShopOpenEditActivity> activityRef;

        private final View view;

        private ShopOpenEditPermissionRequest(ShopOpenEditActivity target, View view) {
            this.activityRef = new WeakReference<>(target);
            this.view = view;
        }

        /**
         * Called after the user accepts the rationale; it asks again with the same code so the
         * answer comes back through onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            ShopOpenEditActivity target = activityRef.get();
            if (target == null) return;
        ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }

        @Override
        public void cancel() {
            ShopOpenEditActivity target = activityRef.get();
            if (target == null) return;
            target.onPermissionDenied();
        }

        @Override
        public void grant() {
            ShopOpenEditActivity target = activityRef.get();
            if (target == null) return;
            target.onAddMediaClicked(view);
        }
    }
}
