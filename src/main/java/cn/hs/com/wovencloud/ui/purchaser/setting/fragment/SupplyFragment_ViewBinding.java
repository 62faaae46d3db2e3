/*
 * Binds SupplyFragment's four view fields and routes taps on the search and scan icons to
 * onViewClicked through Butter Knife's debouncing listener. The two clickable views are kept in
 * their own fields so that unbind can remove their listeners before dropping them. unbind then
 * clears target, and a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SupplyFragment_ViewBinding<T extends SupplyFragment> implements Unbinder {
    protected T target;

    private View seekIVView;
    private View scanIVView;

    @UiThread
    public SupplyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.supplyRV = Utils.findRequiredViewAsType(source, R.id.supplyRV, "field 'supplyRV'", XRecyclerView.class);
        View view;
        // The clickable icons use findRequiredView plus castView because the same View serves both
        // as the field's value and as the host of the click listener.
        view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
        target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
        seekIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
        target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
        scanIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind finds target already cleared and throws, so the listener removal below
        // runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.supplyRV = null;
        target.seekIV = null;
        target.seekEV = null;
        target.scanIV = null;

        // Removing the listener also drops the anonymous listener's reference to target.
        seekIVView.setOnClickListener(null);
        seekIVView = null;
        scanIVView.setOnClickListener(null);
        scanIVView = null;

        this.target = null;
    }
}
