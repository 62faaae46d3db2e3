/*
 * Attaches SelectIDsetActivity to its layout. The remark text and ID input are found and stored in
 * the activity, and the change and next views get debouncing listeners that both call
 * onViewClicked. The view references kept here let unbind, allowed only once, detach those
 * listeners and null every field it set.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SelectIDsetActivity_ViewBinding<T extends SelectIDsetActivity> implements Unbinder {
    protected T target;

    private View changeView;
    private View nextView;

    @UiThread
    public SelectIDsetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // If either required view is missing or of another type, the lookup throws with the
        // field's name in the message.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
        changeView = view;
        // The listener reaches the activity through the final target parameter. unbind removes the
        // listener, so it is no longer invoked afterward.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call fails here, before the nulled view fields would be touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRemark = null;
        target.etId = null;

        // Listeners go first, then the references, because afterward there is no handle left to
        // reach them.
        changeView.setOnClickListener(null);
        changeView = null;
        nextView.setOnClickListener(null);
        nextView = null;

        this.target = null;
    }
}
