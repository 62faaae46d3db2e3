/*
 * Checks the camera and storage permissions before the photo picker opens and runs the request
 * flow when any is missing. checkAndPickPhoto opens the picker at once if all are held; otherwise
 * it keeps a PendingPhotoRequest in a static field and either shows the activity's rationale or
 * asks the system directly. The activity forwards onRequestPermissionsResult to
 * handlePermissionResult, which grants the pending request if all were given, otherwise shows a
 * settings dialog, and then clears it.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoPermissionHelper {

    /**
     * Must match between the requestPermissions calls and handlePermissionResult; results with
     * other codes are ignored.
     */
    private static final int REQUEST_CODE = 13;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Holds the activity through a WeakReference so the pending request does not keep it alive;
     * each method returns quietly once it is gone.
     */
    private static final class PendingPhotoRequest implements GrantableRequest {

        private final WeakReference<ClientVoiceTellActivity> activityRef;
        private final View targetView;

        private PendingPhotoRequest(ClientVoiceTellActivity activity, View view) {
            this.activityRef = new WeakReference<>(activity);
            this.targetView = view;
        }

        @Override
        public void proceed() {
            ClientVoiceTellActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Runs when the rationale dialog is confirmed.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            ClientVoiceTellActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.getDefaultIconId();
        }

        @Override
        public void grant() {
            ClientVoiceTellActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Opens the picker anchored to the grid cell that was first tapped.
            activity.showPhotoPicker(targetView);
        }
    }

    /**
     * Only one request is pending at a time: a new tap replaces it, and any result for
     * REQUEST_CODE clears it.
     */
    private static GrantableRequest pendingRequest;

    private PhotoPermissionHelper() {
    }

    static void checkAndPickPhoto(ClientVoiceTellActivity activity, View view) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.showPhotoPicker(view);
            return;
        }

        pendingRequest = new PendingPhotoRequest(activity, view);
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showRationale(pendingRequest);
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void handlePermissionResult(ClientVoiceTellActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // True only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // With no rationale to show after a denial, the system will not ask again, so
                    // the never-ask dialog is used; otherwise the denied dialog. Both offer the
                    // settings page.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                        activity.showDeniedDialog();
                    } else {
                        activity.getDefaultIconId();
                    }
                }
                // Cleared on both outcomes, so a later result without a fresh tap grants nothing.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }
}
