/*
 * Adds a picture entry to the chat plugin panel. After the storage read permission is granted, it
 * opens the IM kit's PictureSelectorActivity through the extension; the plugin does nothing with
 * the returned result.
 */
package cn.hs.com.wovencloud.ui.im.extension;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.hs.com.wovencloud.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class ImagePickPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.icon_pic_dark_im);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    /**
     * 点击该 item 调用的事件
     * @param currentFragment 当前会话的 Fragment，开发者可以通过Fragment 的引用来获取 data 等信息
     * @param extension 该模板所属的扩展 view 的 ViewModel，开发者可以操作该模板来发送消息，获取草稿等操作。
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

        // This overload passes no request code; nothing is opened when requestPermissions returns
        // false.
        if (PermissionCheckUtil.requestPermissions(currentFragment.getActivity(), permissions)) {
            // Started through the extension with request code 23 and this plugin passed along,
            // unlike CameraPlugin, which starts its activity on the hosting activity directly.
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(),
                    PictureSelectorActivity.class), 23, this);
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
}
