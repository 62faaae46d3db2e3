/*
 * Connects the four views of a PayRecordTimeLineAdapter.TimeLineViewHolder by resource id: the
 * date, title and remark texts and the timeline marker view. It clears them again on unbind. Each
 * lookup throws when an id is missing or the type differs, and a second unbind throws because the
 * target is already cleared.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.timeline.TimelineView;

public class PayRecordTimeLineAdapter$TimeLineViewHolder_ViewBinding<T extends PayRecordTimeLineAdapter.TimeLineViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public PayRecordTimeLineAdapter$TimeLineViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'mDate'", TextView.class);
        // The title id fills mMessage and the remark id fills mRemark.
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.text_timeline_remark, "field 'mRemark'", TextView.class);
        target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDate = null;
        target.mMessage = null;
        target.mRemark = null;
        target.mTimelineView = null;

        this.target = null;
    }
}
