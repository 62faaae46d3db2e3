/*
 * Binds ShopDynamicSetActivity's fields to views and routes taps on four views to its
 * onViewClicked. Each tap goes through a DebouncingOnClickListener that forwards the clicked view,
 * and onViewClicked then switches on that view's id. The four clickable views are also kept in
 * this binding's own fields so that unbind can detach their listeners as well as null the
 * activity's fields.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ShopDynamicSetActivity_ViewBinding<T extends ShopDynamicSetActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    /**
     * Kept only so that unbind can remove the click listeners. seekIV and scanIV have no field in
     * the activity at all.
     */
    private View leftStateView;
    private View rightStateView;
    private View seekView;
    private View scanView;

    @UiThread
    public ShopDynamicSetActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Plain field bindings. Each lookup throws, naming the field, if its view is missing or
        // has another type.
        target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        target.supplyMyRV = Utils.findRequiredViewAsType(source, R.id.supplyMyRV, "field 'supplyMyRV'", XRecyclerView.class);
        // Lookup and cast are split here because the view is needed both as the activity field and
        // as the click source. The description names both uses for the error message.
        View leftStateTV = Utils.findRequiredView(source, R.id.leftStateTV, "field 'leftStateTV' and method 'onViewClicked'");
        target.leftStateTV = Utils.castView(leftStateTV, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
        leftStateView = leftStateTV;
        // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
        leftStateTV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View rightStateTV = Utils.findRequiredView(source, R.id.rightStateTV, "field 'rightStateTV' and method 'onViewClicked'");
        target.rightStateTV = Utils.castView(rightStateTV, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
        rightStateView = rightStateTV;
        rightStateTV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.advisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'advisory'", DragFloatActionButton.class);

        // Bound for clicks only, so a missing view is reported as needed by method
        // 'onViewClicked'.
        View seekIV = Utils.findRequiredView(source, R.id.seekIV, "method 'onViewClicked'");
        seekView = seekIV;
        seekIV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View scanIV = Utils.findRequiredView(source, R.id.scanIV, "method 'onViewClicked'");
        scanView = scanIV;
        scanIV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * The parent unbind runs first. After it, the activity's fields are nulled using the local
     * copy of the target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.ivSwitchOption = null;
        target.seekEV = null;
        target.supplyMyRV = null;
        target.leftStateTV = null;
        target.rightStateTV = null;
        target.advisory = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // into the unbound activity.
        leftStateView.setOnClickListener(null);
        leftStateView = null;
        rightStateView.setOnClickListener(null);
        rightStateView = null;
        seekView.setOnClickListener(null);
        seekView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
