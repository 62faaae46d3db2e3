/*
 * Connects SupplierFavListFragment's two bound fields to views in the inflated layout, looking
 * them up by id and type, and clears them again on unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SupplierFavListFragment_ViewBinding<T extends SupplierFavListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierFavListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type. The quoted field name appears in that message.
    target.mPurchaseListView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePublishList, "field 'mPurchaseListView'", XRecyclerView.class);
    target.tvNoDataArea = Utils.findRequiredViewAsType(source, R.id.tvNoDataArea, "field 'tvNoDataArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPurchaseListView = null;
    target.tvNoDataArea = null;

    this.target = null;
  }
}
