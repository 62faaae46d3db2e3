/*
 * Gates the edit screen's photo chooser behind camera and storage permissions. handleTakePhoto
 * opens the chooser at once when all three are held. Otherwise it stores an EditPendingRequest in
 * a static slot and either has the activity show a rationale or requests the permissions with code
 * 4. The activity must pass its permission results to onPermissionResult, which replays the stored
 * request on success or reports the denial, then clears the slot. The slot is shared by every
 * call, so a second request made before a result replaces the first.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PublishNeedsEditPermissionHelper {

    /**
     * Treated as one set: hasSelfPermissions and the rationale check both look at all three
     * together.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void handleTakePhoto(PublishNeedsEditActivity target, View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.showPhotoChooser(view);
        } else {
            // Kept so the photo action can run once the permissions are granted
            pendingRequest = new EditPendingRequest(target, view);
            // Rationale path: the activity shows its explanation and later calls proceed or cancel
            // on the pending request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showCameraRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CAMERA);
            }
        }
    }

    /**
     * Only results carrying this code are handled; any other code falls to the default branch and
     * leaves the pending slot untouched.
     */
    private static final int REQUEST_CAMERA = 4;

    private static GrantableRequest pendingRequest;

    static void onPermissionResult(PublishNeedsEditActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // verifyPermissions needs every entry in grantResults to be granted; one refusal
                // among the three sends the flow to the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a refusal, no rationale being offered means the user chose not to be
                    // asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraPermissionDenied();
                    }
                }
                // Cleared on both outcomes so the static field does not keep the request's view
                // alive.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private PublishNeedsEditPermissionHelper() {
    }

    /**
     * Holds the activity weakly. The view is held strongly, so the static slot is cleared on every
     * result and on cancel. Each callback does nothing once the activity is gone.
     */
    private static final class EditPendingRequest implements GrantableRequest {
        private final WeakReference<PublishNeedsEditActivity> activityRef;
        private final View view;

        private EditPendingRequest(PublishNeedsEditActivity activity, View view) {
            this.activityRef = new WeakReference<PublishNeedsEditActivity>(activity);
            this.view = view;
        }

        @Override
        public void proceed() {
            PublishNeedsEditActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CAMERA);
        }

        @Override
        public void cancel() {
            pendingRequest = null;
            PublishNeedsEditActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onCameraPermissionDenied();
        }

        @Override
        public void grant() {
            PublishNeedsEditActivity activity = activityRef.get();
            if (activity == null) return;
            activity.showPhotoChooser(view);
        }
    }
}
