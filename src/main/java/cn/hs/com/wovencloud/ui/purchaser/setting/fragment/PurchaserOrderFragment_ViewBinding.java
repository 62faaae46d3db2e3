/*
 * Assigns the fragment's two XRecyclerView fields from the layout, and throws if either id is
 * missing or is not an XRecyclerView. unbind nulls both fields and can run only once. No click
 * listeners are bound.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class PurchaserOrderFragment_ViewBinding<T extends PurchaserOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaserOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrvMyOrderListView = Utils.findRequiredViewAsType(source, R.id.xrvMyOrderListView, "field 'xrvMyOrderListView'", XRecyclerView.class);
    target.xrvMyOrderFinishedListView = Utils.findRequiredViewAsType(source, R.id.xrvMyOrderFinishedListView, "field 'xrvMyOrderFinishedListView'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrvMyOrderListView = null;
    target.xrvMyOrderFinishedListView = null;

    this.target = null;
  }
}
