/*
 * Binds NeedsListFragment's two view fields to views in its inflated layout by id and clears them
 * again on unbind. The constructor looks up each view, and unbind nulls both fields and then the
 * stored target, so a second unbind throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class NeedsListFragment_ViewBinding<T extends NeedsListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public NeedsListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// ButterKnife fails here if the view is missing or of another type, and the quoted text
		// names the field in that error.
		target.mNeedsListView = Utils.findRequiredViewAsType(source, R.id.rvNeedsPublishList, "field 'mNeedsListView'", RecyclerView.class);
		target.tvNoDataArea = Utils.findRequiredViewAsType(source, R.id.tvNoDataArea, "field 'tvNoDataArea'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mNeedsListView = null;
		target.tvNoDataArea = null;

		this.target = null;
	}
}
