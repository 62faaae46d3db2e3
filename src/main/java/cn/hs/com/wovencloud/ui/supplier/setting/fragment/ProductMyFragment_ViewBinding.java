/*
 * Binds the fragment's productMyRV field to the XRecyclerView in the inflated view, and sets it
 * back to null when unbind is called.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ProductMyFragment_ViewBinding<T extends ProductMyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductMyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an XRecyclerView.
    target.productMyRV = Utils.findRequiredViewAsType(source, R.id.productMyRV, "field 'productMyRV'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws. The target is dropped before the view field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productMyRV = null;
  }
}
