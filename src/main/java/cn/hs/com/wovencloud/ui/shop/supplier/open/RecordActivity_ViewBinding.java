/*
 * Binds a video recording screen. The constructor assigns five view fields on the activity,
 * including the camera preview surface and the elapsed-time chronometer, and sends clicks from the
 * flash, camera-switch and record buttons to one onClick method. Those three buttons are both
 * fields and click sources, so each is found once with findRequiredView and then cast, and a
 * private copy is kept for unbind. unbind nulls the activity fields, detaches every listener and
 * clears target, so a second call throws.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
    protected T target;
    private View flashLightView;
    private View switchCameraView;
    private View recordButtonView;

    @UiThread
    public RecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.cameraShowView = Utils.findRequiredViewAsType(source, R.id.camera_show_view, "field 'cameraShowView'", SurfaceView.class);
        // The view is found as a plain View first so the same instance receives the listener,
        // while castView checks that it is an ImageView and throws if the layout supplies another
        // type.
        View videoFlashLightFound = Utils.findRequiredView(source, R.id.video_flash_light, "field 'videoFlashLight' and method 'onClick'");
        target.videoFlashLight = Utils.castView(videoFlashLightFound, R.id.video_flash_light, "field 'videoFlashLight'", ImageView.class);
        flashLightView = videoFlashLightFound;
        // The debouncing listener drops a click that arrives while a previous one is still
        // pending, so a quick double tap reaches onClick once rather than twice.
        videoFlashLightFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", Chronometer.class);
        View swicthCameraFound = Utils.findRequiredView(source, R.id.swicth_camera, "field 'swicthCamera' and method 'onClick'");
        target.swicthCamera = Utils.castView(swicthCameraFound, R.id.swicth_camera, "field 'swicthCamera'", ImageView.class);
        switchCameraView = swicthCameraFound;
        swicthCameraFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View recordButtonFound = Utils.findRequiredView(source, R.id.record_button, "field 'recordButton' and method 'onClick'");
        target.recordButton = Utils.castView(recordButtonFound, R.id.record_button, "field 'recordButton'", ImageView.class);
        recordButtonView = recordButtonFound;
        recordButtonFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cameraShowView = null;
        target.videoFlashLight = null;
        target.videoTime = null;
        target.swicthCamera = null;
        target.recordButton = null;

        // Uses the private copies rather than the activity's fields, which were just set to null
        // above.
        flashLightView.setOnClickListener(null);
        flashLightView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        recordButtonView.setOnClickListener(null);
        recordButtonView = null;
        this.target = null;
    }
}
