/*
 * Gates the new-needs screen's photo picker behind camera and storage permissions, in the same way
 * as the edit helper but with request code 5. handleTakePhoto shows the picker directly when all
 * three permissions are held. Otherwise it parks a NewPendingRequest in a static slot and either
 * shows the rationale or asks the system. onPermissionResult must receive the activity's results:
 * a full grant replays the parked request, and a refusal is reported as denied or never-ask-again.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PublishNeedsNewPermissionHelper {
    /**
     * All three are requested and checked as one group.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void handleTakePhoto(PublishNeedsNewActivity target, View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.showPhotoPicker(view);
        } else {
            // Kept so the photo action can run once the permissions are granted
            pendingRequest = new NewPendingRequest(target, view);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showCameraRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CAMERA);
            }
        }
    }


    /**
     * onPermissionResult acts only on this code, and proceed reuses it so the retried request
     * lands in the same branch.
     */
    private static final int REQUEST_CAMERA = 5;

    /**
     * Static and shared by every call; emptied after each handled result and on cancel.
     */
    private static GrantableRequest pendingRequest;

    static void onPermissionResult(PublishNeedsNewActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Succeeds only if every returned entry is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // Same decision as the edit helper, tested the other way round: if the
                    // rationale is still offered, the refusal is plain; if not, it is permanent.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.onCameraDenied();
                    } else {
                        target.onCameraNeverAskAgain();
                    }
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private PublishNeedsNewPermissionHelper() {
    }

    /**
     * Weak reference to the activity. The view is held strongly, so the static slot is cleared on
     * every result and on cancel. Callbacks return early once the activity is collected.
     */
    private static final class NewPendingRequest implements GrantableRequest {
        private final WeakReference<PublishNeedsNewActivity> activityRef;
        private final View view;

        private NewPendingRequest(PublishNeedsNewActivity activity, View view) {
            this.activityRef = new WeakReference<PublishNeedsNewActivity>(activity);
            this.view = view;
        }

        @Override
        public void proceed() {
            PublishNeedsNewActivity activity = activityRef.get();
            if (activity == null) return;
            // Runs after the user accepts the rationale; the system result then reaches
            // onPermissionResult with code 5.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CAMERA);
        }

        @Override
        public void cancel() {
            // The slot is cleared before the activity check, so it is emptied even when the
            // activity has already been collected.
            pendingRequest = null;
            PublishNeedsNewActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onCameraDenied();
        }

        @Override
        public void grant() {
            PublishNeedsNewActivity activity = activityRef.get();
            if (activity == null) return;
            activity.showPhotoPicker(view);
        }
    }
}
