/*
 * Binds the activity's add-shipping row and its list view from the inflated layout into the
 * activity's fields, after the base class binds its own views. On unbind it releases them, so the
 * activity no longer holds view references.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ShippingDepartListActivity_ViewBinding<T extends ShippingDepartListActivity>
    extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public ShippingDepartListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // ButterKnife throws if either id is missing from the layout or has the wrong view type.
    target.llAddShipping = Utils.findRequiredViewAsType(source, R.id.llAddShipping, "field 'llAddShipping'", LinearLayout.class);
    target.xrvShippingListView = Utils.findRequiredViewAsType(source, R.id.xrvShippingListView, "field 'xrvShippingListView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base class is unbound first, then these fields are cleared.
    super.unbind();

    target.llAddShipping = null;
    target.xrvShippingListView = null;
  }
}
