/*
 * Previews a freshly recorded video from the path given in the Intent and lets the user play it,
 * discard it, or accept it. Discarding stops playback, deletes the file and returns
 * RESULT_CANCELED. Accepting grabs a frame from the video, saves it as a JPEG in the cache
 * directory, and returns its path under EXTRA_VIDEO_THUMBNAIL with RESULT_OK. The video path
 * itself is not put in the result.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.shop.view.PlayView;
import cn.hs.com.wovencloud.util.ToastUtils2;

/**
 * 预览刚录好的视频：播放、删除重录、确认（生成封面，以 "video_thumbnail" 返回封面路径）
 */
public class PlayActivity extends AppCompatActivity {

    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_VIDEO_THUMBNAIL = "video_thumbnail";

    @BindView(R.id.playView)
    PlayView playView;
    @BindView(R.id.playBtn)
    ImageView playBtn;
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;

    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        // No check for a missing extra: a null path reaches the player here and later the File and
        // thumbnail calls.
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        playView.setVideoPath(videoPath);
        playView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends the play button comes back so the user can replay.
                playBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only when playing avoids showing the button when the video was already stopped;
        // the user must tap play to resume.
        if (playView.isPlaying()) {
            playView.pause();
            playBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.playBtn, R.id.ivDeleteVideo, R.id.ivSubmitVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playBtn:
                playView.start();
                playBtn.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteVideo:
                // 删除后回到录制页重录
                playView.stopPlayback();
                new File(videoPath).delete();
                // RecordActivity only acts on RESULT_OK, so this result leaves the user on the
                // recording screen.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.ivSubmitVideo:
                String thumbnailPath = saveThumbnail();
                // On failure the toast has already been shown and the activity stays open, so the
                // user can retry or delete.
                if (thumbnailPath != null) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_VIDEO_THUMBNAIL, thumbnailPath);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * 取视频的一帧存成 jpg，返回路径；失败返回 null
     */
    private String saveThumbnail() {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            ToastUtils2.showToast("无法生成视频封面");
            return null;
        }
        // The millisecond timestamp in the name keeps each save in a new file, so earlier
        // thumbnails are not overwritten.
        File file = new File(getCacheDir(), "thumbnail_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes JPEG at quality 90; a FileNotFoundException from opening the stream is caught
            // below as an IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils2.showToast("无法生成视频封面");
            return null;
        } finally {
            // The stream is closed on both paths; a failure while closing is ignored and the path
            // is still returned.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file.getAbsolutePath();
    }
}
