/*
 * Binds the switch label and the two report lists of CircleReportActivity by id and clears all
 * three on unbind. Each lookup also checks the view's class, so a layout change that drops an id
 * or swaps a view type fails as soon as the screen binds. The toolbar switch's click handling is
 * not wired here; the activity installs it through setOnClickRightListener.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class CircleReportActivity_ViewBinding<T extends CircleReportActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public CircleReportActivity_ViewBinding(T target, View view) {
        super(target, view);
        // The quoted string only names the field in the error raised when the lookup fails.
        target.tvCompleteOption = Utils.findRequiredViewAsType(view, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        target.xrvReportListView = Utils.findRequiredViewAsType(view, R.id.xrvReportListView, "field 'xrvReportListView'", XRecyclerView.class);
        target.xrvReportMessageListView = Utils.findRequiredViewAsType(view, R.id.xrvReportMessageListView, "field 'xrvReportMessageListView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Captured and cast before super.unbind so all three fields can still be set to null after
        // the base binding has finished.
        CircleReportActivity target = (CircleReportActivity)this.target;

        super.unbind();
        target.tvCompleteOption = null;
        target.xrvReportListView = null;
        target.xrvReportMessageListView = null;
    }
}
