/*
 * Binds productLeftRV and productRightRV from the layout to ProductClassifyActivity's fields and
 * clears them on unbind.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ProductClassifyActivity_ViewBinding<T extends ProductClassifyActivity> implements Unbinder {

  protected T target;

  @UiThread
  public ProductClassifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.productLeftRV = Utils.findRequiredViewAsType(source, R.id.productLeftRV, "field 'productLeftRV'", RecyclerView.class);
    target.productRightRV = Utils.findRequiredViewAsType(source, R.id.productRightRV, "field 'productRightRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    T target = this.target;

    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

    target.productLeftRV = null;
    target.productRightRV = null;

    this.target = null;
  }
}
