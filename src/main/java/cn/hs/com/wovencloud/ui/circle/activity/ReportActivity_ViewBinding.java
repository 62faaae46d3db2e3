/*
 * ButterKnife binding for ReportActivity. After the base binding runs, the constructor assigns the
 * edit text and the three ACheckBox fields. It also wires four clickable views, the three reason
 * rows and the submit view, to the activity's click method, which tells them apart by view id.
 * Each clickable view is kept in a field so unbind can detach its listener and drop the reference,
 * after the base unbinds and the activity's fields are nulled.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.ACheckBox;

public class ReportActivity_ViewBinding<T extends ReportActivity>
        extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View unHealthWayView;
    private View ruMaWayView;
    private View otherWayView;
    private View goToRepostView;

    @UiThread
    public ReportActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.etEditOtherContent = Utils.findRequiredViewAsType(source, R.id.etEditOtherContent, "field 'etEditOtherContent'", EditText.class);
        target.acbCheckUnHealth = Utils.findRequiredViewAsType(source, R.id.acbCheckUnHealth, "field 'acbCheckUnHealth'", ACheckBox.class);
        target.acbCheckRuMa = Utils.findRequiredViewAsType(source, R.id.acbCheckRuMa, "field 'acbCheckRuMa'", ACheckBox.class);
        target.acbCheckOther = Utils.findRequiredViewAsType(source, R.id.acbCheckOther, "field 'acbCheckOther'", ACheckBox.class);
        // The "method 'click'" text names the binding target in the exception thrown when this id
        // is missing from the layout.
        unHealthWayView = Utils.findRequiredView(source, R.id.rlCheckUnHealthWay, "method 'click'");
        // DebouncingOnClickListener ignores clicks on any bound view until the main thread runs
        // its posted re-enable, so a quick double tap on the submit view calls click only once.
        unHealthWayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        ruMaWayView = Utils.findRequiredView(source, R.id.rlCheckRuMaWay, "method 'click'");
        ruMaWayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        otherWayView = Utils.findRequiredView(source, R.id.rlCheckOtherWay, "method 'click'");
        otherWayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        goToRepostView = Utils.findRequiredView(source, R.id.tvGoToRepost, "method 'click'");
        goToRepostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields can still be cleared through the local
        // afterwards.
        T target = this.target;
        super.unbind();

        target.etEditOtherContent = null;
        target.acbCheckUnHealth = null;
        target.acbCheckRuMa = null;
        target.acbCheckOther = null;

        // Each listener is cleared before its field is nulled, because after that no reference to
        // the view remains.
        unHealthWayView.setOnClickListener(null);
        unHealthWayView = null;
        ruMaWayView.setOnClickListener(null);
        ruMaWayView = null;
        otherWayView.setOnClickListener(null);
        otherWayView = null;
        goToRepostView.setOnClickListener(null);
        goToRepostView = null;
    }
}
