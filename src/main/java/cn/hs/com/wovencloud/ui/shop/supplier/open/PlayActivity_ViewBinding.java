/*
 * Wires a video playback screen. The constructor fills three view fields on the activity and sends
 * clicks from the play button and the delete and submit icons to the activity's single onClick,
 * which must tell them apart by the view it receives. Each clicked view is also kept in a private
 * field, because unbind needs it to detach the listener after the activity's own fields are
 * nulled. The constructor must run before unbind, and unbind may run only once.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.shop.view.PlayView;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
    protected T target;
    private View playBtnView;
    private View deleteVideoView;
    private View submitVideoView;

    @UiThread
    public PlayActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.playView = Utils.findRequiredViewAsType(source, R.id.playView, "field 'playView'", PlayView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // uses for the error raised on a missing id.
        View playBtnFound = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onClick'");
        target.playBtn = Utils.castView(playBtnFound, R.id.playBtn, "field 'playBtn'", ImageView.class);
        playBtnView = playBtnFound;
        playBtnFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
        // The delete icon gets a listener but no activity field, so this private reference is the
        // only handle unbind has for it.
        View deleteVideoFound = Utils.findRequiredView(source, R.id.ivDeleteVideo, "method 'onClick'");
        deleteVideoView = deleteVideoFound;
        deleteVideoFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View submitVideoFound = Utils.findRequiredView(source, R.id.ivSubmitVideo, "method 'onClick'");
        submitVideoView = submitVideoFound;
        submitVideoFound.setOnClickListener(new DebouncingOnClickListener() {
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

        target.playView = null;
        target.playBtn = null;
        target.activityPlay = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the activity reachable.
        playBtnView.setOnClickListener(null);
        playBtnView = null;
        deleteVideoView.setOnClickListener(null);
        deleteVideoView = null;
        submitVideoView.setOnClickListener(null);
        submitVideoView = null;
        this.target = null;
    }
}
