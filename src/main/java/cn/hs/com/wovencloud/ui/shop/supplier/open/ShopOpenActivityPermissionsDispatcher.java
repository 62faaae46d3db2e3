// 由 PermissionsDispatcher 注解处理器按 ShopOpenActivity 的 @NeedsPermission 等注解生成的代码
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopOpenActivityPermissionsDispatcher {
    /**
     * Only this code is matched in onRequestPermissionsResult; a result with any other code leaves
     * the pending click untouched.
     */
    private static final int REQUEST_ONVIEWCLICKED = 0;

    /**
     * The three are checked and requested as one set, so the click runs at once only when all
     * three are held.
     */
    private static final String[] PERMISSION_ONVIEWCLICKED = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Static and shared: each click that lacks permission replaces it, and a result with code 0
     * clears it.
     */
    private static GrantableRequest PENDING_ONVIEWCLICKED;

    private ShopOpenActivityPermissionsDispatcher() {
    }

    /**
     * The activity sees the rationale first when the platform asks for one; otherwise the system
     * dialog opens directly. The outcome comes back through onRequestPermissionsResult, which the
     * activity must forward.
     */
    static void onViewClickedWithPermissionCheck(@NonNull ShopOpenActivity target, View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONVIEWCLICKED)) {
            target.onViewClicked(view);
        } else {
            PENDING_ONVIEWCLICKED = new OnViewClickedPermissionRequest(target, view);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONVIEWCLICKED)) {
                target.onShowRationale(PENDING_ONVIEWCLICKED);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_ONVIEWCLICKED, REQUEST_ONVIEWCLICKED);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull ShopOpenActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONVIEWCLICKED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_ONVIEWCLICKED != null) {
                        PENDING_ONVIEWCLICKED.grant();
                    }
                }
                // Cleared on grant and on denial alike, so a later result cannot replay an old
                // click.
                PENDING_ONVIEWCLICKED = null;
                break;
            default:
                break;
        }
    }

    private static final class OnViewClickedPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so this reference does not keep the activity alive; proceed and grant do
         * nothing once it has been collected.
         */
        private final WeakReference<ShopOpenActivity> weakTarget;
        private final View view;

        private OnViewClickedPermissionRequest(@NonNull ShopOpenActivity target, View view) {
            this.weakTarget = new WeakReference<>(target);
            this.view = view;
        }

        /**
         * Called after the rationale is accepted; repeats the same request with code 0.
         */
        @Override
        public void proceed() {
            ShopOpenActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ONVIEWCLICKED, REQUEST_ONVIEWCLICKED);
        }

        @Override
        public void cancel() {
        }

        /**
         * Replays the original click with the same View once every permission is granted.
         */
        @Override
        public void grant() {
            ShopOpenActivity target = weakTarget.get();
            if (target == null) return;
            target.onViewClicked(view);
        }
    }
}
