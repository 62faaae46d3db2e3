/*
 * Records a short video with the legacy Camera API and MediaRecorder, then hands off to
 * PlayActivity for review. The camera opens only once the preview surface exists and is released
 * when that surface goes away. Recording starts and stops with one button, or stops on its own at
 * maxDuration. Takes shorter than minDuration, or any stop that is not meant to keep the video,
 * are deleted. When PlayActivity returns RESULT_OK, its result Intent is passed straight back to
 * the screen that opened this one.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.shop.recorder.AliyunVideoRecorder;
import cn.hs.com.wovencloud.util.ToastUtils2;

/**
 * 录制短视频：系统相机预览 + MediaRecorder 录制，录完进入 PlayActivity 预览，确认后把封面路径返回给上一页
 */
public class RecordActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final int REQUEST_PLAY = 1;

    @BindView(R.id.camera_show_view)
    SurfaceView cameraShowView;
    @BindView(R.id.video_flash_light)
    ImageView videoFlashLight;
    @BindView(R.id.video_time)
    Chronometer videoTime;
    @BindView(R.id.swicth_camera)
    ImageView swicthCamera;
    @BindView(R.id.record_button)
    ImageView recordButton;

    private Camera camera;
    /**
     * -1 means no matching camera was found; openCamera then leaves camera null and recording is
     * blocked.
     */
    private int cameraId = -1;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    private boolean recording;
    private boolean frontCamera;
    private boolean flashOn;
    /**
     * Both durations are in milliseconds: maxDuration goes to MediaRecorder.setMaxDuration, and
     * minDuration is compared with the Chronometer's elapsed time.
     */
    private int maxDuration;
    private int minDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without extras the limits are 30000 ms maximum and 2000 ms minimum, on the back camera
        // with the flash off.
        maxDuration = intent.getIntExtra(AliyunVideoRecorder.EXTRA_MAX_DURATION, 30 * 1000);
        minDuration = intent.getIntExtra(AliyunVideoRecorder.EXTRA_MIN_DURATION, 2 * 1000);
        frontCamera = intent.getBooleanExtra(AliyunVideoRecorder.EXTRA_FRONT_CAMERA, false);
        flashOn = intent.getBooleanExtra(AliyunVideoRecorder.EXTRA_FLASH_ON, false);
        cameraShowView.getHolder().addCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen discards any take in progress rather than keeping a partial one.
        stopRecord(false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opening here, not in onCreate, ensures the preview surface exists before
        // setPreviewDisplay uses it.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder is stopped first; releaseRecorder relocks the camera, and only then is the
        // camera released.
        stopRecord(false);
        releaseCamera();
    }

    @OnClick({R.id.video_flash_light, R.id.swicth_camera, R.id.record_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_flash_light:
                flashOn = !flashOn;
                // The icon toggles even with no camera open, and the flag is applied the next time
                // a camera opens.
                applyFlash();
                break;
            case R.id.swicth_camera:
                // 录制中不能切换摄像头
                if (recording) {
                    return;
                }
                frontCamera = !frontCamera;
                // Swapping means a full close and reopen, because findCamera picks a different
                // device id.
                releaseCamera();
                openCamera();
                break;
            case R.id.record_button:
                if (recording) {
                    stopRecord(true);
                } else {
                    startRecord();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 预览页确认：把封面路径交给打开录制的页面
        if (requestCode == REQUEST_PLAY && resultCode == RESULT_OK) {
            // Passes on PlayActivity's data, which holds the thumbnail path; any other result
            // keeps this screen open for another take.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void openCamera() {
        cameraId = findCamera(frontCamera);
        if (cameraId < 0) {
            ToastUtils2.showToast("没有可用的摄像头");
            return;
        }
        camera = Camera.open(cameraId);
        // Fixed at 90 degrees, matching a portrait screen over a landscape-mounted sensor.
        camera.setDisplayOrientation(90);
        // Applied before the preview starts so a flash left on from before the swap is restored.
        applyFlash();
        try {
            camera.setPreviewDisplay(cameraShowView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            // The camera is freed on failure, so the record button does nothing until the surface
            // is recreated.
            releaseCamera();
            ToastUtils2.showToast("无法打开摄像头");
        }
    }

    private int findCamera(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // Returns the first camera that faces the requested way; the rest are never checked.
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void applyFlash() {
        videoFlashLight.setSelected(flashOn);
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Only torch mode is used; a camera without it keeps its flash setting while the icon
        // still toggles.
        if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    private void startRecord() {
        if (camera == null) {
            return;
        }
        videoFile = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        // The camera must be unlocked before MediaRecorder can take it; releaseRecorder locks it
        // again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Sources are set before setProfile, which needs them in that order; the profile uses the
        // same cameraId as the open camera.
        mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
        // 270 for front and 90 for back so the saved video plays upright, matching the mirrored
        // front sensor.
        mediaRecorder.setOrientationHint(frontCamera ? 270 : 90);
        mediaRecorder.setMaxDuration(maxDuration);
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        mediaRecorder.setPreviewDisplay(cameraShowView.getHolder().getSurface());
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                // 到最长时长自动结束
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    // Reaching the maximum length is treated like a normal stop that keeps the
                    // video.
                    stopRecord(true);
                }
            }
        });
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            // On a failed prepare the recorder is freed and the camera relocked, and recording is
            // never set true.
            releaseRecorder();
            ToastUtils2.showToast("无法开始录制");
            return;
        }
        mediaRecorder.start();
        // Set only after start() succeeds, so stopRecord's guard never stops a recorder that has
        // not started.
        recording = true;
        recordButton.setSelected(true);
        // The Chronometer's base marks the start time, and stopRecord measures the take length
        // from it.
        videoTime.setBase(SystemClock.elapsedRealtime());
        videoTime.start();
    }

    /**
     * 结束录制；keep 为 false 或时长不足 minDuration 时丢弃视频，否则进入预览
     */
    private void stopRecord(boolean keep) {
        // Makes repeated calls harmless: onPause, surfaceDestroyed, the max-duration listener and
        // the button can all reach this, and only the first one acts.
        if (!recording) {
            return;
        }
        recording = false;
        videoTime.stop();
        recordButton.setSelected(false);
        // Elapsed time since the base, e.g. stopped after 1500 ms with the default 2000 ms minimum
        // gives a short take that is deleted.
        long duration = SystemClock.elapsedRealtime() - videoTime.getBase();
        boolean saved = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有有效数据，stop() 会抛出异常
            saved = false;
        }
        releaseRecorder();
        // Any one of these discards the file: a stop not meant to keep it, a failed stop(), or a
        // too-short take.
        if (!keep || !saved || duration < minDuration) {
            videoFile.delete();
            // The toast shows only on user or timeout stops, not on a silent discard from leaving
            // the screen.
            if (keep) {
                ToastUtils2.showToast("录制时间太短");
            }
            return;
        }
        Intent intent = new Intent(this, PlayActivity.class);
        intent.putExtra(PlayActivity.EXTRA_VIDEO_PATH, videoFile.getAbsolutePath());
        // The camera stays open during preview, and PlayActivity's answer arrives in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_PLAY);
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // reset() then release() frees the recorder, and nulling it stops a second release.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            // Relocking gives the camera back to this activity after MediaRecorder had it, so
            // preview and a new take can use it.
            camera.lock();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulled so applyFlash and startRecord see that no camera is open.
            camera = null;
        }
    }
}
