// 替身：阿里云短视频 demo 的 MediaActivity（导入视频：列出手机 DCIM、Movies 里的视频，选中一个后取一帧存成封面，
// 以 "video_thumbnail" 返回封面路径、"video_path" 返回视频路径；startImport(Context) 以请求码 499 打开它）
package com.aliyun.demo.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaActivity extends Activity {
    // 调用方在 onActivityResult 里按这个请求码取视频
    private static final int REQUEST_IMPORT = 499;

    private final List<File> videos = new ArrayList<>();

    public static void startImport(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, MediaActivity.class), REQUEST_IMPORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        // 新拍的在前
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(videos.get(position));
            }
        });
        setContentView(list);
    }

    private void findVideos(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                findVideos(files[i]);
            } else if (files[i].getName().toLowerCase().matches(".+\\.(mp4|3gp|mkv|webm|mov)")) {
                videos.add(files[i]);
            }
        }
    }

    /** 和录制后的预览页一样用 ThumbnailUtils 取一帧做封面；取不到时提示，留在列表里另选 */
    private void pick(File video) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        File cover = new File(getCacheDir(), "thumbnail_" + System.currentTimeMillis() + ".jpg");
        if (bitmap == null || !save(bitmap, cover)) {
            Toast.makeText(this, "无法生成视频封面", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("video_path", video.getPath())
                .putExtra("video_thumbnail", cover.getAbsolutePath()));
        finish();
    }

    private static boolean save(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
