/*
 * Binds NeedsAllListFragment's list and empty-hint views from its inflated layout by id, and
 * clears them again. The constructor looks up each view with findRequiredViewAsType against the
 * given id and type. unbind nulls both fields and its own target, so it works once; a second call
 * throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class NeedsAllListFragment_ViewBinding<T extends NeedsAllListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NeedsAllListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mNeedsListView = Utils.findRequiredViewAsType(source, R.id.rvNeedsPublishList, "field 'mNeedsListView'", XRecyclerView.class);
    target.tvNoDataArea = Utils.findRequiredViewAsType(source, R.id.tvNoDataArea, "field 'tvNoDataArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNeedsListView = null;
    target.tvNoDataArea = null;

    this.target = null;
  }
}
