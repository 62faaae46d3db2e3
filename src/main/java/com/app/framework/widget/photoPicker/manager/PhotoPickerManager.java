package com.app.framework.widget.photoPicker.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.app.framework.base.AppContext;

import java.io.File;

/**
 * 拍照：从当前 Activity 打开相机，照片存到本应用的图片目录，路径由 getPhotoPath 取
 */
public class PhotoPickerManager
{
    private static PhotoPickerManager instance;
    // 最近一次拍照的文件路径
    private String photoPath;

    private PhotoPickerManager()
    {
    }

    public static synchronized PhotoPickerManager getInstance()
    {
        if (instance == null)
        {
            instance = new PhotoPickerManager();
        }
        return instance;
    }

    /**
     * 打开相机拍照，结果回到当前 Activity 的 onActivityResult(requestCode)
     */
    public void takePhoto(int requestCode)
    {
        Activity activity = AppContext.getInstance().getCurrentActivity();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null)
        {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        // 通过清单中的 FileProvider 把文件交给相机应用
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    // 以下三个与 takePhoto 同义
    public void openCamera(int requestCode)
    {
        takePhoto(requestCode);
    }

    public void openPicker(int requestCode)
    {
        takePhoto(requestCode);
    }

    public void setMaxCount(int requestCode)
    {
        takePhoto(requestCode);
    }

    public String getPhotoPath()
    {
        return photoPath;
    }

    // 以下与 getPhotoPath 同义
    public String getCapturePath()
    {
        return photoPath;
    }

    public String getCameraPhotoPath()
    {
        return photoPath;
    }

    public String getCurrentPhotoPath()
    {
        return photoPath;
    }

    public String getSelectedPath()
    {
        return photoPath;
    }
}
