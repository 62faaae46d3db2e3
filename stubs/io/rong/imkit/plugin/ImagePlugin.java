// 替身：融云 IMKit 的 ImagePlugin（选图后作为图片消息发到当前会话）
package io.rong.imkit.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionCheckUtil.requestPermissions(currentFragment.getActivity(), permissions)) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(),
                    PictureSelectorActivity.class), 23, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || extension == null) {
            return;
        }
        List<Uri> images = new ArrayList<>();
        // This sends only the single getData Uri, always with isFull false. IMKit sends every
        // picked image, using the full-size choice made in its picker.
        images.add(data.getData());
        SendImageManager.getInstance().sendImages(extension.getConversationType(), extension.getTargetId(),
                images, false);
    }
}
