/*
 * Gates the activity's choosePhoto call behind storage and camera permissions.
 * showWithPermissionCheck runs the action at once when all three permissions are held. Otherwise
 * it stores a pending request that holds the activity weakly and keeps the view. It then either
 * hands that request to the activity's rationale callback or asks the system directly with request
 * code 2. The activity must forward its permission result to onRequestPermissionsResult, which
 * grants the pending request or reports never-ask-again or denial, and then clears the shared
 * static request.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ModifyUserInfoPermissions {

    private static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    private static final int REQUEST_CODE = 2;
    /**
     * Shared between the check and the result callback. Only one outstanding request is held, so a
     * second check before a result replaces the first.
     */
    private static GrantableRequest pendingRequest;

    private ModifyUserInfoPermissions() {
    }

    static void showWithPermissionCheck(ModifyUserInfoActivity activity, View view) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.choosePhoto(view);
        } else {
            // Created before the rationale branch so that a grant arriving after either path can
            // still reach the view that started it.
            pendingRequest = new ModifyUserInfoPermissionRequest(activity, view);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.onChoosePhotoShowRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    static void onRequestPermissionsResult(ModifyUserInfoActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null when no check has stored a request, or when an earlier result already
                    // cleared it. A grant then does nothing.
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a refusal with no rationale left to show, the user can no longer be
                    // asked, so never-ask-again is reported instead of plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                        activity.onChoosePhotoNeverAskAgain();
                    } else {
                        activity.onChoosePhotoDenied();
                    }
                }
                // Cleared on every result with this code, granted or not, so the next check starts
                // fresh.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class ModifyUserInfoPermissionRequest implements GrantableRequest {
        /**
         * Weak so a request left in the static field does not keep a finished activity alive. Each
         * method returns quietly once the activity has been collected.
         */
        private final WeakReference<ModifyUserInfoActivity> activityRef;
        private final View view;

        private ModifyUserInfoPermissionRequest(ModifyUserInfoActivity activity, View view) {
            this.activityRef = new WeakReference<>(activity);
            this.view = view;
        }

        @Override
        public void proceed() {
            ModifyUserInfoActivity activity = activityRef.get();
            if (activity == null) return;
            // Called from the activity's rationale UI to go on to the system dialog. The answer
            // comes back through onRequestPermissionsResult with the same code.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            ModifyUserInfoActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onChoosePhotoDenied();
        }

        @Override
        public void grant() {
            ModifyUserInfoActivity activity = activityRef.get();
            if (activity == null) return;
            activity.choosePhoto(view);
        }
    }
}
