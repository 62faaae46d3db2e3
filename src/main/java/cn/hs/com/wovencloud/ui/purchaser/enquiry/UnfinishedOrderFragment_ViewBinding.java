/*
 * Binds the fragment's four view fields to its layout and routes clicks on the search and scan
 * icons to onViewClicked. The constructor looks up each view by ID and casts it to the field type,
 * throwing if the view is absent or of another type. Its click listeners are
 * DebouncingOnClickListener instances, which drop a click that arrives before the previous one has
 * been handled. The clicked views are kept in fields so unbind can remove their listeners. unbind
 * then nulls every field and the target, and a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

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

public class UnfinishedOrderFragment_ViewBinding<T extends UnfinishedOrderFragment> implements Unbinder {
    protected T target;

    private View seekIVClickView;
    private View scanIVClickView;

    @UiThread
    public UnfinishedOrderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.unfinishedOrderRV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderRV, "field 'unfinishedOrderRV'", XRecyclerView.class);
        // One lookup serves both the field and its click listener, and the same view is kept for
        // unbinding.
        View seekIVView = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
        target.seekIV = Utils.castView(seekIVView, R.id.seekIV, "field 'seekIV'", ImageView.class);
        seekIVClickView = seekIVView;
        seekIVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        View scanIVView = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
        target.scanIV = Utils.castView(scanIVView, R.id.scanIV, "field 'scanIV'", ImageView.class);
        scanIVClickView = scanIVView;
        scanIVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.unfinishedOrderRV = null;
        target.seekIV = null;
        target.seekEV = null;
        target.scanIV = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // onViewClicked on a fragment whose fields are null.
        seekIVClickView.setOnClickListener(null);
        seekIVClickView = null;
        scanIVClickView.setOnClickListener(null);
        scanIVClickView = null;

        this.target = null;
    }
}
