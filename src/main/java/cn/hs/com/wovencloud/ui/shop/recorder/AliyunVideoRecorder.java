/*
 * Starts RecordActivity for a result, turning the recording options in an AliyunSnapVideoParam
 * into plain Intent extras that RecordActivity reads back under the same keys. The caller gets the
 * answer in onActivityResult under REQUEST_RECORD.
 */
package cn.hs.com.wovencloud.ui.shop.recorder;

import android.app.Activity;
import android.content.Intent;

import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;

import cn.hs.com.wovencloud.ui.shop.supplier.open.RecordActivity;

/**
 * 打开短视频录制界面；录完在 onActivityResult(REQUEST_RECORD) 里取 "video_thumbnail"（视频封面路径）
 */
public class AliyunVideoRecorder {

    /**
     * The caller's onActivityResult must match this exact code to pick up the recording result.
     */
    public static final int REQUEST_RECORD = 299;

    public static final String EXTRA_MAX_DURATION = "max_duration";
    public static final String EXTRA_MIN_DURATION = "min_duration";
    public static final String EXTRA_FRONT_CAMERA = "front_camera";
    public static final String EXTRA_FLASH_ON = "flash_on";

    /**
     * Only the durations, camera facing and flash state are carried over; all other settings in
     * param are ignored.
     */
    public static void startRecord(Activity activity, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, RecordActivity.class);
        intent.putExtra(EXTRA_MAX_DURATION, param.getMaxDuration());
        intent.putExtra(EXTRA_MIN_DURATION, param.getMinDuration());
        // Any camera type other than FRONT becomes false, so RecordActivity opens the back camera.
        intent.putExtra(EXTRA_FRONT_CAMERA, param.getCameraType() == CameraType.FRONT);
        // ON and TORCH both map to true, and every other flash type maps to off.
        intent.putExtra(EXTRA_FLASH_ON, param.getFlashType() == FlashType.ON || param.getFlashType() == FlashType.TORCH);
        activity.startActivityForResult(intent, REQUEST_RECORD);
    }
}
