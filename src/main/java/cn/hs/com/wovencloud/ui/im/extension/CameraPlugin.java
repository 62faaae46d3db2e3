/*
 * Adds a camera entry to the chat input's plugin panel. A click asks for the camera permission
 * and, when granted, prepares a picture file in the public Pictures folder. It stores that file's
 * Uri on the current ConversationActivity and launches the system capture screen, which writes
 * into the file through a FileProvider Uri. The capture result is delivered to the hosting
 * activity under request code 1001, not to this plugin, whose onActivityResult does nothing.
 */
package cn.hs.com.wovencloud.ui.im.extension;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.util.List;

public class CameraPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.icon_camera_dark_im);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相机";
    }

    /**
     * 点击该 item 调用的事件
     * @param currentFragment 当前会话的 Fragment，开发者可以通过Fragment 的引用来获取 data 等信息
     * @param extension 该模板所属的扩展 view 的 ViewModel，开发者可以操作该模板来发送消息，获取草稿等操作。
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String[] permissions = {Manifest.permission.CAMERA};

        // The camera only opens when requestPermissions returns true; otherwise the click ends
        // here, and 100 is the request code the permission result comes back with.
        if (PermissionCheckUtil.requestPermissions(currentFragment.getActivity(), permissions,
                100)) {
            openCamera(currentFragment);
        }
    }

    /**
     * 该模板的 ActivityResult 的回调
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data 返回的 intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 启动相机系统默认界面
     */
    protected void openCamera(Fragment fragment) {
        //生成用于存放照片的文件。
        File dir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Creates the Pictures folder and any missing parents so the photo has a place to be
        // written; the file itself is not created here, the camera app writes it.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        //以当前时间命名照片文件。
        String IMG_FILE_NAME = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, IMG_FILE_NAME);
        // The plain file Uri is what ConversationActivity keeps to find the photo later; the cast
        // requires the current activity to be a ConversationActivity.
        Uri photoUri = Uri.fromFile(file);
        ((ConversationActivity) Core.getInstance().getCurrentActivity()).setImageUri(photoUri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 通过 FileProvider 生成可共享给相机应用的 Uri
        List<ResolveInfo> resInfoList = fragment.getActivity().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Uri uri;
        try {
            // The authority is the package name followed by the rc_authorities_fileprovider string
            // and must match a provider declared in the manifest; any failure is rethrown as a
            // RuntimeException, so the camera is never started.
            uri = FileProvider.getUriForFile(fragment.getActivity(),
                    fragment.getActivity().getPackageName() + fragment.getActivity().getString(R.string.rc_authorities_fileprovider), file);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Please check IMKit Manifest FileProvider config.");
        }
        // Every activity that can handle the capture intent gets read and write access to the
        // content Uri, because the camera app runs in another process and must write the image
        // through it.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            fragment.getActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.getActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // EXTRA_OUTPUT makes the camera save the full-size image to this Uri instead of returning
        // a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        fragment.getActivity().startActivityForResult(intent, 1001);
    }
}
