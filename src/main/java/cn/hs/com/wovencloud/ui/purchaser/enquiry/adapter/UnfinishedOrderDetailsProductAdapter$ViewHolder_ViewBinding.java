/*
 * Connects the product list item's views to the fields of
 * UnfinishedOrderDetailsProductAdapter.ViewHolder using ButterKnife. The constructor looks up each
 * view by id and assigns it. unbind clears those fields again and can run only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollListView;

public class UnfinishedOrderDetailsProductAdapter$ViewHolder_ViewBinding<T extends UnfinishedOrderDetailsProductAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public UnfinishedOrderDetailsProductAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the view is missing from the layout or has a
        // different type, naming the field in the message.
        target.UnfinishedOrderCountTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderCountTV, "field 'UnfinishedOrderCountTV'", TextView.class);
        target.UnfinishedOrderIV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderIV, "field 'UnfinishedOrderIV'", ImageView.class);
        target.UnfinishedOrderTitleLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderTitleLV, "field 'UnfinishedOrderTitleLV'", TextView.class);
        target.UnfinishedOrderNumberLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderNumberLV, "field 'UnfinishedOrderNumberLV'", TextView.class);
        target.UnfinishedOrderStdLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderStdLV, "field 'UnfinishedOrderStdLV'", NoScrollListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.UnfinishedOrderCountTV = null;
        target.UnfinishedOrderIV = null;
        target.UnfinishedOrderTitleLV = null;
        target.UnfinishedOrderNumberLV = null;
        target.UnfinishedOrderStdLV = null;

        this.target = null;
    }
}
