/*
 * Gates the activity's image picker behind camera and two storage permissions. If all three are
 * held, requestMediaPermissions opens the picker for the given view at once. Otherwise it stores a
 * request object in the static pendingRequest and either passes it to the activity's rationale or
 * asks the system. The activity must forward its permission result to onMediaPermissionResult. On
 * success that method calls grant on the stored request, which opens the picker for the remembered
 * view; for code 1 it then always clears pendingRequest.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PublishArticlePermissions {

    /**
     * Shared by all calls, so only the latest request is kept: a second requestMediaPermissions
     * before the result arrives replaces the first one and its view.
     */
    private static GrantableRequest pendingRequest;
    private static final int MEDIA_REQUEST_CODE = 1;
    private static final String[] MEDIA_PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PublishArticlePermissions() {

    }

    /**
     * 请求相机与存储权限
     *
     * @param target 发布文章页面
     */
    static void requestMediaPermissions(PublishArticleActivity target, View targetView) {
        if (PermissionUtils.hasSelfPermissions(target, MEDIA_PERMISSIONS)) {
            target.showPicker(targetView);
        } else {
            // Created before the branch so that both the rationale path and the direct request
            // path have it stored when the result comes back.
            pendingRequest = new PublishArticlePermissionRequest(target, targetView);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, MEDIA_PERMISSIONS)) {
                target.showRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, MEDIA_PERMISSIONS, MEDIA_REQUEST_CODE);
            }
        }
    }

    /**
     * 根据结果进行相关操作
     *
     * @param target       发布文章页面
     * @param requestCode  请求编号
     * @param grantResults 处理结果
     */
    static void onMediaPermissionResult(PublishArticleActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case MEDIA_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Guards against a result for which no request is stored, for example after a
                    // process restart has reset the static field while the system dialog was
                    // showing.
                    if (null != pendingRequest) {
                        pendingRequest.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, MEDIA_PERMISSIONS)) {
                        target.showDenied();
                    } else {
                        target.showNeverAskAgain();
                    }
                }
                // Cleared whatever the outcome, so a later result cannot reuse an old request and
                // its view.
                pendingRequest = null;
                break;
            default:
        }
    }

    /**
     * 图片权限请求类
     */
    private static final class PublishArticlePermissionRequest implements GrantableRequest {
        /*弱引用防止内存泄露*/
        private final WeakReference<PublishArticleActivity> weakTarget;
        /**
         * Kept so grant can open the picker for the same view that started the request.
         */
        private final View targetView;


        private PublishArticlePermissionRequest(PublishArticleActivity target, View targetView) {
            this.weakTarget = new WeakReference<>(target);
            this.targetView = targetView;
        }

        /**
         * 重新发起权限请求
         */
        @Override
        public void proceed() {
            PublishArticleActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, MEDIA_PERMISSIONS, MEDIA_REQUEST_CODE);
        }


        /**
         * 取消请求
         */
        @Override
        public void cancel() {
            PublishArticleActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showNeverAskAgain();
        }

        /**
         * 同意后执行
         */
        @Override
        public void grant() {
            PublishArticleActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Reached only through onMediaPermissionResult, after every requested permission was
            // granted.
            target.showPicker(targetView);
        }
    }
}
