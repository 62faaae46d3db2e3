/*
 * Copies the views of an inflated row into the fields of a CircleReportMAdapter.ReportViewHolder,
 * and clears them on unbind. The constructor looks up ten views by id in the source view, casts
 * each to its field's type and stores them on the holder. Six of them mirror the article report
 * row, and four more hold a second avatar, name, time and content. unbind nulls every one of those
 * fields and then the stored holder, so it can succeed only once per binding.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class CircleReportMAdapter$ReportViewHolder_ViewBinding<T extends CircleReportMAdapter.ReportViewHolder> implements Unbinder {
    /**
     * Set to null by unbind. A null value here marks bindings that are already cleared.
     */
    protected T target;

    @UiThread
    public CircleReportMAdapter$ReportViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup throws when its id is absent, so the item_circle_report_m_layout row
        // must contain all ten ids.
        target.llSkip2Detail = Utils.findRequiredViewAsType(source, R.id.llSkip2Detail, "field 'llSkip2Detail'", LinearLayout.class);
        target.tvReportReason = Utils.findRequiredViewAsType(source, R.id.tvReportReason, "field 'tvReportReason'", TextView.class);
        target.cvReportAvatar = Utils.findRequiredViewAsType(source, R.id.cvReportAvatar, "field 'cvReportAvatar'", CircleView.class);
        target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tvReporterName, "field 'tvReporterName'", TextView.class);
        target.tvReportTimeline = Utils.findRequiredViewAsType(source, R.id.tvReportTimeline, "field 'tvReportTimeline'", TextView.class);
        target.tvLookStatus = Utils.findRequiredViewAsType(source, R.id.tvLookStatus, "field 'tvLookStatus'", TextView.class);
        // These four views are bound the same way as the first six. They fill the second block of
        // the row.
        target.cvReportCommentAvatar = Utils.findRequiredViewAsType(source, R.id.cvReportCommentAvatar, "field 'cvReportCommentAvatar'", CircleView.class);
        target.tvReporterCommentName = Utils.findRequiredViewAsType(source, R.id.tvReporterCommentName, "field 'tvReporterCommentName'", TextView.class);
        target.tvReportCommentTimeline = Utils.findRequiredViewAsType(source, R.id.tvReportCommentTimeline, "field 'tvReportCommentTimeline'", TextView.class);
        target.tvReportCommentContent = Utils.findRequiredViewAsType(source, R.id.tvReportCommentContent, "field 'tvReportCommentContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llSkip2Detail = null;
        target.tvReportReason = null;
        target.cvReportAvatar = null;
        target.tvReporterName = null;
        target.tvReportTimeline = null;
        target.tvLookStatus = null;
        target.cvReportCommentAvatar = null;
        target.tvReporterCommentName = null;
        target.tvReportCommentTimeline = null;
        target.tvReportCommentContent = null;

        this.target = null;
    }
}
